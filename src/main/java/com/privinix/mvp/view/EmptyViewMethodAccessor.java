package com.privinix.mvp.view;

import android.view.View;

/**
 * Defines an internal interface to provide access to certain methods when we
 * need to manipulate the empty View.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * See {@link android.widget.AdapterView#setEmptyView(android.view.View)}
	 * 
	 * @param emptyView - The empty view instance.
	 */
	public void setEmptyView(View emptyView);

	/**
	 * Calls the actual method on the superclass. This is needed for when we override
	 * this functionality.
	 */
	public void setEmptyViewInternal(View emptyView);
}
