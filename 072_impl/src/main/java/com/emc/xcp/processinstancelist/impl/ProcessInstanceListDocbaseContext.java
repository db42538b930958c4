package com.emc.xcp.processinstancelist.impl;

import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.processinstancelist.IProcessInstanceListContext;

/**
 * Default implementation for Process Instance List Context interface.
 *  
 */
public class ProcessInstanceListDocbaseContext extends DocbaseContext implements IProcessInstanceListContext {
}
