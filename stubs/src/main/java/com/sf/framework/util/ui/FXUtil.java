package com.sf.framework.util.ui;

import com.sf.common.domain.page.PageResponse;
import com.sf.framework.core.content.UserContent;
import com.sf.framework.uishell.fx.FXClientFrame;
import com.sf.framework.uishell.fx.domain.BaseQueryCfg;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.ui.pagination.query.QueryPagination;

import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.CheckBoxTableCell;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;

/**
 * 客户端界面工具的替身（stand-in）：提示框（任何线程可调，不阻塞）、分页信息、表格的行号列和勾选列、复制行、导出密码确认。
 */
public class FXUtil {

	private static final KeyCombination COPY = new KeyCodeCombination(KeyCode.C, KeyCombination.SHORTCUT_DOWN);

	public static void showAlert(String message) {
		show(Alert.AlertType.INFORMATION, message);
	}

	public static void showError(String message) {
		show(Alert.AlertType.ERROR, message);
	}

	public static void showAlert4QueryEmpty() {
		showAlert("没有查询到符合条件的数据");
	}

	private static void show(Alert.AlertType type, String message) {
		Platform.runLater(() -> {
			Alert alert = new Alert(type, message, ButtonType.OK);
			alert.initOwner(FXClientFrame.getInstance());
			alert.show();
		});
	}

	public static void updatePageInfo(QueryPagination pagination, PageResponse<?> page) {
		int from = (page.getPageIndex() - 1) * page.getPageSize() + 1;
		updatePageInfo(pagination, page.getPageIndex(), page.getTotalPage(), page.getTotalCount(), from,
				from + page.getData().size() - 1);
	}

	/** 第 from 到 to 行，共 totalCount 行，第 pageIndex 页，共 totalPage 页。 */
	public static void updatePageInfo(QueryPagination pagination, int pageIndex, int totalPage, int totalCount,
			int from, int to) {
		pagination.setPageInfo(pageIndex, totalPage,
				String.format("第 %d-%d 条，共 %d 条    %d / %d 页", from, to, totalCount, pageIndex, totalPage));
	}

	/** 表格回到第一行并重绘。 */
	public static void fixTableAfterScroll(TableView<?> table) {
		table.scrollTo(0);
		table.refresh();
	}

	/** 行号列，无表头文字。 */
	public static <S> TableColumn<S, Void> tableColRownum() {
		TableColumn<S, Void> column = new TableColumn<>();
		column.setSortable(false);
		column.setCellFactory(col -> new TableCell<S, Void>() {
			@Override
			protected void updateItem(Void item, boolean empty) {
				super.updateItem(item, empty);
				setText(empty ? null : String.valueOf(getIndex() + 1));
			}
		});
		return column;
	}

	/** 勾选列，无表头文字，勾选存在行的 isSelect 中。 */
	public static <S extends BaseQueryCfg> TableColumn<S, Boolean> tableColCheckBox() {
		TableColumn<S, Boolean> column = new TableColumn<>();
		column.setSortable(false);
		column.setCellValueFactory(cell -> cell.getValue().isSelectProperty());
		column.setCellFactory(CheckBoxTableCell.forTableColumn(column));
		column.tableViewProperty().addListener((observable, oldTable, table) -> {
			if (table != null) {
				table.setEditable(true);
			}
		});
		return column;
	}

	/** Ctrl+C 复制选中行，各列以制表符分开。 */
	public static void tableSupportCopy(TableView<?> table) {
		table.setOnKeyPressed(event -> {
			int row = table.getSelectionModel().getSelectedIndex();
			if (COPY.match(event) && row >= 0) {
				ClipboardContent content = new ClipboardContent();
				content.putString(table.getColumns().stream().map(column -> CommonUtil.toString(column.getCellData(row)))
						.collect(Collectors.joining("\t")));
				Clipboard.getSystemClipboard().setContent(content);
			}
		});
	}

	/** 输入的是登录用户的密码才导出。 */
	public static void showInputPassword4Export(Runnable export) {
		PasswordField password = new PasswordField();
		Dialog<String> dialog = new Dialog<>();
		dialog.initOwner(FXClientFrame.getInstance());
		dialog.setHeaderText("请输入登录密码");
		dialog.getDialogPane().setContent(password);
		dialog.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
		dialog.setResultConverter(button -> button == ButtonType.OK ? password.getText() : null);
		dialog.showAndWait().ifPresent(text -> {
			if (text.equals(UserContent.getInstance().getUser().getPassword())) {
				export.run();
			} else {
				showError("密码错误，不能导出");
			}
		});
	}
}
