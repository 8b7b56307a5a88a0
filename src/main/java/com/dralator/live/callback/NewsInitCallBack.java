/*
 * Request callback that maps the reply body text to a TeacherDetails with Gson.
 */
package com.dralator.live.callback;

import com.example.app.model.teacher.TeacherDetails;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class NewsInitCallBack extends Callback<TeacherDetails> {
    @Override
    public TeacherDetails parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        TeacherDetails wapBase = null;
        try {
            // Any Gson exception is rethrown as an IOException; an empty body returns null, so
            // handlers must check for it.
            wapBase = new Gson().fromJson(string, TeacherDetails.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
