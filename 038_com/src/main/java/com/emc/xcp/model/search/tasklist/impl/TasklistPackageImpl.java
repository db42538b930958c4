package com.emc.xcp.model.search.tasklist.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl;
import com.emc.xcp.model.search.impl.SearchPackageImpl;
import com.emc.xcp.model.search.realtime.RealtimePackage;
import com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl;
import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.search.tasklist.TaskOrigin;
import com.emc.xcp.model.search.tasklist.TasklistFactory;
import com.emc.xcp.model.search.tasklist.TasklistPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class TasklistPackageImpl extends EPackageImpl implements TasklistPackage {
	private EClass taskListSearchEClass = null;

	private EEnum assignmentEEnum = null;

	private EEnum taskOriginEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
	 * EPackage.Registry} by the package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
	 * performs initialization of the package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private TasklistPackageImpl() {
		super(eNS_URI, TasklistFactory.eINSTANCE);
	}

	/**
	 * Set once {@link #init()} has run.
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> This method is used to initialize {@link TasklistPackage#eINSTANCE} when that field is
	 * accessed. Clients should not invoke it directly. Instead, they should simply access that field to obtain the
	 * package. <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static TasklistPackage init() {
		if (isInited)
			return (TasklistPackage) EPackage.Registry.INSTANCE.getEPackage(TasklistPackage.eNS_URI);

		// Obtain or create and register package
		TasklistPackageImpl theTasklistPackage = (TasklistPackageImpl) (EPackage.Registry.INSTANCE
				.get(TasklistPackage.eNS_URI) instanceof TasklistPackageImpl ? EPackage.Registry.INSTANCE
				.get(TasklistPackage.eNS_URI) : new TasklistPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		DatatypesPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SearchPackageImpl theSearchPackage = (SearchPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search") instanceof SearchPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search") : SearchPackage.eINSTANCE);
		FulltextPackageImpl theFulltextPackage = (FulltextPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/fulltext") instanceof FulltextPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/fulltext") : FulltextPackage.eINSTANCE);
		RealtimePackageImpl theRealtimePackage = (RealtimePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/realtime") instanceof RealtimePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/realtime") : RealtimePackage.eINSTANCE);

		// Create package meta-data objects
		theTasklistPackage.createPackageContents();
		theSearchPackage.createPackageContents();
		theFulltextPackage.createPackageContents();
		theRealtimePackage.createPackageContents();

		// Initialize created meta-data
		theTasklistPackage.initializePackageContents();
		theSearchPackage.initializePackageContents();
		theFulltextPackage.initializePackageContents();
		theRealtimePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTasklistPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TasklistPackage.eNS_URI, theTasklistPackage);
		return theTasklistPackage;
	}

	public EClass getTaskListSearch() {
		return taskListSearchEClass;
	}

	public EAttribute getTaskListSearch_Assignment() {
		return (EAttribute) taskListSearchEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTaskListSearch_Origin() {
		return (EAttribute) taskListSearchEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTaskListSearch_Processes() {
		return (EReference) taskListSearchEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTaskListSearch_Workqueues() {
		return (EReference) taskListSearchEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTaskListSearch_WorkqueuesDatasource() {
		return (EReference) taskListSearchEClass.getEStructuralFeatures().get(4);
	}

	public EEnum getAssignment() {
		return assignmentEEnum;
	}

	public EEnum getTaskOrigin() {
		return taskOriginEEnum;
	}

	public TasklistFactory getTasklistFactory() {
		return (TasklistFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but
	 * its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		taskListSearchEClass = createEClass(TASK_LIST_SEARCH);
		createEAttribute(taskListSearchEClass, TASK_LIST_SEARCH__ASSIGNMENT);
		createEAttribute(taskListSearchEClass, TASK_LIST_SEARCH__ORIGIN);
		createEReference(taskListSearchEClass, TASK_LIST_SEARCH__PROCESSES);
		createEReference(taskListSearchEClass, TASK_LIST_SEARCH__WORKQUEUES);
		createEReference(taskListSearchEClass, TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE);

		// Create enums
		assignmentEEnum = createEEnum(ASSIGNMENT);
		taskOriginEEnum = createEEnum(TASK_ORIGIN);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
	 * invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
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
		SearchPackage theSearchPackage = (SearchPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search");
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/DataserviceContract");

		// Add supertypes to classes
		taskListSearchEClass.getESuperTypes().add(theSearchPackage.getSearch());

		// Initialize classes and features; add operations and parameters
		initEClass(taskListSearchEClass, TaskListSearch.class, "TaskListSearch", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getTaskListSearch_Assignment(),
				this.getAssignment(),
				"assignment",
				null,
				0,
				1,
				TaskListSearch.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTaskListSearch_Origin(), this.getTaskOrigin(), "origin", null, 0, 1, TaskListSearch.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskListSearch_Processes(), theArtifactPackage.getDataModel(), null, "processes", null, 0, -1,
				TaskListSearch.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskListSearch_Workqueues(), theArtifactPackage.getDataModel(), null, "workqueues", null, 0,
				-1, TaskListSearch.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTaskListSearch_WorkqueuesDatasource(), theDataservicecontractPackage.getDataSourceContract(),
				null, "workqueuesDatasource", null, 0, 1, TaskListSearch.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(assignmentEEnum, Assignment.class, "Assignment");
		addEEnumLiteral(assignmentEEnum, Assignment.CURRENT_USER);
		addEEnumLiteral(assignmentEEnum, Assignment.ANY_USER);
		addEEnumLiteral(assignmentEEnum, Assignment.WORKQUEUE);

		initEEnum(taskOriginEEnum, TaskOrigin.class, "TaskOrigin");
		addEEnumLiteral(taskOriginEEnum, TaskOrigin.ALL_PROCESSES);
		addEEnumLiteral(taskOriginEEnum, TaskOrigin.SPECIFIC_PROCESS);
	}

} // TasklistPackageImpl
