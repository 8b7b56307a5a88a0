package com.privinix.mvp.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Text, typeface and drawable setters for the pull, release and refreshing states of a loading
 * header.
 */
public interface ILoadingLayout {

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setTextTypeface(Typeface tf);

	/**
	 * Set the drawable used in the loading layout. This can be called twice,
	 * and the AnimationDrawable will be reset.
	 * 
	 * @param imageDrawable - AnimationDrawable to display
	 */
	public void setLoadingDrawable(Drawable imageDrawable);

	public void setLastUpdatedLabel(CharSequence label);
}
