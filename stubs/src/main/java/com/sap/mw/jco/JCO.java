/*
 * Unlike JCo, nothing here talks to SAP over the network. Repository only checks that a data file
 * named after the function exists. Client.execute fills the exports from the first matching row of
 * FUNCTION.csv, or with empty strings when no row matches, and fills each table from its own file.
 * Table keeps a row cursor that appendRow, firstRow and setRow move.
 */
package com.sap.mw.jco;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * SAP JCo 的替身（stand-in）：只含插件调用的成员，进程内运行，不开 socket。
 * SAP 系统由数据文件代替，目录为 stubs/sap（可用 -Dsap.data=DIR 指定）：
 * FUNCTION.TABLE.csv 填该表，FUNCTION.csv 填导出参数。某列与已设置的导入参数同名时，
 * 只取该列值等于导入值的行；其余列按文件顺序为字段。值中不能含英文逗号。
 */
public class JCO {

	public static Client createClient(String client, String user, String password, String language, String host,
			String systemNumber) {
		// The password is dropped and never stored, unlike JCo, where it is used to log on.
		return new Client(client, user, language, host, "system_number", systemNumber);
	}

	public static Client createClient(String client, String user, String password, String language,
			String messageHost, String systemName, String group) {
		return new Client(client, user, language, messageHost, "group", systemName + "/" + group);
	}

	private static Path dataDir() {
		return Paths.get(System.getProperty("sap.data", "stubs/sap"));
	}

	/** 读一个数据文件，只留与导入参数相符的行，导入参数列不作字段。 */
	private static Table read(String name, Path file, ParameterList imports) {
		Table table = new Table(name);
		try {
			List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
			String[] header = lines.get(0).split(",", -1);
			for (String column : header) {
				if (!imports.values.containsKey(column)) {
					table.columns.add(column);
				}
			}
			rows:
			for (String line : lines.subList(1, lines.size())) {
				String[] values = line.split(",", -1);
				Map<String, String> row = new HashMap<>();
				for (int i = 0; i < header.length; i++) {
					String value = i < values.length ? values[i] : "";
					if (!imports.values.containsKey(header[i])) {
						row.put(header[i], value);
					} else if (!value.equals(String.valueOf(imports.values.get(header[i])))) {
						continue rows;
					}
				}
				table.rows.add(row);
			}
		} catch (IOException e) {
			throw new Exception("Cannot read SAP data " + file + ": " + e.getMessage());
		}
		return table;
	}

	public static class Exception extends RuntimeException {

		public Exception(String message) {
			super(message);
		}
	}

	public static class Client {

		private final Map<String, String> attributes = new LinkedHashMap<>();

		Client(String client, String user, String language, String host, String systemKey, String system) {
			attributes.put("client", client);
			attributes.put("user", user);
			attributes.put("language", language);
			attributes.put("host", host);
			attributes.put(systemKey, system);
		}

		/**
		 * Does nothing in this stub; JCo's connect opens the connection to the SAP system.
		 */
		public void connect() {
		}

		public void disconnect() {
		}

		public Map<String, String> getAttributes() {
			return attributes;
		}

		/** 按函数名查数据文件，填导出参数和各表。 */
		public void execute(Function function) {
			Path exports = dataDir().resolve(function.name + ".csv");
			if (Files.exists(exports)) {
				Table row = read(function.name, exports, function.imports);
				for (String column : row.columns) {
					function.exports.setValue(row.rows.isEmpty() ? "" : row.rows.get(0).get(column), column);
				}
			}
			String prefix = function.name + ".";
			try (Stream<Path> files = Files.list(dataDir())) {
				files.forEach(file -> {
					String fileName = file.getFileName().toString();
					if (fileName.startsWith(prefix) && fileName.endsWith(".csv") && !file.equals(exports)) {
						String tableName = fileName.substring(prefix.length(), fileName.length() - 4);
						function.tables.setValue(read(tableName, file, function.imports), tableName);
					}
				});
			} catch (IOException e) {
				throw new Exception(e.getMessage());
			}
		}
	}

	public static class Repository {

		public Repository(String name, Client client) {
		}

		/** 没有该函数的数据文件时，按 SAP 中没有该函数处理。 */
		public IFunctionTemplate getFunctionTemplate(String name) {
			try (Stream<Path> files = Files.list(dataDir())) {
				if (files.noneMatch(file -> file.getFileName().toString().startsWith(name + "."))) {
					throw new Exception("Function module " + name + " does not exist in SAP");
				}
			} catch (IOException e) {
				throw new Exception("SAP data directory " + dataDir() + " cannot be read: " + e.getMessage());
			}
			return () -> new Function(name);
		}
	}

	public static class Function {

		private final String name;
		private final ParameterList imports = new ParameterList();
		private final ParameterList exports = new ParameterList();
		private final ParameterList tables = new ParameterList();

		Function(String name) {
			this.name = name;
		}

		public ParameterList getImportParameterList() {
			return imports;
		}

		public ParameterList getExportParameterList() {
			return exports;
		}

		public ParameterList getTableParameterList() {
			return tables;
		}
	}

	public static class ParameterList {

		private final Map<String, Object> values = new LinkedHashMap<>();

		public void setValue(Object value, String name) {
			values.put(name, value);
		}

		public String getString(String name) {
			if (!values.containsKey(name)) {
				throw new Exception("Parameter " + name + " does not exist");
			}
			return (String) values.get(name);
		}

		public Table getTable(String name) {
			return (Table) values.computeIfAbsent(name, Table::new);
		}
	}

	public static class Table {

		private final String name;
		private final List<String> columns = new ArrayList<>();
		private final List<Map<String, String>> rows = new ArrayList<>();
		private int row;

		Table(String name) {
			this.name = name;
		}

		public void appendRow() {
			rows.add(new HashMap<>());
			row = rows.size() - 1;
		}

		public void setValue(String value, String field) {
			if (!columns.contains(field)) {
				columns.add(field);
			}
			rows.get(row).put(field, value);
		}

		public int getNumRows() {
			return rows.size();
		}

		public void firstRow() {
			row = 0;
		}

		public void setRow(int row) {
			this.row = row;
		}

		public Field getField(String field) {
			if (rows.isEmpty()) {
				throw new Exception("Table " + name + " has no rows");
			}
			if (!columns.contains(field)) {
				throw new Exception("Field " + field + " does not exist in table " + name);
			}
			return new Field(field, rows.get(row).get(field));
		}

		public String getString(String field) {
			return getField(field).getString();
		}
	}

	public static class Field {

		private final String name;
		private final String value;

		Field(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getString() {
			return value;
		}

		public Object getValue() {
			return value;
		}
	}

	/** 按表的字段顺序遍历当前行。 */
	public static class FieldIterator {

		private final Table table;
		private final Iterator<String> columns;

		public FieldIterator(Table table) {
			this.table = table;
			this.columns = table.columns.iterator();
		}

		public boolean hasMoreFields() {
			return columns.hasNext();
		}

		public Field nextField() {
			return table.getField(columns.next());
		}
	}

	/** RFC 服务器：替身不连网关。 */
	public static class Server {

		public Server(String gatewayHost, String gatewayService, String programId, Repository repository) {
		}
	}
}
