/*
 * View contract whose setNewsDetail method receives a ShopDetail object.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.entity.ShopDetail;
import com.privinix.mvp.view.base.BaseView;

public interface ShopDetailView extends BaseView {
    void setNewsDetail(ShopDetail shopDetail);
}
