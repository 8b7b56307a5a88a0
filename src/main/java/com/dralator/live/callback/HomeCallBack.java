package com.dralator.live.callback;

import com.example.app.model.home.HomeInfoList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class HomeCallBack extends Callback<HomeInfoList> {
    @Override
    public HomeInfoList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        HomeInfoList wapBase = null;
        try {
            // Conversion errors are rethrown as IOException; only an empty body gives a
            // HomeInfoList handler a null result.
            wapBase = new Gson().fromJson(string, HomeInfoList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
