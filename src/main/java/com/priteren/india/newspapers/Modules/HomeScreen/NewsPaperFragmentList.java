/*
 * Shows a horizontal list of newspaper categories above a two-column grid of the newspapers in the
 * selected category, both filled from the local database. Picking a category highlights it,
 * records its id and name, and reloads the grid through initDB. Tapping a newspaper raises its
 * view count in the database and in memory, then opens its details screen, or a no-connection
 * screen when offline. The adapters must exist before the category data is loaded, because loading
 * the categories also sets the selection and fills the grid. Static fields carry the current
 * selection and the tapped newspaper between the click handlers and later calls.
 */
package com.priteren.india.newspapers.Modules.HomeScreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteren.india.newspapers.Application;
import com.priteren.india.newspapers.BaseFragment;
import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.MainActivity;
import com.priteren.india.newspapers.Modules.CustomView.ItemClickSupport;
import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.Modules.DataBase.Tables.language_category;
import com.priteren.india.newspapers.Modules.DataBase.dbGetData;
import com.priteren.india.newspapers.Modules.HomeScreen.adapter.LanguageCategoryRecyclerViewAdapter;
import com.priteren.india.newspapers.Modules.HomeScreen.adapter.NewsPaperRecyclerViewAdapter;
import com.priteren.india.newspapers.Modules.LanguageCatConstant;
import com.priteren.india.newspapers.Modules.NewsPaperConstant;
import com.priteren.india.newspapers.Modules.NoInternetConnectionActivity;
import com.priteren.india.newspapers.Modules.Utils;
import com.priteren.india.newspapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

import java.util.ArrayList;
import java.util.List;

/**
 * Retained across configuration changes, so the adapter fields here outlive the views they were
 * first bound to.
 */
public class NewsPaperFragmentList extends BaseFragment {
    private RecyclerView topOffersList, BestofferscatergoryList;
    private NewsPaperRecyclerViewAdapter topOffersRecyclerViewAdapter;
    private LinearLayoutManager layoutManager, cate_layoutManager;
    private LanguageCategoryRecyclerViewAdapter languageCategoryRecyclerViewAdapter;
    private static Tracker tracker;
    private SwipeRefreshLayout swipeRefreshLayout;
    private static int page = 0;
    private String in_title = "";
    /**
     * Holds the readable database whose transaction initDB opens and always ends in its finally
     * block.
     */
    public SQLiteDatabase dbTransaction = null;
    private List<Integer> length = new ArrayList<Integer>();
    private static String storeimage = null;
    private GoogleApiClient mClient;
    /**
     * Rows for the selected category, emptied and refilled by each initDB call before being handed
     * to the grid adapter.
     */
    private List<NewsPaperDBPojo> newsPaperDBPojosdatalist;
    private Uri APP_URI ;
    InterstitialAd interstitial;
    private TextView no_top_offer_text;
    ImageView img_nofavorite_store;

    /**
     * Index of the highlighted category. Being static, it is shared by every instance and survives
     * a new fragment.
     */
    public static int lastPos = 0;
    public static String selectedCatname = null;
    /**
     * Details of the last tapped newspaper, written by the grid click handler and read by
     * openStoreDetails as intent extras.
     */
    private static String storeurl = null;
    private static String storename = null;
    private static String storeId = null;
    /**
     * Scratch counters: each holds a tapped item's stored view count plus one, as written back to
     * the database.
     */
    public static int newsviewcount;
    public static int catviewcount;

    public static Analytics webanalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a static field so onStart can report the screen; onStart skips reporting while
        // this is still null.
        webanalytics = WebEngage.get().analytics();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this instance across rotation, which is why setTopOffersCategoryAdapter must cope
        // with an adapter left over from an older view.
        setRetainInstance(true);

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Lifts all thread-policy checks for the main thread, where initDB runs its database
            // query.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topoffers_list, container, false);
        newsPaperDBPojosdatalist = new ArrayList<>();
        // Created on every new view. The load request comes next, and the ad is shown only once
        // isLoaded reports true.
        interstitial = new InterstitialAd(getActivity());
        // set the ad unit ID
        interstitial.setAdUnitId(CommanConstants.Ad_IntertitialId);

        // Load ads into Interstitial Ads
        openIntertitialAD();
        // Shows only when interstitial.isLoaded() is true; otherwise this does nothing.
        displayInterstitial();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        try {
            // These views must be looked up before setTopOffersCategoryAdapter runs, because the
            // grid adapter is built with the grid and both empty-state views.
            topOffersList = view.findViewById(R.id.topOffersList);
            BestofferscatergoryList = view.findViewById(R.id.bestofferscatergoryList);
            img_nofavorite_store = view.findViewById(R.id.img_nofavorite_store);
            no_top_offer_text = view.findViewById(R.id.no_top_offer_text);

            // A GridLayoutManager is a LinearLayoutManager, so it fits this field and accepts
            // setOrientation; two columns, scrolling vertically.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            cate_layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            topOffersList.setLayoutManager(layoutManager);
            topOffersList.setNestedScrollingEnabled(true);
            topOffersList.setHasFixedSize(true);
            setTopOffersCategoryAdapter();
            BestofferscatergoryList.setLayoutManager(cate_layoutManager);
            BestofferscatergoryList.setNestedScrollingEnabled(true);
            BestofferscatergoryList.setHasFixedSize(false);
            // Both adapters must exist before the next call, which gives the categories to one
            // adapter and then fills the other through setDefaultPosition and initDB.
            setBestOffersCategoryAdapter();
            getBestOffersCategoryForRecycleview();

            // Category taps: close the search bar, move the grid to the top, change the selection
            // if a new category was picked, then count the view.
            ItemClickSupport.addTo(BestofferscatergoryList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    try {
                        // Hides the search bar and empties its text, so a new category does not
                        // start with an earlier search term.
                        MainActivity.search_layout.setVisibility(View.GONE);
                        MainActivity.action_toolbar.setVisibility(View.VISIBLE);
                        MainActivity.actionsearch.setVisible(true);
                        MainActivity.edt_search.setText("");
                        hideKeyBord();
                        // Puts the grid back at its first row, so a new category's list is not
                        // shown mid-scroll.
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        topOffersList.setLayoutManager(layoutManager);
                        topOffersList.smoothScrollToPosition(0);
                        topOffersList.scrollTo(0, 0);
                        // Saves the position as text, for example "3", which setDefaultPosition
                        // parses when no category id is set.
                        Application.setPreferences(CommanConstants.category_position, position + "");
                        // For a new category, the new row is highlighted before the old one is
                        // cleared. The selected id and name are updated and the grid is reloaded;
                        // lastPos is updated last, so the clear above still uses the old index.
                        if (position != lastPos) {
                            languageCategoryRecyclerViewAdapter.imgSelected(true, position);
                            languageCategoryRecyclerViewAdapter.imgSelected(false, lastPos);
                            selectedCatId = String.valueOf(languageCategoryRecyclerViewAdapter.getBestofferscatDetails(position).getId());
                            selectedCatname = languageCategoryRecyclerViewAdapter.getBestofferscatDetails(position).getCategory_name();
                            topOffersRecyclerViewAdapter.sendcategoryid(selectedCatId);
                            getstores();

                            lastPos = position;
                        }
                        else
                        {
                            // Tapping the current category only reapplies its highlight, with no
                            // reload.
                            languageCategoryRecyclerViewAdapter.imgSelected(true, lastPos);
                        }

                        // Counted on every tap, even a repeat. For example, a stored count of 7
                        // becomes 8 in both the database and the in-memory row, so the next tap
                        // writes 9.
                        catviewcount = languageCategoryRecyclerViewAdapter.getBestofferscatDetails(position).getView_count();
                        catviewcount++;
                        // Whenever a category is clicked increment its view count
                        Application.getDB().InccatViewCount(selectedCatname,selectedCatId,catviewcount);
                        // update into arraylist manually to update arraylist data and show only on click
                        languageCategoryRecyclerViewAdapter.getBestofferscatDetails(position).setView_count(catviewcount);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Newspaper taps: copy the row's fields, count the view, then open details only if a
            // connection is available.
            ItemClickSupport.addTo(topOffersList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    try {
                        // Copied into static fields because openStoreDetails takes no arguments
                        // and reads them from there.
                        storename = String.valueOf(topOffersRecyclerViewAdapter.getStroresList(position).getStore_name());
                        storeimage = String.valueOf(topOffersRecyclerViewAdapter.getStroresList(position).getLogo_path());
                        storeurl = String.valueOf(topOffersRecyclerViewAdapter.getStroresList(position).getStore_url());
                        storeId = String.valueOf(topOffersRecyclerViewAdapter.getStroresList(position).getId());
                        newsviewcount = topOffersRecyclerViewAdapter.getStroresList(position).getView_count();
                        newsviewcount++;
                        // Whenever store click increment it's view count
                        Application.getDB().IncViewCount(storename,selectedCatId,newsviewcount);
                        // update into arraylist manually to update arraylist data and show only on click
                        topOffersRecyclerViewAdapter.getStroresList(position).setView_count(newsviewcount);
                        // The view count has already been raised at this point, so an offline tap
                        // still counts.
                        if(Utils.checkInternet(Application.get()))
                        {
                            openStoreDetails();
                        }
                        else
                        {
                            Intent intent =new Intent(getActivity(), NoInternetConnectionActivity.class);

                            startActivity(intent);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Both listeners are added only after the lists and adapters are in place.
            hidekeyboardonScoll();

           // Registers a key listener on the root view so the hardware back key is handled here.
           onBackButtonPress(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }

    /**
     * Starts an asynchronous ad load; any exception thrown while building or sending the request
     * is printed and ignored.
     */
    private void openIntertitialAD() {
        try {
            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ads
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-blocking: if the ad has not finished loading, nothing happens and the call can be
     * repeated later, as onResume does.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void openUrlWithCustomTabs() {

    }

    private void onBackButtonPress(View view) {
        try {
            // The view must be focusable in touch mode and hold focus, or its key listener would
            // not receive key events.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key's press is consumed. Its release and all other keys return
                    // false and pass on.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            backPressed();
                            return true;
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void backPressed() {
        try {

            // With fewer than three back-stack entries (for example, two) the user is asked before
            // leaving. With three or more, the top entry is popped instead.
            if (getFragmentManager().getBackStackEntryCount() < 3) {
                exitConfirmation();
            } else {
                getFragmentManager().popBackStack();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exitConfirmation() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(CommanConstants.exit);
            // Cancelable, so the back key or a tap outside closes the dialog just like "No".
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // "Yes" ends the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            });

            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on the grid click handler having set storeurl, storename and storeId just before this
     * call.
     */
    private void openStoreDetails() {
        try {
            Intent intent = new Intent(getActivity(), NewsPaperDetailsActivity.class);
            intent.putExtra(NewsPaperConstant.store_url, storeurl);
            intent.putExtra(NewsPaperConstant.store_name, storename);
            intent.putExtra(NewsPaperConstant.store_id, storeId);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void hidekeyboardonScoll() {
        try {
            topOffersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any vertical scroll, up or down, hides the keyboard. A scroll with dy of 0
                    // leaves it open.
                    if (dy > 0) {
                        activity.hideKeyBord();
                    } else if (dy < 0) {
                        activity.hideKeyBord();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the search text to the grid adapter's filter. If called before the adapter exists,
     * the resulting exception is caught and printed.
     */
    public void setsearchbar(String charsequnce) {
        try {
            topOffersRecyclerViewAdapter.filter(charsequnce);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing happens when the table returns null or no rows, so the grid is then never loaded.
     */
    private void getBestOffersCategoryForRecycleview() {
        List<language_category> offersCategory = dbGetData.getAlloffersCategory(Application.getDB());
        if (offersCategory != null && offersCategory.size() > 0) {
            // With no prior selection, the first category's id becomes the selection. This means
            // setDefaultPosition, when called from here, always finds an id.
            if (selectedCatId == null || selectedCatId.length() <= 0) {
                selectedCatId = offersCategory.get(0).getId() + "";
            }
            languageCategoryRecyclerViewAdapter.addBestOfferscatdata(offersCategory);
            setDefaultPosition();

            // Resets paging to the first page before loading the selected category's rows.
            page = 0;
            CommanConstants.offer_current_page = 0;
            initDB();
        }
    }

    /**
     * Finds the row to highlight, either from the selected id or, without one, from the saved
     * position (defaulting to 0). It then highlights and scrolls to that row and tells the grid
     * adapter the category.
     */
    private void setDefaultPosition() {
        try {
            if (selectedCatId != null && selectedCatId.length() > 0) {
                // Clears the old highlight before lastPos is replaced, so two rows are never
                // marked at once.
                languageCategoryRecyclerViewAdapter.imgSelected(false,lastPos);
                lastPos = languageCategoryRecyclerViewAdapter.getPositionBaseOnCat(selectedCatId);
                  } else {
                // A saved position such as "3" gives lastPos 3, and that row's id becomes the
                // selection.
                String positionSaveData = Application.getPrefranceData(CommanConstants.category_position);
                if (positionSaveData != null && positionSaveData.length() > 0) {
                    lastPos = Integer.parseInt(positionSaveData);
                } else {
                    lastPos = 0;
                }
                selectedCatId = languageCategoryRecyclerViewAdapter.getBestofferscatDetails(lastPos).getId() + "";
            }
            languageCategoryRecyclerViewAdapter.imgSelected(true, lastPos);
            BestofferscatergoryList.smoothScrollToPosition(lastPos);
            topOffersRecyclerViewAdapter.sendcategoryid(selectedCatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getstores() {
        try {
            initDB();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the grid for selectedCatId. Old rows are cleared, the category's rows are read
     * inside a transaction with the progress dialog shown, and the grid or its empty state is then
     * shown.
     */
    public void initDB() {
        try {
            // Both the adapter and the backing list are emptied, so the new rows replace the old
            // ones rather than adding to them.
            if (topOffersRecyclerViewAdapter.getItemCount() > 0) {
                topOffersRecyclerViewAdapter.clearAllList();
                newsPaperDBPojosdatalist.clear();
            }
            dbTransaction = Application.getDB().getReadableDatabase();
            dbTransaction.beginTransaction();
            activity.showProgressDialog();

            Log.e("CATs", selectedCatId);

            // Rows are copied into the field list, which setStoredataList hands to the adapter.
            List<NewsPaperDBPojo> list = dbGetData.getstoreByCat(Application.getDB(), selectedCatId);
            for (NewsPaperDBPojo item : list) {
                newsPaperDBPojosdatalist.add(item);
            }
            setStoredataList();
            // Marked successful so that endTransaction in finally does not roll back. The catch
            // block does the same on error.
            dbTransaction.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();

            activity.hideProgressDialog();
            dbTransaction.setTransactionSuccessful();

        } finally {
            // Runs on every path, so the progress dialog is hidden and the transaction is ended
            // even after a failure.
            activity.hideProgressDialog();
            dbTransaction.endTransaction();

        }
    }

    private void setBestOffersCategoryAdapter() {
        try {
            languageCategoryRecyclerViewAdapter = new LanguageCategoryRecyclerViewAdapter(getActivity());
            BestofferscatergoryList.setAdapter(languageCategoryRecyclerViewAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty list hides the grid and shows the empty-state text and image. Otherwise the
     * rows go to the adapter and the grid is shown.
     */
    private void setStoredataList() {
        try {
            if (newsPaperDBPojosdatalist != null && newsPaperDBPojosdatalist.size() > 0)  {
                topOffersRecyclerViewAdapter.addTopStoresdata(newsPaperDBPojosdatalist);
                topOffersList.setVisibility(View.VISIBLE);
                no_top_offer_text.setVisibility(View.GONE);
                img_nofavorite_store.setVisibility(View.GONE);
            } else {
                topOffersList.setVisibility(View.GONE);
                no_top_offer_text.setVisibility(View.VISIBLE);
                img_nofavorite_store.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPullToRefresh() {
    }


    /**
     * Reuse the adapter while its grid is still the one shown. A new view, as after a rotation of
     * this retained fragment, gets a new adapter bound to its own views and activity, which initDB
     * then fills.
     */
    private void setTopOffersCategoryAdapter() {
        try {
            if(topOffersRecyclerViewAdapter == null || topOffersList.getAdapter() == null) {

                topOffersRecyclerViewAdapter = new NewsPaperRecyclerViewAdapter(getActivity(),topOffersList,no_top_offer_text,img_nofavorite_store);
                topOffersList.setAdapter(topOffersRecyclerViewAdapter);
            }
            else
            {
                // The same adapter is set on the grid again, so the grid rebinds its rows from it.
                topOffersList.setAdapter(topOffersRecyclerViewAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the grid already holds rows is the adapter set again on resume.
        if (topOffersRecyclerViewAdapter != null && topOffersRecyclerViewAdapter.getItemCount() > 0) {
            setTopOffersCategoryAdapter();
        }
       // Sets the toolbar title each time the fragment resumes.
       setToolbarTitle(LanguageCatConstant.AINP);
        // Called again here because the call in onCreateView comes right after the request and
        // shows nothing unless interstitial.isLoaded() holds by then.
        displayInterstitial();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this screen to WebEngage each time the fragment starts, once onCreate has set
        // the analytics object.
        if (webanalytics != null) {
            webanalytics.screenNavigated(CommanConstants.NewsPaperFragmentList);
        }
    }
}
