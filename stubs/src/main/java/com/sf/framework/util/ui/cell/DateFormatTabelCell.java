package com.sf.framework.util.ui.cell;

import com.sf.framework.util.date.DateUtil;

import java.util.Date;

import javafx.scene.control.TableCell;

/**
 * 客户端表格日期格的替身（stand-in）：显示为 yyyy-MM-dd HH:mm:ss。
 */
public class DateFormatTabelCell<S> extends TableCell<S, Date> {

	@Override
	protected void updateItem(Date item, boolean empty) {
		super.updateItem(item, empty);
		setText(empty || item == null ? null : DateUtil.format(item));
	}
}
