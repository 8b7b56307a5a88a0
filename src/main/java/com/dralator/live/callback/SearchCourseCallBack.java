package com.dralator.live.callback;

import com.example.app.model.course.SearchCourseList;
import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class SearchCourseCallBack extends Callback<SearchCourseList> {

	@Override
	public SearchCourseList parseNetworkResponse(Response response) throws IOException {
		String string = response.body().string();
		SearchCourseList returns = null;
		// A body that fails to parse as SearchCourseList is rethrown to the caller as an
		// IOException.
		try {
			returns = new Gson().fromJson(string, SearchCourseList.class);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return returns;
	}
}
