package com.sf.framework.util.lang;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 客户端框架 Bean 工具的替身（stand-in）：交给 commons-beanutils，不抛受检异常。
 */
public class BeanUtil {

	/** 按同名属性把 src 的值复制到 dest，返回 dest。 */
	public static <T> T copyProperties(Object src, T dest) {
		try {
			BeanUtils.copyProperties(dest, src);
			return dest;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void mapToObject(Map<String, ?> map, Object bean) {
		try {
			BeanUtils.populate(bean, map);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
