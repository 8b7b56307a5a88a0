/*
 * View contract receiving a single NewsDetail object through setNewsDetail.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.entity.NewsDetail;
import com.privinix.mvp.view.base.BaseView;

public interface NewsDetailView extends BaseView {
    void setNewsDetail(NewsDetail newsDetail);
}
