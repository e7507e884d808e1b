/*
 * Drives the open history screen through RunningClient. Each test places fresh orders with the
 * order server, sets the search box or date pickers on the FX thread, clicks buttons found by
 * their text, and then polls the table or waits for an alert. The @Before step puts the start date
 * back to a week ago and empties the search box, so filters don't carry between tests that share
 * one running client. Results come newest first, and the row and page assertions depend on that
 * order. Export is checked by invoking the controller's export step directly and reading the
 * written .xls files with POI.
 */
package com.sf.module.samsungprint;

import static com.sf.module.samsungprint.RunningClient.awaitAlert;
import static com.sf.module.samsungprint.RunningClient.fx;
import static com.sf.module.samsungprint.RunningClient.node;
import static com.sf.module.samsungprint.RunningClient.onFx;
import static com.sf.module.samsungprint.RunningClient.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sf.framework.core.transport.ClientTransport;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.system.SystemToolkit;
import com.sf.framework.util.ui.controlsfx.datetime.DateTimePicker;
import com.sf.module.samsungprint.model.OrderLocalSSFx;
import com.sf.module.samsungprint.model.SamsungBeanNetwork;
import com.sf.module.samsungprint.ui.FXUI.SamsungHistoryOrderFXMLController;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** 三星历史运单界面：查询、翻页、单号个数限制、导出。 */
public class HistoryScreenTest {

	/**
	 * Tab title of the history screen; RunningClient finds the tab and its nodes by this exact
	 * text.
	 */
	private static final String SCREEN = "三星历史运单";

	private TableView<OrderLocalSSFx> table;

	private TextArea searchText;

	@BeforeClass
	public static void start() {
		RunningClient.start();
	}

	@Before
	public void lastWeek() {
		// Nodes are looked up again before every test. The start is set to now minus seven days,
		// so orders placed by this test or by earlier tests in the same run stay inside the range.
		table = node(SCREEN, "#table");
		searchText = node(SCREEN, "#search_tx");
		DateTimePicker start = node(SCREEN, "#startDatePicker");
		fx(() -> {
			start.setValue(LocalDateTime.now().minusDays(7));
			searchText.setText("");
		});
	}

	@Test
	public void searchByHuNumbersShowsThoseOrdersWithAllColumns() throws Exception {
		List<String> huIds = place(2);
		// A full-width comma plus a newline separate the two numbers; the search must accept both
		// separators to return exactly two rows.
		fx(() -> searchText.setText(huIds.get(0) + "，\n" + huIds.get(1)));
		search();
		waitFor(() -> onFx(() -> table.getItems().size()) == 2);
		// skip(2) drops the two untitled leading columns. After that, index 0 is send time, 1 is
		// the H/U number, 2 is the mail number, and 3 to 16 are the remaining fourteen columns;
		// only row 0 is read.
		List<String> row = onFx(() -> table.getColumns().stream().skip(2)
				.map(column -> CommonUtil.toString(column.getCellData(0))).collect(Collectors.toList()));
		// Row 0 holds the second order placed, the newer one, because results come newest first.
		assertEquals(huIds.get(1), row.get(1));
		// The server assigns a mail number twelve characters long, matching the twelve digits
		// PrintScreenTest parses from the print log.
		assertEquals(12, row.get(2).length());
		// Sender values come from the server, not from place(). The receiver address is city and
		// address joined, the dimensions show as doubles such as 60.0, and the remark is empty.
		assertEquals(Arrays.asList("三星电子物流中心", "王仓管", "020-88886666", "测试维修站", "赵六", "13900000000",
				"广州市天河路1号", "1", "12.5", "1", "60.0", "40.0", "30.0", ""), row.subList(3, 17));
	}

	@Test
	public void pagesAreFetchedOnNextAndPrevious() throws Exception {
		// With 25 orders and 20 rows per page, page 1 starts at the newest order, huIds.get(24).
		// Page 2 starts twenty orders older, at huIds.get(4), followed by older orders from
		// earlier tests.
		List<String> huIds = place(25);
		search();
		waitFor(() -> huIds.get(24).equals(firstHuId()));
		assertEquals(20, (int) onFx(() -> table.getItems().size()));
		clickPagination("下一页");
		waitFor(() -> huIds.get(4).equals(firstHuId()));
		clickPagination("上一页");
		waitFor(() -> huIds.get(24).equals(firstHuId()));
	}

	@Test
	public void searchChecksTheDatesAndAnEmptyResult() throws Exception {
		// A first successful search fills the table, so the later refused searches can be shown to
		// leave it unchanged.
		place(1);
		search();
		waitFor(() -> onFx(() -> !table.getItems().isEmpty()));

		DateTimePicker start = node(SCREEN, "#startDatePicker");
		// A start 31 days back is refused with B0061 and a start two days ahead with B0058;
		// neither refused search clears the rows already shown.
		fx(() -> start.setValue(LocalDateTime.now().minusDays(31)));
		search();
		assertEquals(SystemToolkit.getPluginJarMessage("custom", "B0061"), awaitAlert());
		fx(() -> start.setValue(LocalDateTime.now().plusDays(2)));
		search();
		assertEquals(SystemToolkit.getPluginJarMessage("framework", "B0058"), awaitAlert());
		assertFalse(onFx(() -> table.getItems().isEmpty()));

		fx(() -> start.setValue(LocalDateTime.now().minusDays(7)));
		// An unknown H/U number inside a valid range gives the no-data alert and empties the
		// table.
		fx(() -> searchText.setText("NO-SUCH-HU"));
		search();
		assertEquals("没有查询到符合条件的数据", awaitAlert());
		assertTrue(onFx(() -> table.getItems().isEmpty()));
	}

	@Test
	public void searchBoxRefusesTheTwentyFirstNumber() {
		// The twenty comma-separated numbers HU1 to HU20 are accepted; appending HU21 raises
		// B0060, and the box falls back to the twenty.
		String twenty = IntStream.rangeClosed(1, 20).mapToObj(i -> "HU" + i).collect(Collectors.joining(","));
		fx(() -> searchText.setText(twenty));
		fx(() -> searchText.setText(twenty + ",HU21"));
		assertEquals(SystemToolkit.getPluginJarMessage("custom", "B0060"), awaitAlert());
		assertEquals(twenty, onFx(searchText::getText));
	}

	/** 保存对话框在无头环境中打不开，这里直接运行选好文件之后的导出（未勾选行时导出全部页）。 */
	@Test
	public void exportWritesEveryPageInFilesOfTenThousandRows() throws Exception {
		// 10001 orders, plus those placed by earlier tests in the week, are more than one file of
		// 10000 data rows holds, which forces a second file.
		place(10001);
		File dir = Files.createTempDirectory("export").toFile();

		// A name with an extra dot is refused with B0064 before anything is written, and the empty
		// directory confirms it.
		exportTo(new File(dir, "历史.运单.xls"));
		assertEquals(SystemToolkit.getPluginMessage("B0064"), awaitAlert());
		assertEquals(0, dir.list().length);

		// report.xls is split into report.xls and report2.xls. No report3.xls is expected, since
		// the total stays under 20000 rows.
		exportTo(new File(dir, "report.xls"));
		assertEquals(SystemToolkit.getPluginJarMessage("system", "B0007"), awaitAlert());
		HSSFSheet first = sheet(new File(dir, "report.xls"));
		HSSFSheet second = sheet(new File(dir, "report2.xls"));
		List<String> header = new ArrayList<>();
		first.getRow(0).forEach(cell -> header.add(cell.getStringCellValue()));
		assertEquals("[寄件时间, H/U号, 运单号, 寄件公司, 寄件联系人, 寄件电话, 收件公司, 收件联系人, 收件电话, 收件地址, "
				+ "快件类型, 实际重量, 付款方式, 长(cm), 宽(cm), 高(cm), 备注]", header.toString());
		// getLastRowNum is zero-based, so 10000 means the header in row 0 plus 10000 data rows.
		assertEquals(10000, first.getLastRowNum());
		assertTrue(second.getLastRowNum() >= 1 && second.getLastRowNum() < 10000);
		// Cell 7 is the receiver contact in the 17-column export header, which lacks the table's
		// two untitled columns.
		Cell dContact = second.getRow(second.getLastRowNum()).getCell(7);
		assertEquals("赵六", dContact.getStringCellValue());
		assertFalse(new File(dir, "report3.xls").exists());
	}

	/**
	 * HSSFWorkbook reads the whole stream in its constructor, so the returned sheet stays usable
	 * after the stream is closed.
	 */
	private static HSSFSheet sheet(File file) throws Exception {
		try (FileInputStream in = new FileInputStream(file)) {
			return new HSSFWorkbook(in).getSheetAt(0);
		}
	}

	/**
	 * Reads the private controller field of the tab's user data by reflection. It then picks the
	 * controller's declared method whose name starts with lambda$export$ and whose only parameter
	 * is a File, and invokes it on the test thread. If no such method exists, findFirst().get()
	 * throws NoSuchElementException.
	 */
	private static void exportTo(File file) throws Exception {
		Field field = RunningClient.tab(SCREEN).getUserData().getClass().getDeclaredField("controller");
		field.setAccessible(true);
		Object controller = field.get(RunningClient.tab(SCREEN).getUserData());
		Method export = Arrays.stream(SamsungHistoryOrderFXMLController.class.getDeclaredMethods())
				.filter(method -> method.getName().startsWith("lambda$export$")
						&& Arrays.equals(method.getParameterTypes(), new Class<?>[] {File.class}))
				.findFirst().get();
		export.setAccessible(true);
		export.invoke(controller, file);
	}

	/** 经客户端通信向订单服务器下 count 单，返回它们的 H/U 号（按下单顺序）。 */
	private static List<String> place(int count) throws Exception {
		List<String> huIds = new ArrayList<>();
		// Each order gets the H/U number HIST plus System.nanoTime() and the same receiver, weight
		// and dimensions. The rows therefore differ only in H/U and mail numbers, which lets the
		// row assertions use fixed values.
		for (int i = 0; i < count; i++) {
			SamsungBeanNetwork order = new SamsungBeanNetwork();
			order.setBarNO("HIST" + System.nanoTime());
			order.setWeihuSiteName("测试维修站");
			order.setConsignee("赵六");
			order.setPhone("13900000000");
			order.setCity("广州市");
			order.setAddress("天河路1号");
			order.setActualWeight("12.5");
			order.setLong_cm("60");
			order.setWidth_cm("40");
			order.setHigh_cm("30");
			ClientTransport.sendData("/weightandorder/placeOrder4SS", CommonUtil.getJSONByObject(order));
			huIds.add(order.getBarNO());
		}
		return huIds;
	}

	private String firstHuId() {
		// Returns null on an empty table, so waitFor keeps polling instead of failing with an
		// index error.
		return onFx(() -> table.getItems().isEmpty() ? null : table.getItems().get(0).getHuId());
	}

	private static void search() {
		clickButton(node(SCREEN, "#searchBox"), "查询");
	}

	private static void clickPagination(String text) {
		clickButton(node(SCREEN, "#queryPagination"), text);
	}

	private static void clickButton(Node parent, String text) {
		// Matches buttons under parent by the style class .button and exact text. A missing button
		// makes get() throw on the FX thread, and onFx turns that into an AssertionError.
		fx(() -> parent.lookupAll(".button").stream().map(Button.class::cast).filter(button -> text.equals(button.getText()))
				.findFirst().get().fire());
	}
}
