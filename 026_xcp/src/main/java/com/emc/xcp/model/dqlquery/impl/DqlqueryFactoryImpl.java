package com.emc.xcp.model.dqlquery.impl;

import com.emc.xcp.model.dqlquery.DqlQuery;
import com.emc.xcp.model.dqlquery.DqlqueryFactory;
import com.emc.xcp.model.dqlquery.DqlqueryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 *
 * @generated
 */
public class DqlqueryFactoryImpl extends EFactoryImpl implements DqlqueryFactory {

	public static DqlqueryFactory init() {
		try {
			DqlqueryFactory theDqlqueryFactory = (DqlqueryFactory)EPackage.Registry.INSTANCE.getEFactory(DqlqueryPackage.eNS_URI);
			if (theDqlqueryFactory != null) {
				return theDqlqueryFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DqlqueryFactoryImpl();
	}

	public DqlqueryFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DqlqueryPackage.DQL_QUERY: return createDqlQuery();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DqlQuery createDqlQuery() {
		DqlQueryImpl dqlQuery = new DqlQueryImpl();
		return dqlQuery;
	}

	@Override
	public DqlqueryPackage getDqlqueryPackage() {
		return (DqlqueryPackage)getEPackage();
	}

} // DqlqueryFactoryImpl
