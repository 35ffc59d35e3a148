/*
 * Carries one product listing as plain fields: text details such as name, grade, origin and
 * delivery window, two long order ids, a long remaining quantity and two int markers. Each field
 * has one getter and one setter that read or overwrite it directly. There are no checks, no
 * conversion and no links between fields, so the object holds exactly what its last setter calls
 * stored.
 */
package com.example.barrel_sake.bean;

public class ProductModel {
	private String coverImageZj;//	封面图片	string
	private String creditZj;//	信用等级	string
	/**
	 * The long ids and quantity start at 0, as do the int fields, until a setter runs, so an unset
	 * id reads the same as an id of 0.
	 */
	private long delayOrderIdZj;//	延期转让ID	long
	/**
	 * delayZj has no range check, and any int the setter receives, negative values included, is
	 * kept as is.
	 */
	private int delayZj;
	private String deliveryEndZj;//	提货结束日期	string
	private String deliveryStartZj;//	提货开始日期	string
	private String gradeZj;//	商品品级	string
	private String liquorTypeZj;//	香型	string
	private String nameZj;//	商品名称	string
	private String originZj;//	产地	string
	/**
	 * Price is stored as text, so any arithmetic on it needs parsing by the caller, and a null,
	 * empty or non-numeric string is kept as given.
	 */
	private String priceZj;//	商品单价	string
	private long remainingQuantityZj;//	剩余数量	long
	private long sellOrderIdZj;//	订单ID	long
	private String snZj;//	商品序列号	string
	private String specificationZj;//	商品规格	string
	private String technologyZj;//	工艺	string
	private String typeNameZj;//	分类名称	string
	private int typeZj;//	类型	int

	public String getCoverImageZj() {
		return coverImageZj;
	}

	public String getCreditZj() {
		return creditZj;
	}

	public long getDelayOrderIdZj() {
		return delayOrderIdZj;
	}

	public int getDelayZj() {
		return delayZj;
	}

	public String getDeliveryEndZj() {
		return deliveryEndZj;
	}

	public String getDeliveryStartZj() {
		return deliveryStartZj;
	}

	public String getGradeZj() {
		return gradeZj;
	}

	public String getLiquorTypeZj() {
		return liquorTypeZj;
	}

	public String getNameZj() {
		return nameZj;
	}

	public String getOriginZj() {
		return originZj;
	}

	public String getPriceZj() {
		return priceZj;
	}

	public long getRemainingQuantityZj() {
		return remainingQuantityZj;
	}

	public long getSellOrderIdZj() {
		return sellOrderIdZj;
	}

	public String getSnZj() {
		return snZj;
	}

	public String getSpecificationZj() {
		return specificationZj;
	}

	public String getTechnologyZj() {
		return technologyZj;
	}

	public String getTypeNameZj() {
		return typeNameZj;
	}

	public int getTypeZj() {
		return typeZj;
	}

	public void setCoverImageZj(String coverImageZj) {
		this.coverImageZj = coverImageZj;
	}

	public void setCreditZj(String creditZj) {
		this.creditZj = creditZj;
	}

	public void setDelayOrderIdZj(long delayOrderIdZj) {
		this.delayOrderIdZj = delayOrderIdZj;
	}

	public void setDelayZj(int delayZj) {
		this.delayZj = delayZj;
	}

	public void setDeliveryEndZj(String deliveryEndZj) {
		this.deliveryEndZj = deliveryEndZj;
	}

	public void setDeliveryStartZj(String deliveryStartZj) {
		this.deliveryStartZj = deliveryStartZj;
	}

	public void setGradeZj(String gradeZj) {
		this.gradeZj = gradeZj;
	}

	public void setLiquorTypeZj(String liquorTypeZj) {
		this.liquorTypeZj = liquorTypeZj;
	}

	public void setNameZj(String nameZj) {
		this.nameZj = nameZj;
	}

	public void setOriginZj(String originZj) {
		this.originZj = originZj;
	}

	public void setPriceZj(String priceZj) {
		this.priceZj = priceZj;
	}

	public void setRemainingQuantityZj(long remainingQuantityZj) {
		this.remainingQuantityZj = remainingQuantityZj;
	}

	public void setSellOrderIdZj(long sellOrderIdZj) {
		this.sellOrderIdZj = sellOrderIdZj;
	}

	public void setSnZj(String snZj) {
		this.snZj = snZj;
	}

	public void setSpecificationZj(String specificationZj) {
		this.specificationZj = specificationZj;
	}

	public void setTechnologyZj(String technologyZj) {
		this.technologyZj = technologyZj;
	}

	public void setTypeNameZj(String typeNameZj) {
		this.typeNameZj = typeNameZj;
	}

	/**
	 * typeZj and typeNameZj are set separately, and nothing here keeps the number and the name
	 * consistent with each other.
	 */
	public void setTypeZj(int typeZj) {
		this.typeZj = typeZj;
	}
}
