/*
 * Checks that the launcher's user page picks its view from the saved login. Without a login it
 * shows the login form; after a login is saved, it shows the user view with the phone as the
 * nickname.
 */
package com.dralator.live;

import android.view.View;
import android.widget.TextView;

import com.dralator.live.activities.MainActivity;
import com.dralator.live.mytools.AppTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsLoginViewThenUserViewOnceLoggedIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userlogin_line).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.userinfo_line).getVisibility());

        // A new activity is built after saving, so the check sees the page as it first shows with
        // that login.
        new AppTools().SaveLogin("7", "token-7", "13800138000");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.userlogin_line).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userinfo_line).getVisibility());
        assertEquals("UserID:13800138000",
                ((TextView) activity.findViewById(R.id.ftf_userNick)).getText().toString());
    }
}
