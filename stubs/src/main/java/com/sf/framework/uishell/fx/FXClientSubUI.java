package com.sf.framework.uishell.fx;

import com.sf.framework.core.model.MenuItemModel;
import com.sf.framework.util.system.SystemToolkit;

import javafx.scene.Node;

/**
 * 客户端界面基类的替身（stand-in）：宿主先调 beforeUIinitData()，再用 initUI() 的结果显示，关闭时调 formClosing()。
 */
public abstract class FXClientSubUI {

	public FXClientSubUI(MenuItemModel itemModel) {
	}

	protected abstract void beforeUIinitData();

	protected abstract Node initUI() throws Exception;

	public abstract boolean formClosing();

	/** 从 classpath 根下的配置文件读一个值，没有时为 null。 */
	public String getPropertiesConfig(String file, String key) {
		return SystemToolkit.loadProperties("/" + file).getProperty(key);
	}
}
