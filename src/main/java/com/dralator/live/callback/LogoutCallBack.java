package com.dralator.live.callback;

import com.dralator.live.entity.LogoutReturn;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LogoutCallBack extends Callback<LogoutReturn> {
    @Override
    public LogoutReturn parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        LogoutReturn wapBase = null;
        try {
            // A body that does not parse as LogoutReturn is rethrown as an IOException; an empty
            // body comes back as null.
            wapBase = new Gson().fromJson(string, LogoutReturn.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
