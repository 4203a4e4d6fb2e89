/*
 * Plays a chapter video bundled as a raw resource, starting at a clip offset from the intent.
 * onCreate resolves the resource id from "ChaptersVideoName", turns "StartTimeVideo" into
 * milliseconds and seeks there. The first onResume starts playback, and later onPause/onResume
 * pairs restore the position and paused state. Playback completion or Back finishes the activity.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;

public class YogaClipsVideo extends Activity implements MediaPlayer.OnCompletionListener {
	private VideoView mVideoView;
	private String audio_name, Start_video, Chap_Video, package_name;
	private int rawid;
	private int position;
	private String pathsdcard;
	private int storeVal;
	private int pos;
	/**
	 * startPress is true only between onCreate and the first onResume; pauseFlag records that the
	 * video was not playing when the activity was paused.
	 */
	private boolean startPress = false;
	private boolean pauseFlag = false;
	YogaDatabaseHelper DataHelp;
	private static ProgressDialog progressDialog;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Prepare the video information.
		this.getResources();
		Intent i = getIntent();
		Chap_Video = i.getStringExtra("ChaptersVideoName");
		Start_video = i.getStringExtra("StartTimeVideo");
		package_name = getApplication().getPackageName();
		setContentView(R.layout.yogachaptervideo);
		rawid = getResources().getIdentifier(
				Chap_Video.replace(".mp4", ""), "raw", package_name);
		System.out.println("Storage value......." + storeVal);
		audio_name = "android.resource://" + package_name + "/" + rawid;
		// Expects "MM:SS": two digits of minutes, one separator character, then seconds; "01:30"
		// gives (1 * 60 + 30) * 1000 = 90000 ms. Non-numeric parts make parseInt throw
		// NumberFormatException.
		String starttext = Start_video.substring(0, 2);
		String endtext = Start_video.substring(3);
		int startTime = Integer.parseInt(starttext);
		int endTime = Integer.parseInt(endtext);

		position = ((startTime * 60) + endTime) * 1000;
		startPress = true;
		mVideoView = (VideoView) findViewById(R.id.surface);

		mVideoView.setMediaController(new MediaController(this));
		mVideoView.setVideoURI(Uri.parse(audio_name));
		mVideoView.seekTo(position);

		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			public void onPrepared(MediaPlayer arg0) {
			}
		});

		mVideoView.setOnCompletionListener(this);
		mVideoView.requestFocus();
	}

	public void onPause() {
		super.onPause();
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				pos = mVideoView.getCurrentPosition(); // stopping the video
														// here
				mVideoView.pause();

			} else {
				// If the video was already stopped, pauseFlag makes the next onResume seek back
				// and stay paused instead of starting.
				pos = mVideoView.getCurrentPosition();
				pauseFlag = true;
			}

		}
	}

	public void onResume() {
		super.onResume();
		if (startPress == false) {
			if (mVideoView != null) {
				if (mVideoView.isPlaying() != true) {
					if (pauseFlag == true) {
						mVideoView.seekTo(pos);
						mVideoView.pause();
						pauseFlag = false;
					} else {
						mVideoView.start();
					}
				}

			}
		} else {
			// The first resume after onCreate starts playback from the position sought there.
			mVideoView.start();
			startPress = false;

		}

	}

	public void onDestroy() {
		super.onDestroy();
		if (mVideoView != null) {
			mVideoView = null;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;

	}

	/**
	 * Completion drops the view reference and closes the screen.
	 */
	public void onCompletion(MediaPlayer mp) {
		mVideoView = null;
		finish();
	}

	public boolean onTrackballEvent(MotionEvent event) {
		event.getAction();
		return true;
	}
}
