package com.sf.framework.uishell.fx.controller;

import com.sf.framework.uishell.fx.FXClientFrame;
import com.sf.framework.uishell.fx.FXClientSubUI;

import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.stage.Stage;

/**
 * 客户端界面控制器基类的替身（stand-in）：进度用主窗口的等待光标表示。
 */
public abstract class FXClientSubUIController implements Initializable {

	private FXClientSubUI subUI;

	public abstract void initState();

	public abstract void closing();

	public FXClientSubUI getSubUI() {
		return subUI;
	}

	public void setSubUI(FXClientSubUI subUI) {
		this.subUI = subUI;
	}

	protected void showProgress() {
		setCursor(Cursor.WAIT);
	}

	protected void hideProgress() {
		setCursor(Cursor.DEFAULT);
	}

	private void setCursor(Cursor cursor) {
		Stage frame = FXClientFrame.getInstance();
		if (frame != null) {
			frame.getScene().setCursor(cursor);
		}
	}
}
