/*
 * Checks with Robolectric that the splash screen shows its splash drawable and opens
 * PracticeActivity after three seconds of main-looper time. It also checks that stopping the
 * screen holds that launch back until the screen is resumed. Both tests move time forward only
 * through idleFor on the paused main looper, so delayed work posted there runs at exact,
 * repeatable moments.
 */
package com.ems.positivehealth_lite.uiscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.ems.positivehealth_lite.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YogaHealthSpashScreenTest {

    @Test
    public void showsTheSplashThenOpensPracticeAfterThreeSeconds() {
        YogaHealthSpashScreen splash = Robolectric.setupActivity(YogaHealthSpashScreen.class);
        ImageView image = splash.findViewById(R.id.splash_image);
        // getCreatedFromResId reports which resource the background drawable was inflated from, so
        // this proves the image shows splash_screen.
        assertEquals(R.drawable.splash_screen, shadowOf(image.getBackground()).getCreatedFromResId());

        // At 2900 ms, just short of 3000, the delayed launch must not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());

        // The extra 100 ms brings the total to exactly 3000 ms, the point at which the screen is
        // expected to finish and start PracticeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertEquals(PracticeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashStopsItsTimerAndComingBackOpensPracticeOnce() {
        ActivityController<YogaHealthSpashScreen> controller =
                Robolectric.buildActivity(YogaHealthSpashScreen.class).setup();
        YogaHealthSpashScreen splash = controller.get();
        // The screen is stopped before any time passes, so the next 3000 ms idle would fire the
        // launch only if the timer outlived the stop.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Restarting and resuming is expected to start a fresh 3000 ms wait from here.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        assertEquals(PracticeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so this second null shows that
        // only one launch was queued, not one from each timer.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
