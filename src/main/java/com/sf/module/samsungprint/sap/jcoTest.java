/*
 * Two standalone example calls to SAP remote functions over JCo. Both follow the same order:
 * create and connect a client, build a repository on it, get a function, set import and table
 * parameters, execute, log the export return code and message, then disconnect. main runs only
 * updateStation. getupateUser also walks the returned employee table row by row and logs every
 * field.
 */
package com.sf.module.samsungprint.sap;

import com.sap.mw.jco.JCO;
import com.sf.framework.log.Logger;
import com.sf.framework.log.LoggerFactory;

public class jcoTest {
    private static Logger logger = LoggerFactory.getLogger(jcoTest.class);

    public static void main(String[] args) {

        updateStation();
    }

    /**
     * Sends one role row for one registration number and logs the code and message SAP returns.
     */
    public static void updateStation() {

        // 创建连接，传入地址，账号，密码等
        JCO.Client client1 = JCO.createClient("100", "RFC_USER_A", "<PASSWORD>", "E",
                "203.0.113.10", "00");
        // Connecting first is required, because the repository below loads the function's metadata
        // through this client.
        client1.connect();

        // 替换CCQ为sap接口名称，repository可以理解为一个接口！
        JCO.Repository iRepository = new JCO.Repository("CCQ", client1);
        // //////////////////////////////////////////////////
        // 获取SAP Function Template从 Repository
        // //////////////////////////////////////////////////
        JCO.Function function = iRepository.getFunctionTemplate("ZNW_CENTER_EMPLOYEE_SEM_EDU").getFunction();
        // Logs the connected client's attributes, which are only available once connect has
        // succeeded.
        logger.info(client1.getAttributes().toString());

        // 设定Function参数
        JCO.ParameterList input = function.getImportParameterList(); // 获取导入参数集合
        input.setValue("C6V0", "IV_COMPANY");
        input.setValue("SEM SYS", "IV_EXT_USER");


        //增加表单值
        JCO.Table jcoTable = function.getTableParameterList().getTable("IT_ROLE_INFO");
        // appendRow adds an empty row and makes it the current row, so the three setValue calls
        // below fill that new row.
        jcoTable.appendRow();
        String regName = "1000000001";
        jcoTable.setValue(regName, "REGNAME");
        jcoTable.setValue("J001010702", "SP_CODE");
        jcoTable.setValue("", "REMARK");

        //设置表单值
        JCO.ParameterList tableParams = function.getTableParameterList();
        tableParams.setValue(jcoTable, "IT_ROLE_INFO");

        // 执行函数
        client1.execute(function);

        // 获取返回的结果值
        JCO.ParameterList output = function.getExportParameterList();// 获取导出参数
        // Read after execute, from the export list that the call filled in.
        String returnCode = output.getString("EV_RETURN");// 获取导出参数的值
        String returnMessage = output.getString("EV_RETURN_MSG");// 同上

        logger.info("EV_RET_CODE:" + returnCode);
        logger.info("EV_RET_MSG:" + returnMessage);

        client1.disconnect();

    }

    /**
     * Looks up one employee id, logs the return code and message, then logs every field of every
     * row in ET_EMP_INFO.
     */
    public static void getupateUser() {

        JCO.Client client1 = JCO.createClient("100", "RFC_USER_B", "<PASSWORD>", "E",
                "10.41.131.206", "40");
        client1.connect();


        // 替换CCQ为sap接口名称，repository可以理解为一个接口！
        JCO.Repository iRepository = new JCO.Repository("CCQ", client1);
        // //////////////////////////////////////////////////
        // 获取SAP Function Template从 Repository
        // //////////////////////////////////////////////////
        JCO.Function function = iRepository.getFunctionTemplate("ZNW_CENTER_EMPLOYEE_LIST_SEM").getFunction();
        logger.info(client1.getAttributes().toString());

        // 设定Function参数
        JCO.ParameterList input = function.getImportParameterList(); // 获取导入参数集合
        input.setValue("C6V0", "IV_COMPANY");
        input.setValue("1000000002", "IV_EMPLOYEE");

        // 执行函数
        client1.execute(function);

        // 获取返回的结果值
        JCO.ParameterList output = function.getExportParameterList();// 获取导出参数
        String returnCode = output.getString("EV_RETURN");// 获取导出参数的值
        String returnMessage = output.getString("EV_RETURN_MSG");// 同上

        logger.info("EV_RET_CODE:" + returnCode);
        logger.info("EV_RET_MSG:" + returnMessage);

        JCO.Table jcoTable2 = function.getTableParameterList().getTable("ET_EMP_INFO");

        // getNumRows sets the loop bound. firstRow positions the table on row 0, although setRow
        // repositions it on every pass.
        int jcoTableLength = jcoTable2.getNumRows();
        jcoTable2.firstRow();
        logger.info("ET_EMP_INFO:" + jcoTableLength);

        // With zero rows the body never runs, and only the count 0 has been logged. With 3 rows, j
        // takes the values 0, 1 and 2.
        for (int j = 0; j < jcoTableLength; j++) {

            // Makes row j current, so both the field iterator and the getString calls below read
            // that row.
            jcoTable2.setRow(j);
            JCO.FieldIterator row = new JCO.FieldIterator(jcoTable2);
            // The iterator walks every field of the current row, logging each name and value in
            // turn.
            while (row.hasMoreFields()) {
                JCO.Field col = row.nextField();
                logger.info(col.getName() + ":" + col.getValue());
            }
            // Reads named fields of the current row into locals. Of these, only BIRTHDT and
            // ASC_CODE are logged.
            String EMPLOYEE = jcoTable2.getString("EMPLOYEE");
            String EMPLOYEE_NAME = jcoTable2.getString("EMPLOYEE_NAME");
            String SEX_TYPE = jcoTable2.getString("SEX_TYPE");
            String WORK_STATUS = jcoTable2.getString("WORK_STATUS");
            String TEL_NO = jcoTable2.getString("TEL_NO");
            String MOBILE_NO = jcoTable2.getString("MOBILE_NO");
            String HIERED_DAY = jcoTable2.getString("HIERED_DAY");
            String EMAIL = jcoTable2.getString("EMAIL");
            String BIRTHDT = jcoTable2.getString("BIRTHDT");
            String SCHOLARSHIP = jcoTable2.getString("SCHOLARSHIP");
            String SALARY = jcoTable2.getString("SALARY");
            String acs = jcoTable2.getString("ASC_CODE");
            logger.info("BIRTHDT:" + BIRTHDT + "==acs:" + acs);
        }
        client1.disconnect();

    }

}
