package com.emc.xcp.model.approle.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.approle.AppRoleFactory;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.common.CommonPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class AppRolePackageImpl extends EPackageImpl implements AppRolePackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass appRoleEClass = null;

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
	 * @see com.emc.xcp.model.approle.AppRolePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private AppRolePackageImpl() {
		super(eNS_URI, AppRoleFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link AppRolePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static AppRolePackage init() {
		if (isInited) return (AppRolePackage)EPackage.Registry.INSTANCE.getEPackage(AppRolePackage.eNS_URI);

		// Obtain or create and register package
		AppRolePackageImpl theAppRolePackage = (AppRolePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof AppRolePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new AppRolePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ArtifactPackage.eINSTANCE.eClass();
		CommonPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theAppRolePackage.createPackageContents();

		// Initialize created meta-data
		theAppRolePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theAppRolePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(AppRolePackage.eNS_URI, theAppRolePackage);
		return theAppRolePackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAppRole() {
		return appRoleEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAppRole_Description() {
		return (EAttribute)appRoleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AppRoleFactory getAppRoleFactory() {
		return (AppRoleFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
		appRoleEClass = createEClass(APP_ROLE);
		createEAttribute(appRoleEClass, APP_ROLE__DESCRIPTION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");

		// Add supertypes to classes
		appRoleEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		appRoleEClass.getESuperTypes().add(theCommonPackage.getIdentity());

		// Initialize classes, features, and operations; add parameters
		initEClass(appRoleEClass, AppRole.class, "AppRole", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAppRole_Description(), ecorePackage.getEString(), "description", null, 0, 1, AppRole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// install
		createInstallAnnotations();
	}

	/**
	 * Initializes the annotations for <b>install</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createInstallAnnotations() {
		String source = "install";				
		addAnnotation
		  (appRoleEClass, 
		   source, 
		   new String[] {
		   });
	}

} //AppRolePackageImpl
