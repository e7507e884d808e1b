package com.sf.framework.util.net;

import com.google.gson.Gson;
import com.sf.common.domain.page.PageRequest;
import com.sf.common.domain.page.PageResponse;
import com.sf.framework.core.transport.ClientTransport;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.integration.clientrpc.exception.ClientMessageException;

import java.util.List;

/**
 * 客户端分页查询的替身（stand-in）：经 ClientTransport 发送分页请求。
 */
public class NetUtil {

	private static final Gson GSON = new Gson();

	public static PageResponse<?> queryPage(String url, PageRequest request) throws ClientMessageException {
		String json = (String) ClientTransport.sendData(url, CommonUtil.getJSONByObject(request));
		return CommonUtil.getObjectByJSON(json, PageResponse.class);
	}

	/** 把应答中的每一行转成 type。 */
	@SuppressWarnings("unchecked")
	public static <T> PageResponse<T> responseBy(PageResponse<?> page, Class<T> type) {
		if (page.getData() != null) {
			((List<Object>) page.getData()).replaceAll(row -> GSON.fromJson(GSON.toJsonTree(row), type));
		}
		return (PageResponse<T>) page;
	}
}
