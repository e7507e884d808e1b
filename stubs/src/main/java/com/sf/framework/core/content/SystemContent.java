package com.sf.framework.core.content;

import java.net.URL;

/**
 * 客户端框架系统资源的替身（stand-in）：界面文件在 classpath 的 /fxml 下，样式表在 /css/client.css。
 */
public class SystemContent {

	public static URL getFXMLUrl(String name) {
		return SystemContent.class.getResource("/fxml/" + name);
	}

	public static String getFXCSS() {
		return SystemContent.class.getResource("/css/client.css").toExternalForm();
	}
}
