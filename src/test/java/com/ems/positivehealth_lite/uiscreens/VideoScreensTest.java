/*
 * Tests the video screens: YogaChaptersVideo for one asana, the buy path of a locked asana, and
 * YogaPlayAllVideos started by Practice's play button. Videos come from raw resources addressed as
 * VIDEO_URI plus the resource id. Because Robolectric plays no media, the tests fire completion
 * listeners and the controller's next and previous listeners by hand. They then check titles,
 * video URIs and which screens finish or start.
 */
package com.ems.positivehealth_lite.uiscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.ems.positivehealth_lite.uiscreens.PracticeActivityTest.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.utilities.VideoViewAC;
import com.ems.positivehealth_lite.utilities.YogaChaptersVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    private static final String VIDEO_URI = "android.resource://com.ems.positivehealth_lite/";
    private static final String STORE = "http://shop.example/product/list?apps=apps";

    private PracticeActivity practice;

    /**
     * Opens Practice on the asana and returns its gallery for tapping.
     */
    private Gallery practiceOn(int asana) {
        practice = PracticeActivityTest.practiceOn(asana);
        return practice.findViewById(R.id.gallery);
    }

    /**
     * Clicks the selected item with its own position and id, as a user tap would.
     */
    private void tapSelectedAsana(Gallery gallery) {
        gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(),
                gallery.getSelectedItemId());
    }

    private static ShadowVideoView surface(Activity screen) {
        return shadowOf((VideoView) screen.findViewById(R.id.surface));
    }

    @Test
    public void tappingAFreeAsanaPlaysItsVideoUntilItCompletes() {
        tapSelectedAsana(practiceOn(2));
        YogaChaptersVideo video = started(YogaChaptersVideo.class, practice);
        assertEquals("instant.mp4", video.getIntent().getStringExtra("ChaptersVideoName"));

        VideoViewAC view = video.findViewById(R.id.surface);
        // A single video uses VideoViewAC's default display mode and is already started after
        // setup.
        assertEquals(VideoViewAC.DisplayMode.DEFAULT, view.getDisplayMode());
        // A nonzero id makes sure the URI compared next names a real raw resource.
        assertNotEquals(0, R.raw.instant);
        assertEquals(VIDEO_URI + R.raw.instant, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void aLockedAsanaOffersBuyWhichOpensTheStore() {
        tapSelectedAsana(practiceOn(3));
        // The locked asana starts nothing; the dialog's message is the buyasana string, and its
        // positive button opens the store page with ACTION_VIEW.
        assertEquals(null, shadowOf(practice).getNextStartedActivity());
        AlertDialog buy = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(practice.getString(R.string.buyasana), shadowOf(buy).getMessage().toString());

        buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(practice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        // Practice's buy_now button opens the same store page without a dialog.
        practice.findViewById(R.id.buy_now).performClick();
        store = shadowOf(practice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void playAllPlaysTheFirstThreeVideosThenReturnsToPractice() {
        practiceOn(0);
        // Play all finishes Practice as it starts YogaPlayAllVideos.
        practice.findViewById(R.id.play_btn).performClick();
        assertTrue(practice.isFinishing());
        YogaPlayAllVideos all = started(YogaPlayAllVideos.class, practice);
        TextView title = all.findViewById(R.id.asanatextid);

        // Only the first three asanas play, in library order, leaving out the locked Matsyasana;
        // each completion moves on, and completing the third finishes the screen and starts
        // Practice again.
        String[][] expected = {{"Trikonasana", "" + R.raw.trikonasana},
                {"Kapalabhati Kriya", "" + R.raw.kapalabhati_kriya},
                {"Instant Relaxation Technique", "" + R.raw.instant}};
        for (String[] video : expected) {
            assertEquals(video[0], title.getText().toString());
            assertEquals(VIDEO_URI + video[1], surface(all).getVideoURIString());
            assertFalse(all.isFinishing());
            surface(all).getOnCompletionListener().onCompletion(null);
        }
        assertTrue(all.isFinishing());
        assertEquals(PracticeActivity.class.getName(),
                shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playAllNextAndPreviousStayWithinTheFirstThree() {
        practiceOn(0);
        practice.findViewById(R.id.play_btn).performClick();
        YogaPlayAllVideos all = started(YogaPlayAllVideos.class, practice);
        TextView title = all.findViewById(R.id.asanatextid);

        // Previous on the first video stays on Trikonasana; three nexts stop at the third video,
        // and one previous then goes back to Kapalabhati Kriya.
        controller(all, "mPrevListener").onClick(null);
        assertEquals("Trikonasana", title.getText().toString());
        controller(all, "mNextListener").onClick(null);
        controller(all, "mNextListener").onClick(null);
        controller(all, "mNextListener").onClick(null);
        assertEquals("Instant Relaxation Technique", title.getText().toString());
        assertEquals(VIDEO_URI + R.raw.instant, surface(all).getVideoURIString());
        controller(all, "mPrevListener").onClick(null);
        assertEquals("Kapalabhati Kriya", title.getText().toString());
    }

    @Test
    public void backFromPlayAllReturnsToPractice() {
        practiceOn(0);
        practice.findViewById(R.id.play_btn).performClick();
        YogaPlayAllVideos all = started(YogaPlayAllVideos.class, practice);
        // toggle_button acts as back: it finishes the screen and starts Practice.
        all.findViewById(R.id.toggle_button).performClick();
        assertTrue(all.isFinishing());
        assertEquals(PracticeActivity.class.getName(),
                shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    /** The next and previous buttons of the controller that Play all gave its surface. */
    private static View.OnClickListener controller(Activity all, String listener) {
        // Reads the controller from the VideoView's private mMediaController field, then the named
        // private listener field of that controller.
        MediaController controller = ReflectionHelpers.getField(all.findViewById(R.id.surface), "mMediaController");
        return ReflectionHelpers.getField(controller, listener);
    }
}
