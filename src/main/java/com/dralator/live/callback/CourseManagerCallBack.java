/*
 * Request callback whose parse step maps the reply body text to a CourseManagerList with Gson,
 * using a new Gson instance for each reply.
 */
package com.dralator.live.callback;

import com.example.app.model.course.CourseManagerList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CourseManagerCallBack extends Callback<CourseManagerList> {
    @Override
    public CourseManagerList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        CourseManagerList wapBase = null;
        // Errors from Gson are rethrown as IOException, so a malformed CourseManagerList reply
        // goes to onError.
        try {
            wapBase = new Gson().fromJson(string, CourseManagerList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        // Null only when the body was empty, since Gson returns null for empty input; handlers
        // must check before use.
        return wapBase;
    }
}
