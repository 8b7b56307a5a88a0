package com.dralator.live.callback;

import com.dralator.live.entity.SMSReturn;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class SMSPhoneCallBack extends Callback<SMSReturn> {

	@Override
	public SMSReturn parseNetworkResponse(Response response) throws IOException {
		String string = response.body().string();
		// Any exception while mapping the body, such as malformed JSON, is rethrown as an
		// IOException; an empty body returns null.
		SMSReturn returns = null;
		try {
			returns = new Gson().fromJson(string, SMSReturn.class);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return returns;
	}
}
