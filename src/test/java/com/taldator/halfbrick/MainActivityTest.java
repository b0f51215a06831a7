/*
 * Checks the main screen: the launcher opens it, the seek bar updates the coin label, Generate
 * refuses a blank nickname or zero coins with a toast and otherwise starts the loading screen with
 * both values as string extras, and back must be pressed twice to finish. launch and generate are
 * reused by the loading-screen test and StartApp, so both reach the loading screen as a user
 * would.
 */
package com.taldator.halfbrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the activity that the launcher would open for the package. */
    static Activity launch() throws ClassNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Resolving the launcher intent instead of naming MainActivity also tests the manifest's
        // launcher entry; with no entry the intent is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws if the launcher component is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Types the nickname, picks the coins and presses Generate; returns the intent it started, if any. */
    static Intent generate(Activity main, String email, int coins) {
        ((EditText) main.findViewById(R.id.et_email)).setText(email);
        ((SeekBar) main.findViewById(R.id.seekbar_coins)).setProgress(coins);
        // performClick runs the listener synchronously, so any toast or started intent already
        // exists on return.
        main.findViewById(R.id.btnGenerate).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue and gives null when
        // nothing was started, which is how a refused Generate is detected.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainScreenAndSeekBarShowsCount() throws Exception {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        ((SeekBar) main.findViewById(R.id.seekbar_coins)).setProgress(42);
        assertTrue(((TextView) main.findViewById(R.id.tvPokeCoins)).getText().toString().contains("(42)"));
    }

    @Test
    public void generateAsksForNicknameAndCoinsThenStartsLoading() throws Exception {
        Activity main = launch();
        // A nickname of only spaces is treated as missing.
        assertNull(generate(main, "  ", 50));
        assertEquals(main.getString(R.string.required_nickname), ShadowToast.getTextOfLatestToast());
        // Zero coins is refused even with a valid nickname.
        assertNull(generate(main, "me@example.org", 0));
        assertEquals(main.getString(R.string.required_coins), ShadowToast.getTextOfLatestToast());

        Intent started = generate(main, "me@example.org", 50);
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("me@example.org", started.getStringExtra(MainActivity.USER_EMAIL));
        // The coin count travels as a string extra, not an int.
        assertEquals("50", started.getStringExtra(MainActivity.USER_COINS));
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity main = launch();
        // The first press only warns; the activity stays open.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes right after the first, so it finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
