package com.dralator.live.callback;

import com.example.app.model.course.CollectionCourse;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CollectionCourseCallBack extends Callback<CollectionCourse> {
    @Override
    public CollectionCourse parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        CollectionCourse wapBase = null;
        // An empty body gives null here; a malformed one propagates out as an IOException, like
        // an error while reading the body.
        try {
            wapBase = new Gson().fromJson(string, CollectionCourse.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
