/*
 * Base for background tasks that can show a progress dialog while running: onPreExecute shows it,
 * onPostExecute dismisses it, and cancelling the dialog cancels the task. Subclasses write
 * doInBackground and pass a context that can host a dialog.
 */
package com.dralator.live.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * 
 * 使用时直接继承此类即可；传入Activity中的变量；doInBackground()自行实现即可；
 * 
 */
public abstract class LoadDataBaseAsync extends
		AsyncTask<Void, Void, AsyncTaskResult> {
	public ProgressDialog dialog;
	/**
	 * Defaults to true, so only the boolean constructor can turn the dialog off.
	 */
	boolean isShowLoading = true;
	public Context mContext;
	public String flag;
	public String showLoadingInfo;

	public LoadDataBaseAsync(Context context, String flag) {
		super();
		this.mContext = context;
		this.flag = flag;
	}

	public LoadDataBaseAsync(Context context, String showLoadingInfo,
			String flag) {
		super();
		this.mContext = context;
		this.showLoadingInfo = showLoadingInfo;
		this.flag = flag;
	}

	public LoadDataBaseAsync(Context context, boolean isShowLoading, String flag) {
		super();
		this.mContext = context;
		this.isShowLoading = isShowLoading;
		this.flag = flag;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * A subclass that overrides this must call super, or the dialog stays on screen after the task
	 * ends.
	 */
	@Override
	protected void onPostExecute(AsyncTaskResult result) {
		// 任务完成时把dialog取消
		if (isShowLoading && dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onPreExecute() {
		// 任务开始时显示dialog
		super.onPreExecute();
		if (isShowLoading) {
			// A dialog still showing from an earlier run is dismissed before a new one is created.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			String loadingInfo = showLoadingInfo;
			// A null or empty showLoadingInfo, as the other two constructors leave it, falls back
			// to the built-in text.
			if (TextUtils.isEmpty(loadingInfo)) {
				loadingInfo = "数据加载\ufffd?..";
			}
			// The last two arguments make the dialog indeterminate and cancelable, so Back
			// triggers the cancel listener below.
			dialog = ProgressDialog.show(mContext, "", loadingInfo, true, true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialogInterface) {
					// 点击取消时把任务取消
					LoadDataBaseAsync.this.cancel(true);
					dialogInterface.dismiss();
				}
			});
			// Touches outside the dialog do not cancel it; only Back does.
			dialog.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}
}
