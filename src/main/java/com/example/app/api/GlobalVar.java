/*
 * Static holder for the logged-in user's id, nickname, avatar and teacher flag, plus two lists of
 * Activity objects. Every field is static, so all code in the process shares one copy. Values stay
 * at Java defaults (0 or null) until a setter runs.
 */
package com.example.app.api;

import android.app.Activity;

import java.util.ArrayList;

public class GlobalVar {
	
	/**
	 * Entries stay in this list until some code removes them.
	 */
	public static ArrayList<Activity> opendActivitys = new ArrayList<Activity>();
	
	public static ArrayList<Activity> opendActivityslogin = new ArrayList<Activity>();
	//用户id
	private static int userid;
	//用昵称
	private static String nickname;
	//头像
	private static String avatar;
	/**
	 * Kept as an int here, while IsTeacher carries the same field as a String, so callers must
	 * convert between them.
	 */
	private static int is_teacher ;

	public static int getUserid() {
		return userid;
	}

	public static void setUserid(int userid) {
		GlobalVar.userid = userid;
	}

	public static String getNickname() {
		return nickname;
	}

	public static void setNickname(String nickname) {
		GlobalVar.nickname = nickname;
	}

	public static String getAvatar() {
		return avatar;
	}

	public static void setAvatar(String avatar) {
		GlobalVar.avatar = avatar;
	}

	public static int getIs_teacher() {
		return is_teacher;
	}

	public static void setIs_teacher(int is_teacher) {
		GlobalVar.is_teacher = is_teacher;
	}

}
