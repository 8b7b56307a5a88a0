/*
 * Wraps a list of LeftCategory entries. The list is null until set, and the getter returns the
 * stored reference itself.
 */
package com.example.app.model.category;

import com.example.app.model.MessageBase;

import java.util.List;

public class LeftCategoryList extends MessageBase {

	private List<LeftCategory> list;

	public List<LeftCategory> getList() {
		return list;
	}

	public void setList(List<LeftCategory> list) {
		this.list = list;
	}

}
