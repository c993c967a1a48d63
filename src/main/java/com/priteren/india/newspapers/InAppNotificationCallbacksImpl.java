/*
 * Receives the SDK's in-app notification events, registered in Application.onCreate, and logs each
 * one's experiment id at error level without changing how the notification behaves.
 */
package com.priteren.india.newspapers;

import android.content.Context;
import android.util.Log;

import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;

public class InAppNotificationCallbacksImpl implements InAppNotificationCallbacks {
    private static final String TAG = "InAppNotificationCallbacksImpl";

    @Override
    public InAppNotificationData onInAppNotificationPrepared(final Context context, InAppNotificationData data) {
        Log.e("Noti disp,ExperimentId:", data.getExperimentId());
        // Returned unchanged, so the notification is shown as the SDK prepared it.
        return data;
    }

    @Override
    public boolean onInAppNotificationClicked(Context context, InAppNotificationData data, String buttonId) {
        Log.e("Userclick noti,Expe Id:", data.getExperimentId());
        // False reports the click as not handled by this callback.
        return false;
    }

    @Override
    public void onInAppNotificationShown(Context context, InAppNotificationData data) {
        Log.e("Noti shown , Expe Id : ", data.getExperimentId());
    }

    @Override
    public void onInAppNotificationDismissed(Context context, InAppNotificationData data) {
        Log.e("Noti Dismiss ,Expe Id:", data.getExperimentId());
    }
}
