package com.sf.framework.util.file;

import com.sf.framework.util.date.DateUtil;
import com.sf.framework.util.lang.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 客户端 Excel 工具的替身（stand-in）：用 POI 写 .xls。
 */
public class ExcelUtil {

	/** 文件能写时为 true；被其他程序占用或只读时为 false。 */
	public static boolean fileIsOpen(File file) {
		if (!file.exists()) {
			return true;
		}
		try (FileOutputStream out = new FileOutputStream(file, true)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * fields 为“表头 -> 属性名”，按顺序成列；每格用属性的 getter 取值（与表格的 PropertyValueFactory 相同）。写完关闭 out。
	 */
	public static void exportExcel(Map<String, String> fields, List<?> rows, OutputStream out)
			throws IOException, ReflectiveOperationException {
		try (OutputStream stream = out; HSSFWorkbook book = new HSSFWorkbook()) {
			HSSFSheet sheet = book.createSheet();
			HSSFRow header = sheet.createRow(0);
			List<String> properties = new ArrayList<>(fields.values());
			int column = 0;
			for (String title : fields.keySet()) {
				header.createCell(column++).setCellValue(title);
			}
			for (int r = 0; r < rows.size(); r++) {
				Object bean = rows.get(r);
				HSSFRow row = sheet.createRow(r + 1);
				for (int c = 0; c < properties.size(); c++) {
					String property = properties.get(c);
					Object value = bean.getClass()
							.getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1))
							.invoke(bean);
					row.createCell(c).setCellValue(value instanceof Date ? DateUtil.format((Date) value)
							: CommonUtil.toString(value));
				}
			}
			book.write(stream);
		}
	}
}
