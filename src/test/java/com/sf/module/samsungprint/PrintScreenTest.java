/*
 * Exercises the print screen end to end. scan() puts an H/U number in the barcode field and
 * presses Enter or the query button. The screen then fills its form from the SAP data, places an
 * order, and prints either when the print button is clicked or at once when auto print is ticked.
 * Printing is observed only through standard output, which captureOutput resets before each test,
 * and failures through the alert text. One test then queries the order server directly to confirm
 * what was stored.
 */
package com.sf.module.samsungprint;

import static com.sf.module.samsungprint.RunningClient.awaitAlert;
import static com.sf.module.samsungprint.RunningClient.fx;
import static com.sf.module.samsungprint.RunningClient.node;
import static com.sf.module.samsungprint.RunningClient.onFx;
import static com.sf.module.samsungprint.RunningClient.output;
import static com.sf.module.samsungprint.RunningClient.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sf.common.domain.page.PageRequest;
import com.sf.common.domain.page.PageResponse;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.net.NetUtil;
import com.sf.framework.util.system.SystemToolkit;
import com.sf.module.samsungprint.model.LoadOrderSS;
import com.sf.module.samsungprint.model.OrderLocalSS;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** 三星打印界面：H/U 号查 SAP、下单、打印，以及出错时。 */
public class PrintScreenTest {

	@BeforeClass
	public static void start() {
		RunningClient.start();
	}

	@Before
	public void capture() {
		// Starts each test with an empty capture, so output().contains sees only lines written
		// during that test.
		RunningClient.captureOutput();
	}

	@Test
	public void enterFillsFormPlacesOrderAndBatchPrintPrintsIt() throws Exception {
		// Enter on the barcode field starts the lookup; the fields fill asynchronously, hence the
		// waitFor calls.
		scan("00388000000000000011", true);
		waitFor(() -> "李明".equals(field("#consignee_tf")));
		assertEquals("广州天河维修站", field("#weihuSiteName_tf"));
		assertEquals("60", field("#long_tf"));
		assertEquals("40", field("#width_tf"));
		// When the query-end log line appears with no print line, the order is waiting for the
		// print button, because auto print is off here.
		waitFor(() -> output().contains("结束查询顺丰运单数据"));
		assertFalse(output().contains("打印运单"));

		clickPrint();
		waitFor(() -> output().contains("打印运单"));
		// Group 1 captures the twelve-digit mail number from the print line for the server query
		// below; the sender, the sender address and the warehouse come before the receiver part.
		Matcher printed = Pattern.compile("打印运单 (\\d{12}) 寄件人: 王仓管 广东省广州市黄埔区开发大道100号 广州三星仓 "
				+ "收件人: 李明 广州市天河区体育西路101号").matcher(output());
		assertTrue(output(), printed.find());
		// After printing, both the form and the barcode field are cleared.
		waitFor(() -> field("#consignee_tf").isEmpty() && field("#barNO_tf").isEmpty());

		LoadOrderSS query = new LoadOrderSS();
		// new Date(0) up to tomorrow spans every creation time, so only the mail number filters
		// the query.
		query.setCreateFrom(new Date(0));
		query.setCreateTo(CommonUtil.getTomorrow());
		query.setMailNo(List.of(printed.group(1)));
		PageRequest request = new PageRequest();
		request.getParams().put("loadOrderSS", new Gson().toJson(query));
		PageResponse<OrderLocalSS> stored = NetUtil.responseBy(
				NetUtil.queryPage("/weightandorder/searchOrderForSamsung", request), OrderLocalSS.class);
		assertEquals("00388000000000000011", stored.getData().get(0).getHuId());
		assertEquals(60.0, stored.getData().get(0).getCargoLength(), 0);
	}

	@Test
	public void autoPrintPrintsAtOnceAndLeavesTheQueueEmpty() {
		CheckBox autoPrint = node("三星打印", "#autoPrint_cb");
		fx(() -> autoPrint.setSelected(true));
		try {
			// Uses the query button; with auto print ticked, the print line appears without
			// clicking print.
			scan("00388000000000000028", false);
			waitFor(() -> output().contains("打印运单"));
			assertTrue(output().contains("收件人: 陈芳 深圳市南山区科技园南路8号"));
			waitFor(() -> field("#consignee_tf").isEmpty());

			clickPrint();
			// Nothing is left to print, so the print button gives alert B0030.
			assertEquals(SystemToolkit.getPluginJarMessage("framework", "B0030"), awaitAlert());
		} finally {
			// The check box state survives between tests in the shared client, so it is cleared
			// here for the other tests.
			fx(() -> autoPrint.setSelected(false));
		}
	}

	@Test
	public void emptyBarcodeAlertsWithoutLookup() {
		scan("", false);
		assertEquals(SystemToolkit.getPluginJarMessage("framework", "B0029"), awaitAlert());
		// Besides the B0029 alert, no SAP connection line is logged, showing that the lookup never
		// started.
		assertFalse(output().contains("SAP连接成功"));
	}

	@Test
	public void unknownHuNumberShowsErrorAndClearsForm() {
		TextField consignee = node("三星打印", "#consignee_tf");
		// Old text in the consignee field lets the test show that the failed lookup clears the
		// form.
		fx(() -> consignee.setText("旧数据"));
		scan("00388000000000000099", true);
		// The alert carries the exception text of the JCo table lookup when the SAP data has no
		// row for this number.
		assertEquals("Table PT_TRANS has no rows", awaitAlert());
		waitFor(() -> field("#consignee_tf").isEmpty() && field("#barNO_tf").isEmpty());
	}

	@Test
	public void refusedOrderShowsServerRemark() {
		scan("00388000000000000042", false);
		// The server refuses an order that has no receiver or address. Its remark appears in the
		// alert after the failure prefix, and nothing is printed.
		assertEquals("下单失败：H/U号 00388000000000000042 没有收件人或收件地址", awaitAlert());
		assertFalse(output().contains("打印运单"));
	}

	/** 输入 H/U 号，按回车或点查询。 */
	private static void scan(String barNo, boolean enter) {
		TextField barcode = node("三星打印", "#barNO_tf");
		Button query = node("三星打印", "#query_bt");
		// The text and the key event or button fire happen in one FX call, so the handler sees the
		// new text.
		fx(() -> {
			barcode.setText(barNo);
			if (enter) {
				Event.fireEvent(barcode, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false));
			} else {
				query.fire();
			}
		});
	}

	private static String field(String id) {
		TextField field = node("三星打印", id);
		// Reads the field on the FX thread, which lets it be used inside waitFor conditions.
		return onFx(field::getText);
	}

	private static void clickPrint() {
		Button print = node("三星打印", "#print_bt");
		fx(print::fire);
	}
}
