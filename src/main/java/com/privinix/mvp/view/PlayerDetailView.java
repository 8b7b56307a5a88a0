/*
 * View contract whose setNewsDetail method receives a PlayerDetail object, not a NewsDetail.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.entity.PlayerDetail;
import com.privinix.mvp.view.base.BaseView;

public interface PlayerDetailView extends BaseView {
    void setNewsDetail(PlayerDetail playerDetail);
}
