/*
 * Checks the database helper and its query class against the bundled tables under Robolectric. It
 * covers the order of languages and papers, matching papers by category id, favourite and view
 * count updates, and create-or-update by id. Each test takes the helper from Application.getDB()
 * and reads its own writes back through it.
 */
package com.priteren.india.newspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.dao.Dao;
import com.priteren.india.newspapers.Modules.DataBase.DatabaseHelper;
import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.Modules.DataBase.Tables.language_category;
import com.priteren.india.newspapers.Modules.DataBase.dbGetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static List<String> names(List<NewsPaperDBPojo> papers) {
        List<String> names = new ArrayList<>();
        for (NewsPaperDBPojo paper : papers) {
            names.add(paper.getStore_name());
        }
        return names;
    }

    /**
     * Reads one paper row by its id, passed to the DAO as text.
     */
    private static NewsPaperDBPojo paper(DatabaseHelper db, int id) {
        return db.gettopStores_RunDao().queryForId(String.valueOf(id));
    }

    @Test
    public void queriesOrderTheBundledTables() throws Exception {
        DatabaseHelper db = Application.getDB();
        List<language_category> languages = dbGetData.getAlloffersCategory(db);
        assertEquals("Hindi", languages.get(0).getCategory_name());
        assertEquals("Bangla", languages.get(1).getCategory_name());
        assertEquals(9, dbGetData.getTopStores(db).size());
        // Category "2" holds three Hindi papers, expected in exactly this order.
        assertEquals("[Hindi Evening Star, Hindi Morning News, Hindi Daily Sample]", names(dbGetData.getstoreByCat(db, "2")).toString());
        // The category id is matched as text, so "02" matches nothing and yields an empty list
        // rather than an error.
        assertEquals("[]", names(dbGetData.getstoreByCat(db, "02")).toString());
        assertEquals("Hindi Evening Star", dbGetData.getstoreupdateDate(db).getStore_name());
        assertEquals("Hindi", dbGetData.getupdateDate(db).getCategory_name());

        // With the papers table emptied, the last-updated paper lookup returns null rather than
        // throwing.
        db.gettopStores_RunDao().deleteBuilder().delete();
        assertNull(dbGetData.getstoreupdateDate(db));
    }

    @Test
    public void updatesChangeEveryRowOfTheName() {
        DatabaseHelper db = Application.getDB();
        // The third argument acts as the current flag: 0 turns into 1, 5 leaves it at 1, and 1
        // turns it back to 0.
        db.AddRemoveFavourite("Hindi Daily Sample", "2", 0);
        assertEquals(1, paper(db, 12).getIs_favourite());
        db.AddRemoveFavourite("Hindi Daily Sample", "2", 5);
        assertEquals(1, paper(db, 12).getIs_favourite());
        db.AddRemoveFavourite("Hindi Daily Sample", "2", 1);
        assertEquals(0, paper(db, 12).getIs_favourite());

        db.IncViewCount("Bangla Daily Post", "4", 9);
        assertEquals(9, paper(db, 21).getView_count());
        db.InccatViewCount("English", "1", 6);
        // Raising English's count to 6 moves it to the head of the language list, so the expected
        // order follows view count.
        assertEquals("English", dbGetData.getAlloffersCategory(db).get(0).getCategory_name());
        assertEquals(6, dbGetData.getAlloffersCategory(db).get(0).getView_count());
    }

    @Test
    public void insertUpdateCreatesThenUpdatesById() {
        DatabaseHelper db = Application.getDB();
        NewsPaperDBPojo paper = paper(db, 30);
        paper.setStore_name("English Daily Renamed");
        // Paper 30 already exists, so saving it under a new name reports an update.
        assertTrue(db.insertupdate_top_stores(paper).isUpdated());
        assertEquals("English Daily Renamed", paper(db, 30).getStore_name());
        // Id 32 is new, so the same object is inserted, and category "1" grows to three papers.
        paper.setId(32);
        Dao.CreateOrUpdateStatus created = db.insertupdate_top_stores(paper);
        assertTrue(created.isCreated());
        assertEquals(3, dbGetData.getstoreByCat(db, "1").size());

        paper.setStore_name(null);
        paper.setId(33);
        // A paper with a null name gets null back instead of a status.
        assertNull(db.insertupdate_top_stores(paper));

        language_category language = new language_category();
        language.setId("5");
        language.setCategory_name("Assamese");
        // A fifth language with a fresh id is created, which brings the list to five.
        assertTrue(db.insertupdate_offers_category(language).isCreated());
        assertEquals(5, dbGetData.getAlloffersCategory(db).size());
    }
}
