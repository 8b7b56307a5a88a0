package com.dralator.live.callback;

import com.example.app.model.course.CreateCourse;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CreateCourseCallBack extends Callback<CreateCourse> {
    @Override
    public CreateCourse parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        CreateCourse wapBase = null;
        // A reply that cannot be read as CreateCourse is rethrown as an IOException for onError.
        try {
            wapBase = new Gson().fromJson(string, CreateCourse.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
