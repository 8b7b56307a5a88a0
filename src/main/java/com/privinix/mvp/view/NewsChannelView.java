/*
 * View contract that receives two NewsChannelTable lists, mine and other, to set up recycler
 * views.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.view.base.BaseView;
import com.greendao.NewsChannelTable;

import java.util.List;

public interface NewsChannelView extends BaseView {

    void initRecyclerViews(List<NewsChannelTable> newsChannelMineList, List<NewsChannelTable> newsChannelOtherList);
}
