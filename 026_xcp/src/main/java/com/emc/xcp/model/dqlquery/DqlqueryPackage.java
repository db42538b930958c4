package com.emc.xcp.model.dqlquery;

import com.emc.xcp.model.dqlquery.impl.DqlqueryPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 *
 * @see com.emc.xcp.model.dqlquery.DqlqueryFactory
 * @generated
 */
public interface DqlqueryPackage extends EPackage {

	String eNAME = "dqlquery";

	String eNS_URI = "http://xcp.emc.com/dqlquery";

	String eNS_PREFIX = "nsDqlquery";

	DqlqueryPackage eINSTANCE = DqlqueryPackageImpl.init();

	int DQL_QUERY = 0;

	int DQL_QUERY__DATASOURCE = 5;

	int DQL_QUERY_FEATURE_COUNT = 6;

	EClass getDqlQuery();

	EReference getDqlQuery_Datasource();

	DqlqueryFactory getDqlqueryFactory();

	interface Literals {

		EClass DQL_QUERY = eINSTANCE.getDqlQuery();

		EReference DQL_QUERY__DATASOURCE = eINSTANCE.getDqlQuery_Datasource();
	}

} // DqlqueryPackage
