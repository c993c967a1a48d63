/*
 * Drives MainActivity and its NewsPaperFragmentList under Robolectric with the bundled database.
 * It covers language and paper lists, selection, view counts, favourites, search, navigation,
 * dialogs, analytics and ads. The helpers read state back from the two RecyclerView adapters and
 * mark a selected language or a favourite paper with a trailing star, so one string list checks
 * both name and flag. TestSupport supplies start-up, row taps, back presses, looper idling and an
 * offline switch, and each test starts its own activity with startMain().
 */
package com.priteren.india.newspapers;

import static com.priteren.india.newspapers.TestSupport.idle;
import static com.priteren.india.newspapers.TestSupport.pressBack;
import static com.priteren.india.newspapers.TestSupport.startMain;
import static com.priteren.india.newspapers.TestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.Modules.HomeScreen.NewsPaperDetailsActivity;
import com.priteren.india.newspapers.Modules.HomeScreen.NewsPaperFragmentList;
import com.priteren.india.newspapers.Modules.HomeScreen.adapter.LanguageCategoryRecyclerViewAdapter;
import com.priteren.india.newspapers.Modules.HomeScreen.adapter.NewsPaperRecyclerViewAdapter;
import com.priteren.india.newspapers.Modules.LanguageCatConstant;
import com.priteren.india.newspapers.Modules.NewsPaperConstant;
import com.priteren.india.newspapers.Modules.NoInternetConnectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads names from the language adapter rather than from the views, so rows that are not laid
     * out still count.
     */
    private static List<String> categories(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.bestofferscatergoryList);
        LanguageCategoryRecyclerViewAdapter adapter = (LanguageCategoryRecyclerViewAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getBestofferscatDetails(i).getCategory_name() + (adapter.getBestofferscatDetails(i).getIs_selected() ? "*" : ""));
        }
        return names;
    }

    /**
     * Returns the paper grid's adapter, whose list reflects the current search filter.
     */
    private static NewsPaperRecyclerViewAdapter papers(MainActivity activity) {
        return (NewsPaperRecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.topOffersList)).getAdapter();
    }

    private static List<String> paperNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (NewsPaperDBPojo paper : papers(activity).getAllStoresList()) {
            names.add(paper.getStore_name() + (paper.getIs_favourite() == 1 ? "*" : ""));
        }
        return names;
    }

    /**
     * Reads the paper row straight from the database, bypassing what the adapter holds.
     */
    private static NewsPaperDBPojo storedPaper(int id) {
        return Application.getDB().gettopStores_RunDao().queryForId(String.valueOf(id));
    }

    /**
     * Returns the fragment currently in R.id.container; the cast fails if another page has
     * replaced it.
     */
    private static NewsPaperFragmentList fragment(MainActivity activity) {
        return (NewsPaperFragmentList) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeScreenShowsFragmentTitleSearchAndFragment() throws Exception {
        MainActivity activity = startMain();
        assertEquals(LanguageCatConstant.AINP, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(MainActivity.actionsearch.isVisible());
        assertTrue(fragment(activity) != null);
    }

    @Test
    public void homeScreenListsBundledLanguagesAndTheFirstLanguagesPapers() throws Exception {
        MainActivity activity = startMain();
        // Hindi is selected on first load, and its papers fill the grid with the starred favourite
        // first.
        assertEquals(Arrays.asList("Hindi*", "Bangla", "English", "Marathi"), categories(activity));
        assertEquals(Arrays.asList("Hindi Evening Star*", "Hindi Morning News", "Hindi Daily Sample"), paperNames(activity));
        RecyclerView grid = activity.findViewById(R.id.topOffersList);
        // The first laid-out cell shows the first list entry, so the grid binds in list order.
        assertEquals("Hindi Evening Star", ((TextView) grid.getChildAt(0).findViewById(R.id.store_name)).getText().toString());
    }

    @Test
    public void pickingALanguageReloadsTheGridAndCountsTheView() throws Exception {
        MainActivity activity = startMain();
        // Tapping Bangla, the second row, moves the star and reloads the grid with category 4's
        // papers. It also adds one view to category 4 and stores the position in preferences as
        // the text "1".
        tapRow((RecyclerView) activity.findViewById(R.id.bestofferscatergoryList), 1);
        assertEquals(Arrays.asList("Hindi", "Bangla*", "English", "Marathi"), categories(activity));
        assertEquals(Arrays.asList("Bangla Daily Post", "Bangla Sample Times"), paperNames(activity));
        assertEquals(1, Application.getDB().getoffers_categories_RunDao().queryForId("4").getView_count());
        assertEquals("1", Application.getPrefranceData(CommanConstants.category_position));
    }

    @Test
    public void openingAPaperCountsItAndOpensDetailsOnlineOrTheNoInternetScreenOffline() throws Exception {
        MainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.topOffersList);
        // Row 1 is Hindi Morning News, id 10. Each tap adds one view, giving 3 after this tap and
        // 4 after the offline tap. The details screen receives the paper's url, name and id as
        // extras.
        tapRow(grid, 1);
        assertEquals(3, storedPaper(10).getView_count());
        Intent details = TestSupport.nextStartedActivity(activity);
        assertEquals(NewsPaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("https://example.com/hindi-morning", details.getStringExtra(NewsPaperConstant.store_url));
        assertEquals("Hindi Morning News", details.getStringExtra(NewsPaperConstant.store_name));
        assertEquals("10", details.getStringExtra(NewsPaperConstant.store_id));

        // While offline the view still counts, but the no-internet screen opens instead of the
        // details.
        TestSupport.goOffline();
        tapRow(grid, 1);
        assertEquals(4, storedPaper(10).getView_count());
        assertEquals(NoInternetConnectionActivity.class.getName(), TestSupport.nextStartedActivity(activity).getComponent().getClassName());
    }

    @Test
    public void theStarFlipsTheFavouriteAndFavouritesSortFirstOnTheNextLoad() throws Exception {
        MainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.topOffersList);
        // Starring Hindi Morning News writes favourite 1 at once and updates the current list
        // without reordering it.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_favourite).performClick();
        assertEquals(1, storedPaper(10).getIs_favourite());
        assertEquals(Arrays.asList("Hindi Evening Star*", "Hindi Morning News*", "Hindi Daily Sample"), paperNames(activity));

        // Reloading from the database puts favourites first, so Morning News now leads, ahead of
        // the also starred Evening Star.
        fragment(activity).initDB();
        assertEquals(Arrays.asList("Hindi Morning News*", "Hindi Evening Star*", "Hindi Daily Sample"), paperNames(activity));
        // Idling lets the grid lay out the reloaded rows before the click looks a row up by
        // position.
        idle();
        // Tapping the star's surrounding layout also flips the flag, here back to 0.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_favourite_layout).performClick();
        assertEquals(0, storedPaper(10).getIs_favourite());
    }

    @Test
    public void searchFiltersByNameAndClosingReloads() throws Exception {
        MainActivity activity = startMain();
        // Opening search hides the toolbar and shows the search bar.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.action_toolbar).getVisibility());

        EditText search = activity.findViewById(R.id.edt_search);
        // Filtering ignores case: "MORNING" matches Hindi Morning News.
        search.setText("MORNING");
        assertEquals(Arrays.asList("Hindi Morning News"), paperNames(activity));
        // With no match, the grid hides and the empty text and image show.
        search.setText("no such paper");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_top_offer_text).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_nofavorite_store).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topOffersList).getVisibility());
        // Clearing the text restores all three papers of the selected language.
        search.setText("");
        assertEquals(3, papers(activity).getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topOffersList).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_top_offer_text).getVisibility());

        // Whitespace-only input counts as empty, so the search action shows a toast instead of
        // searching.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter search keyword", ShadowToast.getTextOfLatestToast());

        // Closing search clears the text, hides the bar and reloads the full list.
        activity.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_layout).getVisibility());
        assertEquals("", search.getText().toString());
        assertEquals(3, papers(activity).getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topOffersList).getVisibility());
    }

    @Test
    public void goingToAPageWithAClearedBackStackShowsThatPage() throws Exception {
        MainActivity activity = startMain();
        Fragment page = new Fragment();
        fragment(activity).goToPageWithClearBackStack(page);
        // Idling lets the pending fragment transaction run before the container is checked.
        idle();
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void progressDialogShowsInTheActivityThatAsksAfterTheFirstIsGone() throws Exception {
        // The first activity shows a dialog and is then destroyed. The second call must still show
        // its own dialog, built on the second activity.
        TestSupport.freshProcess();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        fragment(first.get()).showProgressDialog(first.get(), "Loading", "Please wait", false);
        first.pause().stop().destroy();
        MainActivity second = startMain();
        fragment(second).showProgressDialog(second, "Loading", "Please wait", false);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's context wraps the activity, so its base context identifies which activity
        // built it.
        assertSame(second, ((ContextWrapper) shown.getContext()).getBaseContext());
    }

    @Test
    public void backOnTheHomeScreenAsksBeforeLeaving() throws Exception {
        MainActivity activity = startMain();
        // Back on the home screen asks the exit question. The negative button keeps the activity;
        // a second back builds a new dialog, whose positive button finishes the activity.
        pressBack(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(CommanConstants.exit, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentStartReachesScreenAnalytics() throws Exception {
        startMain();
        // The fragment reports its screen name to WebEngage when it starts, seen here as a log
        // line with that tag.
        assertTrue(ShadowLog.getLogsForTag("WebEngage").stream()
                .anyMatch(log -> log.msg.equals("screenNavigated: " + CommanConstants.NewsPaperFragmentList)));
    }

    @Test
    public void bannerShowsOnceItsAdLoadsAndTheInterstitialIsShown() throws Exception {
        MainActivity activity = startMain();
        // The banner becomes visible once its ad loads, and the interstitial shown at start leaves
        // a log line tagged MobileAds.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_banner_view_main).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(log -> log.msg.startsWith("interstitial shown")));
    }
}
