package com.dralator.live.callback;

import com.example.app.model.course.SearchCourseList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CategoryCourseCallBack extends Callback<SearchCourseList> {
    @Override
    public SearchCourseList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        SearchCourseList wapBase = null;
        // The reply is read as SearchCourseList; a parse error is rethrown as an IOException, and
        // only an empty body becomes a null result, which onResponse must handle.
        try {
            wapBase = new Gson().fromJson(string, SearchCourseList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
