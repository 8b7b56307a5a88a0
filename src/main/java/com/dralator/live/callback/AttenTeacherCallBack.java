package com.dralator.live.callback;

import com.example.app.model.teacher.AttentionTeacher;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class AttenTeacherCallBack extends Callback<AttentionTeacher> {
    @Override
    public AttentionTeacher parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        AttentionTeacher wapBase = null;
        try {
            // Gson exceptions are rethrown as IOException, so a bad payload reaches onError rather
            // than arriving as a null AttentionTeacher.
            wapBase = new Gson().fromJson(string, AttentionTeacher.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
