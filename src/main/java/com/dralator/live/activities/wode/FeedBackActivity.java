package com.dralator.live.activities.wode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dralator.live.R;
import com.dralator.live.callback.FeedBackCallBack;
import com.dralator.live.mytools.AppTools;
import com.dralator.live.mytools.PhoneInfo;
import com.dralator.live.mytools.Tools;
import com.example.app.api.ApiAddress;
import com.example.app.model.feedback.FeedBack;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 意见反馈
 */
public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener{
     ImageView mBackBtn;
     EditText mFeedText;
     Button mCommit;

    AppTools mAppTools;
    PhoneInfo mPhoneInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }

    /**
     * View lookups need the layout set by setContentView in onCreate first; findViewById would
     * return null before it.
     */
    void initView() {
        mPhoneInfo = new PhoneInfo(this);
        mAppTools = new AppTools();
        mBackBtn = findViewById(R.id.actfk_backBtn);
        mBackBtn.setOnClickListener(this);
        mFeedText = findViewById(R.id.act_feedText);
        mCommit = findViewById(R.id.act_commit);
        mCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actfk_backBtn:
                finish();
                break;
            case R.id.act_commit:
                // The device IMEI goes out as "token", the typed text as "content" and the app
                // version name as "note".
                feedBackNetWork(mPhoneInfo.getPhoneIMEI()
                        , mFeedText.getText().toString()
                        , mAppTools.getVersionName(this));
                break;
        }
    }

    /**
     * 提交反馈
     */
    public void feedBackNetWork(String token, String content, String note) {
        // Posts the three values as form fields. A failed request or a reply that does not parse
        // toasts the failure; of the replies that parse, only a success closes the screen.
        OkHttpUtils.post().addParams("token", token)
                .addParams("content", content)
                .addParams("note", note)
                .url(ApiAddress.FEEDBACKURL).build().execute(new FeedBackCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Tools.showLongToast("提交反馈失败");
            }

            @Override
            public void onResponse(FeedBack response) {
                // response is null when the body was empty. Only a success shows the server
                // message and closes the screen; otherwise the typed text stays.
                if (response != null && response.isSuccess()) {
                    Tools.showLongToast(response.getMessage());
                    FeedBackActivity.this.finish();
                }
            }
        });
    }
}
