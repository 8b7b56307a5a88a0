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
            // A body that does not parse as LogoutReturn comes back as null; handlers must check
            // before use.
            wapBase = new Gson().fromJson(string, LogoutReturn.class);
        } catch (Exception e) {
        }
        return wapBase;
    }
}
