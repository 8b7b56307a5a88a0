/*
 * Callback for a long click on a child view at a position.
 */
package com.dralator.live.core;

import android.view.View;

public interface OnItemChildLongClickListener {
	void onItemChildLongClick(
			View v, int position);
}
