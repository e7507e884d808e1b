package com.sf.framework.log;

import java.time.LocalDateTime;

/**
 * 客户端框架日志的替身（stand-in）：写到标准错误。
 */
public class Logger {

	private final String name;

	Logger(String name) {
		this.name = name;
	}

	public void info(Object message) {
		log("INFO", message, null);
	}

	public void error(Object message) {
		log("ERROR", message, null);
	}

	public void error(Throwable throwable, Object message) {
		log("ERROR", message, throwable);
	}

	private void log(String level, Object message, Throwable throwable) {
		System.err.println(LocalDateTime.now() + " " + level + " [" + name + "] " + message);
		if (throwable != null) {
			throwable.printStackTrace();
		}
	}
}
