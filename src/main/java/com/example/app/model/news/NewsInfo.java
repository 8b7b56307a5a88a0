/*
 * Plain data holder with public fields for a goods item and the store selling it. It does not
 * extend MessageBase.
 */
package com.example.app.model.news;

public class NewsInfo {

	public int goods_collect;

	public int goods_id;

	public String goods_name;

	/**
	 * A float price uses binary floating point, so amounts such as 0.1 are not stored exactly.
	 */
	public float goods_price;

	public String addTime;

	public int store_id;

	public String store_name;

	public String store_phone;

	public String store_adress;

	public String store_logo;

	public String search;

	public String areaAypes;

	public String area;

	public String sport;

	public String goodsType;

	public String store_area;

}
