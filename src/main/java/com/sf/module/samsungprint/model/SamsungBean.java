/*
 * Holds one record's allocation code, warehouse, site, destination, consignee, goods, size,
 * weight, material and template fields as JavaFX string properties. Each field is reachable three
 * ways: a value getter, a setter, and a getXxxProperty accessor that returns the live property
 * itself. Because the accessor hands out the same instance the setter writes into, a listener or
 * binding attached through it sees every later set. All fields, including price, sizes and
 * weights, are text and read as null until set.
 */
package com.sf.module.samsungprint.model;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class SamsungBean {

	// SS分拨编码
	private StringProperty barNO = new SimpleStringProperty();

	// 仓别
	private StringProperty warehouse = new SimpleStringProperty();

	// 维护站点
	private StringProperty weihuSiteCode = new SimpleStringProperty();

	// 分拨地点
	private StringProperty weihuSiteName = new SimpleStringProperty();

	// 城市
	private StringProperty city = new SimpleStringProperty();

	// 地州
	private StringProperty address = new SimpleStringProperty();

	// 内件名称
	private StringProperty postalMatter = new SimpleStringProperty();

	// 收件人
	private StringProperty consignee = new SimpleStringProperty();

	// 电话
	private StringProperty phone = new SimpleStringProperty();

	// 货物金额
	private StringProperty goodsPrice = new SimpleStringProperty();

	// 货物长（体积）
	private StringProperty long_cm = new SimpleStringProperty();

	// 货物宽
	private StringProperty width_cm = new SimpleStringProperty();

	// 货物高
	private StringProperty high_cm = new SimpleStringProperty();

	// 重量
	private StringProperty actualWeight = new SimpleStringProperty();

	// 体积重
	private StringProperty volumeWeight = new SimpleStringProperty();

	// 物料客户代码
	private StringProperty matl_desc = new SimpleStringProperty();

	// 物料名称
	private StringProperty matl_type = new SimpleStringProperty();

	// 打印模板
	private StringProperty tmplate_code = new SimpleStringProperty();

	/**
	 * Field and accessor names keep their declared spellings, such as tmplate_code, and callers
	 * use them as they stand.
	 */
	public String getTmplate_code() {
		return tmplate_code.get();
	}

	/**
	 * Returns the property object itself, not a copy, so code holding it can both observe the
	 * value and set it directly.
	 */
	public StringProperty getTmplate_codeProperty() {
		return tmplate_code;
	}

	public void setTmplate_code(String tmplate_code) {
		this.tmplate_code.set(tmplate_code);
	}

	public StringProperty getMatl_descProperty() {
		return matl_desc;
	}

	public String getMatl_desc() {
		return matl_desc.get();
	}

	public void setMatl_desc(String matl_desc) {
		this.matl_desc.set(matl_desc);
	}

	public StringProperty getMatl_typeProperty() {
		return matl_type;
	}

	public String getMatl_type() {
		return matl_type.get();
	}

	public void setMatl_type(String matl_type) {
		this.matl_type.set(matl_type);
	}

	public StringProperty getBarNOProperty() {
		return barNO;
	}

	public String getBarNO() {
		return barNO.get();
	}

	/**
	 * Writes into the same property that getBarNOProperty returns, so observers of that property
	 * are notified of the new value.
	 */
	public void setBarNO(String barNO) {
		this.barNO.set(barNO);
	}

	public StringProperty getWarehouseProperty() {
		return warehouse;
	}

	public String getWarehouse() {
		return warehouse.get();
	}

	public void setWarehouse(String warehouse) {
		this.warehouse.set(warehouse);
	}

	public StringProperty getWeihuSiteCodeProperty() {
		return weihuSiteCode;
	}

	public String getWeihuSiteCode() {
		return weihuSiteCode.get();
	}

	public void setWeihuSiteCode(String weihuSiteCode) {
		this.weihuSiteCode.set(weihuSiteCode);
	}

	public StringProperty getWeihuSiteNameProperty() {
		return weihuSiteName;
	}

	public String getWeihuSiteName() {
		return weihuSiteName.get();
	}

	public void setWeihuSiteName(String weihuSiteName) {
		this.weihuSiteName.set(weihuSiteName);
	}

	public StringProperty getCityProperty() {
		return city;
	}

	public String getCity() {
		return city.get();
	}

	public void setCity(String city) {
		this.city.set(city);
	}

	public StringProperty getAddressProperty() {
		return address;
	}

	public String getAddress() {
		return address.get();
	}

	public void setAddress(String address) {
		this.address.set(address);
	}

	public StringProperty getPostalMatterProperty() {
		return postalMatter;
	}

	public String getPostalMatter() {
		return postalMatter.get();
	}

	public void setPostalMatter(String postalMatter) {
		this.postalMatter.set(postalMatter);
	}

	public StringProperty getConsigneeProperty() {
		return consignee;
	}

	public String getConsignee() {
		return consignee.get();
	}

	public void setConsignee(String consignee) {
		this.consignee.set(consignee);
	}

	public StringProperty getPhoneProperty() {
		return phone;
	}

	public String getPhone() {
		return phone.get();
	}

	public void setPhone(String phone) {
		this.phone.set(phone);
	}

	/**
	 * Price is stored as free text, and no numeric or currency check is made.
	 */
	public StringProperty getGoodsPriceProperty() {
		return goodsPrice;
	}

	public String getGoodsPrice() {
		return goodsPrice.get();
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice.set(goodsPrice);
	}

	/**
	 * Sizes are stored as strings with no unit or number check. A value such as 12.5 stays the
	 * text "12.5" until a caller parses it.
	 */
	public StringProperty getLong_cmProperty() {
		return long_cm;
	}

	public String getLong_cm() {
		return long_cm.get();
	}

	public void setLong_cm(String long_cm) {
		this.long_cm.set(long_cm);
	}

	public StringProperty getWidth_cmProperty() {
		return width_cm;
	}

	public String getWidth_cm() {
		return width_cm.get();
	}

	public void setWidth_cm(String width_cm) {
		this.width_cm.set(width_cm);
	}

	public StringProperty getHigh_cmProperty() {
		return high_cm;
	}

	public String getHigh_cm() {
		return high_cm.get();
	}

	public void setHigh_cm(String high_cm) {
		this.high_cm.set(high_cm);
	}

	/**
	 * Spelled getActualWeighProperty, without the final t of the field name, yet it returns the
	 * actualWeight property.
	 */
	public StringProperty getActualWeighProperty() {
		return actualWeight;
	}

	public String getActualWeight() {
		return actualWeight.get();
	}

	/**
	 * Updates the same instance that getActualWeighProperty returns, so anything observing that
	 * property sees this value.
	 */
	public void setActualWeight(String actualWeight) {
		this.actualWeight.set(actualWeight);
	}

	public StringProperty getVolumeWeightProperty() {
		return volumeWeight;
	}

	public String getVolumeWeight() {
		return volumeWeight.get();
	}

	/**
	 * Volume weight is text like the other measures here. No link to the three size fields is
	 * computed.
	 */
	public void setVolumeWeight(String volumeWeight) {
		this.volumeWeight.set(volumeWeight);
	}

}
