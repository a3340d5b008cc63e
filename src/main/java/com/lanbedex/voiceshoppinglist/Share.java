/*
 * Screen with two buttons: one sends the shareText string as plain text through a chooser, the
 * other closes the screen. The buttons are looked up lazily.
 */
package com.lanbedex.voiceshoppinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbedex.core.android.CommonActivity;
import com.lanbedex.voiceshoppinglistgold.R;

/**
 * Share screen. A friend gets shareText, sent as a message or read from the QR code.
 */
public class Share extends CommonActivity {
	private Button _Button01 = null;

	public Button getButton01() {
		// A null result is not kept, so a call made before setContentView is retried on the next
		// call.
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
		setContentView(R.layout.share);

		getButton01().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText));
				// The chooser asks the user for a sending app each time, titled with shareMessage.
				startActivity(Intent.createChooser(intent, getString(R.string.shareMessage)));
			}
		});

		getButton02().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
