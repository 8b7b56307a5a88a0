package com.dralator.live.callback;

import com.example.app.model.category.LeftCategoryList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LeftCategoryCallBack extends Callback<LeftCategoryList> {
    @Override
    public LeftCategoryList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        LeftCategoryList wapBase = null;
        try {
            // The body is read in full as one string; a failed parse into LeftCategoryList is
            // rethrown as an IOException.
            wapBase = new Gson().fromJson(string, LeftCategoryList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
