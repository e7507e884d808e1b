package com.sf.framework.core.plugin;

import java.util.ResourceBundle;

/**
 * 客户端框架资源的替身（stand-in）：框架文字资源包 message/framework.properties，界面可用 %A0264 这样的键。
 */
public class GlobeResourceProvider {

	public static ResourceBundle getResourceBundle() {
		return ResourceBundle.getBundle("message.framework");
	}
}
