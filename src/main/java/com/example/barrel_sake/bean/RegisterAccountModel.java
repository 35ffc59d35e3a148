/*
 * Holds the result of an account registration step: customer number, file id, sub-merchant number,
 * address text and an int state, each read and written directly through its own getter and setter.
 */
package com.example.barrel_sake.bean;

public class RegisterAccountModel {
	private String customerNoZj;//	客户号	string
	private String fileIdZj;//	文件ID	string
	/**
	 * stateZj is 0 until set, and the class does not define what any value means.
	 */
	private int stateZj;//	状态	int
	private String subMerchantNoZj;//	子商户号	string
	private String urlZj;//	地址	string

	public String getCustomerNoZj() {
		return customerNoZj;
	}

	public String getFileIdZj() {
		return fileIdZj;
	}

	public int getStateZj() {
		return stateZj;
	}

	public String getSubMerchantNoZj() {
		return subMerchantNoZj;
	}

	public String getUrlZj() {
		return urlZj;
	}

	public void setCustomerNoZj(String customerNoZj) {
		this.customerNoZj = customerNoZj;
	}

	public void setFileIdZj(String fileIdZj) {
		this.fileIdZj = fileIdZj;
	}

	public void setStateZj(int stateZj) {
		this.stateZj = stateZj;
	}

	public void setSubMerchantNoZj(String subMerchantNoZj) {
		this.subMerchantNoZj = subMerchantNoZj;
	}

	public void setUrlZj(String urlZj) {
		this.urlZj = urlZj;
	}

}
