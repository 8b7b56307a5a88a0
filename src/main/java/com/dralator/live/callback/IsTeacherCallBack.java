package com.dralator.live.callback;

import com.example.app.model.user.IsTeacher;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class IsTeacherCallBack extends Callback<IsTeacher> {
    @Override
    public IsTeacher parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        IsTeacher wapBase = null;
        try {
            // A body that is not IsTeacher JSON is rethrown as an IOException and reaches the error
            // callback.
            wapBase = new Gson().fromJson(string, IsTeacher.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
