/*
 * Request callback that parses the reply body text into a MessageBase with Gson.
 */
package com.dralator.live.callback;

import com.example.app.model.MessageBase;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class FinishCourseCallBack extends Callback<MessageBase> {
    @Override
    public MessageBase parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        MessageBase wapBase = null;
        try {
            // Parse failures are rethrown as IOException; an empty body returns null, so
            // onResponse handlers need a null check.
            wapBase = new Gson().fromJson(string, MessageBase.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
