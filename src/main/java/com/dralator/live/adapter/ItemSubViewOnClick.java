/*
 * Abstract click listener that stores the convertView, position and parent it is constructed with,
 * for subclasses to read in onClick.
 */
package com.dralator.live.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract  class ItemSubViewOnClick implements View.OnClickListener {

	protected View convertView;
	protected int position;
	protected ViewGroup parent;
	
	public ItemSubViewOnClick(View convertView, int position,
			ViewGroup parent) {
		this.convertView = convertView;
		this.position = position;
		this.parent = parent;
	}

}
