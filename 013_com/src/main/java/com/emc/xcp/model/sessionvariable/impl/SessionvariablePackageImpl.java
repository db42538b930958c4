package com.emc.xcp.model.sessionvariable.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.sessionvariable.SessionvariableFactory;
import com.emc.xcp.model.sessionvariable.SessionvariablePackage;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.uievent.UIEventPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class SessionvariablePackageImpl extends EPackageImpl implements SessionvariablePackage {
	private EClass sessionVariableEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.model.sessionvariable.SessionvariablePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private SessionvariablePackageImpl() {
		super(eNS_URI, SessionvariableFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link SessionvariablePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static SessionvariablePackage init() {
		if (isInited) return (SessionvariablePackage)EPackage.Registry.INSTANCE.getEPackage(SessionvariablePackage.eNS_URI);

		// Obtain or create and register package
		SessionvariablePackageImpl theSessionvariablePackage = (SessionvariablePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SessionvariablePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SessionvariablePackageImpl());

		isInited = true;

		// Make sure the dependent packages are initialized
		UIEventPackage.eINSTANCE.eClass();
		ArtifactPackage.eINSTANCE.eClass();
		TypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theSessionvariablePackage.createPackageContents();

		// Initialize created meta-data
		theSessionvariablePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSessionvariablePackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(SessionvariablePackage.eNS_URI, theSessionvariablePackage);
		return theSessionvariablePackage;
	}


	public EClass getSessionVariable() {
		return sessionVariableEClass;
	}

	public EAttribute getSessionVariable_Description() {
		return (EAttribute)sessionVariableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSessionVariable_Type() {
		return (EReference)sessionVariableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSessionVariable_Value() {
		return (EReference)sessionVariableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSessionVariable_Repeating() {
		return (EAttribute)sessionVariableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSessionVariable_CookieEnabled() {
		return (EAttribute)sessionVariableEClass.getEStructuralFeatures().get(4);
	}

	public SessionvariableFactory getSessionvariableFactory() {
		return (SessionvariableFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		sessionVariableEClass = createEClass(SESSION_VARIABLE);
		createEAttribute(sessionVariableEClass, SESSION_VARIABLE__DESCRIPTION);
		createEReference(sessionVariableEClass, SESSION_VARIABLE__TYPE);
		createEReference(sessionVariableEClass, SESSION_VARIABLE__VALUE);
		createEAttribute(sessionVariableEClass, SESSION_VARIABLE__REPEATING);
		createEAttribute(sessionVariableEClass, SESSION_VARIABLE__COOKIE_ENABLED);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");
		UIEventPackage theUIEventPackage = (UIEventPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.emc.com/xcp2/2010/uievent");

		// Add supertypes to classes
		sessionVariableEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes and features; add operations and parameters
		initEClass(sessionVariableEClass, SessionVariable.class, "SessionVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSessionVariable_Description(), ecorePackage.getEString(), "description", null, 0, 1, SessionVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSessionVariable_Type(), theTypesPackage.getAttributeDataType(), null, "type", null, 0, 1, SessionVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSessionVariable_Value(), theUIEventPackage.getEventBasedExpression(), null, "value", null, 0, 1, SessionVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSessionVariable_Repeating(), ecorePackage.getEBoolean(), "repeating", "false", 0, 1, SessionVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSessionVariable_CookieEnabled(), ecorePackage.getEBoolean(), "cookieEnabled", "false", 0, 1, SessionVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //SessionvariablePackageImpl
