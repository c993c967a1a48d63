/*
 * Shared application-wide values: JSON and request key names, the device type sent to the server,
 * ad unit identifiers, preference keys, asset icon folder paths, and two mutable static fields
 * that other screens read and write as global state.
 */
package com.priteren.india.newspapers.CommanConstants;

public class CommanConstants {

    public static final String errors = "errors";
    public static final String API = "http://203.0.113.8/ainp/";
    public static String data = "data";
    public static String force_update = "force_update";
    public static String force_app_update_text = "force_app_update_text";
    public static String force_app_update_bool = "force_app_update_bool";
    public static String force_message_bool = "force_message_bool";
    public static String force_message_text = "force_message_text";
    public static String force_message_updated_date = "force_message_updated_date";
    public static String device_type = "device_type";
    public static String DEVICE_TYPE = "android";  // Device Type
    /**
     * NoInternetConnectionActivity sets this back to false in onPause and onDestroy; as a plain
     * static field it is one value shared by the whole process.
     */
    public static boolean isNoInternetScreenOpen = false;
    public static String exit = "Are you sure you want exit app?";
    /**
     * Mutable paging counter that starts at page 1.
     */
    public static int offer_current_page = 1;
    public static String category_position = "category_position";
    public static String NewsPaperFragmentList = "NewsPaperFragmentList";
    public static String Ad_IntertitialId = "ca-app-pub-0000000000000000/0000000000";
    public static String Banner_pubId = "ca-app-pub-0000000000000000/1111111111";
    public static String first = "first";
    public static String IntroPref = "intropref";
    public static String newspaperIconPath = "file:///android_asset/newspapericon";
    public static String languageCatIconPathselected = "file:///android_asset/selected";
    public static String languageCatIconPathdeselected = "file:///android_asset/deselected";
}
