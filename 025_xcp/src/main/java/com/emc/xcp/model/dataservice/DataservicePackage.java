package com.emc.xcp.model.dataservice;

import com.emc.xcp.model.dataservice.impl.DataservicePackageImpl;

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
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.dataservice.DataserviceFactory
 * @model kind="package"
 * @generated
 */
public interface DataservicePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "dataservice";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/Dataservice";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "nsDataservice";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DataservicePackage eINSTANCE = DataservicePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.dataservice.impl.DataServiceImpl <em>Data Service</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.dataservice.impl.DataServiceImpl
	 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDataService()
	 * @generated
	 */
	int DATA_SERVICE = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.dataservice.impl.DataActionImpl <em>Data Action</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.dataservice.impl.DataActionImpl
	 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDataAction()
	 * @generated
	 */
	int DATA_ACTION = 2;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.dataservice.impl.DataSourceImpl <em>Data Source</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.dataservice.impl.DataSourceImpl
	 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDataSource()
	 * @generated
	 */
	int DATA_SOURCE = 3;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.dataservice.impl.DsiMappingRuleImpl <em>Dsi Mapping Rule</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.dataservice.impl.DsiMappingRuleImpl
	 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDsiMappingRule()
	 * @generated
	 */
	int DSI_MAPPING_RULE = 4;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.dataservice.impl.ActionInstanceImpl <em>Action Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.dataservice.impl.ActionInstanceImpl
	 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getActionInstance()
	 * @generated
	 */
	int ACTION_INSTANCE = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Input Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__INPUT_MAPPINGS = 5;

	/**
	 * The feature id for the '<em><b>Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE__CONTRACT = 6;

	/**
	 * The number of structural features of the '<em>Action Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ACTION_INSTANCE_FEATURE_COUNT = 7;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__URN = ACTION_INSTANCE__URN;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__CATEGORY_ID = ACTION_INSTANCE__CATEGORY_ID;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__VIEW_MODEL = ACTION_INSTANCE__VIEW_MODEL;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__NAME = ACTION_INSTANCE__NAME;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__LABEL = ACTION_INSTANCE__LABEL;

	/**
	 * The feature id for the '<em><b>Input Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__INPUT_MAPPINGS = ACTION_INSTANCE__INPUT_MAPPINGS;

	/**
	 * The feature id for the '<em><b>Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__CONTRACT = ACTION_INSTANCE__CONTRACT;

	/**
	 * The feature id for the '<em><b>Invoke On Change</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__INVOKE_ON_CHANGE = ACTION_INSTANCE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Invoke On Page Load</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE__INVOKE_ON_PAGE_LOAD = ACTION_INSTANCE_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Data Service</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SERVICE_FEATURE_COUNT = ACTION_INSTANCE_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__URN = DATA_SERVICE__URN;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__CATEGORY_ID = DATA_SERVICE__CATEGORY_ID;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__VIEW_MODEL = DATA_SERVICE__VIEW_MODEL;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__NAME = DATA_SERVICE__NAME;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__LABEL = DATA_SERVICE__LABEL;

	/**
	 * The feature id for the '<em><b>Input Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__INPUT_MAPPINGS = DATA_SERVICE__INPUT_MAPPINGS;

	/**
	 * The feature id for the '<em><b>Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__CONTRACT = DATA_SERVICE__CONTRACT;

	/**
	 * The feature id for the '<em><b>Invoke On Change</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__INVOKE_ON_CHANGE = DATA_SERVICE__INVOKE_ON_CHANGE;

	/**
	 * The feature id for the '<em><b>Invoke On Page Load</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION__INVOKE_ON_PAGE_LOAD = DATA_SERVICE__INVOKE_ON_PAGE_LOAD;

	/**
	 * The number of structural features of the '<em>Data Action</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_ACTION_FEATURE_COUNT = DATA_SERVICE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__URN = DATA_SERVICE__URN;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__CATEGORY_ID = DATA_SERVICE__CATEGORY_ID;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__VIEW_MODEL = DATA_SERVICE__VIEW_MODEL;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__NAME = DATA_SERVICE__NAME;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__LABEL = DATA_SERVICE__LABEL;

	/**
	 * The feature id for the '<em><b>Input Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__INPUT_MAPPINGS = DATA_SERVICE__INPUT_MAPPINGS;

	/**
	 * The feature id for the '<em><b>Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__CONTRACT = DATA_SERVICE__CONTRACT;

	/**
	 * The feature id for the '<em><b>Invoke On Change</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__INVOKE_ON_CHANGE = DATA_SERVICE__INVOKE_ON_CHANGE;

	/**
	 * The feature id for the '<em><b>Invoke On Page Load</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE__INVOKE_ON_PAGE_LOAD = DATA_SERVICE__INVOKE_ON_PAGE_LOAD;

	/**
	 * The number of structural features of the '<em>Data Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_SOURCE_FEATURE_COUNT = DATA_SERVICE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DSI_MAPPING_RULE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DSI_MAPPING_RULE__EXPRESSION = 1;

	/**
	 * The number of structural features of the '<em>Dsi Mapping Rule</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DSI_MAPPING_RULE_FEATURE_COUNT = 2;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.dataservice.DataService <em>Data Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Service</em>'.
	 * @see com.emc.xcp.model.dataservice.DataService
	 * @generated
	 */
	EClass getDataService();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnChange <em>Invoke On Change</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Invoke On Change</em>'.
	 * @see com.emc.xcp.model.dataservice.DataService#isInvokeOnChange()
	 * @see #getDataService()
	 * @generated
	 */
	EAttribute getDataService_InvokeOnChange();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.dataservice.DataService#isInvokeOnPageLoad <em>Invoke On Page Load</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Invoke On Page Load</em>'.
	 * @see com.emc.xcp.model.dataservice.DataService#isInvokeOnPageLoad()
	 * @see #getDataService()
	 * @generated
	 */
	EAttribute getDataService_InvokeOnPageLoad();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.dataservice.DataAction <em>Data Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Action</em>'.
	 * @see com.emc.xcp.model.dataservice.DataAction
	 * @generated
	 */
	EClass getDataAction();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.dataservice.DataSource <em>Data Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Source</em>'.
	 * @see com.emc.xcp.model.dataservice.DataSource
	 * @generated
	 */
	EClass getDataSource();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.dataservice.DsiMappingRule <em>Dsi Mapping Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Dsi Mapping Rule</em>'.
	 * @see com.emc.xcp.model.dataservice.DsiMappingRule
	 * @generated
	 */
	EClass getDsiMappingRule();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.dataservice.DsiMappingRule#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.dataservice.DsiMappingRule#getName()
	 * @see #getDsiMappingRule()
	 * @generated
	 */
	EAttribute getDsiMappingRule_Name();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.dataservice.DsiMappingRule#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Expression</em>'.
	 * @see com.emc.xcp.model.dataservice.DsiMappingRule#getExpression()
	 * @see #getDsiMappingRule()
	 * @generated
	 */
	EReference getDsiMappingRule_Expression();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.dataservice.ActionInstance <em>Action Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Action Instance</em>'.
	 * @see com.emc.xcp.model.dataservice.ActionInstance
	 * @generated
	 */
	EClass getActionInstance();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.dataservice.ActionInstance#getInputMappings <em>Input Mappings</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Input Mappings</em>'.
	 * @see com.emc.xcp.model.dataservice.ActionInstance#getInputMappings()
	 * @see #getActionInstance()
	 * @generated
	 */
	EReference getActionInstance_InputMappings();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.dataservice.ActionInstance#getContract <em>Contract</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Contract</em>'.
	 * @see com.emc.xcp.model.dataservice.ActionInstance#getContract()
	 * @see #getActionInstance()
	 * @generated
	 */
	EReference getActionInstance_Contract();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DataserviceFactory getDataserviceFactory();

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
		 * The meta object literal for the '{@link com.emc.xcp.model.dataservice.impl.DataServiceImpl <em>Data Service</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.dataservice.impl.DataServiceImpl
		 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDataService()
		 * @generated
		 */
		EClass DATA_SERVICE = eINSTANCE.getDataService();

		/**
		 * The meta object literal for the '<em><b>Invoke On Change</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_SERVICE__INVOKE_ON_CHANGE = eINSTANCE.getDataService_InvokeOnChange();

		/**
		 * The meta object literal for the '<em><b>Invoke On Page Load</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_SERVICE__INVOKE_ON_PAGE_LOAD = eINSTANCE.getDataService_InvokeOnPageLoad();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.dataservice.impl.DataActionImpl <em>Data Action</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.dataservice.impl.DataActionImpl
		 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDataAction()
		 * @generated
		 */
		EClass DATA_ACTION = eINSTANCE.getDataAction();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.dataservice.impl.DataSourceImpl <em>Data Source</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.dataservice.impl.DataSourceImpl
		 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDataSource()
		 * @generated
		 */
		EClass DATA_SOURCE = eINSTANCE.getDataSource();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.dataservice.impl.DsiMappingRuleImpl <em>Dsi Mapping Rule</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.dataservice.impl.DsiMappingRuleImpl
		 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getDsiMappingRule()
		 * @generated
		 */
		EClass DSI_MAPPING_RULE = eINSTANCE.getDsiMappingRule();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DSI_MAPPING_RULE__NAME = eINSTANCE.getDsiMappingRule_Name();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DSI_MAPPING_RULE__EXPRESSION = eINSTANCE.getDsiMappingRule_Expression();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.dataservice.impl.ActionInstanceImpl <em>Action Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.dataservice.impl.ActionInstanceImpl
		 * @see com.emc.xcp.model.dataservice.impl.DataservicePackageImpl#getActionInstance()
		 * @generated
		 */
		EClass ACTION_INSTANCE = eINSTANCE.getActionInstance();

		/**
		 * The meta object literal for the '<em><b>Input Mappings</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ACTION_INSTANCE__INPUT_MAPPINGS = eINSTANCE.getActionInstance_InputMappings();

		/**
		 * The meta object literal for the '<em><b>Contract</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ACTION_INSTANCE__CONTRACT = eINSTANCE.getActionInstance_Contract();

	}

} //DataservicePackage
