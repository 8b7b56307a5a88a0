/*
 * Home screen response holding three lists: slider entries, category entries and recommended
 * entries.
 */
package com.example.app.model.home;

import com.example.app.model.MessageBase;

import java.util.List;

public class HomeInfoList extends MessageBase {
	/**
	 * These fields have no access modifier, so they are package-private. Each stays null until its
	 * setter runs.
	 */
	List<SilderInfo> slider;
	List<CatesInfo> cates;
	List<RecommandInfo> recommand;

	public List<SilderInfo> getSlider() {
		return slider;
	}

	public void setSlider(List<SilderInfo> slider) {
		this.slider = slider;
	}

	public List<CatesInfo> getCates() {
		return cates;
	}

	public void setCates(List<CatesInfo> cates) {
		this.cates = cates;
	}

	public List<RecommandInfo> getRecommand() {
		return recommand;
	}

	public void setRecommand(List<RecommandInfo> recommand) {
		this.recommand = recommand;
	}

}
