/*
 * Builds and registers the Ecore metadata for the search model: seven EClasses with their
 * attributes and references, plus three child packages reached through the global registry. The
 * static init method is the entry point. It reuses or constructs the package and forces the
 * packages it depends on to load. It then runs createPackageContents on all four sibling packages
 * before running initializePackageContents on any of them, so cross-package supertypes and
 * reference types already exist when they are wired. createPackageContents fixes the order of each
 * class's features, and every feature getter reads that order back by list position.
 */
package com.emc.xcp.model.search.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.FolderIDFormInput;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.Sort;
import com.emc.xcp.model.search.TypedSearchStringFormInput;
import com.emc.xcp.model.search.TypedSearchStringPredefinedInput;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.impl.FulltextPackageImpl;
import com.emc.xcp.model.search.realtime.RealtimePackage;
import com.emc.xcp.model.search.realtime.impl.RealtimePackageImpl;
import com.emc.xcp.model.search.tasklist.TasklistPackage;
import com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SearchPackageImpl extends EPackageImpl implements SearchPackage
{
	/**
	 * Each classifier field stays null until createPackageContents runs. The getters below return
	 * it as is, so calling them earlier yields null, and the feature getters throw a
	 * NullPointerException.
	 */
	private EClass searchEClass = null;

	private EClass columnEClass = null;

	private EClass sortEClass = null;

	private EClass dataTypeSearchEClass = null;

	private EClass folderIDFormInputEClass = null;

	private EClass typedSearchStringFormInputEClass = null;

	private EClass typedSearchStringPredefinedInputEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 *
	 * @see #init()
	 */
	private SearchPackageImpl()
	{
		// The namespace URI passed here is the registry key that init looks up. The EPackageImpl
		// constructor registers the new instance under it and attaches the search factory.
		super("http://xcp.emc.com/search", SearchFactory.eINSTANCE);
	}

	/**
	 * A flag indicating the package is inited.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static SearchPackage init()
	{
		// After the first call, every later call skips all setup and returns whatever the global
		// registry holds under the search URI.
		if (isInited)
		{
			return (SearchPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search");
		}

		// Obtain or create and register package
		SearchPackageImpl theSearchPackage = (SearchPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://xcp.emc.com/search") instanceof SearchPackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/search")
				: new SearchPackageImpl());

		// The lookup above uses get rather than getEPackage, so a registered descriptor is not
		// resolved here; only an existing SearchPackageImpl is reused, and otherwise a new one is
		// built. The flag is raised before the dependencies load, so a call to init that re-enters
		// while they initialize takes the early return and gets the instance the constructor
		// already registered instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		ArtifactPackage.eINSTANCE.eClass();
		// Touching eINSTANCE forces these four packages to initialize and register themselves.
		// initializePackageContents fetches them from the registry by URI; without this step those
		// lookups could return null and the supertype and reference wiring would fail.
		CommonPackage.eINSTANCE.eClass();
		DataservicecontractPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		FulltextPackageImpl theFulltextPackage = (FulltextPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/fulltext") instanceof FulltextPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/fulltext")
						: FulltextPackage.eINSTANCE);
		// As with fulltext above, each child package is taken from the registry when an
		// implementation instance is already there, and otherwise from its eINSTANCE; the cast
		// assumes that object is the Impl class.
		RealtimePackageImpl theRealtimePackage = (RealtimePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/realtime") instanceof RealtimePackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/realtime")
						: RealtimePackage.eINSTANCE);
		TasklistPackageImpl theTasklistPackage = (TasklistPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/tasklist") instanceof TasklistPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/search/tasklist")
						: TasklistPackage.eINSTANCE);

		// Create package meta-data objects
		theSearchPackage.createPackageContents();
		// All four packages create their EClasses before any of them is initialized, because
		// initializing one package can name classifiers of another, as the search package does
		// when it adds the three children as subpackages.
		theFulltextPackage.createPackageContents();
		theRealtimePackage.createPackageContents();
		theTasklistPackage.createPackageContents();

		// Initialize created meta-data
		theSearchPackage.initializePackageContents();
		// Initialization follows the same order as creation. Of the four packages, only the search
		// package is frozen by this method.
		theFulltextPackage.initializePackageContents();
		theRealtimePackage.initializePackageContents();
		theTasklistPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSearchPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/search", theSearchPackage);
		// The explicit put replaces whatever was registered under the URI, such as a descriptor,
		// with this fully initialized instance.
		return theSearchPackage;
	}

	@Override
	public EClass getSearch()
	{
		return searchEClass;
	}

	@Override
	public EAttribute getSearch_Description()
	{
		// Feature getters index the EClass's feature list, whose order is set by the create calls
		// in createPackageContents. For Search the order is description 0, datasource 1,
		// inputParameters 2, predefinedInputs 3, columns 4, defaultSort 5. Reordering those calls
		// silently changes what each getter returns.
		return (EAttribute) searchEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSearch_InputParameters()
	{
		return (EReference) searchEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSearch_PredefinedInputs()
	{
		return (EReference) searchEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getSearch_Columns()
	{
		return (EReference) searchEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSearch_DefaultSort()
	{
		return (EReference) searchEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSearch_Datasource()
	{
		// Datasource sits at position 1, not at the end, because it was created second, right
		// after description.
		return (EReference) searchEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getColumn()
	{
		return columnEClass;
	}

	@Override
	public EReference getColumn_ContextSelection()
	{
		return (EReference) columnEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getColumn_Label()
	{
		return (EAttribute) columnEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getColumn_Sortable()
	{
		return (EAttribute) columnEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSort()
	{
		return sortEClass;
	}

	@Override
	public EReference getSort_Attribute()
	{
		return (EReference) sortEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSort_ContextSelection()
	{
		return (EReference) sortEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSort_Ascending()
	{
		return (EAttribute) sortEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDataTypeSearch()
	{
		return dataTypeSearchEClass;
	}

	@Override
	public EReference getDataTypeSearch_DataType()
	{
		return (EReference) dataTypeSearchEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFolderIDFormInput()
	{
		return folderIDFormInputEClass;
	}

	@Override
	public EAttribute getFolderIDFormInput_IsRecursive()
	{
		return (EAttribute) folderIDFormInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTypedSearchStringFormInput()
	{
		return typedSearchStringFormInputEClass;
	}

	@Override
	public EAttribute getTypedSearchStringFormInput_IsCaseInsensitive()
	{
		// Index 0 is correct even though the class has a FormInput supertype:
		// getEStructuralFeatures lists only the features declared on this class, not inherited
		// ones.
		return (EAttribute) typedSearchStringFormInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTypedSearchStringPredefinedInput()
	{
		return typedSearchStringPredefinedInputEClass;
	}

	@Override
	public EAttribute getTypedSearchStringPredefinedInput_IsCaseInsensitive()
	{
		// The same rule applies here: the features inherited from StringPredefinedInput are not in
		// this list, so the class's own attribute is at position 0.
		return (EAttribute) typedSearchStringPredefinedInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public SearchFactory getSearchFactory()
	{
		// Returns the factory given to the constructor, cast to the search-specific interface.
		return (SearchFactory) getEFactoryInstance();
	}

	/**
	 * A flag indicating the model elements are created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for this model.
	 */
	public void createPackageContents()
	{
		// Without this guard, a second call would create a second set of EClasses and leave the
		// fields pointing at the new ones, detached from anything already wired.
		if (isCreated)
		{
			return;
		}
		isCreated = true;

		// Each create call registers the element under its ID constant and appends it to its
		// owner's list. The call order here is therefore the index order that the getters rely on.
		searchEClass = createEClass(SEARCH);
		createEAttribute(searchEClass, SEARCH__DESCRIPTION);
		createEReference(searchEClass, SEARCH__DATASOURCE);
		createEReference(searchEClass, SEARCH__INPUT_PARAMETERS);
		createEReference(searchEClass, SEARCH__PREDEFINED_INPUTS);
		createEReference(searchEClass, SEARCH__COLUMNS);
		createEReference(searchEClass, SEARCH__DEFAULT_SORT);

		columnEClass = createEClass(COLUMN);
		createEReference(columnEClass, COLUMN__CONTEXT_SELECTION);
		createEAttribute(columnEClass, COLUMN__LABEL);
		createEAttribute(columnEClass, COLUMN__SORTABLE);

		sortEClass = createEClass(SORT);
		createEReference(sortEClass, SORT__ATTRIBUTE);
		createEReference(sortEClass, SORT__CONTEXT_SELECTION);
		createEAttribute(sortEClass, SORT__ASCENDING);

		dataTypeSearchEClass = createEClass(DATA_TYPE_SEARCH);
		createEReference(dataTypeSearchEClass, DATA_TYPE_SEARCH__DATA_TYPE);

		folderIDFormInputEClass = createEClass(FOLDER_ID_FORM_INPUT);
		createEAttribute(folderIDFormInputEClass, FOLDER_ID_FORM_INPUT__IS_RECURSIVE);

		typedSearchStringFormInputEClass = createEClass(TYPED_SEARCH_STRING_FORM_INPUT);
		createEAttribute(typedSearchStringFormInputEClass, TYPED_SEARCH_STRING_FORM_INPUT__IS_CASE_INSENSITIVE);

		typedSearchStringPredefinedInputEClass = createEClass(TYPED_SEARCH_STRING_PREDEFINED_INPUT);
		// Feature ID 3 comes after the three features inherited from PredefinedInput.
		createEAttribute(typedSearchStringPredefinedInputEClass, TYPED_SEARCH_STRING_PREDEFINED_INPUT__IS_CASE_INSENSITIVE);
	}

	/**
	 * A flag indicating the model elements are initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Initializes the meta-model objects for this model.
	 */
	public void initializePackageContents()
	{
		// The guard stops a second call from adding the subpackages and supertypes twice and from
		// re-initializing frozen metadata.
		if (isInitialized)
		{
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("search");
		setNsPrefix("search");
		setNsURI("http://xcp.emc.com/search");

		// These lookups return null when a package is not registered, and nothing checks for that.
		// init must load all seven packages first, which it does through the eINSTANCE touches and
		// the child lookups.
		FulltextPackage theFulltextPackage = (FulltextPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/fulltext");
		RealtimePackage theRealtimePackage = (RealtimePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/realtime");
		TasklistPackage theTasklistPackage = (TasklistPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/search/tasklist");

		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/DataserviceContract");
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/common");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/datatypes");

		// Add subpackages
		getESubpackages().add(theFulltextPackage);
		getESubpackages().add(theRealtimePackage);
		getESubpackages().add(theTasklistPackage);

		// Add supertypes to classes
		searchEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		// Search itself extends the artifact DataModel. DataTypeSearch extends Search from this
		// same package, so it inherits description, datasource, inputParameters, predefinedInputs,
		// columns and defaultSort in addition to its own dataType reference.
		dataTypeSearchEClass.getESuperTypes().add(this.getSearch());
		folderIDFormInputEClass.getESuperTypes().add(theCommonPackage.getFormInput());
		typedSearchStringFormInputEClass.getESuperTypes().add(theCommonPackage.getFormInput());
		typedSearchStringPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getStringPredefinedInput());

		// Initialize classes and features
		initEClass(searchEClass, Search.class, "Search", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Search is declared abstract, so only concrete subclasses such as DataTypeSearch can be
		// instantiated. Description has lower and upper bound 1, which makes it required.
		initEAttribute(getSearch_Description(), ecorePackage.getEString(), "description", null,
				1, 1, Search.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds are given lower then upper, with -1 meaning unbounded. Datasource is an optional
		// single containment, so the data source contract is owned by the search and goes with it.
		initEReference(getSearch_Datasource(), theDataservicecontractPackage.getDataSourceContract(),
				null, "datasource", null, 0, 1, Search.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getSearch_InputParameters(), theCommonPackage.getInputParameter(), null,
				"inputParameters", null, 0, -1, Search.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getSearch_PredefinedInputs(), theCommonPackage.getPredefinedInput(), null,
				"predefinedInputs", null, 0, -1, Search.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Columns has bounds 1 and -1: at least one column is required and there is no upper
		// limit. Like the other composite references here, the columns are contained by the
		// search.
		initEReference(getSearch_Columns(), this.getColumn(), null, "columns", null, 1, -1,
				Search.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// defaultSort is an optional single contained Sort, so a search without one is valid.
		initEReference(getSearch_DefaultSort(), this.getSort(), null, "defaultSort", null, 0, 1,
				Search.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnEClass, Column.class, "Column", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getColumn_ContextSelection(), theCommonPackage.getContextSelection(), null,
				"contextSelection", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Label(), ecorePackage.getEString(), "label", null, 0, 1,
				Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Sortable(), ecorePackage.getEBoolean(), "sortable", null, 1, 1,
				Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sortEClass, Sort.class, "Sort", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// attribute is Sort's only non-containment reference, and it resolves proxies. The
		// attribute object lives elsewhere, possibly in another resource, which is why
		// SortImpl.getAttribute resolves it lazily.
		initEReference(getSort_Attribute(), theDatatypesPackage.getAttribute(), null, "attribute",
				null, 1, 1, Sort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// contextSelection is contained, which is why SortImpl's setter performs the inverse add
		// and remove handshake with the child.
		initEReference(getSort_ContextSelection(), theCommonPackage.getContextSelection(), null,
				"contextSelection", null, 0, 1, Sort.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// ascending is required (1..1) with no default literal, so an untouched Sort reads false,
		// matching ASCENDING_EDEFAULT in SortImpl.
		initEAttribute(getSort_Ascending(), ecorePackage.getEBoolean(), "ascending", null, 1, 1,
				Sort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataTypeSearchEClass, DataTypeSearch.class, "DataTypeSearch", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// dataType is an optional non-containment reference with proxy resolution, so the data
		// type is referenced, not owned, by the search.
		initEReference(getDataTypeSearch_DataType(), theDatatypesPackage.getDataType(), null,
				"dataType", null, 0, 1, DataTypeSearch.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(folderIDFormInputEClass, FolderIDFormInput.class, "FolderIDFormInput",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// isRecursive and the two isCaseInsensitive attributes are optional booleans with bounds 0
		// and 1.
		initEAttribute(getFolderIDFormInput_IsRecursive(), ecorePackage.getEBoolean(),
				"isRecursive", null, 0, 1, FolderIDFormInput.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typedSearchStringFormInputEClass, TypedSearchStringFormInput.class, "TypedSearchStringFormInput",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTypedSearchStringFormInput_IsCaseInsensitive(), ecorePackage.getEBoolean(),
				"isCaseInsensitive", null, 0, 1, TypedSearchStringFormInput.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typedSearchStringPredefinedInputEClass, TypedSearchStringPredefinedInput.class, "TypedSearchStringPredefinedInput",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both typed string input classes declare an attribute with the same name, but they are
		// distinct features because each belongs to its own EClass. After this, createResource
		// places the package in a resource under its namespace URI.
		initEAttribute(getTypedSearchStringPredefinedInput_IsCaseInsensitive(), ecorePackage.getEBoolean(),
				"isCaseInsensitive", null, 0, 1, TypedSearchStringPredefinedInput.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://xcp.emc.com/search");
	}

} // SearchPackageImpl
