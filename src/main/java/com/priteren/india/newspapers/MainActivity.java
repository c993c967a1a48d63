/*
 * Single screen of the app: it shows NewsPaperFragmentList in R.id.container, a toolbar that
 * switches between a title bar and a search field, and a banner ad. Its views are kept in static
 * fields so fragments, such as BaseFragment.openKeyBord, can reach the search field. Typed search
 * text flows through a TextWatcher into the fragment's setsearchbar, and leaving search mode
 * clears the field and calls the fragment's initDB. actionsearch is only set in
 * onCreateOptionsMenu, which runs after onCreate, so code that touches it needs the menu to exist.
 */
package com.priteren.india.newspapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.Modules.HomeScreen.NewsPaperFragmentList;
import com.priteren.india.newspapers.Modules.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;

public class MainActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static views stay pointing at the last created MainActivity's layout; each onCreate rebinds
     * them in initView.
     */
    public static RelativeLayout action_toolbar;
    public static LinearLayout search_layout;
    public static ImageView btn_back, btn_close;
    public static EditText edt_search;
    public static Analytics analytics;

    public static MenuItem actionsearch;
    public static ProgressBar progressDialog;
    AdView ad_banner_view_main;
    SharedPreferences sharedPreferences;


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = WebEngage.get().analytics();
        setContentView(R.layout.activity_main);
        initView();

    }

    Handler handler = new Handler();

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        title = toolbar.findViewById(R.id.title);
        progressDialog = toolbar.findViewById(R.id.progressAction);
        action_toolbar = findViewById(R.id.action_toolbar);
        search_layout = findViewById(R.id.search_layout);
        ad_banner_view_main = findViewById(R.id.ad_banner_view_main);
        btn_back = findViewById(R.id.btn_back);
        edt_search = findViewById(R.id.edt_search);
        btn_close = findViewById(R.id.btn_close);


        // The toolbar spinner starts hidden; showProgressDialog and hideProgressDialog only toggle
        // its visibility.
        progressDialog.setVisibility(View.GONE);
        setProgressBarIndeterminateVisibility(true);

        // Views are bound first, since getIntentData, setupAdview and the listeners below all use
        // the fields set above.
        getIntentData();
        setupAdview();
        searchClickEvent();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                managetoolbarView();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                managetoolbarView();
            }
        });
        autoSearch();

    }

    private void autoSearch() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //perform filter operation here
                try {
                    ((NewsPaperFragmentList) getSupportFragmentManager().findFragmentById(R.id.container)).setsearchbar(s.toString().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void searchClickEvent() {
        try {
            edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Filtering already happened as the text changed, so a non-blank query only
                    // hides the keyboard and a blank one shows a toast. Either way the search
                    // action is consumed; other actions return false for default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (edt_search.getText().toString().trim().length() > 0) {
                            hideKeyBord();

                        } else {
                            Utils.showAlertToast(view.getContext(), "Enter search keyword");
                        }

                        return true;
                    }
                    return false;
                }
            });
            edt_search.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // False lets the touch go on to the field's normal handling.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves search mode: shows the search menu item and title bar, hides the search row and
     * keyboard, clears the text and reloads the list through initDB. Needs actionsearch set by
     * onCreateOptionsMenu, otherwise the first line throws and the catch skips the whole step.
     */
    private void managetoolbarView() {
        try {
            actionsearch.setVisible(true);
            action_toolbar.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.GONE);
            hideKeyBord();
            edt_search.setText("");
            edt_search.setEnabled(true);
            edt_search.setFocusable(true);
            ((NewsPaperFragmentList) getSupportFragmentManager().findFragmentById(R.id.container)).initDB();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        try {

            NewsPaperFragmentList newsPaperFragmentList = new NewsPaperFragmentList();
            goToPage(newsPaperFragmentList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressDialog() {

        if (progressDialog != null) {
            progressDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Stored statically so managetoolbarView and fragments can toggle it later.
        actionsearch = menu.findItem(R.id.action_search);
        return true;

    }

    public void openKeyBord() {
        try {
            // Same rule as BaseFragment.openKeyBord: nothing happens unless some view already has
            // focus.
            View view = this.getCurrentFocus();

            if (view != null) {
                MainActivity.edt_search.setFocusableInTouchMode(true);
                MainActivity.edt_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(MainActivity.edt_search, InputMethodManager.SHOW_IMPLICIT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_search:

                // Enters search mode, the reverse of managetoolbarView; the keyboard is requested
                // before the search row is made visible.
                openKeyBord();
                actionsearch.setVisible(false);
                action_toolbar.setVisibility(View.GONE);
                search_layout.setVisibility(View.VISIBLE);

                edt_search.setFocusableInTouchMode(true);
                break;
            default:
                return super.onOptionsItemSelected(item);


        }
        // True marks the search item as handled; other items go to the superclass.
        return true;
    }


    private void setupAdview() {
        // The banner stays hidden until onAdLoaded; each failure hides it again and starts a new
        // request straight away.
        MobileAds.initialize(MainActivity.this, CommanConstants.Banner_pubId);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        ad_banner_view_main.loadAd(adRequest);
        ad_banner_view_main.setVisibility(View.GONE);
        ad_banner_view_main.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                ad_banner_view_main.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Start loading the ad.
                ad_banner_view_main.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
                ad_banner_view_main.setVisibility(View.VISIBLE);

                // Sets it visible again 3000 ms later on the main thread through the activity's
                // handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ad_banner_view_main.setVisibility(View.VISIBLE);
                    }
                }, 3000);

            }
        });
    }

    private void setPreference() {
    }

    private void setTitleClickEvent() {
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * Called by BaseFragment.setToolbarTitle; an exception, for example when title is not yet
     * bound, is caught and the title is left as it was.
     */
    public void toolbarsetTitle(String title) {
        try {
            this.title.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
