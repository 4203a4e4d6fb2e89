/*
 * Splash screen that shows a static drawable and, once it has stayed in the foreground for three
 * seconds, replaces itself with PracticeActivity.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.ems.positivehealth_lite.R;

public class YogaHealthSpashScreen extends Activity {
	ImageView splashImage;
	AnimationDrawable splashAnimation;
	CountDownTimer timer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.splash);
        splashImage=(ImageView) findViewById(R.id.splash_image);
        splashImage.setBackgroundResource(R.drawable.splash_screen);
	}

	@Override
	public void onStart(){
		super.onStart();

		// A new 3000 ms timer starts on every onStart and onStop cancels it. Its 100 ms ticks do nothing.
		timer = new CountDownTimer(3000, 100) {
		    public void onTick(long millisUntilFinished) {
		    }

		    public void onFinish() {
		    	// The splash is finished before PracticeActivity starts, so Back from there does
		    	// not return to it.
		    	YogaHealthSpashScreen.this.finish();
		        startActivity(new Intent(getApplicationContext(), PracticeActivity.class));
		    }
		 }.start();
		System.out.println("Splash Start is called");
	}

	@Override
	protected void onStop() {
		super.onStop();
		timer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		splashImage=null;
		splashAnimation=null;
	}
}
