/*
 * View contract receiving a list of NewsSummary items together with a separate int size.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.entity.NewsSummary;
import com.privinix.mvp.view.base.BaseView;

import java.util.List;

public interface NewsListView extends BaseView {
    void setNewsList(List<NewsSummary> newsSummaryList, int newsSummarySize);
}
