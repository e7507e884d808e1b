/*
 * Fetches shipping data for one handling-unit number from SAP and copies it onto a SamsungBean.
 * getSamsungOrder calls loginAndGetOrder, which opens a JCo client, runs one remote function and
 * reads one result table into a map. The map's keys come from the SAP-to-bean name table built by
 * the constructor. The map and bean are then passed to BeanUtil.mapToObject. The singleton keeps
 * the client and repository in shared fields, so the fetch is synchronized.
 */
package com.sf.module.samsungprint.sap;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;
import com.sf.framework.log.Logger;
import com.sf.framework.log.LoggerFactory;
import com.sf.framework.util.lang.BeanUtil;
import com.sf.framework.util.lang.DuplexMap;
import com.sf.module.samsungprint.model.SamsungBean;

import java.util.HashMap;
import java.util.Map;

public class SamsungUtil {

	private static final Logger logger = LoggerFactory.getLogger(SamsungUtil.class);

	/**
	 * Both are replaced by every loginAndGetOrder call on the shared instance; the method is
	 * synchronized so that concurrent calls do not use or disconnect each other's client.
	 */
	private JCO.Client mConnection;
	private JCO.Repository mRepository;

	/**
	 * Maps SAP field names to bean property names. The constructor fills it once, and
	 * loginAndGetOrder looks it up by SAP name to get each result key.
	 */
	private final DuplexMap<String, String> SamsungBeanDuplex = new DuplexMap();




	private SamsungUtil() {
		initSamsungBean();
	}
	/**
	 * Holder idiom: the nested class is first initialized on the first getInstance call, so the
	 * single instance is built lazily and JVM class initialization guards that against races.
	 */
	private static class SingletonContainer {
		private static SamsungUtil instance = new SamsungUtil();
	}

	public static SamsungUtil getInstance() {
		return SingletonContainer.instance;
	}

	/**
	 * Each key is an SAP table field name and each value is the bean property it fills, for
	 * example KUNNR to weihuSiteCode. barNO maps to itself because the result stores the input
	 * number under that key.
	 */
	private void initSamsungBean() {
		SamsungBeanDuplex.put("barNO", "barNO");
		SamsungBeanDuplex.put("KUNNR", "weihuSiteCode");
		SamsungBeanDuplex.put("NAME1", "weihuSiteName");
		SamsungBeanDuplex.put("ORT01", "city");
		SamsungBeanDuplex.put("STRAS", "address");
		SamsungBeanDuplex.put("PSTLZ", "postalMatter");
		SamsungBeanDuplex.put("NAMEV", "consignee");
		SamsungBeanDuplex.put("TELF1", "phone");
		SamsungBeanDuplex.put("ZNETWR", "goodsPrice");
		SamsungBeanDuplex.put("NWIDTH", "width_cm");
		SamsungBeanDuplex.put("NLENG", "long_cm");
		SamsungBeanDuplex.put("NHIGHT", "high_cm");
		SamsungBeanDuplex.put("WEIGHT_A", "actualWeight");
		SamsungBeanDuplex.put("WEIGHT_C", "volumeWeight");

		SamsungBeanDuplex.put("MATL_DESC", "matl_desc");
		SamsungBeanDuplex.put("MATL_TYPE", "matl_type");
	}

	/**
	 * 登录SAP
	 *
	 * @param client
	 * @param userid
	 * @param password
	 * @param language
	 * @param host
	 */
	public synchronized Map<String,Object> loginAndGetOrder(String client, String userid, String password, String language,
									  String host,String samsung_sap_environment,String system_number,String huNumber) {
		Map<String,Object> hm=new HashMap<String,Object>();
		try {
			// Only the text test, in any letter case, uses a direct server login with
			// system_number. Any other value, including null, logs on through a message server
			// with a fixed system name and logon group, and system_number goes unused.
			if ("test".equalsIgnoreCase(samsung_sap_environment)) {
				mConnection = JCO.createClient(client, userid, password, language, host, system_number);
			}else {
				mConnection = JCO.createClient(client, userid, password, language, host, "GMP", "RFC_GROUP");
			}

			// The client must be connected before the repository is built, because the repository
			// fetches function metadata through it.
			mConnection.connect();
			mRepository = new JCO.Repository("Lee", mConnection);
			logger.error("SAP连接成功");

			// ////////////////////////////////////////////////////
			// 获取SAP Function Template从 Repository
			// ////////////////////////////////////////////////////
			IFunctionTemplate ft = mRepository.getFunctionTemplate("ZCSB_BAR_FUNCTION_024_6D");
			JCO.Function f = ft.getFunction();

			// JCo setValue takes the value first and the parameter name second. The company
			// parameter is fixed, and PI_EXIDV receives huNumber.
			f.getImportParameterList().setValue("C6V0", "PI_BUKRS");
			f.getImportParameterList().setValue(huNumber,"PI_EXIDV");

			// 执行SAP Function
			mConnection.execute(f);

			// Only the table's current row is read. No loop walks any further rows.
			JCO.Table jcoTable = f.getTableParameterList().getTable("PT_TRANS");


			// Each key is the bean property returned for the SAP name, for example get("KUNNR")
			// gives weihuSiteCode. Each value is that field's string.
			hm.put(SamsungBeanDuplex.get("barNO"),huNumber);
			hm.put(SamsungBeanDuplex.get("KUNNR"), jcoTable.getField("KUNNR").getString());
			hm.put(SamsungBeanDuplex.get("NAME1"), jcoTable.getField("NAME1").getString());
			hm.put(SamsungBeanDuplex.get("ORT01"), jcoTable.getField("ORT01").getString());
			hm.put(SamsungBeanDuplex.get("STRAS"), jcoTable.getField("STRAS").getString());
			hm.put(SamsungBeanDuplex.get("PSTLZ"), jcoTable.getField("PSTLZ").getString());
			hm.put(SamsungBeanDuplex.get("NAMEV"), jcoTable.getField("NAMEV").getString());
			hm.put(SamsungBeanDuplex.get("TELF1"), jcoTable.getField("TELF1").getString());
			hm.put(SamsungBeanDuplex.get("ZNETWR"), jcoTable.getField("ZNETWR").getString());
			hm.put(SamsungBeanDuplex.get("NLENG"), jcoTable.getField("NLENG").getString());
			hm.put(SamsungBeanDuplex.get("NWIDTH"), jcoTable.getField("NWIDTH").getString());
			hm.put(SamsungBeanDuplex.get("NHIGHT"), jcoTable.getField("NHIGHT").getString());
			hm.put(SamsungBeanDuplex.get("WEIGHT_A"), jcoTable.getField("WEIGHT_A").getString());
			hm.put(SamsungBeanDuplex.get("WEIGHT_C"), jcoTable.getField("WEIGHT_C").getString());

			mRepository = new JCO.Repository("my_repository", mConnection);

			mConnection.disconnect();
		} catch (Exception ex) {
			logger.error(ex,ex.getMessage());
			throw ex;
		} finally {
			// Runs on both success and failure. A disconnect error is only logged, so it neither
			// replaces the rethrown exception nor loses the map. If client creation failed,
			// mConnection still holds the previous call's client or null, and either error is
			// caught here.
			try {
				mConnection.disconnect();
			} catch (Exception e) {
				logger.error(e,"关闭JCO Client.");
			}
		}
		return hm;
	}

	/**
	 * The parameter order differs from loginAndGetOrder: system_number comes before
	 * samsung_sap_environment here, and the call below swaps them back.
	 */
	public void getSamsungOrder(String client, String userid, String password, String language, String host,
								String system_number, String samsung_sap_environment,String huNumber, SamsungBean sb) throws Exception {
		Map<String,Object> hm=loginAndGetOrder(client,userid,password,language,host,samsung_sap_environment,system_number,huNumber);
		// Copies the map's entries onto sb, keyed by bean property name.
		BeanUtil.mapToObject(hm,sb);
	}

}
