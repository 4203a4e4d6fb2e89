/*
 * Plays a run of three chapter videos full-screen. Each video's file name and title come from the
 * shared PracticeActivity.asses_all_array list, at the index held in the static counter i.
 * onCreate resets i to 0 and calls playChapterVideo, which resolves the bundled raw resource,
 * starts it and installs a MediaController whose next and previous buttons keep i between 0 and 2.
 * onCompletion advances i and either plays the next video or, after the third, returns to
 * PracticeActivity. onPause and onResume share pos, pauseFlag and startPress to bring back the
 * playback position and paused state.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;

public class YogaPlayAllVideos extends Activity implements
		OnCompletionListener {

	private VideoView mVideoView;

	private int pos;
	private int storeVal;
	private String pathsdcard, package_name;
	private ImageButton back_btn;
	private String Chap_Video;
	private String Chap_Name;
	private Button doneBtn;
	private TextView asana_text;
	private String audio_name;
	private int rawid;
	/**
	 * True only between onCreate and the first onResume, so that first resume just starts playback
	 * instead of seeking to a saved position.
	 */
	private boolean startPress = false;
	/**
	 * Set when the activity pauses while the video was already stopped, so onResume restores the
	 * position but leaves playback paused.
	 */
	private boolean pauseFlag = false;
	YogaDatabaseHelper DataHelp;
	/**
	 * Index of the video now playing; static, so every instance shares it, which is why onCreate
	 * resets it.
	 */
	static int i = 0;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		startPress = true;
		package_name = getApplication().getPackageName();
		DataHelp = new YogaDatabaseHelper(YogaPlayAllVideos.this);
		i = 0;

		setContentView(R.layout.theoryvideo);
		asana_text = (TextView) findViewById(R.id.asanatextid);
		back_btn = (ImageButton) findViewById(R.id.toggle_button);
		mVideoView = (VideoView) findViewById(R.id.surface);

		back_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();

				startActivity(new Intent(YogaPlayAllVideos.this,
						PracticeActivity.class));
			}

		});
		playChapterVideo(i);
	}

	/**
	 * Assumes pi is a valid index into the list; each call builds a new MediaController and
	 * registers this activity again as completion listener.
	 */
	private void playChapterVideo(int pi) {

		String Chap_Video = PracticeActivity.asses_all_array.get(pi)
				.getChapterVideoName();
		String AsnaName = PracticeActivity.asses_all_array.get(pi)
				.getChapterTitle();
		storeVal = DataHelp.getStorage();
		package_name = getApplication().getPackageName();
		// A name such as pose.mp4 becomes pose; getIdentifier returns 0 when no raw resource has
		// that name.
		rawid = getResources().getIdentifier(
				Chap_Video.replace(".mp4", ""), "raw", package_name);
		asana_text.setText(AsnaName);

		System.out.println(mVideoView + "************************" + rawid);
		mVideoView.setVideoURI(Uri.parse("android.resource://" + package_name
				+ "/" + rawid));
		mVideoView.start();
		MediaController mc = new MediaController(this);
		mc.setPrevNextListeners(new OnClickListener() {

			public void onClick(View v) {
				System.out.println("Before Increment Value of i" + i);
				// Next stops at index 2, so only the first three entries can be reached, the same
				// limit onCompletion uses.
				if (i < 2) {
					System.out.println("After Increment Value of i" + i);
					i++;

					playChapterVideo(i);

				}
			}

		}, new OnClickListener() {
			public void onClick(View v) {
				if (i > 0) {
					i--;

					playChapterVideo(i);
					System.out.println("Decrement Value of i" + i);
				}

			}

		});

		mVideoView.setMediaController(mc);
		mVideoView.setOnCompletionListener(this);
		mVideoView.requestFocus();

	}

	public void onPause() {
		super.onPause();
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				pos = mVideoView.getCurrentPosition();
				mVideoView.pause();
			} else {
				pos = mVideoView.getCurrentPosition();
				pauseFlag = true;
			}
		}
	}

	public void onResume() {

		super.onResume();
		// Reached on every resume after the first, once startPress has been cleared.
		if (!startPress == true) {
			if (mVideoView != null && !mVideoView.isPlaying()) {
				if (pauseFlag) {
					mVideoView.seekTo(pos);
					mVideoView.pause();
					pauseFlag = false;
				} else {
					mVideoView.seekTo(pos);
					mVideoView.start();
				}
			}
		} else

		{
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

		// Returning false still lets the default back handling run after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the view cleared, the null checks in onPause and onDestroy skip it while the
			// activity closes.
			mVideoView = null;
			finish();
			Intent intent = new Intent(YogaPlayAllVideos.this,
					PracticeActivity.class);
			startActivity(intent);

		}
		return false;

	}

	public void onCompletion(MediaPlayer mp) {
		// Example: finishing the video at index 2 makes i 3, which ends the run; at index 0 or 1
		// the next entry plays.
		i++;
		if (i >= 3) {
			finish();
			Intent intent = new Intent(YogaPlayAllVideos.this,
					PracticeActivity.class);
			startActivity(intent);
		} else {
			playChapterVideo(i);
		}

	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		event.getAction();
		// Consuming every trackball event keeps it away from the video view and its controls.
		return true;
	}
}
