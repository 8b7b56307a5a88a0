package com.dralator.live.callback;

import com.example.app.model.init.LocationInit;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LocationInitCallBack extends Callback<LocationInit> {
    @Override
    public LocationInit parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        LocationInit wapBase = null;
        try {
            // An IOException while reading escapes this method, and so does an unparseable
            // LocationInit body, rethrown as one.
            wapBase = new Gson().fromJson(string, LocationInit.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return wapBase;
    }
}
