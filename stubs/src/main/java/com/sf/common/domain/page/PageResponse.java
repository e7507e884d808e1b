package com.sf.common.domain.page;

import java.util.List;

/**
 * 客户端分页应答的替身（stand-in）：一页数据和分页信息。
 */
public class PageResponse<T> {

	private int pageIndex;

	private int pageSize;

	private int totalPage;

	private int totalCount;

	private List<T> data;

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List<T> getData() {
		return data;
	}
}
