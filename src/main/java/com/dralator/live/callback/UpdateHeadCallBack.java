/*
 * Turns an avatar-upload HTTP reply into an UpdateHeadReturn by parsing its body as JSON with
 * Gson, leaving subclasses to handle the result or the error.
 */
package com.dralator.live.callback;

import com.dralator.live.entity.UpdateHeadReturn;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class UpdateHeadCallBack extends Callback<UpdateHeadReturn> {
    @Override
    public UpdateHeadReturn parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        UpdateHeadReturn wapBase = null;
        try {
            wapBase = new Gson().fromJson(string, UpdateHeadReturn.class);
        } catch (Exception e) {
            // A parse failure leaves as an IOException, the one checked type this method declares.
            throw new IOException(e);
        }
        return wapBase;
    }
}
