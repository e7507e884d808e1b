package com.sf.framework.core.plugin;

/**
 * 客户端框架插件基类的替身（stand-in）：宿主创建插件并读它的任务入口。
 */
public abstract class AbstractPlugin {

	public abstract String[][] getPluginTaskImpl();
}
