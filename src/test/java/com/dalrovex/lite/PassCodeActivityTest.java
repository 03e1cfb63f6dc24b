/*
 * Robolectric tests for PassCodeActivity's switch and rows together with CustomPinActivity. open
 * runs the settings screen through its lifecycle. pinScreen asserts that the next launched intent
 * targets the PIN screen with the expected type. enter starts the PIN screen from such an intent
 * and clicks OK once per given PIN. Results are read back from the "locked" and "pin" preferences.
 */
package com.dalrovex.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassCodeActivityTest {

    /**
     * Mode 0 is private; same file name as the activities use, so tests can seed and read their
     * data.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.dalrovex.lite", 0);

    PassCodeActivity open() {
        return Robolectric.setupActivity(PassCodeActivity.class);
    }

    Intent pinScreen(PassCodeActivity activity, int type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomPinActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of passing as type 0.
        assertEquals(type, intent.getIntExtra("type", -1));
        return intent;
    }

    /**
     * Each click clears the field, so several PINs play consecutive steps, such as "1234" then
     * "5678" in the change flow.
     */
    CustomPinActivity enter(Intent intent, String... pins) {
        CustomPinActivity activity = Robolectric.buildActivity(CustomPinActivity.class, intent).setup().get();
        for (String pin : pins) {
            activity.pinEt.setText(pin);
            activity.findViewById(R.id.pinOkBtn).performClick();
        }
        return activity;
    }

    @Test
    public void opensWithTheStoredFlag() {
        PassCodeActivity activity = open();
        assertEquals("Passcode settings", ((Toolbar) activity.findViewById(R.id.activity_main_toolbar)).getTitle());
        assertFalse(activity.switchButton.isChecked());
        // Set after the first open, so only the second open shows the switch checked; opening
        // alone launches no PIN screen.
        prefs.edit().putBoolean("locked", true).apply();
        activity = open();
        assertTrue(activity.switchButton.isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void turningOnSetsANewPin() {
        PassCodeActivity activity = open();
        activity.switchButton.performClick();
        assertTrue(prefs.getBoolean("locked", false));
        assertTrue(enter(pinScreen(activity, 0), "1234").isFinishing());
        assertEquals("1234", prefs.getString("pin", null));
    }

    @Test
    public void turningOffAsksForThePin() {
        prefs.edit().putBoolean("locked", true).putString("pin", "1234").apply();
        PassCodeActivity activity = open();
        // The row, not the switch, is clicked; the flag is already off before any PIN is
        // confirmed.
        activity.enablePassCodeRl.performClick();
        assertFalse(prefs.getBoolean("locked", true));
        Intent intent = pinScreen(activity, 1);
        // A wrong PIN keeps the screen open; the same intent then starts a fresh screen for the
        // second try.
        assertFalse(enter(intent, "0000").isFinishing());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertTrue(enter(intent, "1234").isFinishing());
    }

    @Test
    public void changeRowAsksTheCurrentPinThenANewOne() {
        prefs.edit().putString("pin", "1234").apply();
        PassCodeActivity activity = open();
        activity.changePassCodeRl.performClick();
        assertTrue(enter(pinScreen(activity, 2), "1234", "5678").isFinishing());
        assertEquals("5678", prefs.getString("pin", null));
    }

    @Test
    public void emptyPinShowsAMessageAndSavesNothing() {
        // A bare intent means type 0, so this shows the empty check runs before any save.
        assertFalse(enter(new Intent(), "").isFinishing());
        assertEquals("Enter a PIN", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("pin", null));
    }

    @Test
    public void upArrowFinishes() {
        PassCodeActivity activity = open();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
