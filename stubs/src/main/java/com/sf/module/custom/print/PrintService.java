package com.sf.module.custom.print;

import com.sf.common.domain.OrderCfgFx;

import java.util.List;

/**
 * 打印机的替身（stand-in）：每张运单在标准输出写一行。
 */
public class PrintService {

	private static final PrintService INSTANCE = new PrintService();

	public static PrintService getInstance() {
		return INSTANCE;
	}

	public void printOrder(List<OrderCfgFx> orders) {
		for (OrderCfgFx order : orders) {
			System.out.println("打印运单 " + order.getMailNo() + " 寄件人: " + order.getJContact() + " "
					+ order.getJAddress() + " 收件人: " + order.getDContact() + " " + order.getDAddress());
		}
	}
}
