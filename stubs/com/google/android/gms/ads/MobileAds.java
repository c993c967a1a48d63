// Stand-in for the Google Mobile Ads start-up call (an ad service, not rebuilt): it logs the id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialize: " + applicationId);
    }
}
