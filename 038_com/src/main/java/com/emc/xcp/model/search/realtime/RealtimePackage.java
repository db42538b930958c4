package com.emc.xcp.model.search.realtime;

import com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl;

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
 * @see com.emc.xcp.model.search.realtime.RealtimeFactory
 * @model kind="package"
 * @generated
 */
public interface RealtimePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "realtime";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/search/realtime";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "realtime";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	RealtimePackage eINSTANCE = RealtimePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.search.realtime.impl.RealTimeSearchImpl <em>Real Time Search</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.search.realtime.impl.RealTimeSearchImpl
	 * @see com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl#getRealTimeSearch()
	 * @generated
	 */
	int REAL_TIME_SEARCH = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Datasource</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__DATASOURCE = 6;

	/**
	 * The feature id for the '<em><b>Input Parameters</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__INPUT_PARAMETERS = 7;

	/**
	 * The feature id for the '<em><b>Predefined Inputs</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__PREDEFINED_INPUTS = 8;

	/**
	 * The feature id for the '<em><b>Columns</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__COLUMNS = 9;

	/**
	 * The feature id for the '<em><b>Default Sort</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__DEFAULT_SORT = 10;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__DATA_TYPE = 11;

	/**
	 * The feature id for the '<em><b>Result Orientation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH__RESULT_ORIENTATION = 12;

	/**
	 * The number of structural features of the '<em>Real Time Search</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_SEARCH_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.search.realtime.impl.RealTimeStringFormInputImpl <em>Real Time String Form Input</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.search.realtime.impl.RealTimeStringFormInputImpl
	 * @see com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl#getRealTimeStringFormInput()
	 * @generated
	 */
	int REAL_TIME_STRING_FORM_INPUT = 1;

	/**
	 * The feature id for the '<em><b>Operator</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_FORM_INPUT__OPERATOR = 0;

	/**
	 * The feature id for the '<em><b>Context Selection</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_FORM_INPUT__CONTEXT_SELECTION = 1;

	/**
	 * The feature id for the '<em><b>Is Case Insensitive</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_FORM_INPUT__IS_CASE_INSENSITIVE = 2;

	/**
	 * The number of structural features of the '<em>Real Time String Form Input</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_FORM_INPUT_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.search.realtime.impl.RealTimeStringPredefinedInputImpl <em>Real Time String Predefined Input</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.search.realtime.impl.RealTimeStringPredefinedInputImpl
	 * @see com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl#getRealTimeStringPredefinedInput()
	 * @generated
	 */
	int REAL_TIME_STRING_PREDEFINED_INPUT = 2;

	/**
	 * The feature id for the '<em><b>Value</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_PREDEFINED_INPUT__VALUE = 0;

	/**
	 * The feature id for the '<em><b>Operator</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_PREDEFINED_INPUT__OPERATOR = 1;

	/**
	 * The feature id for the '<em><b>Context Selection</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;

	/**
	 * The feature id for the '<em><b>Is Case Insensitive</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE = 3;

	/**
	 * The number of structural features of the '<em>Real Time String Predefined Input</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REAL_TIME_STRING_PREDEFINED_INPUT_FEATURE_COUNT = 4;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.search.realtime.RealTimeSearch <em>Real Time Search</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Real Time Search</em>'.
	 * @see com.emc.xcp.model.search.realtime.RealTimeSearch
	 * @generated
	 */
	EClass getRealTimeSearch();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.search.realtime.RealTimeSearch#getResultOrientation <em>Result Orientation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Result Orientation</em>'.
	 * @see com.emc.xcp.model.search.realtime.RealTimeSearch#getResultOrientation()
	 * @see #getRealTimeSearch()
	 * @generated
	 */
	EReference getRealTimeSearch_ResultOrientation();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.search.realtime.RealTimeStringFormInput <em>Real Time String Form Input</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Real Time String Form Input</em>'.
	 * @see com.emc.xcp.model.search.realtime.RealTimeStringFormInput
	 * @generated
	 */
	EClass getRealTimeStringFormInput();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.search.realtime.RealTimeStringFormInput#isIsCaseInsensitive <em>Is Case Insensitive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Case Insensitive</em>'.
	 * @see com.emc.xcp.model.search.realtime.RealTimeStringFormInput#isIsCaseInsensitive()
	 * @see #getRealTimeStringFormInput()
	 * @generated
	 */
	EAttribute getRealTimeStringFormInput_IsCaseInsensitive();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput <em>Real Time String Predefined Input</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Real Time String Predefined Input</em>'.
	 * @see com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput
	 * @generated
	 */
	EClass getRealTimeStringPredefinedInput();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput#isIsCaseInsensitive <em>Is Case Insensitive</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Case Insensitive</em>'.
	 * @see com.emc.xcp.model.search.realtime.RealTimeStringPredefinedInput#isIsCaseInsensitive()
	 * @see #getRealTimeStringPredefinedInput()
	 * @generated
	 */
	EAttribute getRealTimeStringPredefinedInput_IsCaseInsensitive();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	RealtimeFactory getRealtimeFactory();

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
		 * The meta object literal for the '{@link com.emc.xcp.model.search.realtime.impl.RealTimeSearchImpl <em>Real Time Search</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.search.realtime.impl.RealTimeSearchImpl
		 * @see com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl#getRealTimeSearch()
		 * @generated
		 */
		EClass REAL_TIME_SEARCH = eINSTANCE.getRealTimeSearch();

		/**
		 * The meta object literal for the '<em><b>Result Orientation</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference REAL_TIME_SEARCH__RESULT_ORIENTATION = eINSTANCE.getRealTimeSearch_ResultOrientation();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.search.realtime.impl.RealTimeStringFormInputImpl <em>Real Time String Form Input</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.search.realtime.impl.RealTimeStringFormInputImpl
		 * @see com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl#getRealTimeStringFormInput()
		 * @generated
		 */
		EClass REAL_TIME_STRING_FORM_INPUT = eINSTANCE.getRealTimeStringFormInput();

		/**
		 * The meta object literal for the '<em><b>Is Case Insensitive</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REAL_TIME_STRING_FORM_INPUT__IS_CASE_INSENSITIVE = eINSTANCE.getRealTimeStringFormInput_IsCaseInsensitive();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.search.realtime.impl.RealTimeStringPredefinedInputImpl <em>Real Time String Predefined Input</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.search.realtime.impl.RealTimeStringPredefinedInputImpl
		 * @see com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl#getRealTimeStringPredefinedInput()
		 * @generated
		 */
		EClass REAL_TIME_STRING_PREDEFINED_INPUT = eINSTANCE.getRealTimeStringPredefinedInput();

		/**
		 * The meta object literal for the '<em><b>Is Case Insensitive</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REAL_TIME_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE = eINSTANCE.getRealTimeStringPredefinedInput_IsCaseInsensitive();

	}

} //RealtimePackage
