package com.dralator.live.entity;

/**
 * Coordinates start at 0.0, so an instance never filled in reads as latitude and longitude zero.
 */
public class MapData {
	public double mCurrentLat = 0.0;
	public double mCurrentLon = 0.0;
	public String mCountry;//获取国家
	public String mProvince;//获取省份 
	public String mCity;//城市 
	public String mDistrict;//区县 
	public String mStreet;//街道 
	public String mStreet_number;//街道门牌号  
}
