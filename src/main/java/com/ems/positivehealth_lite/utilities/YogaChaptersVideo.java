/*
 * Plays one chapter video, bundled in the app's raw resources, with a media controller, and closes
 * the screen when the video ends or Back is pressed. onCreate resolves the video from the intent
 * extra. startPress makes the first onResume start playback. Later onPause and onResume pairs save
 * the position in pos and restore it, and pauseFlag keeps a paused video paused.
 */
package com.ems.positivehealth_lite.utilities;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;

public class YogaChaptersVideo extends Activity implements MediaPlayer.OnCompletionListener{

	private VideoView mVideoView;
	private boolean startPress=false;
	private String pathsdcard,Chap_Video;
	YogaDatabaseHelper DataHelp;


	private String package_name, uri;
	private int rawid, pos,storeVal;
	 private boolean pauseFlag = false;
	 private String Chap_Name;
	 private Button doneBtn ;
	 @Override
		public void onCreate(Bundle savedInstanceState) {

		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.videolayout);

		  getResources();
		 
		  
				
			
		  // The extra must be present. The name is looked up as a raw resource name, so its
		  // extension is stripped, for example chapter1.mp4 becomes chapter1.
		  Chap_Video = getIntent().getStringExtra("ChaptersVideoName");
			Chap_Video = Chap_Video.replace(".mp4", "");
		  startPress=true;
		  package_name = getApplication().getPackageName();
		
		
		  // getIdentifier gives 0 when no raw resource has that name, and the URI is then built
		  // with 0.
		  rawid  =  getResources().getIdentifier(Chap_Video,"raw",package_name);
		  Log.i("YogaChaptersVideo", Chap_Video+"*************"+rawid);
		 mVideoView = (VideoView)findViewById(R.id.surface);
		 mVideoView.setVideoURI(Uri.parse("android.resource://"+ package_name + "/" + rawid));
		  
		
		  
		 mVideoView.setMediaController(new MediaController(this));
		
		  mVideoView.setOnCompletionListener(this);  
		  mVideoView.requestFocus();
		
		}

		@Override
		public void onPause() {
		  
		  super.onPause();
		  if(mVideoView!=null)
		  {
		  // A video the user paused is not playing, so pauseFlag records that it should stay
		  // paused on return.
		  if(mVideoView.isPlaying())
		  {
		   pos = mVideoView.getCurrentPosition();
		   mVideoView.pause();
		  }
		   else
		     {
		         pos=  mVideoView.getCurrentPosition();
		         pauseFlag = true;
		            
		     }
		  }

		}

		public void onResume() {
		  
		  super.onResume();
		  
		  // startPress is true only on the first resume after onCreate, where playback starts from
		  // the beginning rather than from pos.
		  if(startPress==false)
		  {
		  if(mVideoView!=null&&mVideoView.isPlaying()==false)
		  {
		      if(pauseFlag) {

		             mVideoView.seekTo(pos); 
		             mVideoView.pause();
		             pauseFlag = false;
		            
		      }
		      else
		          
		         { 
		        
		          mVideoView.seekTo(pos);
		          mVideoView.start();
		         }
		  }
		  }
		  else
		  {
		   mVideoView.start();
		   startPress=false;
		  }
		 

		}

		public void onDestroy() {
			
		 super.onDestroy(); 
		 if(mVideoView!=null)
		 {
			
		mVideoView=null;
		 }
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only Back gets special handling here. The method returns false for every key, Back
			// included, so no key is reported as consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				mVideoView = null;
				finish();

			}
			return false;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {

			mVideoView = null;
			finish();

		}
		  @Override
		   public boolean onTrackballEvent(MotionEvent event) {
		            event.getAction();
		            return true;
		    }

}
