/*
 * Extends BasePresenter with one callback, onChannelDbChanged, which takes no arguments.
 */
package com.privinix.mvp.presenter;

import com.privinix.mvp.presenter.base.BasePresenter;

public interface NewsPresenter extends BasePresenter {
    void onChannelDbChanged();

}
