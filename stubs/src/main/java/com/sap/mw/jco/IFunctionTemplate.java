package com.sap.mw.jco;

/**
 * SAP JCo 的替身（stand-in）：函数模板，只含插件调用的成员。
 */
public interface IFunctionTemplate {

	JCO.Function getFunction();
}
