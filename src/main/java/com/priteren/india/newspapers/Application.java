/*
 * Keeps process-wide state reachable through static getters: the running Application, the database
 * helper, default shared preferences and the analytics clients. attachBaseContext installs
 * MultiDex before anything else runs, and onCreate then stores the instance and builds the
 * database helper and analytics hooks. The preference helpers and getFirebaseAnalytics lazily use
 * that stored instance, so they must only be called after onCreate has set it; before that they
 * would pass null to the platform factories. Writes go straight to disk through commit, and reads
 * fall back to fixed defaults.
 */
package com.priteren.india.newspapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priteren.india.newspapers.Modules.DataBase.DatabaseHelper;
import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Application extends android.app.Application {
    private static DatabaseHelper databaseHelper;
    private static Application _instance = null;
    private static SharedPreferences _preferences;
    private static GoogleAnalytics ganalytics;

    private static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Returns the instance stored by onCreate, or null before onCreate has run.
     */
    public static Application get() {
        return Application._instance;
    }

    public static DatabaseHelper getDB() {
        return databaseHelper;
    }

    /**
     * Created on first call from the stored instance and cached for every later call.
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        if (mFirebaseAnalytics == null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(Application.get());
        return mFirebaseAnalytics;
    }

    /*For base helper multidex*/
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    /**
     * Missing keys read as "" here, false in the boolean variant and 0 in the int variant, so a
     * stored 0 cannot be told apart from an absent int key.
     */
    public static String getPrefranceData(String key) {
        return getSharedPreferences().getString(key, "");
    }

    public static boolean getPrefranceDataBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    public static int getPrefranceDataInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    /**
     * Built once from the stored instance and reused; every preference getter and setter goes
     * through here.
     */
    private static SharedPreferences getSharedPreferences() {
        if (Application._preferences == null) {
            Application._preferences = PreferenceManager.getDefaultSharedPreferences(Application._instance);
        }
        return Application._preferences;
    }

    /**
     * Loads the font at the asset path given in type; each call builds a new Typeface.
     */
    public static Typeface getTypeface(Context context, String type) {
        return Typeface.createFromAsset(context.getAssets(), type);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Set first so get() works even if a later step throws; inside the one try block, a
            // failure skips every step after it, for example a throwing DatabaseHelper leaves
            // getDB() returning null and no notification callbacks registered.
            _instance = this;
            databaseHelper = new DatabaseHelper(this);
            ganalytics = GoogleAnalytics.getInstance(this);
            // Hooks the SDK into activity lifecycle events and routes its in-app notification
            // events to InAppNotificationCallbacksImpl.
            registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this));
            WebEngage.registerInAppNotificationCallback(new InAppNotificationCallbacksImpl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static Tracker sTracker;

    private void readAndInsert() {


        List<NewsPaperDBPojo> storeList = new ArrayList<>();
        AssetManager assetManager = getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("cod_stores.sqlite");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
        String line = "";

        try {
            while ((line = reader.readLine()) != null) {

                StringTokenizer st = new StringTokenizer(line, ",");


                NewsPaperDBPojo store = new NewsPaperDBPojo();
                String value = st.nextToken();
                store.setStore_name(value);
                storeList.add(store);

                getDB().insertupdate_top_stores(store);

                String newValue = store.getStore_name();

                Log.e("newValue", newValue);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * commit writes synchronously on the calling thread; its success result is ignored.
     */
    public static void setPreferences(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static void setPreferencesBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }
}
