/*
 * Static about screen built from the about layout and closed by its single button.
 */
package com.lanbedex.voiceshoppinglist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbedex.core.android.CommonActivity;
import com.lanbedex.voiceshoppinglistgold.R;

public class About extends CommonActivity {
	private Button _Button01 = null;

	/**
	 * Looks the button up on first call and reuses it afterwards; onCreate calls it only after
	 * setContentView, so the view exists by then.
	 */
	public Button getButton01() {
		if (_Button01 == null)
			_Button01 = (Button) findViewById(R.id.Button01);

		return _Button01;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		getButton01().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
