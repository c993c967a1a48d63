/*
 * Static helpers over a Context: one shows a short toast, and the other asks the connectivity
 * service whether an active network is connected.
 */
package com.priteren.india.newspapers.Modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Utils {

    public static void showAlertToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True while the device has a connected network.
     */
    public static boolean checkInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means there is no active network, so it reads as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
