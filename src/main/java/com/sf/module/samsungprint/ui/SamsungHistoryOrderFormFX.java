/*
 * Hosts the history-order screen as a sub-window. initUI creates a controller, hands it the shared
 * observable order list and this window, then loads the FXML with that controller and the global
 * resource bundle and returns the root node. Closing lets the controller clean up before allowing
 * the close.
 */
package com.sf.module.samsungprint.ui;

import com.sf.framework.core.content.SystemContent;
import com.sf.framework.core.model.MenuItemModel;
import com.sf.framework.core.plugin.GlobeResourceProvider;
import com.sf.framework.uishell.fx.FXClientSubUI;
import com.sf.module.samsungprint.model.OrderLocalSSFx;
import com.sf.module.samsungprint.ui.FXUI.SamsungHistoryOrderFXMLController;

import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;

/**
 * SamsungHistoryOrderFormFX.java
 *
 */
public class SamsungHistoryOrderFormFX extends FXClientSubUI{

	/**
	 * Created empty here and handed to the controller before loading, so the controller works on
	 * this single list instance.
	 */
	private final ObservableList<OrderLocalSSFx> orders = FXCollections.observableArrayList();

	private SamsungHistoryOrderFXMLController controller;

	public SamsungHistoryOrderFormFX(MenuItemModel itemModel){
		super(itemModel);
	}

	@Override
	protected void beforeUIinitData(){
	}

	@Override
	protected Node initUI() throws Exception{
		controller = new SamsungHistoryOrderFXMLController();
		controller.setOrders(orders);
		controller.setSubUI(this);

		FXMLLoader load = new FXMLLoader();
		ResourceBundle resourceBundle = GlobeResourceProvider.getResourceBundle();
		load.setResources(resourceBundle);
		// The loader uses this prepared instance as its controller, so the setters above must
		// already have run when load injects its fields.
		load.setController(controller);
		load.setLocation(SystemContent.getFXMLUrl("SamsungHistoryOrderFXML.fxml"));

		Parent root = load.load();
		return root;
	}

	@Override
	public boolean formClosing(){
		// controller is still null if initUI never ran. Returning true always lets the form close.
		if(controller != null){
			controller.closing();
		}
		return true;
	}
}
