/*
 * Builds and registers the Ecore metamodel for the datatypes namespace: classes for data models,
 * data types, documents, folders, business objects, relations, attributes, access policies,
 * validations, parts, cabinets and lightweight types, plus one enum. Callers go through init(),
 * which creates or reuses the package object and runs createPackageContents to allocate each
 * EClass and its features. It then runs initializePackageContents to wire supertypes, types,
 * bounds, keys and annotations, freezes the result and puts it in the global package registry
 * under its namespace URI. The typed getters return the EClass fields and fetch features by
 * position in each class's own feature list, so they work only after createPackageContents has
 * run. Three guard flags turn each phase into a no-op after its first run.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.model.datatypes.LightWeightDocument;
import com.emc.xcp.model.datatypes.LightWeightMaterializationOption;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.PartReference;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.datatypes.Validation;
import com.emc.xcp.model.permissionset.PermissionsetPackage;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatatypesPackageImpl extends EPackageImpl implements DatatypesPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it; the getters return
	 * these fields directly, so an earlier call returns null and the feature getters throw
	 * NullPointerException.
	 */
	private EClass commonDataModelEClass = null;

	private EClass dataTypeEClass = null;

	private EClass documentEClass = null;

	private EClass folderEClass = null;

	private EClass businessObjectEClass = null;

	private EClass baseTypeEClass = null;

	private EClass relationEClass = null;

	private EClass attributeEClass = null;

	private EClass accessControlPolicyEClass = null;

	private EClass validationEClass = null;

	private EClass partEClass = null;

	private EClass partReferenceEClass = null;

	private EClass cabinetEClass = null;

	private EClass lightWeightTypeEClass = null;

	private EClass lightWeightBusinessObjectEClass = null;

	private EClass lightWeightDocumentEClass = null;

	/**
	 * The package's only enum; its three literals are added near the end of
	 * initializePackageContents, after all classes are initialized.
	 */
	private EEnum lightWeightMaterializationOptionEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DatatypesPackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl; since this
		// constructor is private, new instances can only come from init() inside this class.
		super("http://xcp.emc.com/datatypes", DatatypesFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag covers every caller for the life of the class; once true, init() skips
	 * creation and only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the
	 * registered package if that was already done.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DatatypesPackage init() {
		// On repeat calls the package is looked up by namespace URI rather than kept in a field,
		// so the result is whatever the registry holds under that key, which after a completed
		// first call is the instance put there at the end of this method.
		if (isInited)
			return (DatatypesPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://xcp.emc.com/datatypes");

		// Obtain or create and register package
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://xcp.emc.com/datatypes") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://xcp.emc.com/datatypes") : new DatatypesPackageImpl());

		// Set before the dependency packages are touched and before any contents are built, so a
		// nested init() call triggered along the way takes the early return instead of starting a
		// second build.
		isInited = true;

		// Initialize simple dependencies
		DataservicecontractPackage.eINSTANCE.eClass();
		// Calling eClass() on the eINSTANCE of these two packages loads them before this package
		// is wired, so initializePackageContents can fetch them from the registry by URI; the
		// artifact, common and types packages are not touched here and are only looked up later.
		PermissionsetPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDatatypesPackage.createPackageContents();

		// Initialize created meta-data
		theDatatypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatatypesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/datatypes",
				theDatatypesPackage);
		// The four steps above run in a fixed order: creation must precede initialization because
		// initialization uses the feature getters, which index into lists that creation fills, and
		// freezing comes after both so no metadata changes once the package is in the registry.
		return theDatatypesPackage;
	}

	@Override
	public EClass getCommonDataModel() {
		return commonDataModelEClass;
	}

	@Override
	public EAttribute getCommonDataModel_Description() {
		// Index 0 is the first feature created for this class, the description attribute with id
		// 5; getter indices are positions in the class's own feature list, not feature ids, and an
		// index past the end throws IndexOutOfBoundsException.
		return (EAttribute)commonDataModelEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getCommonDataModel_Attributes() {
		return (EReference)commonDataModelEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EReference getCommonDataModel_EventConfigs() {
		return (EReference)commonDataModelEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EClass getDataType() {
		return dataTypeEClass;
	}

	@Override
	public EReference getDataType_AccessControlPolicy() {
		// DataType's ids run from 8 to 15, right after CommonDataModel's 5 to 7, while its getter
		// indices run from 0 to 7; index 0 here is the reference created with id 8.
		return (EReference)dataTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDataType_Commentable() {
		return (EAttribute)dataTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDataType_DefaultFolderPath() {
		return (EReference)dataTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDataType_DataActionContracts() {
		return (EReference)dataTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDataType_DataSourceContracts() {
		return (EReference)dataTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDataType_SuperType() {
		return (EReference)dataTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDataType_PartReferences() {
		return (EReference)dataTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDataType_Shareable() {
		// Worked mapping: index 7 is the eighth feature created for DataType, the attribute with
		// id 15 (8 + 7), later initialized as the boolean shareable with default false.
		return (EAttribute)dataTypeEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getDocument() {
		return documentEClass;
	}

	@Override
	public EClass getFolder() {
		return folderEClass;
	}

	@Override
	public EClass getBusinessObject() {
		return businessObjectEClass;
	}

	@Override
	public EClass getBaseType() {
		return baseTypeEClass;
	}

	@Override
	public EClass getRelation() {
		return relationEClass;
	}

	@Override
	public EAttribute getRelation_Description() {
		// Relation's ids run from 5 to 17, the same starting id as CommonDataModel, and both have
		// the artifact data model class as their first supertype; index 0 here is id 5.
		return (EAttribute)relationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRelation_From() {
		return (EReference)relationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRelation_TargetRoleName() {
		return (EAttribute)relationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRelation_TargetRoleLabel() {
		return (EAttribute)relationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRelation_FromCardinality() {
		return (EAttribute)relationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getRelation_To() {
		return (EReference)relationEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getRelation_SubjectRoleName() {
		return (EAttribute)relationEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getRelation_SubjectRoleLabel() {
		return (EAttribute)relationEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getRelation_ToCardinality() {
		return (EAttribute)relationEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getRelation_QualifyingAttributes() {
		return (EReference)relationEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getRelation_Bidirectional() {
		// Index 10 is id 15, the eleventh Relation feature created, initialized as the boolean
		// bidirectional; inserting or reordering a create call above it would shift this index and
		// every later one.
		return (EAttribute)relationEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getRelation_DataActionContracts() {
		return (EReference)relationEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getRelation_DataSourceContracts() {
		return (EReference)relationEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EClass getAttribute() {
		return attributeEClass;
	}

	@Override
	public EAttribute getAttribute_Name() {
		// Attribute gets no supertype, so its feature ids and indices coincide, both running 0 to
		// 7.
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAttribute_Label() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAttribute_Description() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getAttribute_Type() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAttribute_Repeating() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getAttribute_DefaultValue() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getAttribute_Validations() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAttribute_Mandatory() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getAccessControlPolicy() {
		return accessControlPolicyEClass;
	}

	@Override
	public EReference getAccessControlPolicy_Default() {
		// AccessControlPolicy, Validation and PartReference also get no supertypes, so their ids
		// start at 0 and equal their indices.
		return (EReference)accessControlPolicyEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getAccessControlPolicy_InheritedFromParentFolder() {
		return (EAttribute)accessControlPolicyEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getValidation() {
		return validationEClass;
	}

	@Override
	public EReference getValidation_Expression() {
		return (EReference)validationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getValidation_Message() {
		return (EAttribute)validationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPart() {
		return partEClass;
	}

	@Override
	public EClass getPartReference() {
		return partReferenceEClass;
	}

	@Override
	public EAttribute getPartReference_IsDefault() {
		return (EAttribute)partReferenceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPartReference_Part() {
		return (EReference)partReferenceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCabinet() {
		return cabinetEClass;
	}

	@Override
	public EClass getLightWeightType() {
		return lightWeightTypeEClass;
	}

	@Override
	public EReference getLightWeightType_SharedParent() {
		// LightWeightType's two features have ids 16 and 17, following DataType's last id 15, yet
		// sit at indices 0 and 1 of its own list.
		return (EReference)lightWeightTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getLightWeightType_MaterializationOption() {
		return (EAttribute)lightWeightTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getLightWeightBusinessObject() {
		return lightWeightBusinessObjectEClass;
	}

	@Override
	public EClass getLightWeightDocument() {
		return lightWeightDocumentEClass;
	}

	@Override
	public EEnum getLightWeightMaterializationOption() {
		return lightWeightMaterializationOptionEEnum;
	}

	@Override
	public DatatypesFactory getDatatypesFactory() {
		// Returns the factory handed to the constructor, cast to the package's typed factory
		// interface.
		return (DatatypesFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard, unlike the static isInited, so it protects each package object
	 * separately.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before any EClass is made, so a re-entrant call during creation returns
		// at once rather than creating duplicate classes.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		commonDataModelEClass = createEClass(COMMON_DATA_MODEL);
		// Each create call appends one feature to the class's list in call order, which fixes the
		// index the matching getter uses; the number passed is the feature id, starting at 5 for
		// CommonDataModel.
		createEAttribute(commonDataModelEClass, 5);
		createEReference(commonDataModelEClass, 6);
		createEReference(commonDataModelEClass, 7);

		// Eight features, ids 8 to 15, in the order the getters expect: accessControlPolicy,
		// commentable, defaultFolderPath, dataActionContracts, dataSourceContracts, superType,
		// partReferences, shareable.
		dataTypeEClass = createEClass(DATA_TYPE);
		createEReference(dataTypeEClass, 8);
		createEAttribute(dataTypeEClass, 9);
		createEReference(dataTypeEClass, 10);
		createEReference(dataTypeEClass, 11);
		createEReference(dataTypeEClass, 12);
		createEReference(dataTypeEClass, 13);
		createEReference(dataTypeEClass, 14);
		createEAttribute(dataTypeEClass, 15);

		// Document, Folder, BusinessObject and BaseType declare no features; everything they carry
		// comes from DataType once supertypes are set.
		documentEClass = createEClass(DOCUMENT);

		folderEClass = createEClass(FOLDER);

		businessObjectEClass = createEClass(BUSINESS_OBJECT);

		baseTypeEClass = createEClass(BASE_TYPE);

		// Thirteen features, ids 5 to 17; each choice of createEAttribute or createEReference must
		// agree with the cast in the matching getter, or that getter throws ClassCastException.
		relationEClass = createEClass(RELATION);
		createEAttribute(relationEClass, 5);
		createEReference(relationEClass, 6);
		createEAttribute(relationEClass, 7);
		createEAttribute(relationEClass, 8);
		createEAttribute(relationEClass, 9);
		createEReference(relationEClass, 10);
		createEAttribute(relationEClass, 11);
		createEAttribute(relationEClass, 12);
		createEAttribute(relationEClass, 13);
		createEReference(relationEClass, 14);
		createEAttribute(relationEClass, 15);
		createEReference(relationEClass, 16);
		createEReference(relationEClass, 17);

		// Ids restart at 0 here because Attribute is given no supertype in
		// initializePackageContents.
		attributeEClass = createEClass(ATTRIBUTE);
		createEAttribute(attributeEClass, 0);
		createEAttribute(attributeEClass, 1);
		createEAttribute(attributeEClass, 2);
		createEReference(attributeEClass, 3);
		createEAttribute(attributeEClass, 4);
		createEReference(attributeEClass, 5);
		createEReference(attributeEClass, 6);
		createEAttribute(attributeEClass, 7);

		accessControlPolicyEClass = createEClass(ACCESS_CONTROL_POLICY);
		createEReference(accessControlPolicyEClass, 0);
		createEAttribute(accessControlPolicyEClass, 1);

		validationEClass = createEClass(VALIDATION);
		createEReference(validationEClass, 0);
		createEAttribute(validationEClass, 1);

		// Part and Cabinet declare no features of their own.
		partEClass = createEClass(PART);

		partReferenceEClass = createEClass(PART_REFERENCE);
		createEAttribute(partReferenceEClass, 0);
		createEReference(partReferenceEClass, 1);

		cabinetEClass = createEClass(CABINET);

		lightWeightTypeEClass = createEClass(LIGHT_WEIGHT_TYPE);
		createEReference(lightWeightTypeEClass, 16);
		createEAttribute(lightWeightTypeEClass, 17);

		// LightWeightBusinessObject and LightWeightDocument declare no features; they get features
		// through the two supertypes each is given later.
		lightWeightBusinessObjectEClass = createEClass(LIGHT_WEIGHT_BUSINESS_OBJECT);

		lightWeightDocumentEClass = createEClass(LIGHT_WEIGHT_DOCUMENT);

		// Create enums
		lightWeightMaterializationOptionEEnum = createEEnum(LIGHT_WEIGHT_MATERIALIZATION_OPTION);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Per-instance guard for the second phase; nothing here checks that createPackageContents
		// ran first, and without it the EClass fields are null and the first supertype call
		// throws.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("datatypes");
		setNsPrefix("nsDatatypes");
		// The URI set here must equal the one used in the constructor and in init(), since the
		// registry entry and repeat lookups are keyed by it.
		setNsURI("http://xcp.emc.com/datatypes");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		// Each dependency is fetched from the global registry by namespace URI and cast to its
		// package interface; if a URI is not registered the lookup returns null and the first use
		// of that package below throws NullPointerException.
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/common");
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/DataserviceContract");
		TypesPackage theTypesPackage = (TypesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/attribute_datatypes");
		PermissionsetPackage thePermissionsetPackage = (PermissionsetPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/permissionset");

		// Add supertypes to classes
		commonDataModelEClass.getESuperTypes().add(
				theArtifactPackage.getDataModel());
		// Supertype order matters in Ecore because inherited features are listed in supertype
		// order; DataType's first supertype is CommonDataModel, consistent with its own ids
		// starting at 8.
		dataTypeEClass.getESuperTypes().add(getCommonDataModel());
		dataTypeEClass.getESuperTypes().add(theCommonPackage.getSearchable());
		documentEClass.getESuperTypes().add(getDataType());
		folderEClass.getESuperTypes().add(getDataType());
		businessObjectEClass.getESuperTypes().add(getDataType());
		baseTypeEClass.getESuperTypes().add(getDataType());
		relationEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		partEClass.getESuperTypes().add(getCommonDataModel());
		cabinetEClass.getESuperTypes().add(getDataType());
		lightWeightTypeEClass.getESuperTypes().add(getDataType());
		// Each lightweight subclass gets two supertypes, LightWeightType first and then
		// BusinessObject or Document, so each reaches DataType by two paths.
		lightWeightBusinessObjectEClass.getESuperTypes().add(getLightWeightType());
		lightWeightBusinessObjectEClass.getESuperTypes().add(getBusinessObject());
		lightWeightDocumentEClass.getESuperTypes().add(getLightWeightType());
		lightWeightDocumentEClass.getESuperTypes().add(getDocument());

		// Initialize classes and features; add operations and parameters
		initEClass(commonDataModelEClass, CommonDataModel.class, "CommonDataModel",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// CommonDataModel is abstract, as are DataType and Part, so instances must be of a
		// concrete subclass; description is an optional single string with no default literal.
		initEAttribute(getCommonDataModel_Description(), ecorePackage.getEString(), "description",
				null, 0, 1, CommonDataModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Bounds 0 and -1 make an unbounded list; composite with proxy resolution off means the
		// attributes are contained in and saved with their owning model.
		initEReference(getCommonDataModel_Attributes(), getAttribute(), null, "attributes",
				null, 0, -1, CommonDataModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Naming Attribute.name as the key lets EMF identify a contained attribute in URI
		// fragments by its name instead of its list position, so references to it survive
		// reordering; two attributes with the same name would give the same fragment.
		getCommonDataModel_Attributes().getEKeys().add(getAttribute_Name());
		initEReference(getCommonDataModel_EventConfigs(), theCommonPackage.getEventConfiguration(),
				null, "eventConfigs", null, 0, -1, CommonDataModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Event configurations in the same model are keyed the same way, by their label.
		getCommonDataModel_EventConfigs().getEKeys().add(theCommonPackage.getEventConfiguration_Label());

		// Declares a modeled operation returning at most one Attribute for one String
		// attributeName; this records only its signature, and no behavior is defined here.
		EOperation op = addEOperation(commonDataModelEClass, getAttribute(), "getAttribute", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "attributeName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dataTypeEClass, DataType.class, "DataType", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Contained, optional policy: a DataType owns at most one AccessControlPolicy and saves it
		// inline.
		initEReference(getDataType_AccessControlPolicy(), getAccessControlPolicy(), null,
				"accessControlPolicy", null, 0, 1, DataType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Gets the literal default false, as shareable, mandatory and inheritedFromParentFolder do
		// below.
		initEAttribute(getDataType_Commentable(), ecorePackage.getEBoolean(), "commentable",
				"false", 0, 1, DataType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getDataType_DefaultFolderPath(), theCommonPackage.getExpression(), null,
				"defaultFolderPath", null, 0, 1, DataType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The contract lists are keyed by the name attribute of the artifact data model class, so
		// each contained contract is identified by its name in fragments.
		initEReference(getDataType_DataActionContracts(), theDataservicecontractPackage.getDataActionContract(),
				null, "dataActionContracts", null, 0, -1,
				DataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getDataType_DataActionContracts().getEKeys().add(theArtifactPackage.getDataModel_Name());
		
		initEReference(getDataType_DataSourceContracts(), theDataservicecontractPackage.getDataSourceContract(), null,
				"dataSourceContracts", null, 0, -1, DataType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		getDataType_DataSourceContracts().getEKeys().add(theArtifactPackage.getDataModel_Name());
		
		// superType is a non-contained cross-reference with proxy resolution on, so it can point
		// to a DataType in another resource, loaded as a proxy and resolved on first access.
		initEReference(getDataType_SuperType(), getDataType(), null, "superType",
				null, 0, 1, DataType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataType_PartReferences(), getPartReference(), null,
				"partReferences", null, 0, -1, DataType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDataType_Shareable(), ecorePackage.getEBoolean(), "shareable",
				"false", 0, 1, DataType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// These four concrete classes are declared identically apart from name and instance class;
		// three of them also get an install annotation at the end.
		initEClass(documentEClass, Document.class, "Document", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(folderEClass, Folder.class, "Folder", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(businessObjectEClass, BusinessObject.class, "BusinessObject", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(baseTypeEClass, BaseType.class, "BaseType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(relationEClass, Relation.class, "Relation",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelation_Description(), ecorePackage.getEString(), "description",
				null, 0, 1, Relation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// from and to both have bounds 1..1, so a Relation needs both ends to satisfy its bounds;
		// like superType they are non-contained and resolve proxies.
		initEReference(getRelation_From(), getDataType(), null, "from", null, 1, 1,
				Relation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelation_TargetRoleName(), ecorePackage.getEString(),
				"targetRoleName", null, 0, 1, Relation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelation_TargetRoleLabel(), ecorePackage.getEString(),
				"targetRoleLabel", null, 0, 1, Relation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The two cardinalities are required ints with no default literal; as primitive ints they
		// read as 0 until set.
		initEAttribute(getRelation_FromCardinality(), ecorePackage.getEInt(),
				"fromCardinality", null, 1, 1, Relation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRelation_To(), getDataType(), null, "to", null, 1, 1,
				Relation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelation_SubjectRoleName(), ecorePackage
				.getEString(), "subjectRoleName", null, 0, 1, Relation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelation_SubjectRoleLabel(), ecorePackage
				.getEString(), "subjectRoleLabel", null, 0, 1,
				Relation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelation_ToCardinality(), ecorePackage.getEInt(),
				"toCardinality", null, 1, 1, Relation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Qualifying attributes reuse the Attribute class but, unlike CommonDataModel's attributes
		// list, get no name key, so their fragments use list position.
		initEReference(getRelation_QualifyingAttributes(), getAttribute(), null,
				"qualifyingAttributes", null, 0, -1, Relation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getRelation_Bidirectional(), ecorePackage.getEBoolean(),
				"bidirectional", null, 0, 1, Relation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRelation_DataActionContracts(), theDataservicecontractPackage.getDataActionContract(), null,
				"dataActionContracts", null, 0, -1,
				Relation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both contract lists on Relation are keyed by data model name, matching the keys on
		// DataType's contract lists.
		getRelation_DataActionContracts().getEKeys().add(theArtifactPackage.getDataModel_Name());
		initEReference(getRelation_DataSourceContracts(), theDataservicecontractPackage.getDataServiceContract(), null,
				"dataSourceContracts", null, 0, -1, Relation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		getRelation_DataSourceContracts().getEKeys().add(theArtifactPackage.getDataModel_Name());

		initEClass(attributeEClass, Attribute.class, "Attribute",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name and label have lower bound 1, making them required single strings; description
		// below is optional.
		initEAttribute(getAttribute_Name(), ecorePackage.getEString(), "name", null,
				1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Label(), ecorePackage.getEString(), "label", "",
				1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Description(), ecorePackage.getEString(),
				"description", "", 0, 1, Attribute.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The type object is required and contained, so each Attribute owns its own type instance
		// rather than pointing at a shared one.
		initEReference(getAttribute_Type(), theTypesPackage.getAttributeDataType(), null, "type",
				null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Repeating(), ecorePackage.getEBoolean(), "repeating",
				null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getAttribute_DefaultValue(), theCommonPackage.getExpression(), null,
				"defaultValue", null, 0, 1, Attribute.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Validations form an ordered contained list; each Validation pairs a contained expression
		// with a message string.
		initEReference(getAttribute_Validations(), getValidation(), null, "validations",
				null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Mandatory(), ecorePackage.getEBoolean(), "mandatory",
				"false", 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(accessControlPolicyEClass, AccessControlPolicy.class,
				"AccessControlPolicy", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The default permission set is a cross-reference into the permission set package, not
		// contained, so several policies can point at the same one.
		initEReference(getAccessControlPolicy_Default(), thePermissionsetPackage.getPermissionSet(),
				null, "default", null, 0, 1, AccessControlPolicy.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAccessControlPolicy_InheritedFromParentFolder(),
				ecorePackage.getEBoolean(), "inheritedFromParentFolder",
				"false", 0, 1, AccessControlPolicy.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(validationEClass, Validation.class, "Validation",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getValidation_Expression(), theCommonPackage.getExpression(), null,
				"expression", null, 0, 1, Validation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getValidation_Message(), ecorePackage.getEString(), "message", null,
				0, 1, Validation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(partEClass, Part.class, "Part", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(partReferenceEClass, PartReference.class, "PartReference", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPartReference_IsDefault(), ecorePackage.getEBoolean(), "isDefault",
				null, 0, 1, PartReference.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// part is required and not contained, so a DataType's contained partReferences are small
		// objects that point at Part instances owned elsewhere.
		initEReference(getPartReference_Part(), getPart(), null, "part", null, 1,
				1, PartReference.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cabinetEClass, Cabinet.class, "Cabinet", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(lightWeightTypeEClass, LightWeightType.class, "LightWeightType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// sharedParent is an optional non-contained reference to any DataType;
		// materializationOption below takes its type from the enum created in the first phase.
		initEReference(getLightWeightType_SharedParent(), getDataType(), null, "sharedParent",
				null, 0, 1, LightWeightType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLightWeightType_MaterializationOption(), getLightWeightMaterializationOption(),
				"materializationOption", null, 0, 1, LightWeightType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(lightWeightBusinessObjectEClass, LightWeightBusinessObject.class,
				"LightWeightBusinessObject", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(lightWeightDocumentEClass, LightWeightDocument.class,
				"LightWeightDocument", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(lightWeightMaterializationOptionEEnum, LightWeightMaterializationOption.class, "LightWeightMaterializationOption");
		// Literals are added in the order AUTO, ON_REQUEST, DISALLOW, which becomes the order of
		// the EEnum's literal list.
		addEEnumLiteral(lightWeightMaterializationOptionEEnum, LightWeightMaterializationOption.AUTO);
		addEEnumLiteral(lightWeightMaterializationOptionEEnum, LightWeightMaterializationOption.ON_REQUEST);
		addEEnumLiteral(lightWeightMaterializationOptionEEnum, LightWeightMaterializationOption.DISALLOW);

		// Create resource
		createResource("http://xcp.emc.com/datatypes");

		// Create annotations
		createInstallAnnotations();
	}

	/**
	 * Initializes the annotations for <b>install</b>.
	 */
	protected void createInstallAnnotations() {
		// Each annotation has source install and one details entry, read from the array as a
		// key/value pair, whose key is installhandler and whose value names a deployer class; only
		// Document, Folder, BusinessObject and Relation get one, while Cabinet, BaseType and the
		// lightweight classes get none here.
		String source = "install";
		addAnnotation(documentEClass, source, new String[] {"installhandler", "com.emc.xcp.artifact.datatypes.installer.DocumentTypeDeployer"});
		addAnnotation(folderEClass, source, new String[] {"installhandler", "com.emc.xcp.artifact.datatypes.installer.FolderTypeDeployer"});
		addAnnotation(businessObjectEClass, source, new String[] {"installhandler", "com.emc.xcp.artifact.datatypes.installer.BusinessObjectDeployer"});
		addAnnotation(relationEClass, source, new String[] {"installhandler", "com.emc.xcp.artifact.datatypes.installer.RelationDeployer"});
	}
}
