/*
 * View contract that adds no methods beyond those of BaseView.
 */
package com.privinix.mvp.view;

import com.privinix.mvp.view.base.BaseView;

public interface PhotoDetailView extends BaseView {
}
