/*
 * Shows the theory page from the app's assets in a WebView with JavaScript enabled, with three
 * buttons. Back and practice both just finish this screen. Favorites opens CustomizedActivity, or
 * shows a "No Favorites" alert when the count passed under "FavoriteListsize" is zero or less.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.ems.positivehealth_lite.R;

public class TheroyActivity extends Activity {

	private WebView theoryView;
	private ImageButton backButton, practiceButton, favButton;
	private int favoritedSize;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theorylayout);
		// Defaults to 0 when the extra is missing, which sends the favorites button to the alert.
		favoritedSize = getIntent().getIntExtra("FavoriteListsize", 0);
		theoryView = (WebView) findViewById(R.id.theoryview);
		theoryView.loadUrl("file:///android_asset/theory.html");
		theoryView.getSettings().setJavaScriptEnabled(true);
		backButton = (ImageButton) findViewById(R.id.toggle_button);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();				
			}
		});
		practiceButton = (ImageButton) findViewById(R.id.practice_btn);
		practiceButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		favButton = (ImageButton) findViewById(R.id.favorite_btn);
		favButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("favorite Size....." + favoritedSize);
				if (favoritedSize <= 0) {
					displayDialog();
				} else {
					// Finishing first removes this screen from the stack, so Back from
					// CustomizedActivity does not return to theory.
					finish();
					startActivity(new Intent(getBaseContext(),
							CustomizedActivity.class));
				}
			}
		});

	}
	public void displayDialog() {

		AlertDialog.Builder adb1 = new AlertDialog.Builder(this);
		adb1.setTitle("Oops!");
		adb1.setIcon(getResources().getDrawable(R.drawable.alert_dialog_icon));
		adb1.setMessage("No Favorites are available.");
		adb1.setNeutralButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		});
		AlertDialog ad = adb1.create();
		ad.show();
	}
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Back finishes the activity but, like every other key, still returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;

	}

	/**
	 * Returning true consumes every trackball event; the getAction result is not used.
	 */
	public boolean onTrackballEvent(MotionEvent event) {
		event.getAction();
		return true;
	}
}
