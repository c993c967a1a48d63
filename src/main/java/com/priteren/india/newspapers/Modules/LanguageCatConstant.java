/*
 * Key names used to read and write category, store and offer records, and request fields such as
 * udid, app version, device token and coordinates. It also holds a few display strings. Every
 * field is a static mutable String.
 */
package com.priteren.india.newspapers.Modules;

public class LanguageCatConstant {

    public static String last_page = "last_page";
    /**
     * The field name is singular but the key text it holds is plural, so code matching on the key
     * must use the plural form.
     */
    public static String category_id = "category_ids";
    public static String updated_at = "updated_at";
    public static String store_updated_at = "store_updated_at";

    public static String categories = "categories";
    public static String category = "category";
    public static String data = "data";
    public static String offers = "offers";

    public static String store_list = "store_list";

    public static String is_active = "is_active";
    public static String is_deleted = "is_deleted";
    public static String is_blocked = "is_blocked";

    public static String black_icon_path = "black_icon_path";
    public static String red_icon_path = "red_icon_path";

    public static String store_id = "store_id";
    public static String offer_id = "offer_id";
    public static String store = "store";
    /**
     * Also used as a column name in queries: SplashScreenActivity.getDbObj filters stored rows by
     * it.
     */
    public static String id = "id";
    public static String udid = "udid";
    public static String StartingDate = "0000-00-00 00:00:00";

    public static String AINP = "ALL India NewsPapers";
    public static String email_id = "email_id";
    public static String app_version = "app_version";
    public static String device_token = "device_token";
    public static String OffersNotFoundMsg = "No Offers Available";
    public static String slug = "slug";
    public static String api_version = "api_version";
    public static String campaign_id = "campaign_id";
    public static String uninstall = "uninstall";
    public static String end_date = "end_date";
    public static String order = "order";
    /**
     * The field names are currant_lat and currant_long, while the keys they carry are the short
     * forms lat and long.
     */
    public static String currant_lat = "lat";
    public static String currant_long = "long";
    public static String stores = "stores";

}
