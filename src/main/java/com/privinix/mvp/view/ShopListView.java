/*
 * View contract receiving a NewsSummary list and a separate int size, like PlayerListView.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.entity.NewsSummary;
import com.privinix.mvp.view.base.BaseView;

import java.util.List;

public interface ShopListView extends BaseView {
    void setNewsList(List<NewsSummary> newsSummaryList, int newsSummarySize);
}
