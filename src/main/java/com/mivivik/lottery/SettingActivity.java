/*
 * Keeps one notification switch in step with a boolean stored under NOTIFICATIONS in the
 * preferences that SaveUtil returns: it is read once on create and written on every toggle.
 */
package com.mivivik.lottery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SettingActivity extends AppCompatActivity {

    public static final String NOTIFICATIONS = "notifications";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Switch notificationSwitch = findViewById(R.id.notification_switch);
        // With nothing stored, the default of true shows the switch on.
        notificationSwitch.setChecked(SaveUtil.getEncryptedPreferences(this).getBoolean(NOTIFICATIONS, true));
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // apply() writes in the background, so a toggle needs no separate save step.
                SaveUtil.getEncryptedEditor(SettingActivity.this).putBoolean(NOTIFICATIONS, checked).apply();
            }
        });
    }
}
