package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataservicePackageImpl extends EPackageImpl implements DataservicePackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataServiceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataActionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataSourceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dsiMappingRuleEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass actionInstanceEClass = null;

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
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DataservicePackageImpl() {
		super("http://xcp.emc.com/Dataservice", DataserviceFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DataservicePackage init() {
		if (isInited) return (DataservicePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/Dataservice");

		// Obtain or create and register package
		DataservicePackageImpl theDataservicePackage = (DataservicePackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/Dataservice") instanceof DataservicePackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/Dataservice") : new DataservicePackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		CommonPackage.eINSTANCE.eClass();
		DataservicecontractPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDataservicePackage.createPackageContents();

		// Initialize created meta-data
		theDataservicePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDataservicePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/Dataservice", theDataservicePackage);
		return theDataservicePackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDataService() {
		return dataServiceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDataService_InvokeOnChange() {
		return (EAttribute)dataServiceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDataService_InvokeOnPageLoad() {
		return (EAttribute)dataServiceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDataAction() {
		return dataActionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDataSource() {
		return dataSourceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDsiMappingRule() {
		return dsiMappingRuleEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDsiMappingRule_Name() {
		return (EAttribute)dsiMappingRuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDsiMappingRule_Expression() {
		return (EReference)dsiMappingRuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getActionInstance() {
		return actionInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getActionInstance_InputMappings() {
		return (EReference)actionInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getActionInstance_Contract() {
		return (EReference)actionInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataserviceFactory getDataserviceFactory() {
		return (DataserviceFactory)getEFactoryInstance();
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
		actionInstanceEClass = createEClass(ACTION_INSTANCE);
		createEReference(actionInstanceEClass, ACTION_INSTANCE__INPUT_MAPPINGS);
		createEReference(actionInstanceEClass, ACTION_INSTANCE__CONTRACT);

		dataServiceEClass = createEClass(DATA_SERVICE);
		createEAttribute(dataServiceEClass, DATA_SERVICE__INVOKE_ON_CHANGE);
		createEAttribute(dataServiceEClass, DATA_SERVICE__INVOKE_ON_PAGE_LOAD);

		dataActionEClass = createEClass(DATA_ACTION);

		dataSourceEClass = createEClass(DATA_SOURCE);

		dsiMappingRuleEClass = createEClass(DSI_MAPPING_RULE);
		createEAttribute(dsiMappingRuleEClass, DSI_MAPPING_RULE__NAME);
		createEReference(dsiMappingRuleEClass, DSI_MAPPING_RULE__EXPRESSION);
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
		setName("dataservice");
		setNsPrefix("nsDataservice");
		setNsURI("http://xcp.emc.com/Dataservice");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/DataserviceContract");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");

		// Add supertypes to classes
		actionInstanceEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		dataServiceEClass.getESuperTypes().add(this.getActionInstance());
		dataActionEClass.getESuperTypes().add(this.getDataService());
		dataSourceEClass.getESuperTypes().add(this.getDataService());

		// Initialize classes and features; add operations and parameters
		initEClass(actionInstanceEClass, ActionInstance.class, "ActionInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActionInstance_InputMappings(), this.getDsiMappingRule(), null, "inputMappings", null, 0, -1, ActionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getActionInstance_InputMappings().getEKeys().add(this.getDsiMappingRule_Name());

		initEReference(getActionInstance_Contract(), theDataservicecontractPackage.getActionContract(), null, "contract", null, 1, 1, ActionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(actionInstanceEClass, this.getDsiMappingRule(), "addInputMappingRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDataservicecontractPackage.getElement(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(actionInstanceEClass, ecorePackage.getEBoolean(), "removeInputMappingRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dataServiceEClass, DataService.class, "DataService", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataService_InvokeOnChange(), ecorePackage.getEBoolean(), "invokeOnChange", "false", 0, 1, DataService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataService_InvokeOnPageLoad(), ecorePackage.getEBoolean(), "invokeOnPageLoad", "true", 0, 1, DataService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(dataServiceEClass, theDataservicecontractPackage.getReferenceElement(), "getResourceRoot", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(dataServiceEClass, theDataservicecontractPackage.getDataServiceContract(), "getDataServiceContract", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dataActionEClass, DataAction.class, "DataAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(dataActionEClass, theDataservicecontractPackage.getDataActionContract(), "getDataActionContract", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dataSourceEClass, DataSource.class, "DataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(dataSourceEClass, theDataservicecontractPackage.getDataSourceContract(), "getDataSourceContract", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dsiMappingRuleEClass, DsiMappingRule.class, "DsiMappingRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDsiMappingRule_Name(), ecorePackage.getEString(), "name", null, 1, 1, DsiMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDsiMappingRule_Expression(), theCommonPackage.getExpression(), null, "expression", null, 0, 1, DsiMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://xcp.emc.com/Dataservice");
	}

} //DataservicePackageImpl
