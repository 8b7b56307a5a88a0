package com.dralator.live.callback;

import com.example.app.model.fans.FansList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class FansListCallBack extends Callback<FansList> {
    @Override
    public FansList parseNetworkResponse(Response response) throws IOException {
        // Returns null instead of throwing when the body is empty or not valid FansList JSON.
        String string = response.body().string();
        FansList wapBase = null;
        try {
            wapBase = new Gson().fromJson(string, FansList.class);
        } catch (Exception e) {
        }
        return wapBase;
    }
}
