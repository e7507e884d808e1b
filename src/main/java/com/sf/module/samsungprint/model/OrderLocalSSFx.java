/*
 * Holds one shipping order's sender, recipient, payment, cargo, weight and size data in private
 * JavaFX properties. Each getter returns its property's current value, and each setter replaces
 * that value with no checks or conversion. Before any set, the string and date fields read as
 * null, and the integer and double fields read as 0 and 0.0. The class extends BaseQueryCfg. The
 * id field is read-only here, and only subclasses can set it through the protected property.
 */
package com.sf.module.samsungprint.model;

import com.sf.framework.uishell.fx.domain.BaseQueryCfg;

import java.util.Date;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class OrderLocalSSFx extends BaseQueryCfg {

    /**
     * Protected so that subclasses can write it through the property. This class has getId but no
     * setter, so its own code never changes the value.
     */
    protected StringProperty id = new SimpleStringProperty();

    /**
     * 货物id
     */
    private StringProperty huId = new SimpleStringProperty();

    /**
     * 订单号
     */
    private StringProperty mailNo = new SimpleStringProperty();

    /**
     * 寄件人公司
     */
    private StringProperty jCompany = new SimpleStringProperty();

    /**
     * 寄件人联系人
     */
    private StringProperty jContact = new SimpleStringProperty();

    /**
     * 寄件人联系电话
     */
    private StringProperty jTel = new SimpleStringProperty();

    /**
     * 寄件人地址
     */
    private StringProperty jAddress = new SimpleStringProperty();

    /**
     * 收件人公司
     */
    private StringProperty dCompany = new SimpleStringProperty();

    /**
     * 收件人联系人
     */
    private StringProperty dContact = new SimpleStringProperty();

    /**
     * 收件人联系电话
     */
    private StringProperty dTel = new SimpleStringProperty();

    /**
     * 收件人地址
     */
    private StringProperty dAddress = new SimpleStringProperty();

    /**
     * 付款方式：1寄付 2到付 3第三方 4网络付费
     */
    private IntegerProperty payMethod = new SimpleIntegerProperty();

    /**
     * 托寄物
     */
    private StringProperty cargo = new SimpleStringProperty();

    /**
     * 物品重量
     */
    private StringProperty actualWeight = new SimpleStringProperty();

    /**
     * 物品计费重量
     */
    private StringProperty chargeableWeight = new SimpleStringProperty();

    /**
     * 物品体积
     */
    private StringProperty volumeWeight = new SimpleStringProperty();

    /**
     * 快件类型
     */
    private IntegerProperty expressType = new SimpleIntegerProperty();

    /**
     * 时间
     */
    private ObjectProperty<Date> createTime = new SimpleObjectProperty();

    /**
     * 寄方注释，备注
     */
    private StringProperty senderRemark = new SimpleStringProperty();

    /**
     * 用户Id
     */
    private StringProperty userid = new SimpleStringProperty();

    /**
     * 客户代码
     */
    private StringProperty custCode = new SimpleStringProperty();

    /**
     * 货物高度
     */
    private DoubleProperty cargoHeight = new SimpleDoubleProperty();

    /**
     * 货物长度
     */
    private DoubleProperty cargoLength = new SimpleDoubleProperty();

    /**
     * 货物宽度
     */
    private DoubleProperty cargoWidth = new SimpleDoubleProperty();

    /**
     * 打印单据标记
     * <表示重新获取面单>
     */
    private StringProperty custField1 = new SimpleStringProperty();

    /**
     * 预留字段2
     */
    private StringProperty custField2 = new SimpleStringProperty();

    /**
     * 预留字段3
     */
    private StringProperty custField3 = new SimpleStringProperty();

    /**
     * Only delegates to the BaseQueryCfg constructor. The field initializers have already created
     * every property with its default value.
     */
    public OrderLocalSSFx() {
        super();
    }
    
    /**
     * Values pass straight into and out of the property, so a null string is stored and returned
     * as it is.
     */
    public String getHuId() {
		return huId.get();
	}

	public void setHuId(String huId) {
		this.huId.set(huId);
	}

	public String getMailNo() {
		return mailNo.get();
	}

	public void setMailNo(String mailNo) {
		this.mailNo.set(mailNo);
	}

	public String getJCompany() {
		return jCompany.get();
	}

	/**
	 * The setter is spelled setjCompany with a lowercase j, while the getter is getJCompany. The
	 * other j and d fields below follow the same split, and callers must use each spelling as it
	 * stands.
	 */
	public void setjCompany(String jCompany) {
		this.jCompany.set(jCompany);
	}

	public String getJContact() {
		return jContact.get();
	}

	public void setjContact(String jContact) {
		this.jContact.set(jContact);
	}

	public String getJTel() {
		return jTel.get();
	}

	public void setjTel(String jTel) {
		this.jTel.set(jTel);
	}

	public String getJAddress() {
		return jAddress.get();
	}

	public void setjAddress(String jAddress) {
		this.jAddress.set(jAddress);
	}

	public String getDCompany() {
		return dCompany.get();
	}

	public void setdCompany(String dCompany) {
		this.dCompany.set(dCompany);
	}

	public String getDContact() {
		return dContact.get();
	}

	public void setdContact(String dContact) {
		this.dContact.set(dContact);
	}

	public String getDTel() {
		return dTel.get();
	}

	public void setdTel(String dTel) {
		this.dTel.set(dTel);
	}

	public String getDAddress() {
		return dAddress.get();
	}

	public void setdAddress(String dAddress) {
		this.dAddress.set(dAddress);
	}

	/**
	 * IntegerProperty holds a primitive int, so this never returns null. Before any set it returns
	 * 0, which is not one of the codes listed on the field.
	 */
	public Integer getPayMethod() {
		return payMethod.get();
	}

	/**
	 * The Integer is unboxed on set, so passing null throws NullPointerException. No range check
	 * keeps the value within the listed codes.
	 */
	public void setPayMethod(Integer payMethod) {
		this.payMethod.set(payMethod);
	}

	
	public String getCargo() {
		return cargo.get();
	}

	public void setCargo(String cargo) {
		this.cargo.set(cargo);
	}

	/**
	 * Weights are kept as text, unlike the double dimensions further down. No format is enforced,
	 * and a caller that needs a number must parse it.
	 */
	public String getActualWeight() {
		return actualWeight.get();
	}

	public void setActualWeight(String actualWeight) {
		this.actualWeight.set(actualWeight);
	}

	public String getChargeableWeight() {
		return chargeableWeight.get();
	}

	public void setChargeableWeight(String chargeableWeight) {
		this.chargeableWeight.set(chargeableWeight);
	}

	public String getVolumeWeight() {
		return volumeWeight.get();
	}

	public void setVolumeWeight(String volumeWeight) {
		this.volumeWeight.set(volumeWeight);
	}

	/**
	 * Like the payment method, this returns 0 before any set, and setExpressType(null) throws on
	 * unboxing.
	 */
	public Integer getExpressType() {
		return expressType.get();
	}

	public void setExpressType(Integer expressType) {
		this.expressType.set(expressType);
	}

	/**
	 * Returns the stored Date reference itself, so a caller that mutates it also changes this
	 * bean's value. Returns null until a date is set.
	 */
	public Date getCreateTime() {
		return createTime.get();
	}

	public void setCreateTime(Date createTime) {
		this.createTime.set(createTime);
	}

	public String getSenderRemark() {
		return senderRemark.get();
	}

	public void setSenderRemark(String senderRemark) {
		this.senderRemark.set(senderRemark);
	}

	public String getUserid() {
		return userid.get();
	}

	public void setUserid(String userid) {
		this.userid.set(userid);
	}

	public String getCustCode() {
		return custCode.get();
	}

	public void setCustCode(String custCode) {
		this.custCode.set(custCode);
	}

	/**
	 * DoubleProperty holds a primitive double, so this returns 0.0 before any set. The matching
	 * setter throws NullPointerException on null because the value is unboxed.
	 */
	public Double getCargoHeight() {
		return cargoHeight.get();
	}

	public void setCargoHeight(Double cargoHeight) {
		this.cargoHeight.set(cargoHeight);
	}

	public Double getCargoLength() {
		return cargoLength.get();
	}

	public void setCargoLength(Double cargoLength) {
		this.cargoLength.set(cargoLength);
	}

	public Double getCargoWidth() {
		return cargoWidth.get();
	}

	public void setCargoWidth(Double cargoWidth) {
		this.cargoWidth.set(cargoWidth);
	}

	/**
	 * Stores whatever marker text is given. No value is checked here.
	 */
	public String getCustField1() {
		return custField1.get();
	}

	public void setCustField1(String custField1) {
		this.custField1.set(custField1);
	}

	public String getCustField2() {
		return custField2.get();
	}

	public void setCustField2(String custField2) {
		this.custField2.set(custField2);
	}

	public String getCustField3() {
		return custField3.get();
	}

	public void setCustField3(String custField3) {
		this.custField3.set(custField3);
	}

    /**
     * The only accessor for id. No public path in this class changes it.
     */
    public String getId() {
        return id.get();
    }

}
