package com.dralator.live.callback;

import com.dralator.live.entity.CameraCheckReturn;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CameraCheckCallBack extends Callback<CameraCheckReturn> {
    @Override
    public CameraCheckReturn parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        CameraCheckReturn wapBase = null;
        // A failed conversion to CameraCheckReturn is rethrown as an IOException, so the caller
        // sees it in onError.
        try {
            wapBase = new Gson().fromJson(string, CameraCheckReturn.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
