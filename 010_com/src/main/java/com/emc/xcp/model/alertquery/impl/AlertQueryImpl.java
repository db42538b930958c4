/*
 * Concrete alert query object: it inherits all behavior from the data type search over base alerts
 * and reports its own class from the package literals.
 */
package com.emc.xcp.model.alertquery.impl;

import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.alertquery.AlertqueryPackage;
import com.emc.xcp.model.search.impl.DataTypeSearchImpl;

import org.eclipse.emf.ecore.EClass;

public class AlertQueryImpl extends DataTypeSearchImpl<BaseAlert>    implements AlertQuery {

	protected AlertQueryImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return AlertqueryPackage.Literals.ALERT_QUERY;
	}
	
}
