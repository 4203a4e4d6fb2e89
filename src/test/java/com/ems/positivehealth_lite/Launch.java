/*
 * Simulates a launcher start under Robolectric and prints the screen that ends up in front. It
 * resolves the package's launch intent and builds and sets up the activity that intent names. It
 * then lets the main looper run three seconds of simulated time so that first screen can start its
 * successor. Finally it builds the successor from the intent it sent and prints its class name and
 * the text of its two title views, asserting nothing.
 */
package com.ems.positivehealth_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -B test -Dtest=Launch): does the device's part of starting the app from
 * its launcher and prints the screen that ends up in front.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName plus asSubclass throws, and so fails the run, if the launch component is
        // not an Activity class.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        // idleFor advances the paused main looper's clock, so messages the first screen posted
        // with delays of up to three seconds run now; if nothing was started by then,
        // getNextStartedActivity returns null and the next statement throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Runs whatever the second screen posted during setup before its two text views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("In front: " + front.getClass().getSimpleName()
                + " | " + ((TextView) front.findViewById(R.id.heare_text)).getText()
                + " | " + ((TextView) front.findViewById(R.id.galtext)).getText());
    }
}
