// Stand-in for Firebase Analytics (a service, not rebuilt), with the member names the app calls:
// it logs the events and settings it is given.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Logs an event with its parameters. */
    public void a(String event, Bundle params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    /** Turns collection on or off. */
    public void a(boolean enabled) {
        Log.i(TAG, "collection enabled: " + enabled);
    }

    /** Sets the minimum session length in ms. */
    public void a(long milliseconds) {
        Log.i(TAG, "minimum session: " + milliseconds);
    }

    /** Sets the session timeout in ms. */
    public void b(long milliseconds) {
        Log.i(TAG, "session timeout: " + milliseconds);
    }
}
