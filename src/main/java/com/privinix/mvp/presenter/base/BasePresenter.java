/*
 * Common presenter lifecycle contract of onCreate, attachView with a non-null BaseView, and
 * onDestroy.
 */
package com.privinix.mvp.presenter.base;

import android.support.annotation.NonNull;

import com.privinix.mvp.view.base.BaseView;

public interface BasePresenter {


    void onCreate();

    void attachView(@NonNull BaseView view);

    void onDestroy();


}
