package com.dralator.live.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * listview 子view 的监听事件
 */
public interface OnItemSubViewClickListener {

	/**
	 * @param view     其子view 自身
	 * @param position  view 在数组中的位置
	 * @param convertView 其子view的父View
	 * @param parent     其子view的父view的父view
	 * @param t          adapter的数据类型
	 */
	abstract void onItemSubViewClick(View view, int position,
			View convertView, ViewGroup parent, Object t);
}
