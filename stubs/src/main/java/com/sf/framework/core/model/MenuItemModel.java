package com.sf.framework.core.model;

/**
 * 客户端框架菜单项的替身（stand-in）：宿主打开界面时传入，插件不读它。
 */
public class MenuItemModel {
}
