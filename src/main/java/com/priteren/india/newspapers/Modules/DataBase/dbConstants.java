/*
 * Column-name strings used by DatabaseHelper's update builders and dbGetData's query builders to
 * name columns in updates, filters and sort orders, so each value has to match a column of the
 * mapped tables.
 */
package com.priteren.india.newspapers.Modules.DataBase;

public class dbConstants {
    public static final String id = "id";
    public static final String date = "date";
    public static final String name = "name";

    public static final String formated_date = "formated_date";
    public static final String top = "top";
    public static final String order_no = "order_no";
    public static final String category_ids = "category_ids";
    public static final String parent = "parent";
    public static final String level = "level";
    public static final String created_at = "created_at";
    public static final String updated_at = "updated_at";
    //DB Constants

    public static final String store_name = "store_name";
    /**
     * AddRemoveFavourite writes 1 here when checked is 0 and 0 when checked is 1, so favourites
     * sort first when ordered descending.
     */
    public static final String is_favourite = "is_favourite";
    public static final String view_count = "view_count";
    public static String category_name = "category_name";
}
