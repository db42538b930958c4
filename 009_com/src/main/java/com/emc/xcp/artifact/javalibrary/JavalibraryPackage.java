package com.emc.xcp.artifact.javalibrary;

import com.emc.xcp.artifact.javalibrary.impl.JavalibraryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.javalibrary.JavalibraryFactory
 * @model kind="package"
 * @generated
 */
public interface JavalibraryPackage extends EPackage  {

    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	String eNAME = "javalibrary";

	/**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	String eNS_URI = "http://xcp.emc.com/javalibrary";

	/**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	String eNS_PREFIX = "javalibrary";

	/**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	JavalibraryPackage eINSTANCE = JavalibraryPackageImpl.init();

	/**
     * The meta object id for the '{@link com.emc.xcp.artifact.javalibrary.impl.JavaLibraryImpl <em>Java Library</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.javalibrary.impl.JavaLibraryImpl
     * @see com.emc.xcp.artifact.javalibrary.impl.JavalibraryPackageImpl#getJavaLibrary()
     * @generated
     */
	int JAVA_LIBRARY = 0;

	/**
     * The feature id for the '<em><b>Urn</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__URN = 0;

	/**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__CATEGORY_ID = 1;

	/**
     * The feature id for the '<em><b>View Model</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__VIEW_MODEL = 2;

	/**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__NAME = 3;

	/**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__LABEL = 4;

	/**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__DESCRIPTION = 5;

	/**
     * The feature id for the '<em><b>Jar Resources</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__JAR_RESOURCES = 6;

	/**
     * The feature id for the '<em><b>Property Resources</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY__PROPERTY_RESOURCES = 7;

	/**
     * The number of structural features of the '<em>Java Library</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int JAVA_LIBRARY_FEATURE_COUNT = 8;

	/**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.javalibrary.JavaLibrary <em>Java Library</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Java Library</em>'.
     * @see com.emc.xcp.artifact.javalibrary.JavaLibrary
     * @generated
     */
	EClass getJavaLibrary();

	/**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getJarResources <em>Jar Resources</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Jar Resources</em>'.
     * @see com.emc.xcp.artifact.javalibrary.JavaLibrary#getJarResources()
     * @see #getJavaLibrary()
     * @generated
     */
	EReference getJavaLibrary_JarResources();

	/**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see com.emc.xcp.artifact.javalibrary.JavaLibrary#getDescription()
     * @see #getJavaLibrary()
     * @generated
     */
	EAttribute getJavaLibrary_Description();

	/**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.artifact.javalibrary.JavaLibrary#getPropertyResources <em>Property Resources</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Property Resources</em>'.
     * @see com.emc.xcp.artifact.javalibrary.JavaLibrary#getPropertyResources()
     * @see #getJavaLibrary()
     * @generated
     */
	EReference getJavaLibrary_PropertyResources();

	/**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
	JavalibraryFactory getJavalibraryFactory();

	/**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
	interface Literals {
	    /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.javalibrary.impl.JavaLibraryImpl <em>Java Library</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.javalibrary.impl.JavaLibraryImpl
         * @see com.emc.xcp.artifact.javalibrary.impl.JavalibraryPackageImpl#getJavaLibrary()
         * @generated
         */
		EClass JAVA_LIBRARY = eINSTANCE.getJavaLibrary();

		/**
         * The meta object literal for the '<em><b>Jar Resources</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
		EReference JAVA_LIBRARY__JAR_RESOURCES = eINSTANCE.getJavaLibrary_JarResources();

		/**
         * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
		EAttribute JAVA_LIBRARY__DESCRIPTION = eINSTANCE.getJavaLibrary_Description();

		/**
         * The meta object literal for the '<em><b>Property Resources</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
		EReference JAVA_LIBRARY__PROPERTY_RESOURCES = eINSTANCE.getJavaLibrary_PropertyResources();

	}

} // JavalibraryPackage
