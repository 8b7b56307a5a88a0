/*
 * Request callback whose parse step reads the reply body once as a string and maps it to a
 * CourseEvaluateList with Gson.
 */
package com.dralator.live.callback;

import com.example.app.model.course.CourseEvaluateList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CourseEvaluateCallBack extends Callback<CourseEvaluateList> {
    @Override
    public CourseEvaluateList parseNetworkResponse(Response response) throws IOException {
        // string() buffers the full body in memory and consumes it, so no later step can read the
        // body again.
        String string = response.body().string();
        CourseEvaluateList wapBase = null;
        // Parsing into CourseEvaluateList rethrows a failure as an IOException; an empty body
        // yields null.
        try {
            wapBase = new Gson().fromJson(string, CourseEvaluateList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
