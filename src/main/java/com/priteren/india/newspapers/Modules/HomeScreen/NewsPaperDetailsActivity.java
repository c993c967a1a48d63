/*
 * Shows one newspaper's site in a WebView. onCreate binds the views and starts the banner ad. It
 * then reads the URL, name and id from the launching Intent to set the toolbar title and load the
 * page, and finally logs a select_content analytics event with that id and name. Links stay inside
 * the WebView unless they use a non-web scheme. The back arrow and the back key both step through
 * WebView history before closing the activity, and a progress bar follows both the chrome client's
 * progress and the page start and finish callbacks.
 */
package com.priteren.india.newspapers.Modules.HomeScreen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.Modules.NewsPaperConstant;
import com.priteren.india.newspapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class NewsPaperDetailsActivity extends AppCompatActivity {

    AdView ad_banner_view;
    ImageView img_back;
    WebView webView;
    ProgressBar webprogress;
    TextView textView;
    LinearLayout img_refresh_layout, img_close_layout;
    /**
     * Created while the activity is constructed on the main thread, so delayed runnables posted to
     * it run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * These three are static, so they belong to the class rather than to one activity instance;
     * getIntentData fills them, and analytics and the refresh button read them later.
     */
    private static String storename = null;
    private static String storeId = null;
    private static String storeUrl;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Only when all three extras are present are the title set and the page loaded; otherwise both
     * are left untouched. Any exception is printed, not rethrown.
     */
    private void getIntentData() {

        try {

            Intent intent = getIntent();

            if (intent.hasExtra(NewsPaperConstant.store_url) &&
                    intent.hasExtra(NewsPaperConstant.store_name) &&
                    intent.hasExtra(NewsPaperConstant.store_id)) {
                storeUrl = intent.getStringExtra(NewsPaperConstant.store_url);
                storename = intent.getStringExtra(NewsPaperConstant.store_name);
                storeId = intent.getStringExtra(NewsPaperConstant.store_id);
                // Both calls use views found in onCreate, so this method must run after the
                // findViewById calls.
                settitleinToolbar();
                setUpWEbview();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void setFirebaseAnalytics(String id, String paperName) {

        try {

            Bundle bundle = new Bundle();
            bundle.putString("item_id", id);
            bundle.putString("item_name", paperName);
            // select_content with item_id and item_name follows Firebase's standard event and
            // parameter names.
            mFirebaseAnalytics.logEvent("select_content", bundle);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            // Both durations are in milliseconds: a 20 second minimum session and a 0.5 second
            // session timeout.
            mFirebaseAnalytics.setMinimumSessionDuration(20000L);
            mFirebaseAnalytics.setSessionTimeoutDuration(500L);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void setUpWEbview() {

        try {

            // The clients are attached before loadUrl, so the first load already reports progress
            // and goes through the link handling in myWebClient.
            webView.setWebViewClient(new myWebClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    webprogress.setVisibility(View.VISIBLE);
                    webprogress.setProgress(newProgress);
                    // At 100 percent the bar is hidden; onPageFinished hides it as well.
                    if (newProgress == 100) {
                        webprogress.setVisibility(View.GONE);
                    }
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            // Built-in zoom with the on-screen controls hidden leaves pinch-to-zoom as the only
            // way to zoom; the wide viewport applies the page's own viewport settings.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl(storeUrl);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void settitleinToolbar() {

        try {

            textView.setText(storename);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void setupAdview() {

        MobileAds.initialize(this, CommanConstants.Banner_pubId);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_banner_view.loadAd(adRequest);
        // The banner is set GONE here and in every listener branch below, so it stays hidden
        // whether a load succeeds or fails.
        ad_banner_view.setVisibility(View.GONE);

        ad_banner_view.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ad_banner_view.setVisibility(View.GONE);
                // Each failure starts a new request at once, with no delay or retry limit.
                AdRequest adRequest = new AdRequest.Builder().build();
                ad_banner_view.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
                ad_banner_view.setVisibility(View.GONE);

                // Runs about 3000 ms after a successful load, on the main thread through handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ad_banner_view.setVisibility(View.GONE);
                    }
                }, 3000L);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_store_details);
        webView = findViewById(R.id.web_storeurl);
        img_back = findViewById(R.id.img_back);
        textView = findViewById(R.id.detailstitle);
        ad_banner_view = findViewById(R.id.ad_banner_view);
        Toolbar toolbar = findViewById(R.id.toolbardetail);
        webprogress = findViewById(R.id.webprogress);
        img_refresh_layout = findViewById(R.id.img_refresh_layout);
        img_close_layout = findViewById(R.id.img_close_layout);
        // Ad setup does not use intent data, so it can run before getIntentData.
        setupAdview();

        getIntentData();


        // Called after getIntentData so that storeId and storename hold the intent values when all
        // extras were present.
        setFirebaseAnalytics(storeId, storename);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the back-key handling in onKeyDown, going back in page history first and
                // finishing only when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        img_refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the starting URL from the intent, not the page currently shown, so a
                // refresh returns to the newspaper's first page.
                if (storeUrl != null && storeUrl.length() > 0) {
                    webView.loadUrl(storeUrl);
                }
            }
        });

        img_close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is consumed by returning true, which keeps the system from
        // also closing the activity; every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public class myWebClient extends WebViewClient {

        /**
         * Web links are loaded in this same WebView, so navigation stays inside the activity and
         * adds to the history that the back key walks. Other schemes (mailto:, tel:, share links)
         * go to the app that handles them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The prefix check is case-sensitive, so a URL starting with "HTTP:" takes the Intent
            // branch.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            } else {
                try {
                    // If no app handles the scheme, startActivity throws, the exception is printed
                    // and the link is ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returning true tells the WebView not to load the URL itself; web links were already
            // loaded explicitly above.
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // Hides the bar even if the chrome client never reported 100 percent.
            webprogress.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            // Shows the bar at the start of every page load, including loads started by a link or
            // the refresh button.
            webprogress.setVisibility(View.VISIBLE);

        }
    }
}
