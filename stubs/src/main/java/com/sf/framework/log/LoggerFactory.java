package com.sf.framework.log;

/**
 * 客户端框架日志工厂的替身（stand-in）。
 */
public class LoggerFactory {

	public static Logger getLogger(Class<?> type) {
		return new Logger(type.getSimpleName());
	}
}
