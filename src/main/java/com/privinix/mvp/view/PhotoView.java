/*
 * View contract receiving a PhotoGirl list plus a separate int count named photoLists.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.entity.PhotoGirl;
import com.privinix.mvp.view.base.BaseView;

import java.util.List;

public interface PhotoView extends BaseView {

    void setPhotoList(List<PhotoGirl> photoList, int photoLists);
}
