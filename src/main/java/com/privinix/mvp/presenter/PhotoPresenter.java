/*
 * Extends BasePresenter with refreshData and loadMore, both taking no arguments.
 */
package com.privinix.mvp.presenter;

import com.privinix.mvp.presenter.base.BasePresenter;

public interface PhotoPresenter extends BasePresenter {
    void refreshData();

    void loadMore();
}
