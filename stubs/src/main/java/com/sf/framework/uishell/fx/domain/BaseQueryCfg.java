package com.sf.framework.uishell.fx.domain;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * 客户端表格行基类的替身（stand-in）：行的勾选框。
 */
public class BaseQueryCfg {

	private final BooleanProperty isSelect = new SimpleBooleanProperty();

	public boolean getIsSelect() {
		return isSelect.get();
	}

	public BooleanProperty isSelectProperty() {
		return isSelect;
	}
}
