package com.sf.framework.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 客户端框架日期工具的替身（stand-in）。
 */
public class DateUtil {

	private static final long MINUTE = 60 * 1000L;

	/** 从 start 到 end 的整天数，不足一天的舍去。 */
	public static int getDiffDays(Date start, Date end) {
		return (int) ((end.getTime() - start.getTime()) / (24 * 60 * MINUTE));
	}

	/** 格式为 yyyy-MM-dd HH:mm:ss，表格与导出共用。 */
	public static String format(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** 去掉秒和毫秒，只留年月日时分。 */
	public static Date getDateByYMDHM(Date date) {
		return new Date(Math.floorDiv(date.getTime(), MINUTE) * MINUTE);
	}
}
