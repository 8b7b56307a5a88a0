package com.privinix.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Vertical scroll view that lets horizontal drags through and reports reaching the bottom.
 */
public class CustomScrollView extends ScrollView {
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Counts the current gesture's intercepted moves; the bottom callback needs at least one.
     */
    private int flag = 0;
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private AutoLoadCallBack mCallback=null;


    public void setScrollBottomListener(AutoLoadCallBack callBack){
        mCallback=callBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distances and moves are counted per gesture, so reset them on each new touch.
                xDistance = yDistance = 0f;
                flag = 0;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                   xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                flag++;

                // Mostly horizontal drag: do not intercept, so the child keeps the gesture.
                if(xDistance > yDistance){
                    return false;
                }
                // vertical moves also run the bottom check below

            case MotionEvent.ACTION_UP:
                // Bottom reached when scrollY + height covers the range, e.g. 1200 + 800 >= 2000.
                if (mCallback!=null&&flag > 0 && getScrollY() + getHeight() >= computeVerticalScrollRange()) {
                    mCallback.onScrollBottom();
                }

        }

        return super.onInterceptTouchEvent(ev);
    }
}
