/*
 * Request callback that maps the reply body text to the login model's LoginReturn with Gson.
 */
package com.dralator.live.callback;

import com.example.app.model.login.LoginReturn;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class PhoneCheckCodeCallBack extends Callback<LoginReturn> {
    @Override
    public LoginReturn parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        LoginReturn wapBase = null;
        try {
            // A parse failure is thrown from this method as an IOException; empty text gives a
            // null LoginReturn.
            wapBase = new Gson().fromJson(string, LoginReturn.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
