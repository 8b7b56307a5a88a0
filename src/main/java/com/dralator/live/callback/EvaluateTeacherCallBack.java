package com.dralator.live.callback;

import com.example.app.model.teacher.EvaluateTeacher;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class EvaluateTeacherCallBack extends Callback<EvaluateTeacher> {
    @Override
    public EvaluateTeacher parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        EvaluateTeacher wapBase = null;
        try {
            // Gson failures are rethrown as IOException, so a body that does not parse reaches
            // onError.
            wapBase = new Gson().fromJson(string, EvaluateTeacher.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
