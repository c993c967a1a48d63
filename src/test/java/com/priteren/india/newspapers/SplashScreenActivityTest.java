/*
 * Checks app start-up and the splash screen. The Application copies the bundled database and
 * registers the WebEngage callbacks. The splash shows the version and asks for storage permission;
 * a grant leads to MainActivity after a delay, and a refusal shows a dialog whose buttons close
 * the splash or open the app settings. Back cancels the hand-over, and each test begins with
 * TestSupport.freshProcess().
 */
package com.priteren.india.newspapers;

import static com.priteren.india.newspapers.TestSupport.idle;
import static com.priteren.india.newspapers.TestSupport.nextStartedActivity;
import static com.priteren.india.newspapers.TestSupport.waitAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.priteren.india.newspapers.CommanConstants.ConstantFunctions.ConstantFunctions;
import com.priteren.india.newspapers.Modules.DataBase.DatabaseHelper;
import com.webengage.sdk.android.WebEngage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    private static SplashScreenActivity startSplash() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /** Answers the storage request as the user would. */
    private static void answer(SplashScreenActivity splash, int result) {
        // The splash's last request must ask for write storage first. A grant is also recorded on
        // the shadow application so that later permission checks agree with the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }

    @Test
    public void appStartCopiesTheBundledDatabaseOnceAndRegistersWebEngage() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Application.get() returns the Robolectric application object itself.
        assertTrue(Application.get() == app);
        // Once the app starts, the database file exists on disk and holds nine papers.
        assertTrue(app.getDatabasePath(DatabaseHelper.DATABASE_NAME).exists());
        assertEquals(9, Application.getDB().gettopStores_RunDao().countOf());
        assertTrue(WebEngage.getInAppNotificationCallbacks() instanceof InAppNotificationCallbacksImpl);

        // A null category id is accepted. A second helper opened on the same file reads the new
        // count of 7, so the write reached the database file.
        Application.getDB().IncViewCount("Hindi Daily Sample", null, 7);
        assertEquals(7, new DatabaseHelper(app).gettopStores_RunDao().queryForId("12").getView_count());

        startSplash();
        // The splash's resume is reported to WebEngage, seen through its log tag.
        assertTrue(ShadowLog.getLogsForTag("WebEngage").stream().anyMatch(log -> log.msg.equals("resumed: SplashScreenActivity")));
    }

    @Test
    public void splashShowsTheVersionAndHandsOverToMainOnceStorageIsAllowed() throws Exception {
        SplashScreenActivity splash = startSplash();
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.application_version)).getText().toString());
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // One second after the grant nothing has started; 2.5 seconds later MainActivity has, so
        // the hand-over delay lies between 1 and 3.5 seconds.
        waitAndIdle(1000);
        assertNull(nextStartedActivity(splash));
        waitAndIdle(2500);
        assertEquals(MainActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedStorageShowsTheDialogWhoseButtonsCloseTheSplash() {
        SplashScreenActivity splash = startSplash();
        answer(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button only finishes the splash and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(nextStartedActivity(splash));

        splash = startSplash();
        answer(splash, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button opens this app's details page in system settings, addressed by a
        // package uri, and finishes the splash.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.priteren.india.newspapers", settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheHandOverCancelsIt() throws Exception {
        SplashScreenActivity splash = startSplash();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // Back after the grant cancels the pending hand-over, so nothing starts even after 3.5
        // seconds.
        splash.onBackPressed();
        waitAndIdle(3500);
        assertNull(nextStartedActivity(splash));
    }

    @Test
    public void helpersReadTheRunningApp() {
        assertEquals("1.0", ConstantFunctions.appVersion());
        // getUDID reads ANDROID_ID from secure settings, so the value written here comes back.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", ConstantFunctions.getUDID());
    }
}
