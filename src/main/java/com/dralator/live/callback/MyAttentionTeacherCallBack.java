package com.dralator.live.callback;

import com.example.app.model.teacher.MyAttenTeacher;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class MyAttentionTeacherCallBack extends Callback<MyAttenTeacher> {
    @Override
    public MyAttenTeacher parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        MyAttenTeacher wapBase = null;
        try {
            // The body is consumed once as text; if it is not MyAttenTeacher JSON, an IOException
            // is thrown.
            wapBase = new Gson().fromJson(string, MyAttenTeacher.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
