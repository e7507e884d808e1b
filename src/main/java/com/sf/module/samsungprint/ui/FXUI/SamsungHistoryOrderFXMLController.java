/*
 * Controller for a screen that queries past order records by creation time range and an optional
 * list of IDs, shows them page by page in a table, and exports them to .xls files. A search reads
 * the date pickers and search inputs and builds a LoadOrderSS that is sent as JSON to the server's
 * page query on a worker thread. The result is copied into OrderLocalSSFx rows on the JavaFX
 * thread. All of this goes through the shared list given by setOrders, which must be set before
 * any search or export. Export writes either the checked rows or every page of the current query,
 * split into files of at most 10000 rows.
 */
package com.sf.module.samsungprint.ui.FXUI;

import com.google.gson.Gson;
import com.sf.common.domain.ComboBoxItem;
import com.sf.common.domain.page.PageRequest;
import com.sf.common.domain.page.PageResponse;
import com.sf.framework.core.content.UserContent;
import com.sf.framework.log.Logger;
import com.sf.framework.log.LoggerFactory;
import com.sf.framework.uishell.fx.FXClientFrame;
import com.sf.framework.uishell.fx.controller.FXClientSubUIController;
import com.sf.framework.util.date.DateUtil;
import com.sf.framework.util.file.ExcelUtil;
import com.sf.framework.util.lang.BeanUtil;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.net.NetUtil;
import com.sf.framework.util.system.SystemToolkit;
import com.sf.framework.util.ui.FXUtil;
import com.sf.framework.util.ui.cell.DateFormatTabelCell;
import com.sf.framework.util.ui.cell.ExpressTypeTabelCell;
import com.sf.framework.util.ui.cell.PayMethodCell;
import com.sf.framework.util.ui.combobox.ClientComboBox;
import com.sf.framework.util.ui.controlsfx.datetime.DateTimePicker;
import com.sf.framework.util.ui.pagination.query.QueryPagination;
import com.sf.integration.clientrpc.exception.ClientMessageException;
import com.sf.module.samsungprint.model.LoadOrderSS;
import com.sf.module.samsungprint.model.OrderLocalSS;
import com.sf.module.samsungprint.model.OrderLocalSSFx;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;

/**
 *
 * @Title: SamsungHistoryOrderFXMLController.java
 * @Description: 历史单表报界面控制
 */
public class SamsungHistoryOrderFXMLController extends FXClientSubUIController {
	private static final Logger logger = LoggerFactory.getLogger(SamsungHistoryOrderFXMLController .class);

    // 分隔符: 英文逗号、中文逗号、换行符
    public static final String SPLIT_EN = ",";
    /**
     * Both commas and the newline are joined with "|" into one split regex in splitText; none of
     * them is a regex metacharacter, so each matches literally.
     */
    public static final String SPLIT_CN = "，";
    public final String enterChar = "\n";

    @FXML
    private VBox searchBox;

    @FXML
    private TableView<OrderLocalSSFx> table;

    @FXML
    private DateTimePicker startDatePicker;

    @FXML
    private DateTimePicker endDatePicker;

    /**
     * Holds the two search types added by initSearchType; the item value "1" or "2" decides which
     * LoadOrderSS field receives the parsed search_tx text.
     */
    @FXML
    private ClientComboBox<ComboBoxItem> search_cb;

    @FXML
    private TextArea search_tx;
    @Override
    public void closing() {
        // Puts the default date range back when the screen closes, so the next opening does not
        // keep the previous range.
        resetQueryDate();
    }
    
    @FXML
    private QueryPagination queryPagination; 

    /**
     * Shared row list, assigned only by setOrders; dealResult clears and refills it and
     * getSelectedOrders reads it, so both need it to be non-null.
     */
    private ObservableList<OrderLocalSSFx> orderLocalSSFxList;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Columns are created before the pickers and combo box are set up. resetQueryDate comes
        // last so the default range is in place before any search.
        initTableColumn();
        initPagebutton();
        initTimePicker();
        initTextArea();
        initSearchType();
        resetQueryDate();
        table.setItems(orderLocalSSFxList);
    }



    @Override
    public void initState() {

    }

    // 初始化分页操作
    private void initPagebutton() {    	
    	// Each page change from the pager re-runs the query with the same filters for the
    	// requested page.
    	queryPagination.setOnRefresh( request-> search(request.getQueryPage()));
    }

    // 查询条件默认为最近一周
    private void resetQueryDate() {
        // Example: at 10:30 on the 15th, begin becomes 00:00 on the 8th, seven days back from
        // today's midnight.
        final LocalDateTime now = LocalDateTime.now();
        int year = now.getYear();
        int month = now.getMonthValue();
        int dayOfMonth = now.getDayOfMonth();
        LocalDateTime begin = LocalDateTime.of(year, month, dayOfMonth, 0, 0, 0);
        // 默认显示最近一周的单据
        begin = begin.plusDays(-7);
        startDatePicker.setValue(begin);
        // The end is whatever CommonUtil.getTomorrow returns, so the default span stays well under
        // the 30-day limit checked by validateDate.
        endDatePicker.setSelectedDate(CommonUtil.getTomorrow());
    }

    /**
     *
     * @Title: setOrders
     * @Description: 设置表格数据
     * @param orders 表格数据
     */
    public void setOrders(ObservableList<OrderLocalSSFx> orders) {
        this.orderLocalSSFxList = orders;
    }

    @FXML
    private void onSearchAction(ActionEvent ae) {
    	// A new search always starts at page 1; later pages come through the pager's refresh
    	// handler.
    	search(1);
    }

    // 查询时间跨度不超过30天时返回true
    private boolean validateDate() {
        final int diffDays = DateUtil.getDiffDays(startDatePicker.getSelectedDate(), endDatePicker.getSelectedDate());
        // The span comes from DateUtil.getDiffDays on the two picker values; 30 passes and 31
        // fails. search checks start-before-end separately.
        return diffDays <= 30;
    }

    /**
     * Runs the checks and the network call on a new thread. Every UI change goes back through
     * Platform.runLater, and every exit path hides the progress indicator again.
     */
    private void search(int page) {        
        // 显示进度
        showProgress();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                	// Both checks run before any request. Each failure shows a tip and returns
                	// without touching the table.
                	if (!validateDate()) {
                        Platform.runLater(() -> {
                            popTipWindow(SystemToolkit.getPluginJarMessage("custom", "B0061"));
                            hideProgress();
                        });
                        return;
                    }
                    final Date startDate = startDatePicker.getSelectedDate();
                    final Date endDate = endDatePicker.getSelectedDate();
                    if (startDate.after(endDate)) {
                        Platform.runLater(() -> {
                            popTipWindow(SystemToolkit.getPluginJarMessage("framework", "B0058"));
                            hideProgress();
                        });
                        return;
                    }
                    PageResponse<OrderLocalSS> sendData = sendData(page);
                    dealResult(sendData);
                } catch (Exception ex) {
                    logger.error(ex);
                    // Only ClientMessageException messages reach the user; any other error is only
                    // logged and the progress is hidden.
                    if(ex instanceof ClientMessageException) {
                    	FXUtil.showError(ex.getMessage());
                    }
                    Platform.runLater(() -> hideProgress());
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Called on the worker thread. A null result only hides progress and leaves the table as it
     * was.
     */
    private void dealResult(PageResponse<OrderLocalSS> result) {
    	if (result == null) {
            Platform.runLater(() -> hideProgress());
            return;
        }

        final List<OrderLocalSS> data = result.getData();
        Platform.runLater(() -> {
            // The list is cleared first, so an empty result clears the table rather than keeping
            // the previous page's rows.
            orderLocalSSFxList.clear();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    final OrderLocalSS order = data.get(i);
                    // Null entries in the page are skipped. Each kept order is copied field by
                    // field into a new OrderLocalSSFx for display.
                    if (order != null) {
                        orderLocalSSFxList.add(BeanUtil.copyProperties(order, new OrderLocalSSFx()));
                    }
                }
                FXUtil.updatePageInfo(queryPagination, result);
            } else {
            	// An empty page resets the pager to zeros and shows the empty-query notice.
            	FXUtil.updatePageInfo(queryPagination, 0, 0, 0, 0, 0);			
    			FXUtil.showAlert4QueryEmpty();
            }
            FXUtil.fixTableAfterScroll(table);
            hideProgress();
        });
    }

    private  PageResponse<OrderLocalSS> sendData(int page) throws Exception {

    	final PageRequest requestBy = getQueryConditionsNew(page);
    	// Sends the request to the order search endpoint and converts the generic page response
    	// into OrderLocalSS items.
    	final PageResponse<?> queryPage = NetUtil.queryPage("/weightandorder/searchOrderForSamsung", requestBy);
        return NetUtil.responseBy(queryPage, OrderLocalSS.class);
    }


     /**
     * @Title: getQueryConditionsNew   
     * @Description:  封装PageRequest
     * @param page 页码
     * @return PageRequest
     */
    private PageRequest getQueryConditionsNew(int page) {
    	final PageRequest request = new PageRequest();
    	// The page number is set both on the PageRequest and inside the JSON filter built by
    	// getQueryConditions.
    	request.setPageIndex(page);
    	LoadOrderSS queryConditions = getQueryConditions(page);
    	Gson gson = new Gson();
    	String json = gson.toJson(queryConditions);
        // The server receives the filters as one JSON string under the "loadOrderSS" parameter,
        // not as separate parameters.
        request.getParams()
        	.put("loadOrderSS",json );
    	
		return request;
	}


	private LoadOrderSS getQueryConditions(int page) {
		LoadOrderSS loadOrder = new LoadOrderSS();
		// The current user's id is always sent with the filters.
		String id =	UserContent.getInstance().getUser().getId().toString();
    	loadOrder.setUserId(id);
    	loadOrder.setCurrentPage(page);
        // Both picker dates are passed through DateUtil.getDateByYMDHM before being set as the
        // creation time bounds.
        final Date startDate = DateUtil.getDateByYMDHM( startDatePicker.getSelectedDate());
        loadOrder.setCreateFrom(startDate);
        final Date endDate = DateUtil.getDateByYMDHM( endDatePicker.getSelectedDate());
        loadOrder.setCreateTo(endDate);
        final ComboBoxItem searchItem =search_cb.getSelectionModel().getSelectedItem();
        // Assumes an item is selected; initSearchType selects the first item, so this holds after
        // initialize.
        final String searchType =  (String) searchItem.getItemValue();
        final String searchValue = search_tx.getText();
        // 2: 运单号
        if ("2".equals(searchType)) {
        	loadOrder.setMailNo(splitText(searchValue));
        } else if ("1".equals(searchType)) {
        	loadOrder.setHuId(splitText(searchValue));
        }
		return loadOrder;
	}

    private  void popTipWindow(String message) {
        FXUtil.showAlert(message);
    }

    private void initSearchType() {
        search_cb.getItems().add(new ComboBoxItem("1", SystemToolkit.getPluginJarMessage("framework", "A0264")));
        search_cb.getItems().add(new ComboBoxItem("2", SystemToolkit.getPluginJarMessage("framework", "A0061")));
        // Preselecting item "1" keeps getQueryConditions from reading a null selection.
        search_cb.getSelectionModel().select(0);
    }

    // 输入项最多20个, 超出时恢复原值并提示
    private void initTextArea() {
        // Checks every edit. Once the text splits into more than 20 entries, it puts back the
        // previous value and shows a tip.
        search_tx.textProperty().addListener((observable, oldValue, newValue) -> {
            if (!newValue.isEmpty()) {
                List<String> tempList = splitText(newValue);
                if (tempList != null && tempList.size() > 20) {
                    // The restored value has its spaces removed. The setText call fires this
                    // listener again with text that already passed, so it does not loop.
                    search_tx.setText(oldValue.isEmpty() ? "" : oldValue.replaceAll(" ", ""));
                    popTipWindow(SystemToolkit.getPluginJarMessage("custom", "B0060"));
                    return;
                }
            }
        });
    }

    /**
     * desc: 根据中英文的逗号及换行分割, 返回list
     */
    private List<String> splitText(String inputValue) {
        List<String> list = new ArrayList<String>();
        if (CommonUtil.isNotEmpty(inputValue)) {
            // Spaces are removed before splitting. Example: "A, B,,C\nD" becomes "A,B,,C\nD" and
            // splits into A, B, "", C, D.
            list = Arrays.asList(inputValue.replaceAll(" ", "").split(SPLIT_EN + "|" + SPLIT_CN + "|" + enterChar));
        }
        // The empty pieces left by repeated or trailing separators are dropped, so the example
        // above gives [A, B, C, D].
        return list.stream().filter(s -> !"".equals(s)).collect(Collectors.toList());
    }
    private void initTimePicker() {
        endDatePicker.setShowWeekNumbers(false);
        startDatePicker.setShowWeekNumbers(false);
        endDatePicker.setShowSecond(false);
        startDatePicker.setShowSecond(false);
        // 不能编辑
        endDatePicker.setEditable(false);
        // With typing turned off, dates can only come from the picker popups, so getSelectedDate
        // always holds a picker-chosen value.
        startDatePicker.setEditable(false);
    }

    private void initTableColumn() {
    	table.requestFocus();
    	
    	// 行号
    	TableColumn rownum = FXUtil.tableColRownum();
    	
    	// 选择框
    	TableColumn colSelect = FXUtil.tableColCheckBox();

        TableColumn sendTime = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0031"));
        sendTime.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, Date>("createTime"));
        // 时间格式化
        sendTime.setCellFactory(param -> new DateFormatTabelCell<>());

        TableColumn huId = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0264"));
        huId.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("huId"));

        TableColumn mailNo = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0061"));
        mailNo.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("mailNo"));

        TableColumn jCompany = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0002"));
        jCompany.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("jCompany"));

        TableColumn jContact = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0003"));
        jContact.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("jContact"));

        TableColumn jTel = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0004"));
        jTel.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("jTel"));

        TableColumn dCompany = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0006"));
        dCompany.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("dCompany"));

        TableColumn dContact = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0007"));
        dContact.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("dContact"));

        TableColumn dTel = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0008"));
        dTel.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("dTel"));

        TableColumn dAddress = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0010"));
        dAddress.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("dAddress"));

        TableColumn expressType = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0018"));
        expressType.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("expressType"));
        expressType.setCellFactory(param -> new ExpressTypeTabelCell<OrderLocalSSFx>());

        TableColumn actualWeight = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0049"));
        actualWeight.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("actualWeight"));

        TableColumn payMethod = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0011"));
        payMethod.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("payMethod"));
        payMethod.setCellFactory(param -> new PayMethodCell<OrderLocalSSFx>());

        TableColumn cargoLength = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0090"));
        cargoLength.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, Integer>("cargoLength"));

        TableColumn cargoWidth = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0091"));
        cargoWidth.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, Integer>("cargoWidth"));

        TableColumn cargoHeight = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0092"));
        cargoHeight.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, Integer>("cargoHeight"));

        TableColumn remark = new TableColumn(SystemToolkit.getPluginJarMessage("framework", "A0034"));
        remark.setCellValueFactory(new PropertyValueFactory<OrderLocalSSFx, String>("senderRemark"));
        
        // The order of the columns here is also the column order of the exported sheet, because
        // getExportColumnNameByTable walks table.getColumns() in order.
        table.getColumns().addAll( 	colSelect,
        		rownum,
        		sendTime,
        		huId,
        		mailNo,
                jCompany,
                jContact,
                jTel,
                dCompany,
                dContact,
                dTel,
                dAddress,
                expressType,
                actualWeight,
                payMethod,
                cargoLength,
                cargoWidth,
                cargoHeight,
                remark);
        //设置列宽
        ObservableList<TableColumn<OrderLocalSSFx, ?>> columns = table.getColumns();
        for (int i = 0; i < columns.size(); i++) {
			TableColumn tableColumn = columns.get(i);
			// Every column gets a preferred width of 100 first. The next lines then raise the
			// minimum width for the time and the two ID columns.
			tableColumn.setPrefWidth(100);
		}
        sendTime.setMinWidth(150);
        huId.setMinWidth(200);
        mailNo.setMinWidth(120);
        table.setItems(orderLocalSSFxList);
        
        // 支持复制
        FXUtil.tableSupportCopy(table);
    }

    @FXML
    private void onExportAction(ActionEvent ae) {
        // Export runs only through the callback of the password prompt from FXUtil.
        FXUtil.showInputPassword4Export(() -> export());
    }
    private void export() {
        // 导出逻辑, 导出到excel
        FileChooser fileChooser = new FileChooser();
        FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("Excel files (*.xls)", "*.xls");
        fileChooser.getExtensionFilters().add(extFilter);
        fileChooser.setInitialFileName("历史运单报表.xls");
        final File saveFile = fileChooser.showSaveDialog(FXClientFrame.getInstance());
        if (saveFile == null) {
            return;
        }

        // When ExcelUtil.fileIsOpen returns false for the chosen file, the export stops with a tip
        // and nothing is written.
        if (!ExcelUtil.fileIsOpen(saveFile)) {
            popTipWindow(SystemToolkit.getPluginJarMessage("custom", "B0063"));
            return;
        }

        final List<OrderLocalSSFx> selectedItems = getSelectedOrders();

        // With no checked rows, every page of the current query is fetched and exported. Otherwise
        // only the checked rows are written, in one file.
        if (selectedItems.isEmpty())  // 将查询到的所有数据导出
        {
            showProgress();

            new Thread((() ->  // 导出全部的
            {
					try {
						// 将所有的数据找出来, 然后导出
						List<OrderLocalSSFx> ods = new ArrayList<OrderLocalSSFx>();
						int totPages=0;//最大页数
						 int firstPage = 1;// 默认:起始页从1开始
						 // Page 1 is fetched first because its response holds the total page
						 // count.
						 HashMap<String, Object> tempMap = getOrderByPage(firstPage);
						 List<OrderLocalSSFx> orderByPage_first = (List<OrderLocalSSFx>) tempMap
						 .get("dataFx");
						 // totPages stays 0 when page 1 has no rows, so the loop below does not
						 // run.
						 if (CommonUtil.isNotEmpty(orderByPage_first)) {
							 ods.addAll(orderByPage_first);
							 totPages = CommonUtil.toInt(tempMap.get("totPages"));// 得到分页最大值
							 }
						 if (tempMap != null) {
							 tempMap.clear();
							 }
						 if (totPages > 1) {
		                        // Pages 2 to totPages are fetched one after another with the same
		                        // filters and appended in page order.
		                        for (int i = 2; i <= totPages; i++) {
		                            HashMap<String, Object> orderByPage = getOrderByPage(i);//从第2页开始
		                            List<OrderLocalSSFx> orderByPageList = (List<OrderLocalSSFx>) orderByPage
		                                    .get("dataFx");
		                            if (orderByPageList != null && !orderByPageList.isEmpty()) {
		                                ods.addAll(orderByPageList);
		                            }

		                            if (orderByPage != null) {
		                                orderByPage.clear();
		                            }
		                        }
		                    }
						 Map<String, String> fields = getExportColumnNameByTable(table);
		                    // 如果不超过10000,就只生成一个文件
		                    final  int oldOrderSize = ods.size();
		                    // 一个文件最多写一万条
		                    final int onePage = 10000;
		                    // This is a ceiling division. Example: 25000 rows gives 2 full chunks
		                    // plus a remainder, so count is 3. When nothing was fetched, count is
		                    // 0, so no file is written before the completion tip.
		                    int count = oldOrderSize / onePage;
		                    if (oldOrderSize % onePage != 0) {
		                        count += 1;
		                    }
		                    final File parentFile = saveFile.getParentFile();
		                    final String fileName = saveFile.getName();
		                    String newFile = "";
		                    String sep = "";
		                    if (!fileName.contains(".")) {
		                       logger.error("导出失败! 不是历史运单报表.xls格式。");
		                        Platform.runLater(() -> {
		                            popTipWindow(SystemToolkit.getPluginMessage("B0064"));
		                            hideProgress();
		                        });
		                        return;
		                    }
		                    final String[] fileSep = fileName.split("\\.");
		                    // The name must contain exactly one dot. "report.xls" passes, while
		                    // "my.report.xls" splits into three parts and is rejected.
		                    if (fileSep == null || fileSep.length != 2) {
		                        logger.error("导出失败! 不是历史运单报表.xls格式。");
		                        Platform.runLater(() -> {
		                            popTipWindow(SystemToolkit.getPluginMessage("B0064"));
		                            hideProgress();
		                        });
		                        return;
		                    }
		                    newFile = fileSep[0];
		                    sep = fileSep[1];
		                    List<OrderLocalSSFx> subPage = null;
		                    for (int i = 0; i < count; i++) {
		                        // Extra files are named base + (i+1) + extension in the same
		                        // folder. The first chunk goes to the chosen file itself. Example:
		                        // for report.xls the chunks are report.xls, report2.xls and
		                        // report3.xls.
		                        final String pathname = parentFile.getPath() + "/" + newFile + (i + 1) + "." + sep;
		                        if (i != count - 1) {
		                            // All chunks except the last are exactly 10000 rows. Example:
		                            // with i = 1 the chunk is rows 10000 to 19999.
		                            subPage = ods.subList(i * onePage, (i + 1) * onePage);
		                            if (subPage != null) {
		                                final String message = "subPage size :" + subPage.size() + " , first : "
		                                        + subPage.get(0) + " , end : " + subPage.get(subPage.size() - 1);
		                               logger.info(message);
		                                if (i == 0) { //第一页写入所选的文件
		                                    ExcelUtil.exportExcel(fields, subPage, new FileOutputStream(saveFile));
		                                } else {
		                                    final File subFile = new File(pathname);
		                                    ExcelUtil.exportExcel(fields, subPage, new FileOutputStream(subFile));
		                                }
		                            }
		                        } else {
		                            if (i == 0) {
		                            	logger.info("当前查询条件下，只查询出一页数据。一共"+oldOrderSize+"条数据。");
		                                // With a single chunk (10000 rows or fewer), the whole
		                                // list goes to the chosen file.
		                                ExcelUtil.exportExcel(fields, ods, new FileOutputStream(saveFile));
		                            } else {
		                                // The last chunk runs from i*10000 to the end. Example:
		                                // 25000 rows gives rows 20000 to 24999 in report3.xls.
		                                subPage = ods.subList(i * onePage, oldOrderSize);
		                                if (subPage != null) {
		                                    final String message = "subPage size :" + subPage.size() + " , first : "
		                                            + subPage.get(0) + " , end : " + subPage.get(subPage.size() - 1);
		                                    logger.info(message);
		                                    final File subFile = new File(pathname);
		                                    ExcelUtil.exportExcel(fields, subPage, new FileOutputStream(subFile));
		                                }
		                            }
		                        }
		                    }
						 if(ods != null) {		                       
							 logger.info("一共历史运单表中导出数据为： "+oldOrderSize);
							 ods.clear();
		                    }
						 Platform.runLater(() -> {
							 popTipWindow(SystemToolkit.getPluginJarMessage("system", "B0007"));
							 hideProgress();
							 });
					} catch (Exception ex) {
						logger.error(ex);
                        Platform.runLater(() -> {
                            popTipWindow(ex.getMessage());
                            hideProgress();
                        });
					}

            })).start();
        }
        else    // 导出指定的
        {
            Map<String, String> fields = getExportColumnNameByTable(table);
		try {
			// This branch writes on the JavaFX thread with no progress indicator and no splitting
			// into files.
			ExcelUtil.exportExcel(fields, selectedItems, new FileOutputStream(saveFile));
			popTipWindow(SystemToolkit.getPluginJarMessage("system", "B0007"));
		} catch (Exception e) {
			logger.error(e);
			popTipWindow(e.getMessage());
		}
            
        }

    }
    /**
     * 
     * @Title: getSelectedOrders   
     * @Description: 获取选中的行
     * @return List<OrderLocalSSFx>
     */
    private List<OrderLocalSSFx> getSelectedOrders() {    	
    	 List<OrderLocalSSFx> ords = new ArrayList<OrderLocalSSFx>();
    	 // Rows are collected in table order by their isSelect flag.
    	 orderLocalSSFxList.stream().filter(t-> t.getIsSelect()).forEach(t->ords.add(t));
	return ords;
    }
    
    
    private HashMap<String,Object> getOrderByPage(int page) throws Exception {
        HashMap<String,Object> tempMap = new HashMap<String,Object>();
        // The date span is checked outside the try block, so this exception keeps its own message.
        // Any failure in the request below is logged and replaced by one generic message.
        if (!validateDate()) {
            throw new Exception(SystemToolkit.getPluginMessage("B0106"));
        }
        List<OrderLocalSSFx> dataFx = new ArrayList<OrderLocalSSFx>();
		try {			
			PageResponse<OrderLocalSS> result = sendData(page);
			// A null response gives an empty map with neither "totPages" nor "dataFx". A non-null
			// response always gives both keys, with "dataFx" possibly empty.
			if(result!=null) {
				int totPages = CommonUtil.toInt(result.getTotalPage());
				tempMap.put("totPages", totPages);
				final List<OrderLocalSS> data = result.getData();
			    if(CommonUtil.isNotEmpty(data)) {
			            for (OrderLocalSS order : data) {
			            	OrderLocalSSFx odfx = new OrderLocalSSFx();
					        BeanUtil.copyProperties(order, odfx);
			            	dataFx.add(odfx);
			            }
			    }
			    tempMap.put("dataFx", dataFx);
			}
			
			return tempMap;
		} catch (Exception ex) {
			logger.error(ex);			
			throw new Exception(SystemToolkit.getPluginJarMessage("framework", "B0034"));
		}
    }

    /**
     * @param table
     * @return 获取导出的表头
     */
    private Map<String, String> getExportColumnNameByTable(TableView<OrderLocalSSFx> table) {
        ObservableList<TableColumn<OrderLocalSSFx, ?>> columns = table.getColumns();
        // A LinkedHashMap keeps the table's column order. If two columns share a header, the later
        // column's value replaces the earlier one but keeps the earlier position.
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < columns.size(); i++) {
            TableColumn<?, ?> col = columns.get(i);
            String text = col.getText();
            Object userData = col.getUserData();
            // Columns with no header text are left out of the export.
            if (text == null || text.isEmpty()) {
                continue;
            }
            Object o = col.cellValueFactoryProperty().getValue();
            // Property columns map header text to the bean property name from
            // PropertyValueFactory. Other columns are included only when their user data is a
            // Label, and then its text is used.
            if (o instanceof PropertyValueFactory) {
                PropertyValueFactory<?, ?> pvf = (PropertyValueFactory<?, ?>) o;
                String property = pvf.getProperty();
                fields.put(text, property);
            } else if (userData instanceof Label) {
                Label l = (Label) userData;
                fields.put(text, l.getText());
            }
        }
        return fields;
    }
}
