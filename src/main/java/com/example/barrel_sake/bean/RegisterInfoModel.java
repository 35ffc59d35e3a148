/*
 * Groups one registration record: a BankCardDTO, a RegisterAuthDTO with merchant authentication
 * fields, a RegisterSmsDTO with contact fields, a sub-merchant number and two int states. Getters
 * hand back the nested objects themselves, so changes made through them show up in this record.
 */
package com.example.barrel_sake.bean;

public class RegisterInfoModel {
	private BankCardDTO bankCardZj;
	/**
	 * bindStateZj and stateZj are separate ints, both 0 until set, and nothing here ties one to
	 * the other.
	 */
	private int bindStateZj;
	private RegisterAuthDTO registerAuthZj;
	private RegisterSmsDTO registerSmsZj;
	private int stateZj;
	private String subMerchantNoZj;

	public BankCardDTO getBankCardZj() {
		return bankCardZj;
	}

	public int getBindStateZj() {
		return bindStateZj;
	}

	public RegisterAuthDTO getRegisterAuthZj() {
		return registerAuthZj;
	}

	public RegisterSmsDTO getRegisterSmsZj() {
		return registerSmsZj;
	}

	public int getStateZj() {
		return stateZj;
	}

	public String getSubMerchantNoZj() {
		return subMerchantNoZj;
	}

	public void setBankCardZj(BankCardDTO bankCardZj) {
		this.bankCardZj = bankCardZj;
	}

	public void setBindStateZj(int bindStateZj) {
		this.bindStateZj = bindStateZj;
	}

	public void setRegisterAuthZj(RegisterAuthDTO registerAuthZj) {
		this.registerAuthZj = registerAuthZj;
	}

	public void setRegisterSmsZj(RegisterSmsDTO registerSmsZj) {
		this.registerSmsZj = registerSmsZj;
	}

	public void setStateZj(int stateZj) {
		this.stateZj = stateZj;
	}

	public void setSubMerchantNoZj(String subMerchantNoZj) {
		this.subMerchantNoZj = subMerchantNoZj;
	}
}
