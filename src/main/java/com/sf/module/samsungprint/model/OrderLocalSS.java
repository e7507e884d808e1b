/*
 * Holds one order row read back from the order search: sender and receiver details, payment and
 * express codes, weight as text and cargo dimensions as doubles. Only getters are declared, so
 * code using this class reads the fields but cannot set them through it.
 */
package com.sf.module.samsungprint.model;

import java.util.Date;

/**
 * 服务器返回的三星历史运单行。getter 名与 OrderLocalSSFx 的 setter 成对（如 getjCompany 对 setjCompany），
 * BeanUtil.copyProperties 据此复制。
 */
public class OrderLocalSS {

	// 货物id
	private String huId;

	// 订单号
	private String mailNo;

	// 寄件人公司
	private String jCompany;

	// 寄件人联系人
	private String jContact;

	// 寄件人联系电话
	private String jTel;

	// 收件人公司
	private String dCompany;

	// 收件人联系人
	private String dContact;

	// 收件人联系电话
	private String dTel;

	// 收件人地址
	private String dAddress;

	// 付款方式：1寄付 2到付 3第三方 4网络付费
	private int payMethod;

	// 物品重量
	private String actualWeight;

	// 快件类型
	private int expressType;

	// 时间
	private Date createTime;

	// 寄方注释，备注
	private String senderRemark;

	// 货物高度
	private double cargoHeight;

	// 货物长度
	private double cargoLength;

	// 货物宽度
	private double cargoWidth;

	public String getHuId() {
		return huId;
	}

	public String getMailNo() {
		return mailNo;
	}

	/**
	 * The lower-case field letter after get is part of the name pairing with OrderLocalSSFx
	 * setters, so renaming it to getJCompany would stop that property from being copied.
	 */
	public String getjCompany() {
		return jCompany;
	}

	public String getjContact() {
		return jContact;
	}

	public String getjTel() {
		return jTel;
	}

	public String getdCompany() {
		return dCompany;
	}

	public String getdContact() {
		return dContact;
	}

	public String getdTel() {
		return dTel;
	}

	public String getdAddress() {
		return dAddress;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public String getActualWeight() {
		return actualWeight;
	}

	public int getExpressType() {
		return expressType;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getSenderRemark() {
		return senderRemark;
	}

	public double getCargoHeight() {
		return cargoHeight;
	}

	/**
	 * PrintScreenTest expects 60.0 here for an order placed with long_cm "60", so the text
	 * dimension comes back as a number.
	 */
	public double getCargoLength() {
		return cargoLength;
	}

	public double getCargoWidth() {
		return cargoWidth;
	}

}
