/*
 * Response model pairing a list of Period entries with a course id and the id of the current
 * period. Both ids are kept as Strings.
 */
package com.example.app.model.course;

import com.example.app.model.MessageBase;

import java.util.List;

public class PeriodList extends MessageBase {
	/**
	 * The list is package-private, so other classes in this package can reach it without the
	 * getter. It is null until set.
	 */
	List<Period> list;
	private String courseid;
	// 当前期id
	private String currentperiodid;

	public List<Period> getList() {
		return list;
	}

	public void setList(List<Period> list) {
		this.list = list;
	}

	public String getCourseid() {
		return courseid;
	}

	public void setCourseid(String courseid) {
		this.courseid = courseid;
	}

	public String getCurrentperiodid() {
		return currentperiodid;
	}

	public void setCurrentperiodid(String currentperiodid) {
		this.currentperiodid = currentperiodid;
	}

}
