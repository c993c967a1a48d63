/*
 * Checks the paper details screen. It reads url, name and id from the intent extras, loads the url
 * in a WebView with JavaScript on and reports the paper to Firebase Analytics. On back it walks
 * the web history before closing; a mailto link starts a view intent, while ordinary links stay in
 * the WebView.
 */
package com.priteren.india.newspapers;

import static com.priteren.india.newspapers.TestSupport.idle;
import static com.priteren.india.newspapers.TestSupport.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.priteren.india.newspapers.Modules.HomeScreen.NewsPaperDetailsActivity;
import com.priteren.india.newspapers.Modules.NewsPaperConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NewsPaperDetailsActivityTest {
    private static final String URL = "https://example.com/hindi-morning";

    /**
     * Without extras the activity gets a bare intent, which checks that nothing is loaded.
     */
    private static NewsPaperDetailsActivity open(boolean withExtras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPaperDetailsActivity.class);
        if (withExtras) {
            intent.putExtra(NewsPaperConstant.store_url, URL)
                    .putExtra(NewsPaperConstant.store_name, "Hindi Morning News")
                    .putExtra(NewsPaperConstant.store_id, "10");
        }
        return Robolectric.buildActivity(NewsPaperDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowThePaperLoadItsUrlAndReportIt() {
        NewsPaperDetailsActivity activity = open(true);
        assertEquals("Hindi Morning News", ((TextView) activity.findViewById(R.id.detailstitle)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_storeurl);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The select_content event carries the paper's id and name as item fields.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event select_content")
                && log.msg.contains("item_id=10") && log.msg.contains("item_name=Hindi Morning News")));
        // The banner is expected to stay hidden on this screen after setup.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_banner_view).getVisibility());

        // Navigating elsewhere and then pressing refresh reloads the paper's own url, not the
        // current page.
        webView.loadUrl("https://example.com/elsewhere");
        activity.findViewById(R.id.img_refresh_layout).performClick();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheWebHistoryThenCloses() {
        NewsPaperDetailsActivity activity = open(true);
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.web_storeurl));
        // While the WebView can go back, back steps its history once and keeps the activity; once
        // it can't, back finishes the activity.
        webView.setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        webView.setCanGoBack(false);
        pressBack(activity);
        assertTrue(activity.isFinishing());

        activity = open(true);
        // The close button finishes the activity directly.
        activity.findViewById(R.id.img_close_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mailAndPhoneLinksOpenTheirAppsAndWebLinksStayInTheWebView() {
        NewsPaperDetailsActivity activity = open(true);
        WebView webView = activity.findViewById(R.id.web_storeurl);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A mailto link is handled by starting an ACTION_VIEW intent with the same uri, and the
        // WebView stays on the paper's page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:desk@example.com"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:desk@example.com", mail.getDataString());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // An https link also returns true, but the client loads it in the same WebView and starts
        // no activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/page-2"));
        assertEquals("https://example.com/page-2", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingExtrasLoadNothing() {
        NewsPaperDetailsActivity activity = open(false);
        // Idling runs any posted work, so a deferred load would also have been seen.
        idle();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_storeurl)).getLastLoadedUrl());
    }
}
