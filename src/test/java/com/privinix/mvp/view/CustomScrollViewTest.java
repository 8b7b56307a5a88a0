/*
 * Checks under Robolectric that CustomScrollView's scroll-bottom listener fires only for a gesture
 * that moved. A helper feeds touch events to onInterceptTouchEvent, and a counter records each
 * listener call.
 */
package com.privinix.mvp.view;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomScrollViewTest {
    private int bottoms;

    private static void touch(CustomScrollView view, int action, float y) {
        // Builds a single-pointer event at x 10 with the given action and y, and recycles it after
        // the view has handled it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        view.onInterceptTouchEvent(event);
        event.recycle();
    }

    @Test
    public void onlyAGestureThatMovedReportsTheBottom() {
        // With no content the view is at its bottom from the start.
        CustomScrollView view = new CustomScrollView(RuntimeEnvironment.getApplication(), null);
        view.setScrollBottomListener(() -> bottoms++);

        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_UP, 100);
        assertEquals(0, bottoms);

        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_MOVE, 40);
        touch(view, MotionEvent.ACTION_UP, 40);
        // A down at 100, a move to 40 and an up leave the count at two, while the taps without
        // movement before and after add nothing.
        assertEquals(2, bottoms);

        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_UP, 100);
        assertEquals(2, bottoms);
    }
}
