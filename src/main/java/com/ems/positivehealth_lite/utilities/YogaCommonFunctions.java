/*
 * Device helpers for screens: a mounted-storage check, free-space readings for internal and
 * external storage, and a popup menu shown under a button. Each space method returns bytes and
 * also leaves a human-readable copy in the static field intspace or extspace, so the last reading
 * can be read later from anywhere. Formatting that copy needs the Context given to the
 * constructor. The popup sends its three items' clicks to the activity that shows it.
 */
package com.ems.positivehealth_lite.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ems.positivehealth_lite.R;

import java.io.File;

public class YogaCommonFunctions implements View.OnClickListener {
	/**
	 * Written by getExternalStorageSpace with the last formatted free size, and null until that
	 * method first runs.
	 */
	public static String extspace;
	/**
	 * Written by getInternalStorageSpace with the last formatted free size, and null until that
	 * method first runs.
	 */
	public static String intspace;
	private Context mContext;

	public YogaCommonFunctions(Context pContext) {
		mContext = pContext;
	}

	// check for SD card is inserted, read access
	public boolean isSdPresent() {

		String state = Environment.getExternalStorageState();
		boolean sdacrdstate = false;
		
		Log.i("CustomTabActivity", "State..."+state);

		// Only MEDIA_MOUNTED gives true. Every other state, including mounted read-only, leaves
		// the result false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			
			System.out.println("Media is mounted");
			sdacrdstate = true;
			
		} else if (Environment.MEDIA_UNMOUNTED.equals(state)) {
			
			System.out.println("Media is Unmounted");
			sdacrdstate = false;
			
		} else if (Environment.MEDIA_BAD_REMOVAL.equals(state)) {
			
			System.out.println("Media is removal");
			sdacrdstate = false;
			
		} else if (Environment.MEDIA_CHECKING.equals(state)) {
			
			System.out.println("Media is Chekcing");
			sdacrdstate = false;
			
		}

	

		return sdacrdstate;

	}

	// Check the Available Internal Memory Space

	public long getInternalStorageSpace() {
		
		File internalpath = Environment.getDataDirectory();
		StatFs stat = new StatFs(internalpath.getAbsolutePath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both factors are held as long, so the product does not overflow int. For example,
		// 4096-byte blocks times 250000 free blocks gives 1024000000 bytes.
		long availableInternalMemory = availableBlocks * blockSize;
		
		intspace = Formatter.formatFileSize(mContext, availableInternalMemory);
		
		return availableInternalMemory;
	}

	// Check the Available Memory Space

	public long getExternalStorageSpace() {
		File sdcardpath = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(sdcardpath.getAbsolutePath());
		// restat reloads the file system figures before they are read.
		stat.restat(Environment.getExternalStorageDirectory().getAbsolutePath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long availableInternalMemory = availableBlocks * blockSize;
	
		extspace = Formatter.formatFileSize(mContext, availableInternalMemory);
		return availableInternalMemory;
	}

	@Override
	public void onClick(View v) {
		
	
	}
	/**
	 * Filled by the layout listener in showPopupWindow. height stays 0 until the button has been
	 * laid out.
	 */
	static	int	 width,height;

	
	public static void showPopupWindow(final Button moreButton,
			final Activity activity) {
		
		boolean click = true;
	       PopupWindow mPopupWindow;
	       
	       ViewTreeObserver vto = moreButton.getViewTreeObserver(); 
	       // The button's size is known only after layout, so each later layout pass records it in
	       // the static fields. The update call below uses whatever height an earlier pass stored.
	       vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
	           @Override 
	           public void onGlobalLayout() { 
	                height =  moreButton.getHeight(); 
	                width =   moreButton.getWidth();      
	                
	                int Left =  moreButton.getLeft();
	                int Right=  moreButton.getRight();
	                Log.i("PracticeActivity",height+"**************"+width+"Left"+Left+"Right"+Right);
	            } 
	        });
	
	int lheight =   ViewGroup.LayoutParams.FILL_PARENT;
	int lwidth  =   ViewGroup.LayoutParams.FILL_PARENT;
		
		LayoutInflater inflater = activity.getLayoutInflater();
        View mView = inflater
                .inflate(
                        R.layout.popup,
                        (ViewGroup)activity.findViewById(R.id.lnparentpopup));

        
        TextView about = (TextView) mView.findViewById(R.id.btn2);
        TextView help = (TextView) mView.findViewById(R.id.btn1);
        TextView feeback = (TextView) mView.findViewById(R.id.btn3);
        
        // The screen itself must implement View.OnClickListener: its items report their clicks
        // to it.
        about.setOnClickListener((View.OnClickListener) activity);
        help.setOnClickListener((View.OnClickListener) activity);
        feeback.setOnClickListener((View.OnClickListener) activity);
        
        // The popup fills its parent in both directions and is not focusable.
        mPopupWindow = new PopupWindow(mView, lwidth, lheight, false);
     
        if (click) {
            
            // The popup is first anchored under the button. update then moves it to x 0 and y
            // equal to the stored button height, keeping the same fill size.
            mPopupWindow.showAsDropDown(moreButton);
            
            mPopupWindow.update(0, height, lwidth, lheight);

        }
        else{
            System.out.println("dismissssssssssssssss");
            mPopupWindow.dismiss();
        }	
	
	}
	
}
