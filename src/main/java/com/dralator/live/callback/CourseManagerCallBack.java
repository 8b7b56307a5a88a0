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
        // Errors from Gson stay inside this method, so a malformed CourseManagerList reply shows
        // up as null.
        try {
            wapBase = new Gson().fromJson(string, CourseManagerList.class);
        } catch (Exception e) {
        }
        return wapBase;
    }
}
