/*
 * Shows one code-built line of text: the app's name, a space, then the version name that AppTools
 * reports for this context.
 */
package com.dralator.live.activities.wode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dralator.live.R;
import com.dralator.live.mytools.AppTools;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no layout file; this TextView is the whole content view.
        TextView about = new TextView(this);
        about.setText(getString(R.string.app_name) + " " + new AppTools().getVersionName(this));
        setContentView(about);
    }
}
