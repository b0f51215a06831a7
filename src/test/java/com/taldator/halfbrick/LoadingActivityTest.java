/*
 * Drives the loading screen under Robolectric with the intent that the main screen's Generate
 * button starts, then checks the end state: the hidden progress bar, the console text, the result
 * panel showing the chosen count, and the share chooser. runToEnd and text are shared with
 * StartApp, which prints the same views instead of asserting on them.
 */
package com.taldator.halfbrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /** Starts the loading screen with the main screen's intent and idles the main looper until its progress bar goes. */
    static Activity runToEnd(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so the screen's loading
        // work has already begun when the loop starts.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        View bar = loading.findViewById(R.id.progressBar1);
        // The bar reaching GONE is taken as the sign that loading finished; polling stops after 60
        // seconds and returns anyway, so a stuck screen shows up as a failed GONE assertion in the
        // caller.
        for (long end = System.currentTimeMillis() + 60000;
                bar.getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            // idle() runs the main-looper tasks queued so far; the sleep spaces the polls 100 ms
            // apart.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loading;
    }

    static String text(Activity activity, int id) {
        // The cast means id must name a TextView; a missing view or another widget type throws
        // here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadingRunsToTheResult() throws Exception {
        Activity loading = runToEnd(MainActivityTest.generate(MainActivityTest.launch(), "me@example.org", 50));
        assertEquals(View.GONE, loading.findViewById(R.id.progressBar1).getVisibility());
        // The console is checked for its first and last messages, so both ends of the sequence
        // must have run.
        assertEquals("Congratulations!", text(loading, R.id.tv_progress));
        assertTrue(text(loading, R.id.tv_console).contains(">Preparing Generator!"));
        assertTrue(text(loading, R.id.tv_console).contains("You have generated unlimited Coins"));
        assertEquals(View.VISIBLE, loading.findViewById(R.id.linearResult).getVisibility());
        // The expected line is the tv_coins format filled with the string extra "50", matching
        // what the seek bar was set to.
        assertEquals(loading.getString(R.string.tv_coins, "50"), text(loading, R.id.tv_coins));
    }

    @Test
    public void shareSendsCoinsAppNameAndStoreLink() throws Exception {
        Activity loading = runToEnd(MainActivityTest.generate(MainActivityTest.launch(), "me@example.org", 70));
        loading.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(loading).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The spaces around 70 keep the check from matching a longer number such as 170.
        assertTrue(shared.contains(" 70 "));
        assertTrue(shared.contains(loading.getString(R.string.app_name)));
        assertTrue(shared.contains("https://play.google.com/store/apps/details?id=com.taldator.halfbrick"));
    }
}
