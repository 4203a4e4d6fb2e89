/*
 * A VideoView that can size itself to its parent instead of using the default measure. The video's
 * pixel size comes either through onPrepared, which the constructors register on the view itself,
 * or through forceVideoSize, which locks it against later prepares. onMeasure then combines that
 * size, the parent's current size and the display mode to choose the measured dimensions. Setting
 * the mode, or a prepared video reporting its size, calls resetLayout so the view and its parent
 * are measured again. These methods share the mode and size fields and all lock on the view.
 */
package com.ems.positivehealth_lite.utilities;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.VideoView;

public class VideoViewAC extends VideoView implements MediaPlayer.OnPreparedListener {

    
    /**
     * FILL_ASPECTED scales the video by one factor until it covers the parent. FILL_UNASPECTED
     * takes whatever size the measure specs allow, regardless of the video's shape. DEFAULT leaves
     * measuring to VideoView.
     */
    public enum DisplayMode { 
    	FILL_ASPECTED, 
    	FILL_UNASPECTED, 
    	DEFAULT; 
    }
    
    protected DisplayMode mode = DisplayMode.DEFAULT;
    
    protected int vidWidth   = 0;
    protected int vidHeight  = 0;
    
    /**
     * Set only by forceVideoSize. While it is true, onPrepared keeps the forced size instead of
     * the player's.
     */
    private boolean vidSizeForced = false;
    

    public VideoViewAC(Context context) {
        super(context);
        // Registering the view as its own prepared listener is how vidWidth and vidHeight get
        // filled. VideoView keeps a single such listener, so setting another one from outside
        // would stop that.
        this.setOnPreparedListener(this);
        Log.w("VideoViewAC", "original display mode: " + mode.toString());
    }

    public VideoViewAC(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnPreparedListener(this);
        Log.w("VideoViewAC", "originalMode: " + mode.toString());
    }

    public VideoViewAC(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnPreparedListener(this);
        Log.w("VideoViewAC", "originalMode: " + mode.toString());
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        synchronized (this) {
        	
            if (mode == DisplayMode.DEFAULT) {
            	Log.i("VideoViewAC", "DEFAULT Fill");
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            
            else {
            	
	            // Both sizes stay 0 until a prepare or a forced size, and the ratios below divide
	            // by them, so the plain measure is used until then.
	            if (vidHeight == 0 || vidWidth == 0) {
	                Log.v("VideoViewAC" ,"onMeasure: call skipped as video has not been initialized yet");
	                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	                return;
	            }
				
	            int parentWidth  = 0;
	            int parentHeight = 0;
	            ViewGroup parent = (ViewGroup)getParent();
	            if (parent != null) {
		            parentWidth  = ((ViewGroup)getParent()).getWidth();
		            parentHeight = ((ViewGroup)getParent()).getHeight();
	            }
	        	
	            // The parent's width and height come from its last layout. Before that they are 0
	            // and there is nothing to fit, so measuring falls back to the plain measure again.
	            if (parent == null || 
	            	parentWidth  == 0 ||
	            	parentHeight == 0) {
	                Log.v("VideoViewAC", "onMeasure: call skipped as parent has not been laid yet");
	                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	                return;        	
	            }
	            
		        float parentAR = (float)parentWidth/parentHeight;
	        	Log.i("VideoViewAC",
	        		  "onMeasure: parentWidth=" + parentWidth + " " +
	        		  "parentHeight=" + parentHeight + " " +
	        		  "parentAR=" + parentAR );
	
		        if (mode == DisplayMode.FILL_ASPECTED) {
			        float widthRatio = (float)parentWidth/(float)vidWidth;
			        float heightRatio = (float)parentHeight/(float)vidHeight;
			        // The larger ratio wins, so the video covers the parent on both sides and
			        // overflows on one. For example, a 1080x1920 parent and a 640x360 video give
			        // ratios 1.6875 and 5.333, so both sides scale by 5.333 to 3413x1920.
			        float zoomWidth = ((widthRatio > heightRatio) ? widthRatio : heightRatio) * vidWidth;
			        float zoomHeight= ((widthRatio > heightRatio) ? widthRatio : heightRatio) * vidHeight;
			        Log.i("VideoViewAC", "FILL_ASPECTED: zoomWidth=" + zoomWidth + " zoomHeight=" + zoomHeight);
	                setMeasuredDimension((int)zoomWidth, (int)zoomHeight);
	            }
		            
		        else if (mode == DisplayMode.FILL_UNASPECTED) {
		        	
		            // getDefaultSize returns the spec's size for EXACTLY and AT_MOST, and the
		            // video's own size only for UNSPECIFIED. Width and height therefore follow
		            // their specs independently, and the picture can stretch.
		            int fitWidth  = getDefaultSize(vidWidth, widthMeasureSpec);
		            int fitHeight = getDefaultSize(vidHeight, heightMeasureSpec);
		            Log.i("VideoViewAC", "FILL_UNASPECTED: fitWidth=" + fitWidth + " fitHeight=" + fitHeight);
		            setMeasuredDimension(fitWidth, fitHeight);
		        }
		            
		        else {
		            Log.w("VideoViewAC", "UNSPECIDIED Fill");
		            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		        }

            }
        }
	}

    public void onPrepared(MediaPlayer mp) {
    	
    	synchronized (this) {
    		
	        // A forced size wins over the size the player reports.
	        if (!vidSizeForced) {
		        vidWidth = mp.getVideoWidth();
		        vidHeight = mp.getVideoHeight();
		        float vidAR = (float)vidWidth/vidHeight;
		            
		        // Measuring may already have run with a zero size, so the view and its parent are
		        // asked to measure again now that the real size is known.
		        resetLayout();
		        Log.i("VideoViewAC", "onPrepared: " + 
			        	"vidWidth=" + vidWidth + " " +
			        	"vidHeight=" + vidHeight + " " +
			        	"vidAR=" + vidAR);
			
	        } else {
	        	Log.w("VideoViewAC", "onPrepared: size setting skipped as forced");
	        }
    		
    	}
    }
    
    /**
     * Sets the size that onMeasure uses and stops later prepares from replacing it. It does not
     * request a layout itself, so the new size takes effect at the next measure.
     */
    public synchronized void forceVideoSize(int width, int height) {
    	vidWidth  = width;
    	vidHeight = height;
    	vidSizeForced = true;
    	float vidAR   = (float)vidWidth/vidHeight;
        Log.w("VideoViewAC",
        	  "forceVideoSize: " + 
        	  "vidWidth=" + vidWidth + " " +
        	  "vidHeight=" + vidHeight + " " +
        	  "vidAR=" + vidAR
        	);
    }
    
    public synchronized DisplayMode getDisplayMode() {
    	return mode;
    }

    public synchronized void setDisplayMode(DisplayMode mode) {
        this.mode = mode;
        resetLayout();
        Log.w("VideoViewAC", "display mode reset to: " + mode.toString() );
    }

    protected synchronized void resetLayout() {
        // Both the view and its parent are invalidated and laid out again, because onMeasure reads
        // the parent's size and the parent places the view by its measured size.
        invalidate();
        requestLayout();
        ViewGroup parent = (ViewGroup)getParent();
        if (parent != null) {
            ((ViewGroup)this.getParent()).invalidate();
            this.getParent().requestLayout();
        }
    }

}
