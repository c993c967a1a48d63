/*
 * Checks the no-internet screen. Online, the title shows, back does nothing, and Try again reopens
 * MainActivity with CLEAR_TOP and finishes itself. Offline, the button leaves the screen in place
 * and back closes it.
 */
package com.priteren.india.newspapers;

import static com.priteren.india.newspapers.TestSupport.nextStartedActivity;
import static com.priteren.india.newspapers.TestSupport.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.priteren.india.newspapers.Modules.NoInternetConnectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoInternetConnectionActivityTest {
    private static NoInternetConnectionActivity open() {
        return Robolectric.buildActivity(NoInternetConnectionActivity.class).setup().get();
    }

    @Test
    public void onlineTryAgainReopensMainAndBackIsSwallowed() {
        NoInternetConnectionActivity activity = open();
        assertEquals("India Newspapers", activity.getSupportActionBar().getTitle().toString());
        // Online, back is ignored and the activity keeps running.
        pressBack(activity);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.try_again).performClick();
        Intent main = nextStartedActivity(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP lets an existing MainActivity lower in the task take the intent
        // and drops the screens above it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTryAgainStaysAndBackCloses() {
        // The device is offline before the screen opens, so Try again finds no network and starts
        // nothing.
        TestSupport.goOffline();
        NoInternetConnectionActivity activity = open();
        activity.findViewById(R.id.try_again).performClick();
        assertNull(nextStartedActivity(activity));
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
