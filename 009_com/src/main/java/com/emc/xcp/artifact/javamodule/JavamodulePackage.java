package com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.impl.JavamodulePackageImpl;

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
 * @see com.emc.xcp.artifact.javamodule.JavamoduleFactory
 * @model kind="package"
 * @generated
 */
public interface JavamodulePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "javamodule";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/javamodule";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "nsJavaModule";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	JavamodulePackage eINSTANCE = JavamodulePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl <em>Java Module</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl
	 * @see com.emc.xcp.artifact.javamodule.impl.JavamodulePackageImpl#getJavaModule()
	 * @generated
	 */
	int JAVA_MODULE = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Interface Class Names</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__INTERFACE_CLASS_NAMES = 5;

	/**
	 * The feature id for the '<em><b>Implementation Class</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__IMPLEMENTATION_CLASS = 6;

	/**
	 * The feature id for the '<em><b>Interface Jars</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__INTERFACE_JARS = 7;

	/**
	 * The feature id for the '<em><b>Implementation Jars</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__IMPLEMENTATION_JARS = 8;

	/**
	 * The feature id for the '<em><b>Libraries</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__LIBRARIES = 9;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE__DESCRIPTION = 10;

	/**
	 * The number of structural features of the '<em>Java Module</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int JAVA_MODULE_FEATURE_COUNT = 11;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.artifact.javamodule.JavaModule <em>Java Module</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Java Module</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule
	 * @generated
	 */
	EClass getJavaModule();

	/**
	 * Returns the meta object for the attribute list '{@link com.emc.xcp.artifact.javamodule.JavaModule#getInterfaceClassNames <em>Interface Class Names</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Interface Class Names</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule#getInterfaceClassNames()
	 * @see #getJavaModule()
	 * @generated
	 */
	EAttribute getJavaModule_InterfaceClassNames();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.javamodule.JavaModule#getImplementationClass <em>Implementation Class</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Implementation Class</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule#getImplementationClass()
	 * @see #getJavaModule()
	 * @generated
	 */
	EAttribute getJavaModule_ImplementationClass();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.artifact.javamodule.JavaModule#getInterfaceJars <em>Interface Jars</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Interface Jars</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule#getInterfaceJars()
	 * @see #getJavaModule()
	 * @generated
	 */
	EReference getJavaModule_InterfaceJars();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.artifact.javamodule.JavaModule#getImplementationJars <em>Implementation Jars</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Implementation Jars</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule#getImplementationJars()
	 * @see #getJavaModule()
	 * @generated
	 */
	EReference getJavaModule_ImplementationJars();

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.artifact.javamodule.JavaModule#getLibraries <em>Libraries</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Libraries</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule#getLibraries()
	 * @see #getJavaModule()
	 * @generated
	 */
	EReference getJavaModule_Libraries();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.javamodule.JavaModule#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.artifact.javamodule.JavaModule#getDescription()
	 * @see #getJavaModule()
	 * @generated
	 */
	EAttribute getJavaModule_Description();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	JavamoduleFactory getJavamoduleFactory();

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
		 * The meta object literal for the '{@link com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl <em>Java Module</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.artifact.javamodule.impl.JavaModuleImpl
		 * @see com.emc.xcp.artifact.javamodule.impl.JavamodulePackageImpl#getJavaModule()
		 * @generated
		 */
		EClass JAVA_MODULE = eINSTANCE.getJavaModule();

		/**
		 * The meta object literal for the '<em><b>Interface Class Names</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute JAVA_MODULE__INTERFACE_CLASS_NAMES = eINSTANCE.getJavaModule_InterfaceClassNames();

		/**
		 * The meta object literal for the '<em><b>Implementation Class</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute JAVA_MODULE__IMPLEMENTATION_CLASS = eINSTANCE.getJavaModule_ImplementationClass();

		/**
		 * The meta object literal for the '<em><b>Interface Jars</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference JAVA_MODULE__INTERFACE_JARS = eINSTANCE.getJavaModule_InterfaceJars();

		/**
		 * The meta object literal for the '<em><b>Implementation Jars</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference JAVA_MODULE__IMPLEMENTATION_JARS = eINSTANCE.getJavaModule_ImplementationJars();

		/**
		 * The meta object literal for the '<em><b>Libraries</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference JAVA_MODULE__LIBRARIES = eINSTANCE.getJavaModule_Libraries();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute JAVA_MODULE__DESCRIPTION = eINSTANCE.getJavaModule_Description();

	}

} //JavamodulePackage
