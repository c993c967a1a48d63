// Stand-in for the WebEngage SDK's entry point (the SDK is not served): it hands out the
// analytics object and keeps the in-app notification callback for the SDK's side to call.
package com.webengage.sdk.android;

import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;

public class WebEngage {
    private static final WebEngage instance = new WebEngage();
    private static InAppNotificationCallbacks inAppNotificationCallbacks;
    private final Analytics analytics = new Analytics();

    public static WebEngage get() {
        return instance;
    }

    public Analytics analytics() {
        return analytics;
    }

    public static void registerInAppNotificationCallback(InAppNotificationCallbacks callbacks) {
        inAppNotificationCallbacks = callbacks;
    }

    /**
     * The SDK's side: the callback that in-app notifications are reported to, null until one is
     * registered.
     */
    public static InAppNotificationCallbacks getInAppNotificationCallbacks() {
        return inAppNotificationCallbacks;
    }
}
