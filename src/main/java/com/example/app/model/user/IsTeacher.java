/*
 * Response model with the teacher flag as a String, while GlobalVar stores it as an int.
 */
package com.example.app.model.user;

import com.example.app.model.MessageBase;

public class IsTeacher extends MessageBase{
	private String is_teacher;

	public String getIs_teacher() {
		return is_teacher;
	}

	public void setIs_teacher(String is_teacher) {
		this.is_teacher = is_teacher;
	}

}
