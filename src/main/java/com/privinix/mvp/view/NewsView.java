/*
 * View contract that receives the mine NewsChannelTable list to initialize a view pager.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.view.base.BaseView;
import com.greendao.NewsChannelTable;

import java.util.List;

public interface NewsView extends BaseView {

    void initViewPager(List<NewsChannelTable> newsChannelMineList);



}
