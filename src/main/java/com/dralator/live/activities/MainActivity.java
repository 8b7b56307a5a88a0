/*
 * Shows the user page fragment as the activity's whole content.
 */
package com.dralator.live.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: shows the user page.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new UserPageFragment()).commit();
        }
    }
}
