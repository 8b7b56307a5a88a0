package com.dralator.live.util.data;

public class SystemData {

	/** 主页下方默认图片       */
	public static int[] main_botton_norpics = new int[] {};
	/** 主页下方点击的图片       */
	public static int[] main_botton_prepics = new int[] {};
	
	/** 资源 - 图标       */
	public static int[] main_tab1_list_icons= new int[] {};
	/** 资源 - 标题       */
	public static String[] main_tab1_list_titles = new String[] {};
	/** 资源 - 描述       */
	public static String[] main_tab1_list_texts = new String[] {};
	
	/** 今日话题 - 默认图片       */
	public static int[] hemai_center_norpics = new int[] {};
	/** 今日话题 - 点击的图片       */
	public static int[] hemai_center_prepics = new int[] {};
}
