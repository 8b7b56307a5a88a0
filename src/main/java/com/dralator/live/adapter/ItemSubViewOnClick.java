package com.dralator.live.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base click listener that keeps the row view, position and parent captured when it was bound.
 */
public abstract  class ItemSubViewOnClick implements View.OnClickListener {

	protected View convertView;
	protected int position;
	protected ViewGroup parent;
	
	public ItemSubViewOnClick(View convertView2, int position2,
			ViewGroup parent2) {
		convertView=convertView2;
		position=position2;
		parent=parent2;
	}

}
