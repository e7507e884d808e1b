package com.sf.framework.util.ui.pagination.query;

import java.util.function.Consumer;

import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

/**
 * 客户端分页控件的替身（stand-in）：上一页、下一页和分页信息；翻页时把要查的页交给刷新处理。
 */
public class QueryPagination extends HBox {

	private final Button previous = new Button("上一页");

	private final Button next = new Button("下一页");

	private final Label info = new Label();

	private int pageIndex;

	private int queryPage;

	private Consumer<QueryPagination> onRefresh;

	public QueryPagination() {
		super(10);
		setAlignment(Pos.CENTER_RIGHT);
		getChildren().addAll(info, previous, next);
		previous.setOnAction(event -> refresh(pageIndex - 1));
		next.setOnAction(event -> refresh(pageIndex + 1));
		setPageInfo(0, 0, "");
	}

	public void setOnRefresh(Consumer<QueryPagination> onRefresh) {
		this.onRefresh = onRefresh;
	}

	/** 要查的页。 */
	public int getQueryPage() {
		return queryPage;
	}

	public void setPageInfo(int pageIndex, int totalPage, String text) {
		this.pageIndex = pageIndex;
		info.setText(text);
		previous.setDisable(pageIndex <= 1);
		next.setDisable(pageIndex >= totalPage);
	}

	private void refresh(int page) {
		queryPage = page;
		if (onRefresh != null) {
			onRefresh.accept(this);
		}
	}
}
