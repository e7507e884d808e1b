/*
 * Registers this module as a framework plugin that declares no task implementations.
 */
package com.sf.module.samsungprint;

import com.sf.framework.core.plugin.AbstractPlugin;

public class SamsungprintPlugin extends AbstractPlugin {

    public String[][] getPluginTaskImpl() {
        return new String[][]{
        };
    }

}
