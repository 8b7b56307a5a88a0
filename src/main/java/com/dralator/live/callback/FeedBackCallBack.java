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
            // FeedBackActivity relies on this null: a body that fails to parse is treated as no
            // success.
            wapBase = new Gson().fromJson(string, FeedBack.class);
        } catch (Exception e) {
        }
        return wapBase;
    }
}
