/*
 * Abstract generic pager adapter on ArrayListPagerAdapter that passes an Activity to its
 * superclass.
 */
package com.privinix.mvp.view;

import android.app.Activity;
import android.view.View;

import com.dralator.live.adapter.ArrayListPagerAdapter;

public abstract class CyclePagerAdapter<T>  extends ArrayListPagerAdapter
{

    public CyclePagerAdapter(Activity context)
    {
        super(context);
    }

    /**
     * Returns null for every position unless a subclass overrides it.
     */
    @Override
    public View createViewItem(int position)
    {
        return null;
    }
}
