/*
 * Factory contract for alert query objects, with one shared instance obtained from the
 * implementation's init.
 */
package com.emc.xcp.model.alertquery;

import com.emc.xcp.model.alertquery.impl.AlertqueryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface AlertqueryFactory extends EFactory {
	
	AlertqueryFactory eINSTANCE = AlertqueryFactoryImpl.init();
	
	/**
	 * Returns an instance of Alert Query.
	 */
	AlertQuery createAlertQuery();
	
	AlertqueryPackage getAlertqueryPackage();
}
