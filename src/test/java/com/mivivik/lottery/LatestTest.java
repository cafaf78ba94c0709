/*
 * Robolectric tests that run MainActivity against WordPressStub, a local HTTP server the app
 * reaches through the http.proxyHost and http.proxyPort system properties, then follow a tapped
 * row into DisplayActivity. Tests that start the server keep it in stub so that stop() shuts it
 * after each test. Launch.loaded runs the main looper until the list has loaded or failed, before
 * anything is asserted.
 */
package com.mivivik.lottery;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.util.List;

import wordpress.WordPressStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The latest list from the WordPress stand-in, and the posts that it opens. */
@RunWith(RobolectricTestRunner.class)
public class LatestTest
{
    /**
     * The second post of the category in posts.json; it names the page to look for and begins the
     * expected share text.
     */
    static final String TITLE = "Win Win W 802 Result & Prize Details";
    /**
     * The application's shadow records activities started from any context in it, so rows, share
     * buttons and the WebViewClient all feed getNextStartedActivity.
     */
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    HttpServer stub;

    @After
    public void stop()
    {
        // The proxy properties stay pointed at the stopped port; the next start overwrites them.
        stub.stop(0);
    }

    @Test
    public void listShowsTheCategorysTitlesInOrder() throws Exception
    {
        stub = WordPressStub.start(0);
        MainActivity activity = Launch.loaded(Robolectric.setupActivity(MainActivity.class));
        // Rows come back in posts.json order, which is the order the server answers in.
        assertEquals(List.of("Karunya Plus KN 551 Result \u2013 15.12.2026", TITLE, "Akshaya AK 679 Result"), Launch.rows(activity));
    }

    @Test
    public void failureShowsReporterAndPullToRefreshReloads() throws Exception
    {
        // Binding port 0 and closing the socket at once yields a port nothing listens on, so the
        // proxied request is refused and the activity takes its failure path.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        MainActivity activity = Launch.loaded(Robolectric.setupActivity(MainActivity.class));
        TextView reporter = activity.findViewById(R.id.reporter);
        View progressBar = activity.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, reporter.getVisibility());
        assertEquals(Constants.UNABLE_TO_LOAD, reporter.getText().toString());
        assertEquals(View.INVISIBLE, progressBar.getVisibility());

        stub = WordPressStub.start(0);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // Set by hand because no real pull gesture ran; the assertion below checks that the
        // finished load clears it.
        swipe.setRefreshing(true);
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // mListener field and calls the activity's onRefresh as a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        Launch.loaded(activity);
        assertFalse(swipe.isRefreshing());
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
        assertEquals(View.INVISIBLE, reporter.getVisibility());
        assertEquals(3, Launch.rows(activity).size());
    }

    /** Taps the second row of the loaded list and gives the page that DisplayActivity shows for it. */
    View openSecondPost() throws Exception
    {
        stub = WordPressStub.start(0);
        MainActivity main = Launch.loaded(Robolectric.setupActivity(MainActivity.class));
        ((RecyclerView) main.findViewById(R.id.display_item_recyclerview)).getChildAt(1).performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        ViewPager pager = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get().findViewById(R.id.viewpager_for_display_activity);
        // Position 1 is the second row, passed through the intent's position extra.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // ViewPager creates only the current page and its neighbours as children, in an order that
        // need not match page order, so the page is found by its title.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i).findViewById(R.id.title_text)).getText().toString().equals(TITLE)) return pager.getChildAt(i);
        }
        throw new AssertionError("no page titled " + TITLE);
    }

    @Test
    public void tapOnSecondRowShowsThatPost() throws Exception
    {
        WebView webView = openSecondPost().findViewById(R.id.webview_content);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.endsWith("<p>First prize: WA 654321 (#1, 100%).</p>"));
    }

    @Test
    public void shareButtonsSendToTheirAppOrToast() throws Exception
    {
        View page = openSecondPost();
        int[] buttons = {R.id.facebook_share, R.id.whatsapp_share, R.id.twitter_share, R.id.messenger_share};
        String[] apps = {"com.facebook.katana", "com.whatsapp", "com.twitter.android", "com.facebook.orca"};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            Intent sent = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://lottery-news.example/win-win-w-802-result/ " + TITLE + " "));
        }
        // With checks on, Robolectric throws ActivityNotFoundException for intents that no
        // installed activity resolves; none of the apps is installed, so the click ends in the
        // toast asserted below.
        app.checkActivities(true);
        page.findViewById(R.id.whatsapp_share).performClick();
        assertEquals("You Do Not Have the App To Share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpLinksOpenInTheBrowserOthersInPlace() throws Exception
    {
        WebView webView = openSecondPost().findViewById(R.id.webview_content);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client handled the http URL itself, by starting the browser intent read
        // next.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://lottery-news.example/"));
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://lottery-news.example/"), browser.getData());
        // false leaves the https URL for the WebView to load in place.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://lottery-news.example/"));
    }
}
