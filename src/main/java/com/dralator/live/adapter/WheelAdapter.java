package com.dralator.live.adapter;

/**
 * 滚轮的适配器
 */
public interface WheelAdapter {

    /**
     *获取多少条记录
     */
    public int getItemsCount();

    /**
     * 根据索引获取记录
     * @param index the item index 索引
     */
    public String getItem(int index);

    /**
     * 获取最大的字符长度
     */
    public int getMaximumLength();
}
