package com.sf.framework.util.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * 客户端框架工具的替身（stand-in）：文字读自 classpath 的 /message/插件名.properties（UTF-8）。
 */
public class SystemToolkit {

	public static String getPluginJarMessage(String plugin, String code, Object... args) {
		String text = loadProperties("/message/" + plugin + ".properties").getProperty(code, code);
		return MessageFormat.format(text, args);
	}

	/** 插件名取自调用者的包名 com.sf.module.插件名。 */
	public static String getPluginMessage(String code, Object... args) {
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		return getPluginJarMessage(caller.getName().split("\\.")[3], code, args);
	}

	public static Properties loadProperties(String path) {
		Properties properties = new Properties();
		try (InputStream in = SystemToolkit.class.getResourceAsStream(path)) {
			if (in != null) {
				properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}
}
