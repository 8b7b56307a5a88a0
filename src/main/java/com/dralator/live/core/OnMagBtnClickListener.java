/*
 * Callback for a button click, passing the view and its position.
 */
package com.dralator.live.core;

import android.view.View;

public interface OnMagBtnClickListener {
	
	/**
	 * 点击按钮时回调
	 * 
	 * position是按钮所在位置
	 * */
	public void OnClick(View v, int position);

}
