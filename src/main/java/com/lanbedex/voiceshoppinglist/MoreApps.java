package com.lanbedex.voiceshoppinglist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbedex.core.android.Android;
import com.lanbedex.core.android.CommonActivity;
import com.lanbedex.voiceshoppinglistgold.R;

/**
 * The author's other apps. Each entry of the layout carries its store link as its tag.
 */
public class MoreApps extends CommonActivity {
	private Button _Button01 = null;

	public Button getButton01() {
		if (_Button01 == null)
			_Button01 = (Button) findViewById(R.id.Button01);

		return _Button01;
	}

	private Button _Button02 = null;

	public Button getButton02() {
		if (_Button02 == null)
			_Button02 = (Button) findViewById(R.id.Button02);

		return _Button02;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);

		getButton01().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Android.openUrl(MoreApps.this, getString(R.string.MoreApps));
			}
		});

		getButton02().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The click handler of every entry in moreapps.xml: opens the link in the entry's tag.
	 */
	public void openLink(View v) {
		Android.openUrl(this, v.getTag().toString());
	}
}
