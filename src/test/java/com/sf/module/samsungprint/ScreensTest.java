/*
 * Checks the two screens as the running client opens them: the print screen's warehouse field, the
 * history table's column titles and default date range, and that a close request on the history
 * tab restores that range. assertLastWeek expects the start picker at midnight seven days back in
 * the system zone and the end picker at CommonUtil.getTomorrow().
 */
package com.sf.module.samsungprint;

import static com.sf.module.samsungprint.RunningClient.fx;
import static com.sf.module.samsungprint.RunningClient.node;
import static com.sf.module.samsungprint.RunningClient.onFx;
import static org.junit.Assert.assertEquals;

import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.ui.controlsfx.datetime.DateTimePicker;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javafx.event.Event;
import javafx.scene.control.Tab;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** 两个界面经客户端打开，关闭时复位。 */
public class ScreensTest {

	@BeforeClass
	public static void start() {
		RunningClient.start();
	}

	@Test
	public void printScreenShowsWarehouseOfUserTemplateCode() {
		TextField warehouse = node("三星打印", "#warehouse_tf");
		assertEquals("广州三星仓", onFx(warehouse::getText));
	}

	@Test
	public void historyScreenHasItsColumnsAndLastWeek() {
		TableView<?> table = node("三星历史运单", "#table");
		List<String> titles = onFx(() -> table.getColumns().stream().map(TableColumn::getText)
				.collect(Collectors.toList()));
		// Two untitled columns come first, then 17 titled columns in the same order the export
		// header uses.
		assertEquals("[, , 寄件时间, H/U号, 运单号, 寄件公司, 寄件联系人, 寄件电话, 收件公司, 收件联系人, 收件电话, 收件地址, "
				+ "快件类型, 实际重量, 付款方式, 长(cm), 宽(cm), 高(cm), 备注]", titles.toString());
		assertLastWeek();
	}

	@Test
	public void closingHistoryScreenResetsTheRange() {
		DateTimePicker start = node("三星历史运单", "#startDatePicker");
		fx(() -> start.setValue(LocalDateTime.now().minusDays(20)));
		Tab tab = RunningClient.tab("三星历史运单");
		// The close-request event is fired on the tab directly, after the start has been moved to
		// 20 days back, so that the tab's close handlers run.
		fx(() -> Event.fireEvent(tab, new Event(Tab.TAB_CLOSE_REQUEST_EVENT)));
		assertLastWeek();
	}

	private static void assertLastWeek() {
		DateTimePicker start = node("三星历史运单", "#startDatePicker");
		DateTimePicker end = node("三星历史运单", "#endDatePicker");
		// The expected start is midnight, not the current time: a test run at 15:00 still expects
		// the picker to read 00:00 seven days earlier.
		Date lastWeek = Date.from(LocalDate.now().minusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant());
		assertEquals(lastWeek, onFx(start::getSelectedDate));
		assertEquals(CommonUtil.getTomorrow(), onFx(end::getSelectedDate));
	}
}
