// Stand-in for the Google Mobile Ads interstitial (an ad service, not rebuilt), under the name the
// app calls it by. With no ad network, a request loads a blank ad at once; showing it closes it.
package unnamed;

import android.content.Context;
import android.util.Log;

public class hb {
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public hb(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void a(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once. */
    public void b() {
        loaded = false;
        Log.i("MobileAds", "interstitial shown: " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    /** Sets the listener. */
    public void a(AdListener adListener) {
        this.adListener = adListener;
    }
}
