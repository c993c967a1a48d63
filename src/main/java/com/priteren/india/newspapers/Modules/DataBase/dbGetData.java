/*
 * Static read helpers that take an open DatabaseHelper and query through its cached
 * RuntimeExceptionDaos. Each sets a default before the try: an empty list or a fresh object. Any
 * exception is printed and that default is returned, so callers never see the error itself.
 */
package com.priteren.india.newspapers.Modules.DataBase;

import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.Modules.DataBase.Tables.language_category;
import com.priteren.india.newspapers.Modules.LanguageCatConstant;

import java.util.ArrayList;
import java.util.List;

public class dbGetData {
    public static List<language_category> getAlloffersCategory(DatabaseHelper dbHelper) {
        List<language_category> offers_category = new ArrayList<>();
        try {
            // Most-viewed categories come first; ties fall back to category name ascending, then
            // to the order column. Counts 5 and 2 put the 5 first, and two with count 3 go
            // alphabetically.
            offers_category = dbHelper.getoffers_categories_RunDao().queryBuilder().orderBy(dbConstants.view_count, false).orderBy(dbConstants.category_name, true).orderBy(LanguageCatConstant.order, true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offers_category;
    }

    public static List<NewsPaperDBPojo> getTopStores(DatabaseHelper dbHelper) {
        List<NewsPaperDBPojo> top_stores = new ArrayList<>();
        try {
            // No ordering is set, so rows come back in whatever order the database returns.
            top_stores = dbHelper.gettopStores_RunDao().queryBuilder().
                    query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return top_stores;
    }

    public static List<NewsPaperDBPojo> getstoreByCat(DatabaseHelper dbHelper, String ctmid) {
        List<NewsPaperDBPojo> top_stores = new ArrayList<>();
        try {
            // Favourites (1) come before non-favourites (0), then higher view count, then name
            // ascending. The filter is plain equality, so a row matches only when its whole
            // category_ids value equals ctmid.
            top_stores = dbHelper.gettopStores_RunDao().queryBuilder().
                    orderBy(dbConstants.is_favourite, false).orderBy(dbConstants.view_count, false).orderBy(dbConstants.store_name, true)
                    .where()
                    .eq(dbConstants.category_ids, ctmid)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return top_stores;
    }

    public static NewsPaperDBPojo getstoreupdateDate(DatabaseHelper dbHelper) {
        NewsPaperDBPojo top_stores = new NewsPaperDBPojo();
        try {
            // Descending updated_at makes the first row the most recently updated one. On an empty
            // table queryForFirst yields null, replacing the blank default.
            top_stores = dbHelper.gettopStores_RunDao().queryBuilder().
                    orderBy(LanguageCatConstant.updated_at, false).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return top_stores;
    }

    public static language_category getupdateDate(DatabaseHelper dbHelper) {
        language_category top_stores = new language_category();
        try {
            // Same as for stores: newest updated_at first, and null rather than the blank object
            // when the table is empty.
            top_stores = dbHelper.getoffers_categories_RunDao().queryBuilder().
                    orderBy(LanguageCatConstant.updated_at, false).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return top_stores;
    }
}
