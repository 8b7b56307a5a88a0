/*
 * Callback that CustomScrollView invokes when a touch finds its content scrolled to the bottom.
 */
package com.privinix.mvp.view;

public interface AutoLoadCallBack {
    void onScrollBottom();
}
