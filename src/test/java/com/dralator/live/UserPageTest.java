/*
 * Robolectric tests of the user page inside MainActivity, with a MockWebServer answering at the
 * account server's address. They drive the page through its views: the SMS-code button with its
 * confirm dialog and countdown, login and logout with the JSON bodies they post, and the menu rows
 * that open other screens or mail. They also follow the avatar from the photo chooser through the
 * crop screen to the multipart upload. Saved login and avatar state is checked through AppTools
 * and SharedPreferencesUtil, and replies delivered on the main looper are awaited with
 * TestSupport.
 */
package com.dralator.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralator.live.activities.MainActivity;
import com.dralator.live.activities.UserPageFragment;
import com.dralator.live.activities.wode.AboutActivity;
import com.dralator.live.activities.wode.SettingActivity;
import com.dralator.live.mytools.AppTools;
import com.dralator.live.mytools.SharedPreferencesUtil;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    /**
     * A number the page accepts as well formed; the tests also use two numbers it rejects.
     */
    private static final String PHONE = "13800138000";
    private MockWebServer server;
    /**
     * Set by each launch(); the view helpers below look ids up in it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // FileProvider keeps its roots in a static cache: drop the last test's app directories
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds MainActivity through its whole lifecycle and returns the page it added, the one
     * fragment it holds at that point.
     */
    private UserPageFragment launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (UserPageFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Saves a login so the next launch() shows the user view; it must come before launch.
     */
    private void loggedIn() {
        new AppTools().SaveLogin("42", "tok-42", PHONE);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean shows(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The SMS, login and logout requests are posted as JSON, so the body is parsed as one object.
     */
    private static JSONObject json(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().readUtf8());
    }

    /**
     * The text of the latest toast, or null; Robolectric resets toasts between tests.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clears the active network, so App.isNetworkConnected returns false.
     */
    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void getCodeConfirmedPostsPhoneAndCountsDown() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errorcode\":\"0\"}"));
        launch();
        type(R.id.act_phoneNum, PHONE);
        click(R.id.act_pl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog's text ends with the typed number.
        assertTrue(((TextView) dialog.findViewById(R.id.tips)).getText().toString().endsWith(PHONE));
        dialog.findViewById(R.id.okBtn).performClick();

        assertFalse(dialog.isShowing());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/dtpt/html/index1.php/smscode/get", request.getPath());
        JSONObject body = json(request);
        assertEquals(PHONE, body.getString("phone"));
        assertEquals("1", body.getString("type"));
        Button send = (Button) activity.findViewById(R.id.act_pl);
        // The button is disabled as soon as the request is confirmed.
        assertFalse(send.isClickable());
        // A looper idled for a duration advances its clock, so the countdown runs without real
        // waiting. Ten seconds in, the button reads 170; after 185 seconds in all, it is back to
        // its label and clickable.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("170", send.getText().toString());
        ShadowLooper.idleMainLooper(175, TimeUnit.SECONDS);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void getCodeChecksPhoneNetworkAndCancel() throws Exception {
        launch();
        // An empty number gives the first toast; a number the page rejects as malformed gives the
        // second.
        click(R.id.act_pl);
        assertEquals("请输入手机号", toast());
        type(R.id.act_phoneNum, "15412345678");
        click(R.id.act_pl);
        assertEquals("请输入正确的手机号", toast());

        type(R.id.act_phoneNum, PHONE);
        click(R.id.act_pl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog, sends nothing and leaves the button clickable.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.act_pl).isClickable());

        // Offline, the click stops at the network toast: no new dialog appears and the server
        // never sees a request.
        offline();
        click(R.id.act_pl);
        assertEquals("本应用需在联网状态下使用，请连接网络", toast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void loginWithCodeSavesLoginAndShowsUserView() throws Exception {
        // errorcode 0 with a user id and token is the success reply whose fields LoginReturn
        // reads.
        server.enqueue(new MockResponse().setBody("{\"errorcode\":\"0\",\"userid\":\"42\",\"token\":\"tok-42\"}"));
        launch();
        type(R.id.act_phoneNum, PHONE);
        type(R.id.act_yanzma, "1234");
        click(R.id.apl_commit);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/dtpt/html/index1.php/login", request.getPath());
        JSONObject body = json(request);
        assertEquals(PHONE, body.getString("phone"));
        assertEquals("1234", body.getString("smscode"));
        // The switch to the user view happens when the reply arrives on the main looper, so the
        // test polls for it.
        TestSupport.waitFor(() -> shows(R.id.userinfo_line));
        assertFalse(shows(R.id.userlogin_line));
        assertEquals("UserID:" + PHONE, ((TextView) activity.findViewById(R.id.ftf_userNick)).getText().toString());
        // The saved login holds the reply's user id and token together with the phone that was
        // typed.
        AppTools tools = new AppTools();
        assertEquals("42", tools.getUserId());
        assertEquals("tok-42", tools.getToken());
        assertEquals(PHONE, tools.getPhone());
    }

    @Test
    public void loginChecksPhoneCodeAndNetwork() throws Exception {
        // Each check is tried in order, fixing one field at a time: missing number, malformed
        // number, missing code, three-digit code, then offline. None of them reaches the server.
        launch();
        click(R.id.apl_commit);
        assertEquals("请输入手机号", toast());
        type(R.id.act_phoneNum, "1380013800");
        click(R.id.apl_commit);
        assertEquals("请输入正确的手机号", toast());
        type(R.id.act_phoneNum, PHONE);
        click(R.id.apl_commit);
        assertEquals("请输入验证码", toast());
        type(R.id.act_yanzma, "123");
        click(R.id.apl_commit);
        assertEquals("请输入正确的四位验证码", toast());
        type(R.id.act_yanzma, "1234");
        offline();
        click(R.id.apl_commit);
        assertEquals("本应用需在联网状态下使用，请连接网络", toast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void nonZeroErrorcodesChangeNothing() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errorcode\":\"1\"}"));
        launch();
        type(R.id.act_phoneNum, PHONE);
        type(R.id.act_yanzma, "9999");
        click(R.id.apl_commit);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        // A refused login shows a tips dialog, not a toast, and the page stays on the login form
        // with nothing saved.
        assertEquals("请输入正确的验证码", ((TextView) tips.findViewById(R.id.tips)).getText().toString());
        assertTrue(shows(R.id.userlogin_line));
        assertFalse(new AppTools().isLogin());
        tips.findViewById(R.id.okBtn).performClick();
        assertFalse(tips.isShowing());

        // Second half: a refused logout, with the page launched while logged in.
        loggedIn();
        server.enqueue(new MockResponse().setBody("{\"errorcode\":\"2\"}"));
        launch();
        click(R.id.ftf_exitBtn);
        TestSupport.settle();
        // The two requests are the login above and this logout; the login stays saved and the user
        // view stays shown.
        assertEquals(2, server.getRequestCount());
        assertTrue(new AppTools().isLogin());
        assertTrue(shows(R.id.userinfo_line));
    }

    @Test
    public void loginRequestFailingOrItsReplyNotParsingToasts() throws Exception {
        // Both a server error status and a body that is not JSON end in the same toast and leave
        // the login form in place.
        for (MockResponse reply : new MockResponse[]{new MockResponse().setResponseCode(500),
                new MockResponse().setBody("<html>")}) {
            server.enqueue(reply);
            // Toasts are cleared each round, so the wait cannot be met by the previous round's
            // toast.
            ShadowToast.reset();
            launch();
            type(R.id.act_phoneNum, PHONE);
            type(R.id.act_yanzma, "1234");
            click(R.id.apl_commit);
            TestSupport.waitFor(() -> "登录服务器失败".equals(toast()));
            assertTrue(shows(R.id.userlogin_line));
        }
    }

    @Test
    public void logoutPostsTokenAndShowsLoginView() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errorcode\":\"0\"}"));
        loggedIn();
        launch();
        click(R.id.ftf_exitBtn);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/dtpt/html/index1.php/logout", request.getPath());
        JSONObject body = json(request);
        // Logout posts the phone and the saved token.
        assertEquals(PHONE, body.getString("phone"));
        assertEquals("tok-42", body.getString("token"));
        TestSupport.waitFor(() -> shows(R.id.userlogin_line));
        assertFalse(shows(R.id.userinfo_line));
        assertFalse(new AppTools().isLogin());
    }

    @Test
    public void aboutAndSettingOpenAndThePageIsShownAfreshOnReturn() {
        // Rows and the screens they open, matched by index.
        int[] rows = {R.id.my_about_line, R.id.my_settingRl};
        List<Class<? extends Activity>> screens = Arrays.asList(AboutActivity.class, SettingActivity.class);
        for (int i = 0; i < rows.length; i++) {
            loggedIn();
            launch();
            click(rows[i]);
            // The screen is started for a result, which is how the page learns the user has come
            // back.
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(screens.get(i).getName(), started.intent.getComponent().getClassName());
            // Starting the opened screen checks that it builds from that intent.
            Robolectric.buildActivity(screens.get(i), started.intent).setup();

            // Clearing the login while away and then returning shows that the page redraws from
            // saved state on return instead of keeping its old view.
            new AppTools().SaveLogin("", "", "");
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
            assertTrue(shows(R.id.userlogin_line));
        }
    }

    @Test
    public void emailRowsOpenAChooserOverAMailToTheirAddress() {
        // Rows matched by index to the recipient each mail should carry.
        int[] rows = {R.id.my_tech_line, R.id.my_sw_line};
        String[] addresses = {"support@mail.example", "coop@mail.example"};
        loggedIn();
        launch();
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            // Each row opens a chooser that wraps a send intent, not the mail intent itself.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            assertEquals(addresses[i], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        }
    }

    /**
     * A 40×40 red PNG, used as the picked photo, the crop output and the downloaded avatar.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks a photo through changeHeadImg's dialog; returns the crop request, or null. */
    private IntentForResult pickPhoto(UserPageFragment page, Intent picked) {
        // Opens the change-avatar dialog directly and presses its photo entry.
        page.changeHeadImg();
        ShadowDialog.getLatestDialog().findViewById(R.id.changehead_openPhoto).performClick();
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Support-library fragments put their own index in the upper 16 bits of the request code,
        // so only the low 16 bits are compared; 3024 is the chooser's code, distinct from
        // ImageUtils.CROP_REQUEST, 3021.
        assertEquals(3024, chooser.requestCode & 0xffff);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A null pick comes back as RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(chooser.intent,
                picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private Intent photo() {
        // A gallery-style content URI whose stream the shadow resolver serves.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // A fresh stream is registered on each call, since ImageUtils.getPhotoFromResult reads it
        // to the end.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png()));
        return new Intent().setData(uri);
    }

    /** Plays the crop screen: writes the picture where it was asked to, and returns. */
    private void crop(IntentForResult crop, boolean done) throws Exception {
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(3021, crop.requestCode & 0xffff);
        if (done) {
            // The FileProvider URI for crop.jpg that ImageUtils.doCropPhoto asked for. That method
            // deletes the file first, so a cancelled crop leaves nothing behind and
            // getCroppedImage returns null.
            Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Written through the content resolver, as a crop app would, not to the file path.
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                out.write(png());
            }
        }
        shadowOf(activity).receiveResult(crop.intent, done ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Test
    public void avatarPhotoIsCroppedCompressedAndUploaded() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"0\",\"file\":\"http://files.example/head.jpg\"}"));
        // The upload's token field is expected to be this ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-9");
        loggedIn();
        UserPageFragment page = launch();
        // Picks a photo, lets the crop write its output and returns OK.
        crop(pickPhoto(page, photo()), true);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/dtpt/html/index1.php/update", request.getPath());
        String body = request.getBody().readUtf8();
        // The multipart part for the token; Content-Length 8 is the length of the eight-character
        // ANDROID_ID above.
        assertTrue(body.contains("name=\"token\"\r\nContent-Length: 8\r\n\r\ndevice-9"));
        assertTrue(body.contains("name=\"upfile\"; filename=\"head.jpg\""));
        TestSupport.waitFor(() -> "上传头像成功".equals(toast()));
        // The saved avatar is the returned file URL with an ?a= query appended.
        assertTrue(SharedPreferencesUtil.getValue("avatar").startsWith("http://files.example/head.jpg?a="));
        // A successful upload closes the change-avatar dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarLeftAsItWasWhenPickOrCropIsCancelledOrUploadRefused() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"1\"}"));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-9");
        loggedIn();
        UserPageFragment page = launch();
        // A cancelled pick starts no crop.
        assertNull(pickPhoto(page, null));
        // A cancelled crop uploads nothing.
        crop(pickPhoto(page, photo()), false);
        assertEquals(0, server.getRequestCount());

        // A completed crop does upload, but error_code 1 is a refusal: no toast, no avatar saved,
        // and the dialog stays open.
        crop(pickPhoto(page, photo()), true);
        TestSupport.settle();
        assertEquals(1, server.getRequestCount());
        assertNull(toast());
        assertEquals("", SharedPreferencesUtil.getValue("avatar"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setUserInfoShowsStoredNickAndLoadsStoredAvatar() throws Exception {
        // The PNG bytes are served as the avatar image.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(png())));
        loggedIn();
        // The saved avatar points at the mock server, so loading it shows up as a request there.
        SharedPreferencesUtil.putStringValue("avatar", server.url("/avatar.png").toString());
        launch().setUserInfo();

        // Here setUserInfo shows the saved user id as the nickname.
        assertEquals("42", ((TextView) activity.findViewById(R.id.ftf_userNick)).getText().toString());
        // Runs pending main-looper work before waiting for the image request.
        ShadowLooper.idleMainLooper();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/avatar.png", request.getPath());
    }
}
