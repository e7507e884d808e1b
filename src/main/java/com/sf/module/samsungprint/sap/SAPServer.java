/*
 * Registers a JCo server with fixed gateway settings and the caller's repository.
 */
package com.sf.module.samsungprint.sap;

import com.sap.mw.jco.JCO;

/**
 * SAP Server
 *
 */
public class SAPServer extends JCO.Server {
	public SAPServer(JCO.Repository repo) {
		super("10.10.10.50", "sapgw00", "ABC", repo);
	}
}
