package com.sf.framework.util.lang;

import java.util.HashMap;

/**
 * 客户端框架双向映射的替身（stand-in）：插件只用 put 和按键 get。
 */
public class DuplexMap<K, V> extends HashMap<K, V> {
}
