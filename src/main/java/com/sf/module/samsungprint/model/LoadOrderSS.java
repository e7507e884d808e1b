/*
 * Carries the filter for a paged search of stored orders: user, page number, creation-time range
 * and lists of mail and H/U numbers. It declares only setters; PrintScreenTest fills it and turns
 * it into JSON with Gson for the loadOrderSS page parameter.
 */
package com.sf.module.samsungprint.model;

import java.util.Date;
import java.util.List;

/**
 * 三星历史运单的查询条件，以 JSON 发给服务器。
 */
public class LoadOrderSS {

	// 用户Id
	private String userId;

	// 页码
	private int currentPage;

	// 开始时间
	private Date createFrom;

	// 结束时间
	private Date createTo;

	// 运单号
	private List<String> mailNo;

	// H/U号
	private List<String> huId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setCreateFrom(Date createFrom) {
		this.createFrom = createFrom;
	}

	public void setCreateTo(Date createTo) {
		this.createTo = createTo;
	}

	public void setMailNo(List<String> mailNo) {
		this.mailNo = mailNo;
	}

	public void setHuId(List<String> huId) {
		this.huId = huId;
	}

}
