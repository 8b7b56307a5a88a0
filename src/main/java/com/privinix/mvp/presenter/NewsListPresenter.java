/*
 * Extends BasePresenter with refresh, load-more, and a setter taking news type and id strings.
 */
package com.privinix.mvp.presenter;

import com.privinix.mvp.presenter.base.BasePresenter;

public interface NewsListPresenter extends BasePresenter {

    void refreshData();

    void loadMore();

    void setNewsTypeAndId(String newsType, String newsId);
}
