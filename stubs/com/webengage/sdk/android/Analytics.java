// Stand-in for the WebEngage SDK's analytics (the SDK is not served): it logs what it is given.
package com.webengage.sdk.android;

import android.util.Log;

public class Analytics {
    public void screenNavigated(String screenName) {
        Log.i("WebEngage", "screenNavigated: " + screenName);
    }
}
