/*
 * Holds the payee details returned for a recharge: account name, bank, card number and transfer
 * code, plus a success flag and a message. Each field is a plain get/set pair with no checks.
 */
package com.example.barrel_sake.bean;

public class RechargeModel {
	private String accountNameZj;//	账户名称	string
	private String bankZj;//	银行名称	string
	private String cardNoZj;//	银行卡号或虚拟卡号	string
	private String message;//	message	string
	/**
	 * success defaults to false, so an object whose flag was never set reads as unsuccessful
	 * through isSuccess.
	 */
	private boolean success;//	boolean
	private String transferCodeZj;//	转账编号	string

	public String getAccountNameZj() {
		return accountNameZj;
	}

	public String getBankZj() {
		return bankZj;
	}

	public String getCardNoZj() {
		return cardNoZj;
	}

	public String getMessage() {
		return message;
	}

	public String getTransferCodeZj() {
		return transferCodeZj;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAccountNameZj(String accountNameZj) {
		this.accountNameZj = accountNameZj;
	}

	public void setBankZj(String bankZj) {
		this.bankZj = bankZj;
	}

	public void setCardNoZj(String cardNoZj) {
		this.cardNoZj = cardNoZj;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTransferCodeZj(String transferCodeZj) {
		this.transferCodeZj = transferCodeZj;
	}
}
