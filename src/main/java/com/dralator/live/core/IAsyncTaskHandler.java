/*
 * Declares one callback, handleResult, that takes an AsyncTaskResult.
 */
package com.dralator.live.core;

public interface IAsyncTaskHandler {
	void handleResult(AsyncTaskResult result);
}
