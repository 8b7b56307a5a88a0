/*
 * Request callback that reads the reply body as text and maps it to the entity package's
 * LoginReturn using Gson.
 */
package com.dralator.live.callback;

import com.dralator.live.entity.LoginReturn;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LoginPhoneCallBack extends Callback<LoginReturn> {
    @Override
    public LoginReturn parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        LoginReturn wapBase = null;
        try {
            // Wrapping the error in IOException makes a bad body fail the request; empty text
            // yields null.
            wapBase = new Gson().fromJson(string, LoginReturn.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
