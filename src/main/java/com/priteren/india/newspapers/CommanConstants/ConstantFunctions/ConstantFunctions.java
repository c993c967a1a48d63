/*
 * Helpers that read device and package details through the Application singleton: the installed
 * version name and the Settings.Secure ANDROID_ID. Each returns null when the lookup fails instead
 * of throwing.
 */
package com.priteren.india.newspapers.CommanConstants.ConstantFunctions;

import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.priteren.india.newspapers.Application;

public class ConstantFunctions {

    /**
     * Unlike the static helpers, this is an instance field, so each ConstantFunctions object holds
     * its own reference.
     */
    public SQLiteDatabase dbTransaction = null;

    public static String appVersion() {
        String version;
        try {
            version = Application.get().getPackageManager().getPackageInfo(Application.get().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = null;
        }
        return version;
    }

    public static String getUDID() {
        String udid = null;
        try {
            udid = Settings.Secure.getString(Application.get().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return udid;
    }
}
