/*
 * Reads an HTTP response body as text and parses it as JSON into an Alipayret object with Gson;
 * the class is abstract, so subclasses supply the remaining callback methods.
 */
package com.dralator.live.callback;

import com.example.app.model.threebuy.Alipayret;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CheckVersion extends Callback<Alipayret> {

	@Override
    public Alipayret parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();

        Alipayret resp = null;
        try {
            Gson gson = new Gson();
            resp = gson.fromJson(string, Alipayret.class);
        } catch (Exception e) {
            // Wrapping any parse failure in IOException keeps it within the declared throws clause
            // and keeps the original exception as the cause.
            throw new IOException(e);
        }
        return resp;
    }
	
}
