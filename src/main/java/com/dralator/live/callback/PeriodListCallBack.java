package com.dralator.live.callback;

import com.example.app.model.course.PeriodList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class PeriodListCallBack extends Callback<PeriodList> {
    @Override
    public PeriodList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        PeriodList wapBase = null;
        try {
            // Malformed JSON is rethrown as an IOException; an empty body makes this return null,
            // so PeriodList handlers must check for it.
            wapBase = new Gson().fromJson(string, PeriodList.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
