package com.sf.framework.util.ui.cell;

import javafx.scene.control.TableCell;

/**
 * 客户端表格快件类型格的替身（stand-in）：显示类型代码。
 */
public class ExpressTypeTabelCell<S> extends TableCell<S, Integer> {

	@Override
	protected void updateItem(Integer item, boolean empty) {
		super.updateItem(item, empty);
		setText(empty || item == null ? null : item.toString());
	}
}
