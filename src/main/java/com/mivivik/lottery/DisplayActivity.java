/*
 * Receives the post list and a tapped position from the starting intent, and shows the posts as
 * swipeable pages that open on that position.
 */
package com.mivivik.lottery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class DisplayActivity extends AppCompatActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        ArrayList<info> items = (ArrayList<info>) getIntent().getSerializableExtra(Constants.ITEMS);
        viewPager = findViewById(R.id.viewpager_for_display_activity);
        viewPager.setAdapter(new PagerAdapter(this, items));
        // A missing position extra falls back to 0, the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra(Constants.POSITION, 0));
    }
}
