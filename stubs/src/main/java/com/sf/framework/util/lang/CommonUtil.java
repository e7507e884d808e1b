package com.sf.framework.util.lang;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Date;

/**
 * 客户端框架通用工具的替身（stand-in）：JSON 用 Gson。
 */
public class CommonUtil {

	private static final Gson GSON = new Gson();

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> list) {
		return !isEmpty(list);
	}

	/** null 为空串。 */
	public static String toString(Object value) {
		return value == null ? "" : value.toString();
	}

	/** null 为 0。 */
	public static int toInt(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return value == null ? 0 : Integer.parseInt(value.toString());
	}

	public static String getJSONByObject(Object object) {
		return GSON.toJson(object);
	}

	public static <T> T getObjectByJSON(String json, Class<T> type) {
		return GSON.fromJson(json, type);
	}

	/** 明天零点。 */
	public static Date getTomorrow() {
		return Date.from(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
