/*
 * Sets up a home screen locked to portrait, with a toolbar used as the action bar and a ViewPager
 * holding a single tab1 page under the LATEST label, animated by a background-to-foreground
 * transformer. Each options menu item opens one of four separate screens. Pressing back first
 * shows a prompt, and only a second press within nine seconds leaves.
 */
package com.mivivik.lottery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;

public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    ViewPagerAdapter viewPagerAdapter;
    ViewPager viewPager;
    TextView toolbartextView;
    private Toast toast;
    /**
     * Starts at 0, so the first back press always falls outside the 9000 ms window and shows the
     * prompt.
     */
    private long lastBackPressTime = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar_for_home_activity);
        toolbartextView = toolbar.findViewById(R.id.toolbartext);
        toolbar.setTitle("Kerala Lottery Results");
        toolbar.setTitleTextColor(Color.WHITE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager_for_home_activity);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Only one page is registered, so the pager never has anything to swipe to.
        viewPagerAdapter.AddFragments(new tab1(), Constants.LATEST);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setPageTransformer(true, new BackgroundToForegroundTransformer());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int res_id = item.getItemId();
        Intent intent;

        // Each known id starts its own screen. Any other id, such as the home button, falls
        // through to the superclass result.
        switch (res_id) {
            case R.id.privacy_policy:
                intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
                break;
            case R.id.about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.disclaimer:
                intent = new Intent(this, DisclaimerActivity.class);
                startActivity(intent);
                break;

            case R.id.settings:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;


        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        // A first press, or one more than 9000 ms after the last prompt, shows the prompt and
        // records the time. A press inside the window cancels the toast if it is still showing and
        // lets the activity close normally. For example, with a prompt at t=0, a press at t=5000
        // exits, while a press at t=10000 prompts again.
        if (lastBackPressTime < System.currentTimeMillis() - 9000) {
            toast = Toast.makeText(this, "Press back again to close this app", Toast.LENGTH_LONG);
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            if (toast != null) {
                toast.cancel();

            }
            super.onBackPressed();

        }
    }

}
