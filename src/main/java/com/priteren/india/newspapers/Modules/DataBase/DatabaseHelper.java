package com.priteren.india.newspapers.Modules.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.Modules.DataBase.Tables.language_category;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.IOUtils;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "AINP.sqlite";
    /**
     * Raising this makes onUpgrade drop and recreate both tables empty, which loses stored
     * favourites and view counts.
     */
    private static final int DATABASE_VERSION = 2;
    private Dao<language_category, String> offers_category_Dao = null;
    private RuntimeExceptionDao<language_category, String> offers_category_RunDao = null;
    /**
     * Field initializers run after the superclass constructor but before the constructor body, so
     * this DAO is created before the bundled file is checked or copied.
     */
    RuntimeExceptionDao<language_category, String> dao = getoffers_categories_RunDao();
    private Dao<NewsPaperDBPojo, String> top_store_Dao = null;
    private RuntimeExceptionDao<NewsPaperDBPojo, String> topstores_RunDao = null;
    private Context context;
    /**
     * The existence check and the copy both use this directory, taken from the context in the
     * constructor, so they use the file that the open helper opens.
     */
    private String DATABASE_PATH;
    private DatabaseHelper dbHelper;

    public DatabaseHelper(Context pContext) {
        super(pContext, DATABASE_NAME, null, DATABASE_VERSION);
        DATABASE_PATH = pContext.getDatabasePath(DATABASE_NAME).getParent() + "/";

        // Copy the bundled database from the assets on first run
        if (!checkdatabase()) {
            InputStream myInput = null;
            OutputStream myOutput = null;
            try {
                new File(DATABASE_PATH).mkdirs();
                myInput = pContext.getAssets().open(DATABASE_NAME);

                // Path of the database file
                String outFileName = DATABASE_PATH + DATABASE_NAME;
                Log.i(DatabaseHelper.class.getName(), "DB Path : " + outFileName);
                myOutput = new FileOutputStream(outFileName);

                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // read() returns -1 at the end of the asset, which ends the loop.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                //Close the streams
                myOutput.flush();
                myOutput.close();
                myInput.close();

            } catch (IOException e) {
                e.printStackTrace();
                IOUtils.closeQuietly(myOutput);
                IOUtils.closeQuietly(myInput);
                // A copy that stopped partway must not pass the existence check on the next start.
                new File(DATABASE_PATH + DATABASE_NAME).delete();
            }

        }
    }

    /**
     * checked is the current state: 0 marks the store as a favourite, 1 clears the mark, and any
     * other value changes nothing. Every row with this store_name is updated.
     */
    public void AddRemoveFavourite(String store_name, String store_image, int checked) {
        try {

            UpdateBuilder<NewsPaperDBPojo, String> updateBuilder = gettopStores_RunDao().updateBuilder();
            if (checked == 0) {
                updateBuilder.updateColumnValue(dbConstants.is_favourite, 1);
                updateBuilder.where().eq(dbConstants.store_name, store_name);
                updateBuilder.update();
            } else if (checked == 1) {
                updateBuilder.updateColumnValue(dbConstants.is_favourite, 0);
                updateBuilder.where().eq(dbConstants.store_name, store_name);
                updateBuilder.update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores viewcount exactly as passed; the caller supplies the already incremented value. Every
     * row with this store_name is updated.
     */
    public void IncViewCount(String store_name, String store_image, int viewcount) {
        try {

            UpdateBuilder<NewsPaperDBPojo, String> updateBuilder = gettopStores_RunDao().updateBuilder();
            updateBuilder.updateColumnValue(dbConstants.view_count, viewcount);
            updateBuilder.where().eq(dbConstants.store_name, store_name);
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as IncViewCount, but for categories matched by category_name.
     */
    public void InccatViewCount(String category_name, String category_image, int viewcount) {
        try {
            UpdateBuilder<language_category, String> updateBuilder = getoffers_categories_RunDao().updateBuilder();
            updateBuilder.updateColumnValue(dbConstants.view_count, viewcount);
            updateBuilder.where().eq(dbConstants.category_name, category_name);
            updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only tests that the file is present, not what it contains.
     */
    public boolean checkdatabase() {
        boolean checkdb = new File(DATABASE_PATH + DATABASE_NAME).exists();
        Log.i(DatabaseHelper.class.getName(), "DB Exist : " + checkdb);
        return checkdb;
    }

    @Override
    public void close() {
        super.close();
        offers_category_RunDao = null;
        topstores_RunDao = null;
    }

    /**
     * Returns the Database Access Object (DAO) for the language_category class. It will
     * create it or just give the cached value.
     */
    public Dao<language_category, String> getDao() throws SQLException {
        if (offers_category_Dao == null) {
            offers_category_Dao = getDao(language_category.class);
        }
        return offers_category_Dao;
    }

    /**
     * Returns the RuntimeExceptionDao (Database Access Object) version of a
     * Dao for the language_category class. It will create it or just give the cached
     * value. RuntimeExceptionDao only throws RuntimeExceptions.
     */
    public RuntimeExceptionDao<language_category, String> getoffers_categories_RunDao() {
        if (offers_category_RunDao == null) {
            offers_category_RunDao = getRuntimeExceptionDao(language_category.class);
        }
        return offers_category_RunDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the NewsPaperDBPojo class. It will
     * create it or just give the cached value.
     */
    public Dao<NewsPaperDBPojo, String> gettopDao() throws SQLException {
        if (top_store_Dao == null) {
            top_store_Dao = getDao(NewsPaperDBPojo.class);
        }
        return top_store_Dao;
    }

    /**
     * Returns the RuntimeExceptionDao (Database Access Object) version of a
     * Dao for the NewsPaperDBPojo class. It will create it or just give the cached
     * value. RuntimeExceptionDao only throws RuntimeExceptions.
     */
    public RuntimeExceptionDao<NewsPaperDBPojo, String> gettopStores_RunDao() {
        if (topstores_RunDao == null) {
            topstores_RunDao = getRuntimeExceptionDao(NewsPaperDBPojo.class);
        }
        return topstores_RunDao;
    }

    /**
     * createOrUpdate picks insert or update by the object's id. Returns null on any failure, so
     * callers must handle null.
     */
    public Dao.CreateOrUpdateStatus insertupdate_offers_category(language_category pCategory) {
        try {
            return getoffers_categories_RunDao().createOrUpdate(pCategory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Dao.CreateOrUpdateStatus insertupdate_top_stores(NewsPaperDBPojo pStore) {
        try {
            return gettopStores_RunDao().createOrUpdate(pStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same behaviour as insertupdate_top_stores.
     */
    public Dao.CreateOrUpdateStatus insertupdate_top_storesatstart(NewsPaperDBPojo pStore) {
        try {
            return gettopStores_RunDao().createOrUpdate(pStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SQLException is wrapped because this override cannot throw checked exceptions.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, language_category.class);
            TableUtils.createTable(connectionSource, NewsPaperDBPojo.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            Log.i(DatabaseHelper.class.getName(), "onUpgrade");
            // ignoreErrors is true, so a missing table does not stop the upgrade.
            TableUtils.dropTable(connectionSource, language_category.class, true);
            TableUtils.dropTable(connectionSource, NewsPaperDBPojo.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

}
