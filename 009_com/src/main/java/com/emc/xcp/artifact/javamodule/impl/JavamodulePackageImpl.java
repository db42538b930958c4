package com.emc.xcp.artifact.javamodule.impl;

import com.emc.xcp.artifact.javalibrary.JavalibraryPackage;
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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class JavamodulePackageImpl extends EPackageImpl implements JavamodulePackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass javaModuleEClass = null;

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
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private JavamodulePackageImpl() {
		super("http://xcp.emc.com/javamodule", JavamoduleFactory.eINSTANCE);
	}

	/**
	 * 
	 * <b>Note</b>: the client of this interface should never invoke this field and use {@link #init()} instead.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @see #freeze() 
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link JavamodulePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @see #freeze() initializePackageContents()
	 * @generated
	 */
	public static JavamodulePackage init() {
		// if the package was already initialized
		// we simply return the package
		if (isInited)
			return (JavamodulePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/javamodule");

		// Obtain or create and register package
		JavamodulePackageImpl theJavamodulePackage = (JavamodulePackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/javamodule") instanceof JavamodulePackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/javamodule") : new JavamodulePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		JavalibraryPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theJavamodulePackage.createPackageContents();

		// Initialize created meta-data
		theJavamodulePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theJavamodulePackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/javamodule", theJavamodulePackage);
		return theJavamodulePackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getJavaModule() {
		return javaModuleEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getJavaModule_InterfaceClassNames() {
		return (EAttribute)javaModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getJavaModule_ImplementationClass() {
		return (EAttribute)javaModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getJavaModule_InterfaceJars() {
		return (EReference)javaModuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getJavaModule_ImplementationJars() {
		return (EReference)javaModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getJavaModule_Libraries() {
		return (EReference)javaModuleEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getJavaModule_Description() {
		return (EAttribute)javaModuleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public JavamoduleFactory getJavamoduleFactory() {
		return (JavamoduleFactory)getEFactoryInstance();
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
		javaModuleEClass = createEClass(JAVA_MODULE);
		createEAttribute(javaModuleEClass, JAVA_MODULE__INTERFACE_CLASS_NAMES);
		createEAttribute(javaModuleEClass, JAVA_MODULE__IMPLEMENTATION_CLASS);
		createEReference(javaModuleEClass, JAVA_MODULE__INTERFACE_JARS);
		createEReference(javaModuleEClass, JAVA_MODULE__IMPLEMENTATION_JARS);
		createEReference(javaModuleEClass, JAVA_MODULE__LIBRARIES);
		createEAttribute(javaModuleEClass, JAVA_MODULE__DESCRIPTION);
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
       //@formatter:off
       // Initialize package
		setName("javamodule");
		setNsPrefix("nsJavaModule");
		setNsURI("http://xcp.emc.com/javamodule");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		JavalibraryPackage theJavalibraryPackage = (JavalibraryPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/javalibrary");

		// Add supertypes to classes
		javaModuleEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes and features; add operations and parameters
		initEClass(javaModuleEClass, JavaModule.class, "JavaModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJavaModule_InterfaceClassNames(), ecorePackage.getEString(), "interfaceClassNames", null, 0, -1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJavaModule_ImplementationClass(), ecorePackage.getEString(), "implementationClass", null, 1, 1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJavaModule_InterfaceJars(), theArtifactPackage.getArtifactContent(), null, "interfaceJars", null, 0, -1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJavaModule_ImplementationJars(), theArtifactPackage.getArtifactContent(), null, "implementationJars", null, 0, -1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJavaModule_Libraries(), theJavalibraryPackage.getJavaLibrary(), null, "libraries", null, 0, -1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJavaModule_Description(), ecorePackage.getEString(), "description", null, 0, 1, JavaModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://xcp.emc.com/javamodule");
       //@formatter:on
	}

} //JavamodulePackageImpl
