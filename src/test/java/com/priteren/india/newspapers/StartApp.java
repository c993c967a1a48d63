/*
 * Runs in rounds of one second, at most ten. Each round prints the screen, answers a new
 * permission request once, idles the main looper and drains the started intents until one names a
 * component. It then builds that activity, lets its images settle, draws it twice and saves the
 * PNG.
 */
package com.priteren.india.newspapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Starts the app as Android would, in Robolectric: mvn -q test -Dtest=StartApp. It opens the
 * manifest's launcher activity, plays the host's part (allows the permissions asked for, starts
 * the activities asked for), prints each screen's texts and writes target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.resolveActivity(packageManager).getClassName();
        Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        ShadowActivity.PermissionsRequest answered = null;
        // Stops after ten rounds, or as soon as an activity with a component has been started.
        for (int second = 0; second < 10 && next == null; second++) {
            print(screen);
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Comparing with the last answered request keeps one request from being granted again
            // on every round.
            if (request != null && request != answered) {
                System.out.println("Allowed: " + Arrays.toString(request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A fresh int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every permission reads as granted.
                int[] granted = new int[request.requestedPermissions.length];
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                answered = request;
            }
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every queued intent so that later rounds start empty; a later named intent
            // replaces an earlier one.
            for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null) {
                    next = started; // not the system's permission dialog
                }
            }
        }
        // Relies on the loop having found an activity within its ten rounds.
        System.out.println("Opened: " + next.getComponent().getClassName());
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View decor = screen.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) { // the icons load on Glide's threads
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The bitmap takes the decor's laid-out size, which setup() has already measured.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap)); // starts Glide's cross-fade
        // The cross-fade finishes during this second of looper time, so the second draw captures
        // the final images.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        print(screen);
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home-screen.png");
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView());
    }

    /**
     * Prints the text of each visible, non-empty TextView depth first, and skips any view that is
     * not VISIBLE along with its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
