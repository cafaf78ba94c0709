/*
 * Robolectric checks of MainActivity's startup screen, its toolbar menu and its two-press back
 * exit, and of SettingActivity's stored switch; none of them waits for the post list to load.
 */
package com.mivivik.lottery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startsWithToolbarTitleAndLatestPage()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Kerala Lottery Results", ((Toolbar) activity.findViewById(R.id.toolbar_for_home_activity)).getTitle());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ViewPager pager = activity.findViewById(R.id.viewpager_for_home_activity);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("LATEST", pager.getAdapter().getPageTitle(0));
    }

    @Test
    public void menuItemsOpenTheirScreens()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_for_home_activity)).getMenu();
        Class<?>[] screens = {PrivacyActivity.class, AboutUsActivity.class, DisclaimerActivity.class, SettingActivity.class};
        // Only three texts: the fourth screen, SettingActivity, uses a layout rather than a bare
        // text view, so it is checked by class alone.
        int[] texts = {R.string.privacy_text, R.string.about_text, R.string.disclaimer_text};
        for (int i = 0; i < screens.length; i++) {
            // Runs the item as if chosen, so screens must list the classes in the menu's item
            // order.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i < texts.length) {
                // android.R.id.content is the frame that setContentView fills, so its first child
                // is the TextView built in onCreate.
                ViewGroup content = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get().findViewById(android.R.id.content);
                assertEquals(activity.getString(texts[i]), ((TextView) content.getChildAt(0)).getText().toString());
            }
        }
    }

    @Test
    public void settingsSwitchIsKeptAcrossReopen()
    {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        Switch notifications = settings.findViewById(R.id.notification_switch);
        // Robolectric starts each test with empty preferences, so the switch shows getBoolean's
        // default of true.
        assertTrue(notifications.isChecked());
        // A click toggles the switch and fires its listener, which stores false.
        notifications.performClick();
        settings.finish();
        // A fresh instance reads the stored value, not any saved instance state.
        settings = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(((Switch) settings.findViewById(R.id.notification_switch)).isChecked());
    }

    @Test
    public void secondBackWithinNineSecondsCloses()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The test never moves the clock, so the second press falls inside whatever window
        // MainActivity allows.
        activity.onBackPressed();
        assertEquals("Press back again to close this app", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
