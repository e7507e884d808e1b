package com.sf.common.domain.page;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端分页请求的替身（stand-in）：页码从 1 起，每页 20 行。
 */
public class PageRequest {

	private int pageIndex = 1;

	private int pageSize = 20;

	private Map<String, Object> params = new HashMap<>();

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
