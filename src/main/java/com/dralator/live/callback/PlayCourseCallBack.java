package com.dralator.live.callback;

import com.example.app.model.course.play.PlayCourse;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class PlayCourseCallBack extends Callback<PlayCourse> {
    @Override
    public PlayCourse parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        PlayCourse wapBase = null;
        try {
            // The body text is consumed here; a failed parse into PlayCourse is rethrown as an
            // IOException.
            wapBase = new Gson().fromJson(string, PlayCourse.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
