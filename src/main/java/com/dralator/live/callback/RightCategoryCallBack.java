/*
 * Request callback that reads the reply body once as text and maps it to a RightCategoryList with
 * Gson.
 */
package com.dralator.live.callback;

import com.example.app.model.category.RightCategoryList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class RightCategoryCallBack extends Callback<RightCategoryList> {
    @Override
    public RightCategoryList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        RightCategoryList wapBase = null;
        try {
            // Gson errors are rethrown, so an unparseable RightCategoryList reply goes to onError
            // as an IOException.
            wapBase = new Gson().fromJson(string, RightCategoryList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        // Returns null for an empty body, since Gson gives null on empty input; onResponse
        // handlers must allow for it.
        return wapBase;
    }
}
