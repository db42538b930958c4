package com.emc.xcp.model.dqlquery;

import com.emc.xcp.model.dqlquery.impl.DqlqueryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 * @see com.emc.xcp.model.dqlquery.DqlqueryPackage
 * @generated
 */
public interface DqlqueryFactory extends EFactory {

	DqlqueryFactory eINSTANCE = DqlqueryFactoryImpl.init();

	DqlQuery createDqlQuery();

	DqlqueryPackage getDqlqueryPackage();

} // DqlqueryFactory
