package com.sf.framework.util.ui.controlsfx.datetime;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javafx.scene.control.DatePicker;
import javafx.util.StringConverter;

/**
 * 客户端日期时间选择器的替身（stand-in）：在日历上选日期，保留设定的时刻。
 */
public class DateTimePicker extends DatePicker {

	private LocalTime time = LocalTime.MIDNIGHT;

	private boolean showSecond = true;

	public DateTimePicker() {
		setConverter(new StringConverter<LocalDate>() {
			@Override
			public String toString(LocalDate date) {
				String pattern = showSecond ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
				return date == null ? "" : date.atTime(time).format(DateTimeFormatter.ofPattern(pattern));
			}

			@Override
			public LocalDate fromString(String text) {
				return text == null || text.isEmpty() ? null : LocalDate.parse(text.substring(0, 10));
			}
		});
	}

	public void setValue(LocalDateTime value) {
		time = value.toLocalTime();
		setValue(value.toLocalDate());
	}

	public Date getSelectedDate() {
		return getValue() == null ? null : Date.from(getValue().atTime(time).atZone(ZoneId.systemDefault()).toInstant());
	}

	public void setSelectedDate(Date date) {
		setValue(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
	}

	public void setShowSecond(boolean showSecond) {
		this.showSecond = showSecond;
	}
}
