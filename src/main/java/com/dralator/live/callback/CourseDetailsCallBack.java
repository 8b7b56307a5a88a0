package com.dralator.live.callback;

import com.example.app.model.course.CourseDetails;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CourseDetailsCallBack extends Callback<CourseDetails> {
    @Override
    public CourseDetails parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        CourseDetails wapBase = null;
        // The whole body is buffered as one string before parsing; a failed parse is rethrown as
        // an IOException for the error handler.
        try {
            wapBase = new Gson().fromJson(string, CourseDetails.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
