/*
 * Metadata contract for the alert query model: namespace name, URI and prefix, the class id,
 * feature ids and accessors for the class and factory. The shared instance comes from the
 * implementation's init, and Literals reads the class through that instance.
 */
package com.emc.xcp.model.alertquery;

import com.emc.xcp.model.alertquery.impl.AlertqueryPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface AlertqueryPackage extends EPackage {

	String	eNAME		= "alertquery";
	String	eNS_URI	= "http://xcp.emc.com/alertquery";
	String	eNS_PREFIX	= "nsAlertQuery";
	
	AlertqueryPackage eINSTANCE = AlertqueryPackageImpl.init();
	
	/**
	 * The meta object id for the {@link com.emc.xcp.model.alertquery.impl.AlertQueryImpl alert query}.
	 * 
	 * see com.emc.xcp.model.alertquery.impl.AlertQueryImpl
	 */
	int ALERT_QUERY = 0;
	
	/**
	 * The feature ids of the alert query class and its feature count.
	 */
	int ALERT_QUERY__URN              = 0;
	/**
	 * Each feature id is one more than the previous one, starting from URN at 0, so CATEGORY_ID is
	 * 1 and DEFAULT_SORT is 10.
	 */
	int ALERT_QUERY__CATEGORY_ID      = ALERT_QUERY__URN + 1;
	int ALERT_QUERY__VIEW_MODEL       = ALERT_QUERY__CATEGORY_ID + 1;
	int ALERT_QUERY__NAME             = ALERT_QUERY__VIEW_MODEL + 1;
	int ALERT_QUERY__LABEL            = ALERT_QUERY__NAME + 1;
	int ALERT_QUERY__DESCRIPTION      = ALERT_QUERY__LABEL + 1;
	int ALERT_QUERY__DATASOURCE       = ALERT_QUERY__DESCRIPTION + 1;
	int ALERT_QUERY__INPUT_PARAMETERS = ALERT_QUERY__DATASOURCE + 1;
	int ALERT_QUERY__PREDEFINED_INPUTS= ALERT_QUERY__INPUT_PARAMETERS + 1;
	int ALERT_QUERY__COLUMNS          = ALERT_QUERY__PREDEFINED_INPUTS + 1;
	int ALERT_QUERY__DEFAULT_SORT     = ALERT_QUERY__COLUMNS + 1;
	/**
	 * This step adds 2 rather than 1, so DATA_TYPE is 12 and FEATURE_COUNT is 13.
	 */
	int ALERT_QUERY__DATA_TYPE        = ALERT_QUERY__DEFAULT_SORT + 2;
	int ALERT_QUERY_FEATURE_COUNT     = ALERT_QUERY__DATA_TYPE + 1;
	
	EClass getAlertQuery();
	
	AlertqueryFactory getAlertqueryFactory();
	
	interface Literals {
		EClass ALERT_QUERY	= AlertqueryPackage.eINSTANCE.getAlertQuery();
	}
}
