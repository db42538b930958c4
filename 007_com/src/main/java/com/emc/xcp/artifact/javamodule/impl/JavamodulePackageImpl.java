package com.emc.xcp.artifact.javamodule.impl;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.JavamoduleFactory;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class JavamodulePackageImpl extends EPackageImpl implements JavamodulePackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private EClass javaModuleEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or returns
	 * the registered package, if one already exists. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private JavamodulePackageImpl() {
		super(eNS_URI, JavamoduleFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any
	 * others upon which it depends. Simple dependencies are satisfied by calling this
	 * method on all dependent packages before doing anything else.
	 * <p>
	 * The package is first obtained from the registry or created, then initialized in
	 * two steps: meta-model objects are created before any are initialized.
	 * <p>
	 * Invocation of this method will not affect any packages that have already been
	 * initialized. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static JavamodulePackage init() {
		if (isInited)
			return (JavamodulePackage) EPackage.Registry.INSTANCE
					.getEPackage(JavamodulePackage.eNS_URI);

		// Obtain or create and register package
		JavamodulePackageImpl theJavamodulePackage = (JavamodulePackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof JavamodulePackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI) : new JavamodulePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ArtifactPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theJavamodulePackage.createPackageContents();

		// Initialize created meta-data
		theJavamodulePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theJavamodulePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(JavamodulePackage.eNS_URI, theJavamodulePackage);
		return theJavamodulePackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EClass getJavaModule() {
		return javaModuleEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EAttribute getJavaModule_InterfaceClassNames() {
		return (EAttribute) javaModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EAttribute getJavaModule_ImplementationClass() {
		return (EAttribute) javaModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getJavaModule_InterfaceJars() {
		return (EReference) javaModuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getJavaModule_ImplementationJars() {
		return (EReference) javaModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public JavamoduleFactory getJavamoduleFactory() {
		return (JavamoduleFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no
	 * affect on any invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		javaModuleEClass = createEClass(JAVA_MODULE);
		createEAttribute(javaModuleEClass, JAVA_MODULE__INTERFACE_CLASS_NAMES);
		createEAttribute(javaModuleEClass, JAVA_MODULE__IMPLEMENTATION_CLASS);
		createEReference(javaModuleEClass, JAVA_MODULE__INTERFACE_JARS);
		createEReference(javaModuleEClass, JAVA_MODULE__IMPLEMENTATION_JARS);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded
	 * to have no affect on any invocation but its first. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage(ArtifactPackage.eNS_URI);

		// Add supertypes to classes
		javaModuleEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes and features; add operations and parameters
		initEClass(javaModuleEClass, JavaModule.class, "JavaModule", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJavaModule_InterfaceClassNames(), ecorePackage.getEString(),
				"interfaceClassNames", null, 0, -1, JavaModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getJavaModule_ImplementationClass(), ecorePackage.getEString(),
				"implementationClass", null, 1, 1, JavaModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(
				getJavaModule_InterfaceJars(),
				theArtifactPackage.getArtifactContent(),
				null,
				"interfaceJars",
				null,
				0,
				-1,
				JavaModule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getJavaModule_ImplementationJars(),
				theArtifactPackage.getArtifactContent(), null, "implementationJars",
				null, 0, -1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (javaModuleEClass,
		   source,
		   new String[] {
		   "name", "JavaModule",
		   "kind", "elementOnly"
		   });
	}

} //JavamodulePackageImpl
