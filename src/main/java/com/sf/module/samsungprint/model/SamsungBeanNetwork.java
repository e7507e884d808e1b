/*
 * Carries the same eighteen fields as SamsungBean, but as plain Java strings with ordinary getters
 * and setters and no observable properties. Seventeen fields start as an empty string, so their
 * getters return non-null before any set. tmplate_code has no initializer, so it returns null
 * until set.
 */
package com.sf.module.samsungprint.model;

public class SamsungBeanNetwork {

	// SS分拨编码
	private String barNO = new String();

	// 仓别
	private String warehouse = new String();

	// 维护站点
	private String weihuSiteCode = new String();

	// 分拨地点
	private String weihuSiteName = new String();

	// 城市
	private String city = new String();

	// 地州
	private String address = new String();

	// 内件名称
	private String postalMatter = new String();

	// 收件人
	private String consignee = new String();

	// 电话
	private String phone = new String();

	// 货物金额
	private String goodsPrice = new String();

	// 货物长（体积）
	private String long_cm = new String();

	// 货物宽
	private String width_cm = new String();

	// 货物高
	private String high_cm = new String();

	// 重量
	private String actualWeight = new String();

	// 体积重
	private String volumeWeight = new String();

	// 物料客户代码
	private String matl_desc = new String();

	// 物料名称
	private String matl_type = new String();

	// 打印模板
	private String tmplate_code;

	/**
	 * Unlike every other field in this class, this one can be null before any set, because it has
	 * no initializer.
	 */
	public String getTmplate_code() {
		return tmplate_code;
	}

	public void setTmplate_code(String tmplate_code) {
		this.tmplate_code = tmplate_code;
	}

	public String getBarNO() {
		return barNO;
	}

	/**
	 * Setters store the given reference as it is, including null. A field that began as an empty
	 * string can therefore later read as null.
	 */
	public void setBarNO(String barNO) {
		this.barNO = barNO;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public String getWeihuSiteCode() {
		return weihuSiteCode;
	}

	public void setWeihuSiteCode(String weihuSiteCode) {
		this.weihuSiteCode = weihuSiteCode;
	}

	public String getWeihuSiteName() {
		return weihuSiteName;
	}

	public void setWeihuSiteName(String weihuSiteName) {
		this.weihuSiteName = weihuSiteName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostalMatter() {
		return postalMatter;
	}

	public void setPostalMatter(String postalMatter) {
		this.postalMatter = postalMatter;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getLong_cm() {
		return long_cm;
	}

	/**
	 * Sizes and weights are text here, as in SamsungBean. No parsing or unit check happens.
	 */
	public void setLong_cm(String long_cm) {
		this.long_cm = long_cm;
	}

	public String getWidth_cm() {
		return width_cm;
	}

	public void setWidth_cm(String width_cm) {
		this.width_cm = width_cm;
	}

	public String getHigh_cm() {
		return high_cm;
	}

	public void setHigh_cm(String high_cm) {
		this.high_cm = high_cm;
	}

	public String getActualWeight() {
		return actualWeight;
	}

	public void setActualWeight(String actualWeight) {
		this.actualWeight = actualWeight;
	}

	public String getVolumeWeight() {
		return volumeWeight;
	}

	public void setVolumeWeight(String volumeWeight) {
		this.volumeWeight = volumeWeight;
	}

	public String getMatl_desc() {
		return matl_desc;
	}

	/**
	 * Material fields are plain strings set and read without any check.
	 */
	public void setMatl_desc(String matl_desc) {
		this.matl_desc = matl_desc;
	}

	public String getMatl_type() {
		return matl_type;
	}

	public void setMatl_type(String matl_type) {
		this.matl_type = matl_type;
	}

}
