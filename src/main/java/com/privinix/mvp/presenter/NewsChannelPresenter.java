/*
 * Extends BasePresenter with onItemSwap over two int positions, fP and tP, and onItemAddOrRemove
 * for a NewsChannelTable with an isMine flag.
 */
package com.privinix.mvp.presenter;

import com.privinix.mvp.presenter.base.BasePresenter;
import com.greendao.NewsChannelTable;

public interface NewsChannelPresenter extends BasePresenter {
    void onItemSwap(int fP, int tP);

    void onItemAddOrRemove(NewsChannelTable channelTable, boolean isMine);
}
