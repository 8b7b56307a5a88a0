package com.dralator.live.callback;

import com.example.app.model.course.MyCollectionCourseList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class MyCollectionCourseCallBack extends Callback<MyCollectionCourseList> {
    @Override
    public MyCollectionCourseList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        MyCollectionCourseList wapBase = null;
        try {
            // Any Gson failure is rethrown as an IOException for onError; an empty body reaches the
            // response handler as a null MyCollectionCourseList.
            wapBase = new Gson().fromJson(string, MyCollectionCourseList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
