package com.sf.framework.util.ui.combobox;

import javafx.scene.control.ComboBox;

/**
 * 客户端下拉框的替身（stand-in）。
 */
public class ClientComboBox<T> extends ComboBox<T> {
}
