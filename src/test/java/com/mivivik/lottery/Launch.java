/*
 * Starts WordPressStub, loads MainActivity and prints the toolbar title, the current tab's title
 * in brackets and each list row, or the error text if the load failed. Its loaded and rows helpers
 * also serve LatestTest.
 */
package com.mivivik.lottery;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wordpress.WordPressStub;

import static org.robolectric.Shadows.shadowOf;

/** The app's start command (README): the WordPress stand-in, MainActivity under Robolectric, and what its screen shows once loaded. */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void start() throws Exception
    {
        // The server is never stopped here, so it stays up until the JVM exits.
        WordPressStub.start(0);
        MainActivity activity = loaded(Robolectric.setupActivity(MainActivity.class));
        ViewPager pager = activity.findViewById(R.id.viewpager_for_home_activity);
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar_for_home_activity)).getTitle());
        System.out.println("[" + pager.getAdapter().getPageTitle(pager.getCurrentItem()) + "]");
        TextView reporter = activity.findViewById(R.id.reporter);
        for (String row : reporter.getVisibility() == View.VISIBLE ? List.of(reporter.getText().toString()) : rows(activity)) {
            System.out.println("  " + row);
        }
    }

    /** Runs the main looper until tab1's progress bar hides. */
    static MainActivity loaded(MainActivity activity) throws InterruptedException
    {
        ProgressBar progressBar = activity.findViewById(R.id.progressbar);
        // At most 400 rounds of 25 ms, about ten seconds, after which it returns without failing.
        // The real sleep gives work off the main thread time to run, while idleFor runs what that
        // work posts to the main looper.
        for (int i = 0; i < 400 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // A further 100 ms of looper time runs work posted around the moment the bar hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    static List<String> rows(MainActivity activity)
    {
        RecyclerView list = activity.findViewById(R.id.display_item_recyclerview);
        List<String> rows = new ArrayList<>();
        // Reads only attached children, the rows laid out on screen, not every item in the
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
