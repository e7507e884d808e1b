package com.sf.framework.util.ui.cell;

import javafx.scene.control.TableCell;

/**
 * 客户端表格付款方式格的替身（stand-in）：1 寄付 2 到付 3 第三方 4 网络付费，其他值不显示。
 */
public class PayMethodCell<S> extends TableCell<S, Integer> {

	private static final String[] NAMES = {null, "寄付", "到付", "第三方", "网络付费"};

	@Override
	protected void updateItem(Integer item, boolean empty) {
		super.updateItem(item, empty);
		setText(empty || item == null || item < 1 || item >= NAMES.length ? null : NAMES[item]);
	}
}
