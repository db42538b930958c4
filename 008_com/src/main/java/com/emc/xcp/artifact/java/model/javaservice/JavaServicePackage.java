package com.emc.xcp.artifact.java.model.javaservice;

import com.emc.xcp.artifact.java.model.javaservice.impl.JavaServicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.java.model.javaservice.JavaServiceFactory
 * @model kind="package"
 * @generated
 */
public interface JavaServicePackage extends EPackage {
    /**
     * <!-- begin-user-doc -->
     * The package name.
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "javaservice";

    /**
     * <!-- begin-user-doc -->
     * The package namespace URI.
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://xcp.emc.com/javaservice";

    /**
     * <!-- begin-user-doc -->
     * The package namespace name.
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "nsJavaService";

    /**
     * <!-- begin-user-doc -->
     * The singleton instance of the package.
     * <!-- end-user-doc -->
     * @generated
     */
    JavaServicePackage eINSTANCE = JavaServicePackageImpl
            .init();

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.java.model.javaservice.impl.JavaServiceImpl <em>Java Service</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.java.model.javaservice.impl.JavaServiceImpl
     * @see com.emc.xcp.artifact.java.model.javaservice.impl.JavaServicePackageImpl#getJavaService()
     * @generated
     */
    int JAVA_SERVICE = 0;

    /**
     * The feature id for the '<em><b>Urn</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__NAME = 3;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__LABEL = 4;

    /**
     * The feature id for the '<em><b>Primary Class Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__PRIMARY_CLASS_NAME = 5;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE__DESCRIPTION = 6;

    /**
     * The number of structural features of the '<em>Java Service</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int JAVA_SERVICE_FEATURE_COUNT = 7;

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.java.model.javaservice.JavaService <em>Java Service</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Java Service</em>'.
     * @see com.emc.xcp.artifact.java.model.javaservice.JavaService
     * @generated
     */
    EClass getJavaService();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.java.model.javaservice.JavaService#getPrimaryClassName <em>Primary Class Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Primary Class Name</em>'.
     * @see com.emc.xcp.artifact.java.model.javaservice.JavaService#getPrimaryClassName()
     * @see #getJavaService()
     * @generated
     */
    EAttribute getJavaService_PrimaryClassName();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.java.model.javaservice.JavaService#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see com.emc.xcp.artifact.java.model.javaservice.JavaService#getDescription()
     * @see #getJavaService()
     * @generated
     */
    EAttribute getJavaService_Description();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    JavaServiceFactory getJavaServiceFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.java.model.javaservice.impl.JavaServiceImpl <em>Java Service</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.java.model.javaservice.impl.JavaServiceImpl
         * @see com.emc.xcp.artifact.java.model.javaservice.impl.JavaServicePackageImpl#getJavaService()
         * @generated
         */
        EClass JAVA_SERVICE = JavaServicePackage.eINSTANCE
                .getJavaService();

        /**
         * The meta object literal for the '<em><b>Primary Class Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute JAVA_SERVICE__PRIMARY_CLASS_NAME = JavaServicePackage.eINSTANCE
                .getJavaService_PrimaryClassName();

        /**
         * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute JAVA_SERVICE__DESCRIPTION = JavaServicePackage.eINSTANCE
                .getJavaService_Description();

    }

} //JavaServicePackage
