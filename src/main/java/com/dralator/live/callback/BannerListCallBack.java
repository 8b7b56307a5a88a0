package com.dralator.live.callback;

import com.example.app.model.banner.BannerList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class BannerListCallBack extends Callback<BannerList> {
    @Override
    public BannerList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        BannerList wapBase = null;
        // Throws an IOException when the body cannot map to BannerList; an empty body still gives
        // null, so callers must check for null.
        try {
            wapBase = new Gson().fromJson(string, BannerList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
