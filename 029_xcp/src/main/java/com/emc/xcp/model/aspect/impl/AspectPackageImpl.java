/*
 * Builds the aspect package in a fixed order. init reuses or creates the instance and makes sure
 * the datatypes package is loaded. It then creates the Aspect EClass with its single attribute,
 * fills in names, supertype and attribute details, freezes the package and registers it under its
 * namespace URI. The isInited, isCreated and isInitialized flags make each of these steps run at
 * most once.
 */
package com.emc.xcp.model.aspect.impl;

import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.aspect.AspectFactory;
import com.emc.xcp.model.aspect.AspectPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore metadata for the aspect model.
 */
public class AspectPackageImpl extends EPackageImpl implements AspectPackage {

	private EClass aspectEClass = null;

    private AspectPackageImpl() {
        super("http://xcp.emc.com/aspect", AspectFactory.eINSTANCE);
    }

	public EClass getAspect() {
		return aspectEClass;
	}

	/**
	 * Index 0 is the one feature that createPackageContents adds. This getter therefore works only
	 * after that method has run.
	 */
	public EAttribute getAspect_AllowAnyTypeAtRuntime() {
		return (EAttribute) aspectEClass.getEStructuralFeatures().get(0);
	}

	public AspectFactory getAspectFactory() {
		return (AspectFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		aspectEClass = createEClass(ASPECT);
		createEAttribute(aspectEClass, ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME);
	}

	private boolean isInitialized = false;
    private static boolean isInited = false;

    public static AspectPackage init() {
        // Later calls skip building and return whatever the registry holds for the URI.
        if (isInited) return (AspectPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/aspect");
        // An entry already registered is reused only if it is this implementation. Otherwise a new
        // package is constructed.
        AspectPackageImpl theAspectPackage = (AspectPackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/aspect") instanceof AspectPackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/aspect") : new AspectPackageImpl());

        // The flag is set before the datatypes package loads. A nested init call made during that
        // load therefore returns the registry lookup instead of building a second package.
        isInited = true;

        // This must come before initializePackageContents, which looks up the datatypes package in
        // the registry to make Part the supertype of Aspect.
        DatatypesPackage.eINSTANCE.eClass();

        theAspectPackage.createPackageContents();
        theAspectPackage.initializePackageContents();
        theAspectPackage.freeze();

    	EPackage.Registry.INSTANCE.put("http://xcp.emc.com/aspect", theAspectPackage);
		return theAspectPackage;
	}

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("aspect");
		setNsPrefix("nsAspect");
		setNsURI("http://xcp.emc.com/aspect");

		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/datatypes");

		aspectEClass.getESuperTypes().add(theDatatypesPackage.getPart());

		initEClass(aspectEClass, Aspect.class, "Aspect", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Declares the flag as an optional, single-valued EBoolean with literal default "false",
		// matching the default used in AspectImpl.
		initEAttribute(getAspect_AllowAnyTypeAtRuntime(), ecorePackage.getEBoolean(), "allowAnyTypeAtRuntime", "false", 0, 1, Aspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource("http://xcp.emc.com/aspect");
	}

} //AspectPackageImpl
