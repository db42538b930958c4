/*
 * Finds the classes that supply expression functions by querying the docbase for modules that
 * declare the FunctionClass interface, then loading each module's class through the local client.
 * All discovery runs once, in the constructor, so getFunctionClasses only hands back the list
 * built there.
 */
package com.emc.xcp.expressions.runtime.impl;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.IClientInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.expressions.runtime.FunctionDiscoverer;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Discovers function classes from the BOF modules in the docbase that implement the FunctionClass interface.
 * 
 */
@SuppressWarnings({ "rawtypes" })
public class BOFModuleFunctionDiscovery implements FunctionDiscoverer {
	
	private static final String functionIntefaceClassName = "com.emc.xcp.expressions.FunctionClass";
	
	private List<Class> functionClasses = new ArrayList<Class>();

    public BOFModuleFunctionDiscovery(IDfSession session) {
    	if (session == null) {
    		throw new IllegalArgumentException("Docbase session cannot be null");
    	}
    	
    	// Any failure, whether from the query or from loading a module class, is rethrown as a
    	// RuntimeException, so the constructor never returns a partly filled instance.
    	try {
	    	List<String> moduleNames = getFunctionModuleNames(session);
	    	
	    	// Finding no matching modules is not an error: a warning is logged and the class list
	    	// stays empty.
	    	if (moduleNames.isEmpty()) {
				DfLogger.warn(this, "No Modules found in the Docbase for xcp custom functions", new String [] {}, null);
			} else {
				for (String moduleName : moduleNames) {
					Class clazz = ((IClientInternal) DfClient.getLocalClient()).getModuleClass(moduleName, session);
					functionClasses.add(clazz);
				}
			}
    	} catch (Exception e) {
			throw new RuntimeException("Error occurred while initializing the custom functions", e);
		}
    }
    
    private List<String> getFunctionModuleNames(IDfSession session) throws DfException {
    	// Selects each module whose repeating a_interfaces attribute holds the interface name;
    	// object_name is the module name later passed to getModuleClass.
    	String queryStatement = "SELECT object_name FROM dmc_module WHERE any a_interfaces = '" + functionIntefaceClassName + "' ";
    	IDfQuery dfQuery = new DfQuery();
    	dfQuery.setDQL(queryStatement);
    	
    	List<String> moduleNames = new ArrayList<String>();
    	IDfCollection collection = dfQuery.execute(session, IDfQuery.DF_EXECREAD_QUERY);
    	
    	// The finally block closes the collection even when reading a row fails.
    	try {
    		while (collection.next()) {
    			String moduleName = collection.getString("object_name");
    			moduleNames.add(moduleName);
    		}
    	} finally {
    		if (collection != null) {
    			collection.close();
    		}
    	}
    	
    	return moduleNames;
    }

    public List<Class> getFunctionClasses() {
        return functionClasses;
    }
}
