package com.emc.xcp.model.alertquery.impl;

import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.alertquery.AlertqueryFactory;
import com.emc.xcp.model.alertquery.AlertqueryPackage;
import com.emc.xcp.model.search.SearchPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds and registers the alertquery metamodel.
 */
public class AlertqueryPackageImpl extends EPackageImpl implements AlertqueryPackage {

    private EClass alertQueryEClass = null;

    /**
     * Creates an instance of the model {@link com.emc.xcp.model.alertquery.AlertqueryPackage} with its namespace URI
     * and factory.
     */
    private AlertqueryPackageImpl() {
	// Binding the factory here makes package init depend on factory init through eINSTANCE.
	super(eNS_URI, AlertqueryFactory.eINSTANCE);
    }

    /**
     * Set before contents are built, so a reentrant call during dependency loading returns the
     * registry entry instead of recursing.
     */
    private static boolean isInited = false;

    /**
     * Initialization of the model.
     */
    public static AlertqueryPackage init() {
	if (isInited) {
	    // A repeat call returns whatever is registered under the namespace URI.
	    return (AlertqueryPackage) EPackage.Registry.INSTANCE.getEPackage(AlertqueryPackage.eNS_URI);
	}

	// Reuses an instance already in the registry when it is of this class; otherwise it creates a
	// new one.
	AlertqueryPackageImpl theAlertqueryPackage = (AlertqueryPackageImpl) (EPackage.Registry.INSTANCE
		.get(AlertqueryPackage.eNS_URI) instanceof AlertqueryPackageImpl ? EPackage.Registry.INSTANCE
		.get(AlertqueryPackage.eNS_URI) : new AlertqueryPackageImpl());

	isInited = true;

	// Initialize packages
	AlertPackage.eINSTANCE.eClass();
	// The alert and search packages must be registered before initializePackageContents looks them
	// up by URI.
	SearchPackage.eINSTANCE.eClass();

	// Creating all classes first lets initialization refer to them; the order must be kept.
	theAlertqueryPackage.createPackageContents();
	theAlertqueryPackage.initializePackageContents();

	// Freezing marks the metamodel as complete before it is published.
	theAlertqueryPackage.freeze();

	// Registration comes last, so lookups by URI see only a finished package.
	EPackage.Registry.INSTANCE.put(AlertqueryPackage.eNS_URI, theAlertqueryPackage);
	return theAlertqueryPackage;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.alertquery.AlertqueryPackage#getAlertQuery()
     */
    public EClass getAlertQuery() {
	return alertQueryEClass;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.alertquery.AlertqueryPackage#getAlertqueryFactory()
     */
    public AlertqueryFactory getAlertqueryFactory() {
	return (AlertqueryFactory) getEFactoryInstance();
    }

    /**
     * Boolean flag to record if this factory method has already been called.
     */
    private boolean isCreated = false;

    /**
     * Create methods for each class of the model.
     */
    public void createPackageContents() {
	// Guarded so the EClass is created only once, even if called again.
	if (isCreated)
	    return;
	isCreated = true;
	// The id passed must match ALERT_QUERY, or create and the switch dispatch will not find the
	// class.
	alertQueryEClass = createEClass(ALERT_QUERY);
    }

    /**
     * Boolean flag to record if this initialize method has already been called.
     */
    private boolean isInitialized = false;

    /**
     * Initialize methods for each class of the model.
     */
    public void initializePackageContents() {
	// Guarded so supertypes are added only once; a second call would duplicate them.
	if (isInitialized)
	    return;
	isInitialized = true;

	// Initialize package
	setName(eNAME);
	setNsPrefix(eNS_PREFIX);
	setNsURI(eNS_URI);

	// Obtain other dependent packages
	SearchPackage theSearchPackage = (SearchPackage) EPackage.Registry.INSTANCE
		.getEPackage("http://xcp.emc.com/search");
	// These lookups rely on both packages having been registered in init.
	AlertPackage theAlertPackage = (AlertPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/alert");

	EGenericType dataTypeSearchType, baseAlertType;
	dataTypeSearchType = createEGenericType(theSearchPackage.getDataTypeSearch());

	baseAlertType = createEGenericType(theAlertPackage.getBaseAlert());
	// Builds the generic supertype DataTypeSearch<BaseAlert>.
	dataTypeSearchType.getETypeArguments().add(baseAlertType);
	alertQueryEClass.getEGenericSuperTypes().add(dataTypeSearchType);

	// Initialize classes, features, and operations; add parameters
	initEClass(alertQueryEClass, AlertQuery.class, "AlertQuery", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

	// Create resource
	createResource(eNS_URI);
    }
}
