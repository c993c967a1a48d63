/*
 * Key names for a newspaper record's id, name, logo path and site URL.
 */
package com.priteren.india.newspapers.Modules;

public class NewsPaperConstant {

    public static String store_id = "store_id";
    public static String store_name = "store_name";
    public static String logo_path = "logo_path";
    public static String store_url = "store_url";

}
