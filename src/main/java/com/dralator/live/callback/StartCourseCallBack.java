package com.dralator.live.callback;

import com.example.app.model.course.start.StartCourse;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class StartCourseCallBack extends Callback<StartCourse> {

	@Override
	public StartCourse parseNetworkResponse(Response response) throws IOException {
		// Reading the body can throw IOException, which propagates; Gson mapping errors are
		// rethrown below as one.
		String string = response.body().string();
		StartCourse returns = null;
		try {
			returns = new Gson().fromJson(string, StartCourse.class);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return returns;
	}
}
