package com.emc.xcp.model.sessionvariable;

import com.emc.xcp.model.sessionvariable.impl.SessionvariablePackageImpl;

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
 *   <li>and each feature of each class</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.sessionvariable.SessionvariableFactory
 * @generated
 */
public interface SessionvariablePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "sessionvariable";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://xcp2.emc.com/sessionvariableconfiguration";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "nsSessionVariable";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SessionvariablePackage eINSTANCE = SessionvariablePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl <em>Session Variable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl
	 * @see com.emc.xcp.model.sessionvariable.impl.SessionvariablePackageImpl#getSessionVariable()
	 * @generated
	 */
	int SESSION_VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__TYPE = 6;

	/**
	 * The feature id for the '<em><b>Value</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__VALUE = 7;

	/**
	 * The feature id for the '<em><b>Repeating</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__REPEATING = 8;

	/**
	 * The feature id for the '<em><b>Cookie Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE__COOKIE_ENABLED = 9;

	/**
	 * The number of structural features of the '<em>Session Variable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SESSION_VARIABLE_FEATURE_COUNT = 10;

			
	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.sessionvariable.SessionVariable <em>Session Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Session Variable</em>'.
	 * @see com.emc.xcp.model.sessionvariable.SessionVariable
	 * @generated
	 */
	EClass getSessionVariable();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.sessionvariable.SessionVariable#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.sessionvariable.SessionVariable#getDescription()
	 * @see #getSessionVariable()
	 * @generated
	 */
	EAttribute getSessionVariable_Description();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.sessionvariable.SessionVariable#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Type</em>'.
	 * @see com.emc.xcp.model.sessionvariable.SessionVariable#getType()
	 * @see #getSessionVariable()
	 * @generated
	 */
	EReference getSessionVariable_Type();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.sessionvariable.SessionVariable#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Value</em>'.
	 * @see com.emc.xcp.model.sessionvariable.SessionVariable#getValue()
	 * @see #getSessionVariable()
	 * @generated
	 */
	EReference getSessionVariable_Value();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.sessionvariable.SessionVariable#isRepeating <em>Repeating</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Repeating</em>'.
	 * @see com.emc.xcp.model.sessionvariable.SessionVariable#isRepeating()
	 * @see #getSessionVariable()
	 * @generated
	 */
	EAttribute getSessionVariable_Repeating();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.sessionvariable.SessionVariable#isCookieEnabled <em>Cookie Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cookie Enabled</em>'.
	 * @see com.emc.xcp.model.sessionvariable.SessionVariable#isCookieEnabled()
	 * @see #getSessionVariable()
	 * @generated
	 */
	EAttribute getSessionVariable_CookieEnabled();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	SessionvariableFactory getSessionvariableFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>and each feature of each class</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl <em>Session Variable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl
		 * @see com.emc.xcp.model.sessionvariable.impl.SessionvariablePackageImpl#getSessionVariable()
		 * @generated
		 */
		EClass SESSION_VARIABLE = eINSTANCE.getSessionVariable();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SESSION_VARIABLE__DESCRIPTION = eINSTANCE.getSessionVariable_Description();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SESSION_VARIABLE__TYPE = eINSTANCE.getSessionVariable_Type();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SESSION_VARIABLE__VALUE = eINSTANCE.getSessionVariable_Value();

		/**
		 * The meta object literal for the '<em><b>Repeating</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SESSION_VARIABLE__REPEATING = eINSTANCE.getSessionVariable_Repeating();

		/**
		 * The meta object literal for the '<em><b>Cookie Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SESSION_VARIABLE__COOKIE_ENABLED = eINSTANCE.getSessionVariable_CookieEnabled();

	}

} //SessionvariablePackage
