package com.sf.framework.core.content;

import com.sf.framework.util.system.SystemToolkit;

import java.util.Properties;

/**
 * 客户端框架登录用户的替身（stand-in）：用户读自 stubs 中的 host/user.properties，不做登录。
 */
public class UserContent {

	private static final UserContent INSTANCE = new UserContent();

	private final User user = new User(SystemToolkit.loadProperties("/host/user.properties"));

	public static UserContent getInstance() {
		return INSTANCE;
	}

	public User getUser() {
		return user;
	}

	public static class User {

		private final Properties settings;

		User(Properties settings) {
			this.settings = settings;
		}

		public String getId() {
			return settings.getProperty("id");
		}

		public String getTemplateCode() {
			return settings.getProperty("templateCode");
		}

		public String getPassword() {
			return settings.getProperty("password");
		}
	}
}
