/*
 * Request callback that reads the reply body fully as text and maps it to a LiveMessList with
 * Gson.
 */
package com.dralator.live.callback;

import com.example.app.model.livemess.LiveMessList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LiveMessListCallBack extends Callback<LiveMessList> {
    @Override
    public LiveMessList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        LiveMessList wapBase = null;
        try {
            // Gson exceptions are rethrown as IOException, so a malformed LiveMessList reply
            // arrives in onError.
            wapBase = new Gson().fromJson(string, LiveMessList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        // Null when the body was empty, because Gson maps empty input to null rather than
        // throwing.
        return wapBase;
    }
}
