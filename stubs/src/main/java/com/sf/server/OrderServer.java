package com.sf.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sf.common.domain.page.PageRequest;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.system.SystemToolkit;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 订单服务器（/weightandorder/...）的替身（replacement）：在进程内下单、存单（内存中）、按用户分页查询。
 * 寄件方（公司、联系人、电话、地址）读自 server/orderServer.properties。
 */
public class OrderServer {

	private static final OrderServer INSTANCE = new OrderServer();

	private final Gson gson = new Gson();

	private final Properties sender = SystemToolkit.loadProperties("/server/orderServer.properties");

	private final List<Map<String, Object>> orders = new ArrayList<>();

	/** 12 位运单号，本次运行内递增。 */
	private long nextMailNo = 100000000000L + System.currentTimeMillis() % 900000000000L;

	public static OrderServer getInstance() {
		return INSTANCE;
	}

	public synchronized String handle(String url, String userId, String json) {
		switch (url) {
			case "/weightandorder/placeOrder4SS":
				return placeOrder4SS(userId, json);
			case "/weightandorder/searchOrderForSamsung":
				return searchOrderForSamsung(userId, json);
			default:
				throw new IllegalArgumentException("没有这个服务: " + url);
		}
	}

	/** 请求为三星运单数据（SamsungBeanNetwork 的 JSON）。 */
	private String placeOrder4SS(String userId, String json) {
		Map<String, String> ss = gson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
		Map<String, Object> order = new LinkedHashMap<>();
		if (CommonUtil.isEmpty(ss.get("consignee")) || CommonUtil.isEmpty(ss.get("address"))) {
			order.put("placeSuccess", false);
			order.put("remark", "下单失败：H/U号 " + ss.get("barNO") + " 没有收件人或收件地址");
			return gson.toJson(order);
		}
		order.put("mailNo", String.format("%012d", nextMailNo++ % 1000000000000L));
		order.put("huId", ss.get("barNO"));
		order.put("jCompany", sender.getProperty("company"));
		order.put("jContact", sender.getProperty("contact"));
		order.put("jTel", sender.getProperty("tel"));
		order.put("jAddress", sender.getProperty("address"));
		order.put("dCompany", ss.get("weihuSiteName"));
		order.put("dContact", ss.get("consignee"));
		order.put("dTel", ss.get("phone"));
		order.put("dAddress", CommonUtil.toString(ss.get("city")) + ss.get("address"));
		order.put("payMethod", 1);
		order.put("expressType", 1);
		order.put("actualWeight", ss.get("actualWeight"));
		order.put("volumeWeight", ss.get("volumeWeight"));
		order.put("cargoLength", toDouble(ss.get("long_cm")));
		order.put("cargoWidth", toDouble(ss.get("width_cm")));
		order.put("cargoHeight", toDouble(ss.get("high_cm")));
		order.put("userid", userId);
		order.put("createTime", new Date());
		order.put("placeSuccess", true);
		orders.add(order);
		return gson.toJson(order);
	}

	/** 请求为 PageRequest，条件在参数 loadOrderSS 中；新单在前。 */
	private String searchOrderForSamsung(String userId, String json) {
		PageRequest request = gson.fromJson(json, PageRequest.class);
		Query query = gson.fromJson((String) request.getParams().get("loadOrderSS"), Query.class);
		List<Map<String, Object>> found = new ArrayList<>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			Map<String, Object> order = orders.get(i);
			Date created = (Date) order.get("createTime");
			if (userId.equals(order.get("userid")) && !created.before(query.createFrom)
					&& !created.after(query.createTo)
					&& (CommonUtil.isEmpty(query.huId) || query.huId.contains(order.get("huId")))
					&& (CommonUtil.isEmpty(query.mailNo) || query.mailNo.contains(order.get("mailNo")))) {
				found.add(order);
			}
		}
		int size = request.getPageSize();
		int from = Math.min((request.getPageIndex() - 1) * size, found.size());
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("pageIndex", request.getPageIndex());
		page.put("pageSize", size);
		page.put("totalPage", (found.size() + size - 1) / size);
		page.put("totalCount", found.size());
		page.put("data", found.subList(from, Math.min(from + size, found.size())));
		return gson.toJson(page);
	}

	private static double toDouble(String value) {
		return CommonUtil.isEmpty(value) ? 0 : Double.parseDouble(value);
	}

	/** 查询条件，与客户端的 loadOrderSS 同名字段。 */
	private static class Query {

		private Date createFrom;

		private Date createTo;

		private List<String> huId;

		private List<String> mailNo;
	}
}
