package com.sf.framework.uishell.fx;

import com.sf.framework.core.model.MenuItemModel;
import com.sf.framework.core.plugin.AbstractPlugin;
import com.sf.framework.log.Logger;
import com.sf.framework.log.LoggerFactory;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;

/**
 * 客户端主窗口的替身（stand-in），也是程序入口。参数：插件类，然后每个界面一个“标题=类名”。
 * 它创建插件、读任务入口，把每个界面放进一个页签；关闭页签或窗口时调用界面的 formClosing()。
 */
public class FXClientFrame {

	private static final Logger logger = LoggerFactory.getLogger(FXClientFrame.class);

	private static Stage instance;

	public static Stage getInstance() {
		return instance;
	}

	public static void main(String[] args) {
		Platform.startup(() -> {
			try {
				show(args);
			} catch (Exception e) {
				logger.error(e, "客户端启动失败");
				Platform.exit();
			}
		});
	}

	private static void show(String[] args) throws Exception {
		AbstractPlugin plugin = (AbstractPlugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		logger.info("加载插件 " + args[0] + "，任务入口 " + plugin.getPluginTaskImpl().length + " 个");

		TabPane tabs = new TabPane();
		instance = new Stage();
		instance.setTitle("客户端");
		instance.setScene(new Scene(tabs, 1200, 760));
		for (int i = 1; i < args.length; i++) {
			String[] entry = args[i].split("=", 2);
			FXClientSubUI subUI = (FXClientSubUI) Class.forName(entry[1]).getConstructor(MenuItemModel.class)
					.newInstance(new MenuItemModel());
			subUI.beforeUIinitData();
			Tab tab = new Tab(entry[0], subUI.initUI());
			tab.setUserData(subUI);
			tab.setOnCloseRequest(event -> {
				if (!subUI.formClosing()) {
					event.consume();
				}
			});
			tabs.getTabs().add(tab);
		}
		instance.setOnCloseRequest(event -> tabs.getTabs().forEach(tab -> {
			if (!((FXClientSubUI) tab.getUserData()).formClosing()) {
				event.consume();
			}
		}));
		instance.show();
	}
}
