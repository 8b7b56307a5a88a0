/*
 * Runs a profile tab that shows either a phone-and-SMS-code login panel or a logged-in user panel,
 * chosen by display() from the login state held in AppTools. The login path goes from the
 * send-code button through a confirmation dialog, the code request and a 180-second countdown on
 * the button; the commit button then validates the input and posts the phone and code. Logout, the
 * about and settings screens, avatar upload and the crop flow all end by calling display() again,
 * so that panels are swapped and views rebound. One mDialog field is shared by every dialog the
 * fragment opens.
 */
package com.dralator.live.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privinix.mvp.view.CircleImageView;
import com.dralator.live.App;
import com.dralator.live.R;
import com.dralator.live.activities.wode.AboutActivity;
import com.dralator.live.activities.wode.SettingActivity;
import com.dralator.live.callback.LoginPhoneCallBack;
import com.dralator.live.callback.LogoutCallBack;
import com.dralator.live.callback.SMSPhoneCallBack;
import com.dralator.live.callback.UpdateHeadCallBack;
import com.dralator.live.entity.LoginReturn;
import com.dralator.live.entity.LogoutReturn;
import com.dralator.live.entity.SMSReturn;
import com.dralator.live.entity.UpdateHeadReturn;
import com.dralator.live.mytools.AppTools;
import com.dralator.live.mytools.ImageUtils;
import com.dralator.live.mytools.PhoneInfo;
import com.dralator.live.mytools.SharedPreferencesUtil;
import com.dralator.live.mytools.Tools;
import com.example.app.api.ApiAddress;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both panels live in one inflated layout, and only their visibility changes. Click handling for
 * both is routed through this fragment's onClick by view id.
 */
public class UserPageFragment extends Fragment implements View.OnClickListener {


    private static final int SCANNING_REQUEST_CODE = 1;

    ImageView my_weibo_icon, my_weixin_icon;

    AppTools mAppTools;

    FrameLayout mLoginLine;
    CoordinatorLayout mUserInfoLine;
    View mView;
    /**
     * Holds whichever dialog was shown last; each dialog method overwrites it, so a dismiss()
     * always targets the most recent one.
     */
    Dialog mDialog;
    LayoutInflater mInflater;
    /**
     * Created anew on each confirmed code request; the button is disabled until this countdown
     * ends.
     */
    MyCount mMycount;
    TextView mProfitNum;
    TextView mGradeNum;
    TextView mFansNum;
    TextView mMessageInfo;

    PhoneInfo mInfo;

    Button mExitBtn;


    TextView mSetting;
    TextView mUserNick;
    CircleImageView mHeadPic;

    Button mSendBtn;
    EditText mPhoneNumber, mYanZhenCode;
    Button mCommit;


    /**
     * Built without an explicit Looper, so it posts to the thread that created the fragment; it
     * only restores the send button when it receives message -8 from MyCount.onFinish.
     */
    Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -8) {
                mSendBtn.setText("获取验证码");
                mSendBtn.setClickable(true);
                mSendBtn.setBackgroundResource(R.color.colorBackground);
            }
        }
    };


    /**
     * Inflates the shared layout and keeps the inflater for the dialogs. The panel fields must be
     * assigned before display(), because display() toggles their visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_main_userpage, container, false);
        mInflater = inflater;
        mAppTools = new AppTools();

        mInfo = new PhoneInfo(getContext());

        mLoginLine = mView.findViewById(R.id.userlogin_line);
        mUserInfoLine = mView.findViewById(R.id.userinfo_line);
        display();
        return mView;

    }

    /**
     * Rebinds the login widgets and clears both inputs, so returning to this panel after a logout
     * shows empty fields.
     */
    void initLoginView(View view) {
        mSendBtn = view.findViewById(R.id.act_pl);
        mSendBtn.setOnClickListener(this);
        mPhoneNumber = view.findViewById(R.id.act_phoneNum);
        mYanZhenCode = view.findViewById(R.id.act_yanzma);
        mCommit = view.findViewById(R.id.apl_commit);
        mCommit.setOnClickListener(this);
        mPhoneNumber.setText("");
        mYanZhenCode.setText("");
    }

    /**
     * Rebinds the logged-in widgets each time it is called and resets the avatar to the bundled
     * default icon. The nickname line shows the phone stored by AppTools, not the value read in
     * setUserInfo.
     */
    void initUserView(View view) {
        mExitBtn = view.findViewById(R.id.ftf_exitBtn);
        mExitBtn.setOnClickListener(this);
        mUserNick = view.findViewById(R.id.ftf_userNick);
        mHeadPic = view.findViewById(R.id.ftf_head);
        mHeadPic.setImageResource(R.drawable.usericon);
        mSetting = view.findViewById(R.id.ftf_setting);
        mSetting.setOnClickListener(this);
        RelativeLayout techline = view.findViewById(R.id.my_tech_line);
        techline.setOnClickListener(this);
        RelativeLayout swline = view.findViewById(R.id.my_sw_line);
        swline.setOnClickListener(this);
        RelativeLayout stline = view.findViewById(R.id.my_settingRl);
        stline.setOnClickListener(this);
        RelativeLayout aboutline = view.findViewById(R.id.my_about_line);
        aboutline.setOnClickListener(this);


        mUserNick.setText("UserID:" + mAppTools.getPhone());
        my_weibo_icon = view.findViewById(R.id.my_weibo_icon);
        my_weixin_icon = view.findViewById(R.id.my_erweima_icon);
    }

    /**
     * A single dispatcher for every registered view id; ids not listed here fall through to the
     * no-op default.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.act_pl:
                // An empty field gets its own prompt before the format check, so users see a
                // different toast for missing and malformed numbers.
                if (mPhoneNumber.getEditableText().toString().length() > 0) {
                    if (isMobileNO(mPhoneNumber.getEditableText().toString())) {
                        AskGetCheckCode();
                    } else {
                        Tools.showLongToast("请输入正确的手机号");
                    }
                } else {
                    Tools.showLongToast("请输入手机号");
                }
                break;
            case R.id.apl_commit:
                if (mPhoneNumber.getEditableText().toString().length() > 0) {
                    if (isMobileNO(mPhoneNumber.getEditableText().toString())) {

                        if (mYanZhenCode.getEditableText().length() > 0 ) {
                            // Only the length is checked here (exactly 4 characters); the server
                            // decides whether the code is valid, and a rejection comes back
                            // through loginNetWork's tipsDialog.
                            if(mYanZhenCode.getEditableText().length()==4){
                                login();
                            }else{
                                Tools.showLongToast("请输入正确的四位验证码");
                            }

                        } else {
                            Tools.showLongToast("请输入验证码");
                        }
                    } else {
                        Tools.showLongToast("请输入正确的手机号");
                    }
                } else {
                    Tools.showLongToast("请输入手机号");
                }
                break;
            case R.id.my_about_line:
                Intent aboutInt = new Intent(getActivity(), AboutActivity.class);
                // Request codes 8 and 9 come back through onActivityResult, which calls display()
                // so the panel matches whatever login state the child screen left behind.
                startActivityForResult(aboutInt, 8);
                break;
            case R.id.my_settingRl:
                Intent settingInt = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(settingInt, 9);
                break;
            case R.id.my_tech_line:
                // The rfc822 type narrows the chooser to mail apps, and the recipient, subject and
                // body are prefilled.
                i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
                i.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
                startActivity(Intent.createChooser(i, "Select email application."));

                break;
            case R.id.my_sw_line:
                i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"coop@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
                i.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
                startActivity(Intent.createChooser(i, "Select email application."));

                break;

            case R.id.ftf_exitBtn:

                // Sends the stored phone and token. Local state is cleared only after the server
                // confirms.
                logoutNetWork(mAppTools.getPhone(),mAppTools.getToken());

                break;

            default:
                break;
        }
    }
    /**
     * Does nothing beyond a toast when offline. Otherwise it asks the user to confirm the target
     * number, and only a confirmation sends the request and starts the countdown.
     */
    public void AskGetCheckCode() {
        if (App.getApp().isNetworkConnected()) {
            View dialogView = mInflater.inflate(R.layout.clear_cache, null);
            mDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).show();
            ((TextView) dialogView.findViewById(R.id.tips)).setText("亲，我们将把短信验证码发送到以下手机号码："+mPhoneNumber.getEditableText().toString());

            dialogView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // The request is fired asynchronously, and the button is locked at once, so it
                    // stays locked whether or not the request succeeds.
                    GetCodeNetWork(mPhoneNumber.getEditableText().toString(),"0");
                    mSendBtn.setClickable(false);
                    // 180000 ms at 1000 ms steps gives about 180 ticks, each showing the remaining
                    // whole seconds.
                    mMycount = new MyCount(180000, 1000);
                    mMycount.start();
                }
            });
        }else{

            Tools.showLongToast("本应用需在联网状态下使用，请连接网络");

        }
}
    /**
     * Posts a JSON body with the phone and token. An error code other than "0" leaves the user
     * logged in and shows nothing.
     */
    public void logoutNetWork(String phone, String token) {
        try {
            JSONObject params = new JSONObject();
            params.put("phone", phone);
            params.put("token",token);
            OkHttpUtils
                    .postString()
                    .url(ApiAddress.LOGOUTURL)
                    .content(params.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new LogoutCallBack() {


                @Override
                public void onError(Request request, Exception e) {
                    Tools.showLongToast("退出登录失败");
                }

                @Override
                public void onResponse(LogoutReturn response) {
                    if (response.getErrorcode().equals("0")) {
                        // Empty strings overwrite the saved user id, token and phone; display()
                        // then sees the logged-out state and shows the login panel.
                        mAppTools.SaveLogin("","","");
                        display();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Both option buttons start the same picker with request code 3024; the result continues in
     * onActivityResult.
     */
    public void changeHeadImg() {
        View changeHeadView = mInflater.inflate(R.layout.view_changeheader, null);
        mDialog = new AlertDialog.Builder(getContext()).setView(changeHeadView).show();
        changeHeadView.findViewById(R.id.changehead_openCamer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.takeOrChoosePhoto(UserPageFragment.this, 3024);
            }
        });
        changeHeadView.findViewById(R.id.changehead_openPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.takeOrChoosePhoto(UserPageFragment.this, 3024);
            }
        });
        changeHeadView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }


    /**
     * Picks the panel from AppTools.isLogin() and rebinds its widgets. Because of this, every
     * state change can just call it again.
     */
    public void display() {
        if (!mAppTools.isLogin()) {
            initLoginView(mView);
            mUserInfoLine.setVisibility(View.GONE);
            mLoginLine.setVisibility(View.VISIBLE);

        } else {
            initUserView(mView);
            mUserInfoLine.setVisibility(View.VISIBLE);
            mLoginLine.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the nickname and avatar URL from shared preferences; Glide loads the URL into the
     * round head view.
     */
    public void setUserInfo() {
        String userNick = SharedPreferencesUtil.getValue("userid");
        String userAvatar = SharedPreferencesUtil.getValue("avatar");
        mUserNick.setText(userNick);
        Glide.with(getContext()).load(userAvatar).into(mHeadPic);

    }


    /**
     * Chains the avatar flow: 3024 (picked photo) leads to cropping, CROP_REQUEST leads to
     * compress-and-upload, and 8 or 9 refresh the panel. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3024:
                // picked photo goes on to cropping
                File headFile = ImageUtils.getPhotoFromResult(getContext(), data);
                ImageUtils.doCropPhoto(this, headFile);
                break;

            case ImageUtils.CROP_REQUEST:

                Bitmap bitmap = ImageUtils.getCroppedImage();
                // A null crop result means nothing is compressed or uploaded.
                if (bitmap != null) {
                    File afterCompressfile = ImageUtils.compressImage1(bitmap);
                    // The device IMEI from PhoneInfo is sent as the token parameter, and the
                    // compressed file's own name is used as the upload filename.
                    updateHeadNetWork(mInfo.getPhoneIMEI(), afterCompressfile.getName(), afterCompressfile);
                }

                break;
            case 8:
                display();
                break;
            case 9:
                display();
                break;

            default:
                break;

        }


    }

    /**
     * Sends a multipart form with the token field and the image under "upfile". An error code
     * other than "0" gives no feedback.
     */
    public void updateHeadNetWork(String token, String filename, File file) {
        OkHttpUtils.post()
                .addParams("token", token)
                .addFile("upfile", filename, file)
                .url(ApiAddress.UPDATEURL)
                .build()
                .execute(new UpdateHeadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Tools.showLongToast("上传头像失败");
                    }

                    @Override
                    public void onResponse(UpdateHeadReturn response) {

                        if (response.getError_code().equals("0")) {
                            Tools.showLongToast("上传头像成功");
                            Random rnd = new Random();

                            // The random query suffix makes each stored avatar URL string
                            // different, for example "…jpg?a=-1234567", even when the server
                            // returns the same file path.
                            SharedPreferencesUtil.putStringValue("avatar", response.getFile() + "?a=" + rnd.nextInt());
                            display();
                            // This dismisses the last dialog shown, which is the change-head
                            // dialog if it was opened before the upload.
                            mDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Runs a garbage collection request before returning options that make the decoder downsample
     * by inSampleSize (for example, 2 gives half width and half height) and mark bitmaps
     * purgeable.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Posts the phone with type "1" as JSON. A successful response is not inspected; only a
     * transport error shows a toast.
     */
    public void GetCodeNetWork(String mobile,String time) {
        try {
            JSONObject params = new JSONObject();
            params.put("phone",mobile);
            params.put("type",String.valueOf(1));
            OkHttpUtils
                    .postString()
                    .url(ApiAddress.CHECKCODEURL)
                    .content(params.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new SMSPhoneCallBack() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Tools.showLongToast("获取验证码失败");
                        }

                        @Override
                        public void onResponse(SMSReturn response) {

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the phone and SMS code. On error code "0" it saves the session and swaps the panels
     * directly instead of calling display(); any other code opens a tips dialog.
     */
    public void loginNetWork(String mobile, String code) {
        try {
            JSONObject params = new JSONObject();
            params.put("phone",mobile);
            params.put("smscode",code);
            OkHttpUtils
                    .postString()
                    .url(ApiAddress.LOGINURL)
                    .content(params.toString())
                    .build()
                    .execute(new LoginPhoneCallBack() {
                        @Override
                        public void onError(Request request, Exception e) {

                            Tools.showLongToast("登录服务器失败");
                        }

                        @Override
                        public void onResponse(LoginReturn response) {
                            if (response.getErrorcode().equals("0")) {
                                // Stores the user id, token and phone; AppTools.isLogin() and
                                // getPhone() read from this saved state later.
                                mAppTools.SaveLogin(response.getUserid(),response.getToken(),mobile);
                                mUserInfoLine.setVisibility(View.VISIBLE);
                                mLoginLine.setVisibility(View.GONE);
                                initUserView(mView);
                            }else{
                                 tipsDialog("请输入正确的验证码");

                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity first, then passes the raw entered code to loginNetWork.
     */
    public void login() {
        if (App.getApp().isNetworkConnected()) {

            Tools.md5(mYanZhenCode.getEditableText().toString());
            loginNetWork(mPhoneNumber.getEditableText().toString(),mYanZhenCode.getEditableText().toString());

        }else{
            Tools.showLongToast("本应用需在联网状态下使用，请连接网络");

        }

    }
    /**
     * Drives the send-button label: each tick writes the remaining seconds in white, and the
     * finish step hands the reset over to smsHandler.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            String tag = "<font color='#ffffff'> 获取验证码 </font>";
            mSendBtn.setText(Html.fromHtml(tag));
            // The handler sets the plain label text again, makes the button clickable and restores
            // its background colour.
            smsHandler.sendEmptyMessage(-8);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String  tag = "<font color='#ffffff'>" + formatDuring(millisUntilFinished) + "</font>";

            mSendBtn.setText(Html.fromHtml(tag));
        }
}

    /**
     * Truncates to whole seconds with integer division; for example, 179500 ms gives "179", and
     * 999 ms gives "0".
     */
    public static String formatDuring(long mss) {
        long seconds = (mss / 1000);

        return "" + seconds;
    }

    /**
     * Needs exactly 11 digits. The prefix may be 13, 16, 17, 18 or 19 followed by any digit, or 15
     * followed by any digit except 4. For example, "13812345678" matches, while "15412345678" and
     * "1381234567" do not.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern
                .compile("^((13[0-9])|(16[0-9])|(19[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    /**
     * Accepts 6 to 16 characters that are letters, digits or underscores; for example, "abc_12"
     * matches and "abc12" does not.
     */
    public static boolean isPasswordNO(String mobiles) {
        Pattern p = Pattern
                .compile("^[_0-9a-zA-Z]{6,16}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Shows a single-button message dialog in the NoBackGroundDialog style; it replaces mDialog,
     * so later dismiss calls target this dialog.
     */
    public void tipsDialog(String text) {
        View dialogView = mInflater.inflate(R.layout.tips_dialog, null);
        ((TextView) dialogView.findViewById(R.id.tips)).setText(text);
        mDialog = new AlertDialog.Builder(getActivity(),R.style.NoBackGroundDialog).setView(dialogView).show();


        dialogView.findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }
}
