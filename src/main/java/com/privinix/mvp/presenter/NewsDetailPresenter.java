/*
 * Extends BasePresenter with one setter that receives a news post id string.
 */
package com.privinix.mvp.presenter;

import com.privinix.mvp.presenter.base.BasePresenter;

public interface NewsDetailPresenter extends BasePresenter {
    void setPosId(String newsPostId);
}
