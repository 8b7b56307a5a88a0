package com.dralator.live.activities.wode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 设置: the plainest screen of its name, which it shows (the manifest's label).
 */
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView setting = new TextView(this);
        setting.setText(getTitle());
        setContentView(setting);
    }
}
