package com.emc.xcp.artifact.javalibrary.impl;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javalibrary.JavalibraryFactory;
import com.emc.xcp.artifact.javalibrary.JavalibraryPackage;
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
public class JavalibraryPackageImpl extends EPackageImpl implements JavalibraryPackage {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private EClass javaLibraryEClass = null;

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
     * @see com.emc.xcp.artifact.javalibrary.JavalibraryPackage#eNS_URI
     * @see #init()
     * @generated
     */
	private JavalibraryPackageImpl() {
		super(eNS_URI, JavalibraryFactory.eINSTANCE);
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
     * <p>This method is used to initialize {@link JavalibraryPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
	public static JavalibraryPackage init() {
		if (isInited) return (JavalibraryPackage)EPackage.Registry.INSTANCE.getEPackage(JavalibraryPackage.eNS_URI);

		// Obtain or create and register package
		JavalibraryPackageImpl theJavalibraryPackage = (JavalibraryPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof JavalibraryPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new JavalibraryPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ArtifactPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theJavalibraryPackage.createPackageContents();

		// Initialize created meta-data
		theJavalibraryPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theJavalibraryPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(JavalibraryPackage.eNS_URI, theJavalibraryPackage);
		return theJavalibraryPackage;
	}


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EClass getJavaLibrary() {
		return javaLibraryEClass;
	}


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EReference getJavaLibrary_JarResources() {
		return (EReference)javaLibraryEClass.getEStructuralFeatures().get(1);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EAttribute getJavaLibrary_Description() {
		return (EAttribute)javaLibraryEClass.getEStructuralFeatures().get(0);
	}


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EReference getJavaLibrary_PropertyResources() {
		return (EReference)javaLibraryEClass.getEStructuralFeatures().get(2);
	}


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public JavalibraryFactory getJavalibraryFactory() {
		return (JavalibraryFactory)getEFactoryInstance();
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
		javaLibraryEClass = createEClass(JAVA_LIBRARY);
		createEAttribute(javaLibraryEClass, JAVA_LIBRARY__DESCRIPTION);
		createEReference(javaLibraryEClass, JAVA_LIBRARY__JAR_RESOURCES);
		createEReference(javaLibraryEClass, JAVA_LIBRARY__PROPERTY_RESOURCES);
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
        ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel"); //$NON-NLS-1$

		// Add supertypes to classes
		javaLibraryEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes and features; add operations and parameters
		initEClass(javaLibraryEClass, JavaLibrary.class, "JavaLibrary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJavaLibrary_Description(), ecorePackage.getEString(), "description", null, 0, 1, JavaLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJavaLibrary_JarResources(), theArtifactPackage.getArtifactContent(), null, "jarResources", null, 0, -1, JavaLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJavaLibrary_PropertyResources(), theArtifactPackage.getArtifactContent(), null, "propertyResources", null, 0, -1, JavaLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} // JavalibraryPackageImpl
