package com.dralator.live.callback;

import com.example.app.model.threebuy.Alipaysuc;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class AliPaySuccCallBack extends Callback<Alipaysuc> {
    @Override
    public Alipaysuc parseNetworkResponse(Response response) throws IOException {
        // The body text is consumed here and cannot be read again; unparseable text is rethrown
        // as an IOException.
        String string = response.body().string();
        Alipaysuc wapBase = null;
        try {
            wapBase = new Gson().fromJson(string, Alipaysuc.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
