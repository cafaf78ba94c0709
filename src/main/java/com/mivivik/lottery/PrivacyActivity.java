/*
 * Shows the privacy text in a TextView built in code and set as the entire content view.
 */
package com.mivivik.lottery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // Values are pixels, not dp.
        textView.setPadding(32, 32, 32, 32);
        textView.setText(R.string.privacy_text);
        setContentView(textView);
    }
}
