package com.dralator.live.callback;

import com.example.app.model.feedback.FeedBack;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class FeedBackCallBack extends Callback<FeedBack> {
    @Override
    public FeedBack parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        FeedBack wapBase = null;
        try {
            // A body that fails to parse is rethrown as an IOException, so FeedBackActivity's
            // onError tells the user.
            wapBase = new Gson().fromJson(string, FeedBack.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
