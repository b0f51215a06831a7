/*
 * Runs the whole flow once from the command line through the test helpers and prints each screen's
 * text; it asserts nothing.
 */
package com.taldator.halfbrick;

import static com.taldator.halfbrick.LoadingActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone would, types -Demail and -Dcoins on the main screen,
 * presses Generate and prints what the user sees. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Integer.getInteger falls back to 0 when coins is missing or not a number, and the empty
        // email default is refused, so a run without properties stops at the toast.
        Intent loadingIntent = MainActivityTest.generate(MainActivityTest.launch(),
                System.getProperty("email", ""), Integer.getInteger("coins", 0));
        // A null intent means Generate was refused; the latest toast tells which check failed.
        if (loadingIntent == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // Even after the 60-second limit the views are printed in whatever state they reached.
        Activity loading = LoadingActivityTest.runToEnd(loadingIntent);
        System.out.println("Progress: " + text(loading, R.id.tv_progress));
        System.out.println("Console:\n" + text(loading, R.id.tv_console));
        System.out.println("Result: " + text(loading, R.id.tv_coins));
        loading.findViewById(R.id.btnShare).performClick();
        // The chooser's inner intent holds the text that would be shared.
        Intent chooser = shadowOf(loading).getNextStartedActivity();
        System.out.println("Shared: " + ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
