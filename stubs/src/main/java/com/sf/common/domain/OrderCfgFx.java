package com.sf.common.domain;

/**
 * 客户端界面订单的替身（stand-in）：与 Order 同字段，供打印队列使用。
 */
public class OrderCfgFx extends Order {
}
