package com.privinix.mvp.view;

/**
 * Reports the index of the clicked wheel item.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel
     *          the wheel view
     * @param itemIndex
     *              the index of clicked item
     */
    public void onItemClicked(WheelView wheel, int itemIndex);
}
