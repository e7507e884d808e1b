package com.sf.framework.core.transport;

import com.sf.framework.core.content.UserContent;
import com.sf.integration.clientrpc.exception.ClientMessageException;
import com.sf.server.OrderServer;

/**
 * 客户端通信的替身（stand-in）：像会话一样带上登录用户的 id，把请求交给进程内的订单服务器替身，返回它的 JSON 应答。
 */
public class ClientTransport {

	public static Object sendData(String url, String json) throws ClientMessageException {
		try {
			return OrderServer.getInstance().handle(url, UserContent.getInstance().getUser().getId(), json);
		} catch (RuntimeException e) {
			throw new ClientMessageException(e.getMessage());
		}
	}
}
