package com.priteren.india.newspapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priteren.india.newspapers.Modules.HomeScreen.NewsPaperFragmentList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Shared steps of the tests: a fresh start, the looper, the host's part. */
final class TestSupport {

    /**
     * The app keeps state in statics, which outlive one test in Robolectric's class loader; a new
     * process starts without them.
     */
    static void freshProcess() throws Exception {
        BaseFragment.selectedCatId = null;
        NewsPaperFragmentList.lastPos = 0;
        Field preferences = Application.class.getDeclaredField("_preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    static MainActivity startMain() throws Exception {
        freshProcess();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Work posted from other threads (java.util.Timer) arrives only after real time passes. */
    static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        idle();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The next activity the app asked for, past the system's permission dialog. */
    static Intent nextStartedActivity(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The Back key as the window hands it on: down, then up. */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
