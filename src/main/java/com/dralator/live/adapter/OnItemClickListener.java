/*
 * Callback that receives the clicked view and its int position.
 */
package com.dralator.live.adapter;

import android.view.View;

public interface OnItemClickListener {
	
    abstract void onItemClick(View view, int position);
}
