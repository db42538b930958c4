/*
 * Creates alert query objects for EMF. init looks up a factory already registered under the
 * package namespace URI and falls back to a new instance. create dispatches on the classifier id,
 * so only ALERT_QUERY yields an object.
 */
package com.emc.xcp.model.alertquery.impl;

import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.alertquery.AlertqueryFactory;
import com.emc.xcp.model.alertquery.AlertqueryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class AlertqueryFactoryImpl extends EFactoryImpl implements AlertqueryFactory {

    /**
     * Returns the factory registered for the package's namespace URI, or creates a default factory when none is
     * registered. Used to initialize {@link com.emc.xcp.model.alertquery.AlertqueryFactory#eINSTANCE}.
     */
    public static AlertqueryFactory init() {
	try {
	    AlertqueryFactory theAlertqueryFactory = (AlertqueryFactory) EPackage.Registry.INSTANCE
		    .getEFactory(AlertqueryPackage.eNS_URI);
	    // A registry hit is returned as is. On null, or when the lookup or the cast throws,
	    // control reaches the fallback below.
	    if (theAlertqueryFactory != null) {
		return theAlertqueryFactory;
	    }
	} catch (Exception exception) {
	    // The failure is logged rather than rethrown, so initialization still gets a default
	    // factory.
	    EcorePlugin.INSTANCE.log(exception);
	}
	return new AlertqueryFactoryImpl();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.EFactory#create(org.eclipse.emf.ecore.EClass)
     */
    @Override
    public EObject create(EClass eClass) {
	switch (eClass.getClassifierID()) {
	case AlertqueryPackage.ALERT_QUERY:
	    return createAlertQuery();
	default:
	    // Any other classifier id, for example one from another package, throws
	    // IllegalArgumentException naming the class.
	    throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.alertquery.AlertqueryFactory#createAlertQuery()
     */
    public AlertQuery createAlertQuery() {
	AlertQueryImpl alertQuery = new AlertQueryImpl();
	return alertQuery;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.alertquery.AlertqueryFactory#getAlertqueryPackage()
     */
    public AlertqueryPackage getAlertqueryPackage() {
	return (AlertqueryPackage) getEPackage();
    }

    @Deprecated
    public static AlertqueryPackage getPackage() {
	return AlertqueryPackage.eINSTANCE;
    }

}
