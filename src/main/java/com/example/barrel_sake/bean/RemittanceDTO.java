/*
 * Holds remittance details: account name, bank, card number, transfer code, a success flag and a
 * message. It uses the same field names and types as RechargeModel but is a separate class, so one
 * cannot be passed where the other is expected.
 */
package com.example.barrel_sake.bean;

public class RemittanceDTO {
	private String accountNameZj;
	private String bankZj;
	private String cardNoZj;
	private String message;
	/**
	 * Defaults to false until setSuccess is called.
	 */
	private boolean success;
	private String transferCodeZj;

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
