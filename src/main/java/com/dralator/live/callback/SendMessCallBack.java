package com.dralator.live.callback;

import com.example.app.model.livemess.SendMessage;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class SendMessCallBack extends Callback<SendMessage> {

	@Override
	public SendMessage parseNetworkResponse(Response response) throws IOException {
		String string = response.body().string();
		SendMessage returns = null;
		// Malformed or mismatched JSON is rethrown below as an IOException, so the caller sees
		// the error.
		try {
			returns = new Gson().fromJson(string, SendMessage.class);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return returns;
	}
}
