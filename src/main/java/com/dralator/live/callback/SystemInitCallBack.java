package com.dralator.live.callback;

import com.example.app.model.init.SystemInit;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class SystemInitCallBack extends Callback<SystemInit> {

	@Override
	public SystemInit parseNetworkResponse(Response response) throws IOException {
		String string = response.body().string();
		SystemInit returns = null;
		try {
			// If Gson throws, an IOException goes to onError; an empty body leaves returns null, so
			// callers must check for null before using SystemInit.
			returns = new Gson().fromJson(string, SystemInit.class);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return returns;
	}
}
