package com.sf.integration.clientrpc.exception;

/**
 * 客户端远程调用异常的替身（stand-in）：带服务器返回的错误信息。
 */
public class ClientMessageException extends Exception {

	public ClientMessageException(String message) {
		super(message);
	}
}
