/*
 * Callback for a click on a child view inside a list item.
 */
package com.dralator.live.core;

import android.view.View;

public interface OnItemChildClickListener {
	void onItemChildClick(View v, int position);
}
