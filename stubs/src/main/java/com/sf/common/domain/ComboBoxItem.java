package com.sf.common.domain;

/**
 * 客户端下拉项的替身（stand-in）：显示文字，带一个值。
 */
public class ComboBoxItem {

	private final Object itemValue;

	private final String itemText;

	public ComboBoxItem(Object itemValue, String itemText) {
		this.itemValue = itemValue;
		this.itemText = itemText;
	}

	public Object getItemValue() {
		return itemValue;
	}

	@Override
	public String toString() {
		return itemText;
	}
}
