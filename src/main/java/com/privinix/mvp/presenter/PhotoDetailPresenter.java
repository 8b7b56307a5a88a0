/*
 * Extends BasePresenter with handlePicture, taking a URL string and an int file size.
 */
package com.privinix.mvp.presenter;

import com.privinix.mvp.presenter.base.BasePresenter;

public interface PhotoDetailPresenter extends BasePresenter {
    void handlePicture(String url, int fileSize);
}
