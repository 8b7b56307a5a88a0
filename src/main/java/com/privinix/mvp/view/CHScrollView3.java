/*
 * HorizontalScrollView subclass that keeps its context cast to Activity, ignores scroll-change
 * notifications, and passes touch events straight to the superclass.
 */
package com.privinix.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CHScrollView3 extends HorizontalScrollView {

	Activity activity;

	public CHScrollView3(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		// The cast throws ClassCastException if the context is not an Activity.
		activity = (Activity) context;

	}

	public CHScrollView3(Context context, AttributeSet attrs) {

		super(context, attrs);

		activity = (Activity) context;

	}

	public CHScrollView3(Context context) {

		super(context);

		activity = (Activity) context;

	}

	/**
	 * The empty body means the superclass onScrollChanged is never called.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}



}
