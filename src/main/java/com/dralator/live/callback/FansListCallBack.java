package com.dralator.live.callback;

import com.example.app.model.fans.FansList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class FansListCallBack extends Callback<FansList> {
    @Override
    public FansList parseNetworkResponse(Response response) throws IOException {
        // Returns null when the body is empty and throws an IOException when it is not valid
        // FansList JSON.
        String string = response.body().string();
        FansList wapBase = null;
        try {
            wapBase = new Gson().fromJson(string, FansList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
