/*
 * Response model carrying two course lists: teach_list of LiveCourse and study_list of
 * StudyCourse.
 */
package com.example.app.model.course;

import com.example.app.model.MessageBase;

import java.util.List;

/**
 * Both lists are package-private and null until set, so readers should check for null.
 */
public class CourseManagerList extends MessageBase {
	// 我的直播
	List<LiveCourse> teach_list;
	// 我的学习
	List<StudyCourse> study_list;

	public List<LiveCourse> getTeach_list() {
		return teach_list;
	}

	public void setTeach_list(List<LiveCourse> teach_list) {
		this.teach_list = teach_list;
	}

	public List<StudyCourse> getStudy_list() {
		return study_list;
	}

	public void setStudy_list(List<StudyCourse> study_list) {
		this.study_list = study_list;
	}
}
