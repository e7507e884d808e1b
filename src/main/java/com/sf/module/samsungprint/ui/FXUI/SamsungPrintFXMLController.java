/*
 * Drives a JavaFX screen that looks up an order by H/U number through SamsungUtil and sends it to
 * the server to place a waybill. It then queues the placed waybill for printing. Pressing Enter in
 * the bar number field or the query button starts a background Task. The Task fetches a
 * SamsungBean, shows it in the form, and passes it to queryBSPWaybill, which posts it as JSON and
 * turns the reply into an OrderCfgFx. The worker thread and the FX thread share samsungBeans and
 * ocfPrintList, so both are synchronized lists. warehouseName is set once in initialize and merged
 * into every placed waybill's JAddress.
 */
package com.sf.module.samsungprint.ui.FXUI;

import com.sf.common.domain.Order;
import com.sf.common.domain.OrderCfgFx;
import com.sf.framework.core.content.UserContent;
import com.sf.framework.core.transport.ClientTransport;
import com.sf.framework.log.Logger;
import com.sf.framework.log.LoggerFactory;
import com.sf.framework.uishell.fx.controller.FXClientSubUIController;
import com.sf.framework.util.lang.BeanUtil;
import com.sf.framework.util.lang.CommonUtil;
import com.sf.framework.util.system.SystemToolkit;
import com.sf.framework.util.ui.FXUtil;
import com.sf.module.custom.print.PrintService;
import com.sf.module.samsungprint.model.SamsungBean;
import com.sf.module.samsungprint.model.SamsungBeanNetwork;
import com.sf.module.samsungprint.sap.SamsungUtil;
import com.sf.module.samsungprint.ui.SamsungPrintFrameFX;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

public class SamsungPrintFXMLController extends FXClientSubUIController {

    private static final Logger logger = LoggerFactory.getLogger
            (SamsungPrintFXMLController.class);

    @FXML
    private TextField barNO_tf;
    @FXML
    private Button query_bt;
    @FXML
    private TextField warehouse_tf;
    @FXML
    private Button print_bt;
    @FXML
    private CheckBox autoPrint_cb;
    @FXML
    private TextField weihuSiteCode_tf;
    @FXML
    private TextField weihuSiteName_tf;
    @FXML
    private TextField city_tf;
    @FXML
    private TextField address_tf;
    @FXML
    private TextField postalMatter_tf;
    @FXML
    private TextField consignee_tf;
    @FXML
    private TextField phone_tf;
    @FXML
    private TextField goodsPrice_tf;
    @FXML
    private TextField long_tf;
    @FXML
    private TextField width_tf;
    @FXML
    private TextField high_tf;
    @FXML
    private TextField actualWeight_tf;
    @FXML
    private TextField volumeWeight_tf;

    /**
     * Beans fetched but not yet placed; a bean is removed only after the server reports a
     * successful placement, so beans whose placement failed stay here.
     */
    private ObservableList<SamsungBean> samsungBeans = FXCollections.synchronizedObservableList(
            FXCollections.observableArrayList());

    /**
     * Waybills placed but not yet printed; the worker thread appends to it, and either print
     * method drains it.
     */
    private List<OrderCfgFx> ocfPrintList = Collections.synchronizedList(new ArrayList<OrderCfgFx>());

    /**
     * Stays empty unless initialize finds a template code; queryBSPWaybill formats it into each
     * waybill's address.
     */
    private String warehouseName = "";

    @Override
    public void initState() {

    }

    @Override
    public void closing() {

    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {

        // Enter in the bar number field runs the same query as the button.
        barNO_tf.setOnKeyPressed(keyEvent -> {
            if (keyEvent.getCode() == KeyCode.ENTER) {
                querySamsungData();
            }
        });

        query_bt.setOnAction(event -> querySamsungData());
        print_bt.setOnAction(event -> printWaybill());

        // The user's template code is used as a property key to look up the warehouse name; the
        // text field is filled only when that name is non-blank.
        String templateCode = UserContent.getInstance().getUser().getTemplateCode();
        if (CommonUtil.isNotEmpty(templateCode)) {
            warehouseName = ((SamsungPrintFrameFX) getSubUI()).getSamsungNetWorkProperties
                    (templateCode);
            if (warehouseName != null && !"".equals(warehouseName.trim())) {
                warehouse_tf.setText(warehouseName);
            }
        }
    }

    /**
     * 根据 H/u 单号查询三星的订单数据
     */
    private void querySamsungData() {

        // showSamsungData returns as soon as the worker thread starts, so this catch only sees
        // errors raised before that point. Errors inside the Task are reported by its failed()
        // handler.
        showProgress();

        try {
            showSamsungData();
        } catch (Exception e) {
            hideProgress();
            String errorMessage = e.getMessage();
            // A read timeout is replaced with a framework plugin message before it is shown.
            if (errorMessage.startsWith("java.net.SocketTimeoutException: Read timed out")) {
                errorMessage = SystemToolkit.getPluginJarMessage("framework", "B0072");
            }
            logger.error(errorMessage);
            FXUtil.showError(errorMessage);
        }

        // 隐藏进度条
        hideProgress();
    }

    private void showSamsungData() throws Exception {
        logger.error("开始查询三星订单数据===============");
        String barNo = barNO_tf.getText();

        logger.error("H/U号信息 : " + barNo);
        // An empty bar number gets an alert and returns before any thread is started.
        if (CommonUtil.isEmpty(barNo)) {
            FXUtil.showAlert(SystemToolkit.getPluginJarMessage("framework", "B0029"));
            return;
        }

        // Runs the lookup and the placement off the FX thread; JavaFX calls succeeded() and
        // failed() back on the FX thread.
        Task<Object> task = new Task<Object>() {
            @Override
            protected void succeeded() {
                logger.error("success");
            }

            @Override
            protected void failed() {
                logger.error("failed");
                // Clears the form, bar number included, then maps known failure prefixes to plugin
                // messages. A "Concurrent call" failure is only logged, with no dialog.
                Throwable e = exceptionProperty().get();
                logger.error(e);
                hideProgress();
                showSansungData(null);
                // Falls back to toString when there is no message, so the prefix checks below
                // always have a string.
                String errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
                if (errorMessage.startsWith("java.net.SocketTimeoutException: Read timed out")) {
                    errorMessage = SystemToolkit.getPluginJarMessage("framework", "B0072");
                } else if (errorMessage.startsWith("JCO.classInitialize():") || errorMessage
                        .contains("com.sap")) {
                    errorMessage = SystemToolkit.getPluginJarMessage("framework",
                            "B0073");
                } else if (errorMessage.startsWith("Concurrent call")) {
                    logger.error(errorMessage);
                    return;
                }
                logger.error(errorMessage);
                FXUtil.showError(errorMessage);
            }

            @Override
            protected Object call() throws Exception {
                try {
                    // getSamsungOrder fills ssb in place, using connection settings read from the
                    // sub UI's properties; barNo was read on the FX thread before the Task
                    // started.
                    SamsungUtil sapLogin = SamsungUtil.getInstance();
                    SamsungBean ssb = new SamsungBean();
                    SamsungPrintFrameFX ssp = (SamsungPrintFrameFX) getSubUI();
                    sapLogin.getSamsungOrder(ssp.getSamsungNetWorkProperties("client_no"), ssp
                                    .getSamsungNetWorkProperties("userid"), ssp
                                    .getSamsungNetWorkProperties("password"), ssp
                                    .getSamsungNetWorkProperties("language"), ssp
                                    .getSamsungNetWorkProperties("ip"), ssp
                                    .getSamsungNetWorkProperties("system_number"), ssp
                                    .getSamsungNetWorkProperties("samsung_sap_environment"),
                            barNo, ssb);
                    // The form is updated through runLater, while the template code is set
                    // afterwards so that it travels with the bean to the server.
                    showSansungData(ssb);
                    ssb.setTmplate_code(UserContent.getInstance().getUser()
                            .getTemplateCode());
                    // The bean is recorded before placement so that it stays listed if placement
                    // throws.
                    samsungBeans.add(ssb);
                    queryBSPWaybill(ssb);
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null && message.startsWith("java.net.SocketTimeoutException: Read timed out")) {
                        message = SystemToolkit.getPluginJarMessage("framework", "B0072");
                    }
                    logger.error(message);
                    // Rethrowing moves the Task into its failed state, which makes failed() run.
                    throw e;
                }
                logger.error("结束查询三星订单数据===============");
                return null;
            }
        };

        new Thread(task).start();
    }

    /**
     * 传数据，获取单号，产生运单数据
     */
    private void queryBSPWaybill(SamsungBean tempBean) throws Exception {
        // The bean's properties are copied into the network bean, which is serialized as the
        // request body.
        SamsungBeanNetwork ssbn = new SamsungBeanNetwork();
        BeanUtil.copyProperties(tempBean, ssbn);

        String jsonObj = CommonUtil.getJSONByObject(ssbn);
        // If serialization yields nothing, the method fails before any request is sent.
        if (CommonUtil.isEmpty(jsonObj)) {
            logger.error("获取三星的运单数据失败");
            throw new Exception(SystemToolkit.getPluginJarMessage("framework", "B0037"));
        }

        logger.error("结束查询三星订单数据===============");
        logger.error("开始查询顺丰运单数据===============");
        try {
            Object sendData = ClientTransport.sendData("/weightandorder/placeOrder4SS", jsonObj);
            // The reply must be a non-empty String holding an Order as JSON; anything else becomes
            // an exception shown by failed().
            if (!(sendData instanceof String)) {
                throw new Exception(SystemToolkit.getPluginMessage("B0091"));
            }
            String tempOrderStr = (String) sendData;
            if (CommonUtil.isEmpty(tempOrderStr)) {
                throw new Exception(SystemToolkit.getPluginJarMessage("framework",
                        "B0038"));
            }
            Order tempOrder = (Order) CommonUtil.getObjectByJSON(tempOrderStr, Order.class);

            OrderCfgFx odfx = new OrderCfgFx();
            BeanUtil.copyProperties(tempOrder, odfx);

            // A placement the server rejects surfaces its remark as the error, and nothing is
            // queued.
            if (!odfx.isPlaceSuccess()) {
                throw new Exception(odfx.getRemark());
            }

            samsungBeans.remove(tempBean);

            // The address is rewritten through the plugin message template, using the original
            // address and the warehouse name as arguments.
            odfx.setJAddress(SystemToolkit.getPluginJarMessage("framework", "B0090",
                    odfx.getJAddress(), warehouseName));

            ocfPrintList.add(odfx);

            logger.error("结束查询顺丰运单数据--------------");

            // With auto print checked, this single waybill prints at once from the worker thread;
            // otherwise it waits for the batch print button.
            if (autoPrint_cb.isSelected()) {
                printWaybill(odfx);
            }

            return;
        } catch (Exception e) {
            // Logged at info, then rethrown unchanged to call().
            logger.info(e.getMessage());
            throw e;
        }
    }

    /**
     * 传递运单数据，并打印
     */
    private void printWaybill(OrderCfgFx odfx) {
        logger.error("打印顺丰运单数据============");

        // printOrder takes a list, so the single waybill is wrapped in one.
        List<OrderCfgFx> orders = new ArrayList();
        orders.add(odfx);

        PrintService printsrv = PrintService.getInstance();
        printsrv.printOrder(orders);

        // The waybill leaves the queue only after printOrder returns.
        ocfPrintList.remove(odfx);

        // Clears the form and the bar number, ready for the next scan.
        showSansungData(null);

        logger.error("结束顺丰运单数据------------");
    }

    //批量打印
    private void printWaybill() {
        logger.error("批量打印顺丰运单数据============");

        // An empty queue gets an alert, and the print service is not called.
        if (ocfPrintList.size() == 0) {
            FXUtil.showAlert(SystemToolkit.getPluginJarMessage("framework", "B0030"));
            return;
        }

        // Printing a copy keeps the list sent to the print service separate from the removal that
        // follows; waybills queued meanwhile stay for the next print.
        List<OrderCfgFx> orders = new ArrayList();
        orders.addAll(ocfPrintList);

        PrintService printsrv = PrintService.getInstance();
        printsrv.printOrder(orders);

        // removeAll uses the printed copy, so entries appended during printing are kept.
        ocfPrintList.removeAll(orders);

        showSansungData(null);

        logger.error("批量结束顺丰运单数据------------");
    }

    /**
     * Every update goes through runLater because callers run on both the worker thread and the FX
     * thread. A null bean clears all fields, the bar number included, while a bean fills the
     * detail fields and leaves the bar number as typed.
     */
    private void showSansungData(final SamsungBean ssb) {
        Platform.runLater(() -> {
            if (ssb != null) {
                weihuSiteCode_tf.setText(CommonUtil.toString(ssb.getWeihuSiteCode()));
                weihuSiteName_tf.setText(CommonUtil.toString(ssb.getWeihuSiteName()));
                city_tf.setText(CommonUtil.toString(ssb.getCity()));
                address_tf.setText(CommonUtil.toString(ssb.getAddress()));
                postalMatter_tf.setText(CommonUtil.toString(ssb.getPostalMatter()));
                consignee_tf.setText(CommonUtil.toString(ssb.getConsignee()));
                phone_tf.setText(CommonUtil.toString(ssb.getPhone()));
                goodsPrice_tf.setText(CommonUtil.toString(ssb.getGoodsPrice()));
                long_tf.setText(CommonUtil.toString(ssb.getLong_cm()));
                width_tf.setText(CommonUtil.toString(ssb.getWidth_cm()));
                high_tf.setText(CommonUtil.toString(ssb.getHigh_cm()));
                actualWeight_tf.setText(CommonUtil.toString(ssb.getActualWeight()));
                volumeWeight_tf.setText(CommonUtil.toString(ssb.getVolumeWeight()));
            } else {
                barNO_tf.setText("");
                weihuSiteCode_tf.setText("");
                weihuSiteName_tf.setText("");
                city_tf.setText("");
                address_tf.setText("");
                postalMatter_tf.setText("");
                consignee_tf.setText("");
                phone_tf.setText("");
                goodsPrice_tf.setText("");
                long_tf.setText("");
                width_tf.setText("");
                high_tf.setText("");
                actualWeight_tf.setText("");
                volumeWeight_tf.setText("");
            }
        });


    }
}
