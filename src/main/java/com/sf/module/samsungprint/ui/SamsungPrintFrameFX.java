/*
 * Hosts the print screen as a sub-window and supplies it with settings. The constructor creates
 * the controller, links it back to this window and loads network settings from a classpath
 * resource. initUI then loads the FXML with that same controller, the global resource bundle and
 * the shared stylesheet. beforeUIinitData queues controller.initState on the JavaFX thread. The
 * two getters let the controller read keys from the properties file through the base class, and
 * from the network properties.
 */
package com.sf.module.samsungprint.ui;

import com.sf.framework.core.content.SystemContent;
import com.sf.framework.core.model.MenuItemModel;
import com.sf.framework.core.plugin.GlobeResourceProvider;
import com.sf.framework.log.Logger;
import com.sf.framework.log.LoggerFactory;
import com.sf.framework.uishell.fx.FXClientSubUI;
import com.sf.module.samsungprint.SamsungprintPlugin;
import com.sf.module.samsungprint.ui.FXUI.SamsungPrintFXMLController;

import java.io.InputStream;
import java.util.Properties;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;

/**
 * 三星打印界面
 *
 */
public class SamsungPrintFrameFX extends FXClientSubUI{

	private static final Logger logger = LoggerFactory.getLogger(SamsungPrintFrameFX.class);

	public final String SAMSUNGCONFIG = "samsungConfig.properties";

	public final String SAMSUNG_NETWORK_CONFIG = "/com/sf/module/samsungprint/META-INF/config/samsungNetworkConfig.properties";
	/**
	 * Stays empty if the resource is missing or unreadable, and getSamsungNetWorkProperties then
	 * returns null for every key.
	 */
	public Properties samsungNetWork=new Properties();

	private SamsungPrintFXMLController controller;

	public SamsungPrintFrameFX(MenuItemModel itemModel){
		super(itemModel);
		controller = new SamsungPrintFXMLController();
		controller.setSubUI(this);

		//加载三星网络配置
		loadSamsungNetworkProperties();


	}

	@Override
	public void beforeUIinitData() {
		// runLater defers initState to the JavaFX application thread, so it runs after this method
		// returns rather than on the calling thread.
		Platform.runLater(() -> controller.initState());
	}

	@Override
	protected Node initUI() throws Exception {
		FXMLLoader load = new FXMLLoader();
		load.setController(controller);

		ResourceBundle resourceBundle = GlobeResourceProvider.getResourceBundle();
		load.setResources(resourceBundle);

		load.setLocation(SystemContent.getFXMLUrl("SamsungPrintFXML.fxml"));
		Parent root = load.load();
		root.getStylesheets().add(SystemContent.getFXCSS());

		return root;
	}

	@Override
	public boolean formClosing() {
		if(controller != null){
			controller.closing();
		}
		return true;
	}

	public String getSamsungProperties(String key){
		// Reads the key from samsungConfig.properties through the base class's
		// getPropertiesConfig.
		return getPropertiesConfig(SAMSUNGCONFIG, key);
	}
	public String getSamsungNetWorkProperties(String key){
		return samsungNetWork.getProperty(key);
	}

	private void loadSamsungNetworkProperties() {
		// The path starts with a slash, so it is resolved from the classpath root rather than
		// SamsungprintPlugin's package. A missing resource gives a null stream, load then throws,
		// and the error is only logged.
		try (InputStream in = SamsungprintPlugin.class.getResourceAsStream(SAMSUNG_NETWORK_CONFIG)) {
			samsungNetWork.load(in);
		} catch (Exception ex) {

			// Only the message is logged. Construction goes on with an empty property set.
			logger.error(ex.getMessage());

		}
	}

}
