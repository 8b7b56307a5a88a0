/*
 * Robolectric tests of the feedback screen, with a MockWebServer answering at the account server's
 * address. Each test types text, presses send and checks the posted form. It then checks whether
 * the screen closes, whether it keeps its text and which toast it shows.
 */
package com.dralator.live;

import android.provider.Settings;
import android.widget.EditText;

import com.dralator.live.activities.wode.FeedBackActivity;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The posted token field is expected to equal this ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-9");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a fresh screen through its full lifecycle, enters the text and presses send.
     */
    private FeedBackActivity send(String text) {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.act_feedText)).setText(text);
        activity.findViewById(R.id.act_commit).performClick();
        return activity;
    }

    @Test
    public void feedbackIsPostedAndASuccessClosesTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"message\":\"谢谢\"}"));
        FeedBackActivity activity = send("很好用");

        // Gives up after five seconds instead of blocking forever when nothing was sent.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/dtpt/html/index1.php/feedback", request.getPath());
        // Form-encoded body whose token is the ANDROID_ID set in setUp.
        assertEquals("token=device-9&content=%E5%BE%88%E5%A5%BD%E7%94%A8&note=1.0", request.getBody().readUtf8());
        // The reply is handled on the main looper, so the looper is run until the screen finishes.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("谢谢", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyOtherReplyKeepsTheScreenAndItsTextAndOneThatDoesNotParseToasts() throws Exception {
        // Each pair is a reply body and the toast expected after it; null means no toast at all,
        // which is what a well-formed refusal gives.
        String[][] replies = {{"{\"success\":false,\"message\":\"内容为空\"}", null},
                {"<html>", "提交反馈失败"}};
        for (String[] reply : replies) {
            server.enqueue(new MockResponse().setBody(reply[0]));
            FeedBackActivity activity = send("很好用");
            server.takeRequest(5, TimeUnit.SECONDS);
            TestSupport.settle();
            // Both a refusal and an unreadable reply keep the screen open with the typed text
            // intact.
            assertFalse(activity.isFinishing());
            assertEquals("很好用", ((EditText) activity.findViewById(R.id.act_feedText)).getText().toString());
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backImageClosesTheScreen() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.actfk_backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
