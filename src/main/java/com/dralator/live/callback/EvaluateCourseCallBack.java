package com.dralator.live.callback;

import com.example.app.model.course.EvaluateCourse;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class EvaluateCourseCallBack extends Callback<EvaluateCourse> {
    @Override
    public EvaluateCourse parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        EvaluateCourse wapBase = null;
        // The body is consumed once as text; if it is not EvaluateCourse JSON an IOException is
        // thrown.
        try {
            wapBase = new Gson().fromJson(string, EvaluateCourse.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
