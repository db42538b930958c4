package com.emc.xcp.artifact.java.model.javaservice.impl;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.java.model.javaservice.JavaServiceFactory;
import com.emc.xcp.artifact.java.model.javaservice.JavaServicePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;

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
public class JavaServicePackageImpl extends EPackageImpl implements
        JavaServicePackage {
    private EClass javaServiceEClass = null;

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
     * @see com.emc.xcp.artifact.java.model.javaservice.JavaServicePackage#eNS_URI
     * @see #init()
     * @generated
     */
    private JavaServicePackageImpl() {
        super(eNS_URI, JavaServiceFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * 
     * <p>This method is used to initialize {@link JavaServicePackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static JavaServicePackage init() {
        if (isInited)
            return (JavaServicePackage) EPackage.Registry.INSTANCE
                    .getEPackage(JavaServicePackage.eNS_URI);

        // Obtain or create and register package
        JavaServicePackageImpl theJavaServicePackage = (JavaServicePackageImpl) (EPackage.Registry.INSTANCE
                .get(eNS_URI) instanceof JavaServicePackageImpl ? EPackage.Registry.INSTANCE
                .get(eNS_URI)
                : new JavaServicePackageImpl());

        isInited = true;

        // Initialize simple dependencies
        ArtifactPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theJavaServicePackage.createPackageContents();

        // Initialize created meta-data
        theJavaServicePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theJavaServicePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(JavaServicePackage.eNS_URI,
                theJavaServicePackage);
        return theJavaServicePackage;
    }

    public EClass getJavaService() {
        return javaServiceEClass;
    }

    public EAttribute getJavaService_PrimaryClassName() {
        return (EAttribute) javaServiceEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getJavaService_Description() {
        return (EAttribute) javaServiceEClass.getEStructuralFeatures().get(1);
    }

    public JavaServiceFactory getJavaServiceFactory() {
        return (JavaServiceFactory) getEFactoryInstance();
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
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        javaServiceEClass = createEClass(JAVA_SERVICE);
        createEAttribute(javaServiceEClass, JAVA_SERVICE__PRIMARY_CLASS_NAME);
        createEAttribute(javaServiceEClass, JAVA_SERVICE__DESCRIPTION);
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
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://com.emc.xcp.builder/artifactmodel");

        // Add supertypes to classes
        javaServiceEClass.getESuperTypes().add(
                theArtifactPackage.getDataModel());

        // Initialize classes and features; add operations and parameters
        initEClass(javaServiceEClass, JavaService.class, "JavaService",
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getJavaService_PrimaryClassName(),
                ecorePackage.getEString(), "primaryClassName", null, 1, 1,
                JavaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getJavaService_Description(), ecorePackage.getEString(),
                "description", null, 0, 1, JavaService.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource(eNS_URI);
    }

} //JavaServicePackageImpl
