/*
 * Runs jcoTest against the JCO stub and checks the captured log. Each test writes CSV data into a
 * fresh temporary directory, which the sap.data property points to. The data consists of the
 * export file FUNCTION.csv and any table files FUNCTION.TABLE.csv. Columns named like import
 * parameters act as filters, so only rows matching jcoTest's imports reach the log.
 */
package com.sf.module.samsungprint.sap;

import static com.sf.module.samsungprint.RunningClient.output;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sf.module.samsungprint.RunningClient;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** jcoTest 的两次 RFC 调用记下的是给定 SAP 数据中与导入值相符的那些。 */
public class JcoRunTest {

	private Path data;

	@Before
	public void sapData() throws Exception {
		data = Files.createTempDirectory("sap");
		System.setProperty("sap.data", data.toString());
		RunningClient.captureOutput();
	}

	@After
	public void defaultSapData() {
		// Clearing the property sends later tests back to the default stubs/sap directory.
		System.clearProperty("sap.data");
	}

	@Test
	public void updateStationLogsReturnOfItsImports() throws Exception {
		// IV_COMPANY and IV_EXT_USER are import columns. The OTHER row is dropped, so the exports
		// come only from the row with the expected user, and its code W and message are what get
		// logged.
		write("ZNW_CENTER_EMPLOYEE_SEM_EDU.csv", "IV_COMPANY,IV_EXT_USER,EV_RETURN,EV_RETURN_MSG",
				"C6V0,OTHER,E,别的用户", "C6V0,SEM SYS,W,角色待审核");
		jcoTest.main(new String[0]);
		assertTrue(output(), output().contains("EV_RET_CODE:W") && output().contains("EV_RET_MSG:角色待审核"));
		assertFalse(output().contains("别的用户"));
	}

	@Test
	public void getupateUserLogsEveryFieldOfEveryRow() throws Exception {
		String header = "IV_EMPLOYEE,EMPLOYEE,EMPLOYEE_NAME,SEX_TYPE,WORK_STATUS,TEL_NO,MOBILE_NO,HIERED_DAY,EMAIL,"
				+ "BIRTHDT,SCHOLARSHIP,SALARY,ASC_CODE";
		// Export file for the employee-list call, with one row matched by IV_EMPLOYEE 1000000002.
		write("ZNW_CENTER_EMPLOYEE_LIST_SEM.csv", "IV_EMPLOYEE,EV_RETURN,EV_RETURN_MSG", "1000000002,S,两行");
		// Of the three table rows, two have IV_EMPLOYEE 1000000002. The table therefore gets 2
		// rows, logged as ET_EMP_INFO:2, and the 1000000009 row (E9) is dropped. The 12 non-import
		// columns become the fields.
		write("ZNW_CENTER_EMPLOYEE_LIST_SEM.ET_EMP_INFO.csv", header,
				"1000000002,E1,甲,1,在职,T1,M1,20200101,a@x.cn,19900101,本科,100,A1",
				"1000000009,E9,丙,1,在职,T9,M9,20200109,c@x.cn,19900109,本科,900,A9",
				"1000000002,E2,乙,2,离职,T2,M2,20200102,b@x.cn,19900102,硕士,200,A2");
		jcoTest.getupateUser();
		String log = output();
		assertTrue(log, log.contains("EV_RET_CODE:S") && log.contains("EV_RET_MSG:两行") && log.contains("ET_EMP_INFO:2"));
		for (String field : new String[] {"EMPLOYEE:E1", "EMPLOYEE_NAME:甲", "WORK_STATUS:在职", "ASC_CODE:A1",
				"EMPLOYEE:E2", "EMPLOYEE_NAME:乙", "SALARY:200", "BIRTHDT:19900102==acs:A2"}) {
			assertTrue(field, log.contains(field));
		}
		assertFalse(log.contains("EMPLOYEE:E9"));
	}

	private void write(String file, String... lines) throws Exception {
		// Lines are joined with \n and written as UTF-8, the encoding the stub reads them with.
		Files.write(new File(data.toFile(), file).toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}
}
