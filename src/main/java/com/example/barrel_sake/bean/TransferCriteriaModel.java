/*
 * Holds two lists, MallFilterModel criteria and HomeIndustryModel kinds, each stored and returned
 * as given.
 */
package com.example.barrel_sake.bean;

import java.util.List;

public class TransferCriteriaModel {
	private List<MallFilterModel> criteriaListZj;//转让市场 筛选条件列表
	private List<HomeIndustryModel> kindListZj;//商品种类

	/**
	 * Getters return the stored list itself, so edits to it change this object, and they return
	 * null if no list was set.
	 */
	public List<MallFilterModel> getCriteriaListZj() {
		return criteriaListZj;
	}

	public List<HomeIndustryModel> getKindListZj() {
		return kindListZj;
	}

	public void setCriteriaListZj(List<MallFilterModel> criteriaListZj) {
		this.criteriaListZj = criteriaListZj;
	}

	public void setKindListZj(List<HomeIndustryModel> kindListZj) {
		this.kindListZj = kindListZj;
	}
}
