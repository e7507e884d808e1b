package com.sf.common.domain;

/**
 * 客户端订单的替身（stand-in）：下单应答和打印用到的字段。
 */
public class Order {

	private String mailNo;

	private String jContact;

	private String jAddress;

	private String dContact;

	private String dAddress;

	private boolean placeSuccess;

	private String remark;

	public String getMailNo() {
		return mailNo;
	}

	public void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}

	public String getJContact() {
		return jContact;
	}

	public void setJContact(String jContact) {
		this.jContact = jContact;
	}

	public String getJAddress() {
		return jAddress;
	}

	public void setJAddress(String jAddress) {
		this.jAddress = jAddress;
	}

	public String getDContact() {
		return dContact;
	}

	public void setDContact(String dContact) {
		this.dContact = dContact;
	}

	public String getDAddress() {
		return dAddress;
	}

	public void setDAddress(String dAddress) {
		this.dAddress = dAddress;
	}

	public boolean isPlaceSuccess() {
		return placeSuccess;
	}

	public void setPlaceSuccess(boolean placeSuccess) {
		this.placeSuccess = placeSuccess;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
