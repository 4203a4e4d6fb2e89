/*
 * Measures VideoViewAC in each display mode under an exact 800x600 spec and checks the size it
 * settles on. The helper first lays out a FrameLayout parent at a chosen size so the view can read
 * its parent's dimensions. It then optionally forces a video size and sets the mode before
 * measuring.
 */
package com.ems.positivehealth_lite.utilities;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoViewACTest {

    /** Measures a VideoViewAC of the given mode, inside a parent of the given size, against 800x600. */
    private static VideoViewAC measured(VideoViewAC.DisplayMode mode, int parentWidth, int parentHeight,
            int videoWidth, int videoHeight) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        VideoViewAC video = new VideoViewAC(RuntimeEnvironment.getApplication());
        parent.addView(video);
        // A 0x0 layout here stands for the case with no parent size.
        parent.layout(0, 0, parentWidth, parentHeight);
        // A video width of 0 means no size is forced, which leaves the view without known video
        // dimensions.
        if (videoWidth > 0) {
            video.forceVideoSize(videoWidth, videoHeight);
        }
        video.setDisplayMode(mode);
        video.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        return video;
    }

    private static void assertSize(int width, int height, VideoViewAC video) {
        assertEquals(width, video.getMeasuredWidth());
        assertEquals(height, video.getMeasuredHeight());
    }

    @Test
    public void fillAspectedScalesAForcedSizeByTheLargerOfTheParentsRatios() {
        // For a 1280x720 parent and a 640x480 video the ratios are 2 and 1.5, and the larger gives
        // 1280x960. For 720x1280 they are 1.125 and 2.67, giving 1706.67, truncated to 1706, by
        // 1280.
        assertSize(1280, 960, measured(VideoViewAC.DisplayMode.FILL_ASPECTED, 1280, 720, 640, 480));
        assertSize(1706, 1280, measured(VideoViewAC.DisplayMode.FILL_ASPECTED, 720, 1280, 640, 480));
    }

    @Test
    public void fillUnaspectedTakesTheSpecSize() {
        assertSize(800, 600, measured(VideoViewAC.DisplayMode.FILL_UNASPECTED, 1280, 720, 640, 480));
    }

    @Test
    public void withoutAVideoSizeOrAParentSizeOrInDefaultModeItMeasuresAsAVideoView() {
        // In each of these three cases the view falls back to the exact 800x600 spec.
        assertSize(800, 600, measured(VideoViewAC.DisplayMode.FILL_ASPECTED, 1280, 720, 0, 0));
        assertSize(800, 600, measured(VideoViewAC.DisplayMode.FILL_ASPECTED, 0, 0, 640, 480));
        assertSize(800, 600, measured(VideoViewAC.DisplayMode.DEFAULT, 1280, 720, 640, 480));
    }
}
