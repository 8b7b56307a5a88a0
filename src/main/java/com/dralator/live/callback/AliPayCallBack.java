package com.dralator.live.callback;

import com.example.app.model.threebuy.Alipayret;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class AliPayCallBack extends Callback<Alipayret> {
    @Override
    public Alipayret parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Alipayret wapBase = null;
        try {
            // Malformed JSON is rethrown as an IOException, so it reaches onError; an empty body
            // still yields null, so onResponse handlers must check for null.
            wapBase = new Gson().fromJson(string, Alipayret.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
