/*
 * Builds the Ecore metamodel for permission sets and registers it in the global EMF package
 * registry. The model has three classes (PermissionSet, Permission, InternalAccessor) and four
 * enums. Callers get the package through the static init(). On its first run, init() reuses or
 * creates the instance and loads the Artifact and Common packages. It then runs
 * createPackageContents, which makes empty classifiers and features in a fixed order, followed by
 * initializePackageContents, which fills in names, supertypes, types, bounds and literals. Finally
 * it freezes the package and registers it under its namespace URI.
 */
package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionSetClass;
import com.emc.xcp.model.permissionset.PermissionType;
import com.emc.xcp.model.permissionset.PermissionsetFactory;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package singleton whose feature getters look features up by position, so they depend on the
 * order in which createPackageContents creates them.
 */
public class PermissionsetPackageImpl extends EPackageImpl implements
		PermissionsetPackage {
	
	/**
	 * Each classifier field stays null until createPackageContents runs, so its getter returns
	 * null before then.
	 */
	private EClass permissionSetEClass = null;

	private EClass permissionEClass = null;

	private EClass internalAccessorEClass = null;

	private EEnum permissionSetClassEEnum = null;

	private EEnum accessorPermitEEnum = null;

	private EEnum accessorXPermitEEnum = null;

	private EEnum permissionTypeEEnum = null;
	
	/**
	 * Private, so instances come only from init(); the namespace URI and factory are handed to
	 * EPackageImpl.
	 */
	private PermissionsetPackageImpl() {
		super("http://xcp.emc.com/permissionset", PermissionsetFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers, so the build sequence in init() runs at most once per
	 * class loader.
	 */
	private static boolean isInited = false;

	public static PermissionsetPackage init() {
		// Later calls skip the build entirely and return whatever the registry holds under the
		// namespace URI.
		if (isInited) return (PermissionsetPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/permissionset");
		// Reuses a registry entry only if it is already an instance of this class; any other
		// entry, such as a package descriptor, is ignored and a fresh instance is built, which
		// replaces it at the final put.
		PermissionsetPackageImpl thePermissionsetPackage = (PermissionsetPackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/permissionset") instanceof PermissionsetPackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/permissionset") : new PermissionsetPackageImpl());

		// The flag is set before the dependent packages are loaded, so any nested call to init()
		// during that loading takes the early-return path instead of starting a second build.
		isInited = true;
		// Calling eClass() on each dependency forces it to load and register, which
		// initializePackageContents relies on because it fetches both packages from the registry
		// by URI.
		ArtifactPackage.eINSTANCE.eClass();
		CommonPackage.eINSTANCE.eClass();

		// Creation must come first, because initialization reads the classifier fields and the
		// features created here.
		thePermissionsetPackage.createPackageContents();

		thePermissionsetPackage.initializePackageContents();

		// Marks the metamodel as complete so it is treated as read-only from here on.
		thePermissionsetPackage.freeze();

		// Registering last means a lookup by URI only ever returns a fully built package.
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/permissionset", thePermissionsetPackage);
		return thePermissionsetPackage;
	}

	public EClass getPermissionSet() {
		return permissionSetEClass;
	}

	/**
	 * Index 0 is the first feature created for PermissionSet in createPackageContents; owner is
	 * the third one created and so sits at index 2. Reordering creation shifts every index in
	 * these getters.
	 */
	public EAttribute getPermissionSet_Description() {
		return (EAttribute)permissionSetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPermissionSet_Permissions() {
		return (EReference)permissionSetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPermissionSet_Owner() {
		return (EReference)permissionSetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPermissionSet_PermissionSetClass() {
		return (EAttribute)permissionSetEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPermissionSet_InternalAccessors() {
		return (EReference)permissionSetEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPermission() {
		return permissionEClass;
	}

	/**
	 * Permission features use indexes 0 to 5 in their creation order, ending with type at index 5.
	 */
	public EAttribute getPermission_PermissionLevel() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPermission_Member() {
		return (EReference)permissionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPermission_AccessorPermit() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPermission_AccessorXPermit() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPermission_Absolute() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPermission_Type() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(5);
	}

	public EClass getInternalAccessor() {
		return internalAccessorEClass;
	}

	/**
	 * InternalAccessor declares a single own feature, so name is at index 0.
	 */
	public EAttribute getInternalAccessor_Name() {
		return (EAttribute)internalAccessorEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getPermissionSetClass() {
		return permissionSetClassEEnum;
	}

	public EEnum getAccessorPermit() {
		return accessorPermitEEnum;
	}

	public EEnum getAccessorXPermit() {
		return accessorXPermitEEnum;
	}

	public EEnum getPermissionType() {
		return permissionTypeEEnum;
	}

	/**
	 * Returns the factory given to the constructor, cast to the package's own factory type.
	 */
	public PermissionsetFactory getPermissionsetFactory() {
		return (PermissionsetFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard so repeated calls do not create duplicate classifiers.
	 */
	private boolean isCreated = false;

	/**
	 * Creates only bare classifiers and features, identified by the ID constants of the package
	 * interface. Types, bounds and names are left for initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		permissionSetEClass = createEClass(PERMISSION_SET);
		createEAttribute(permissionSetEClass, PERMISSION_SET__DESCRIPTION);
		createEReference(permissionSetEClass, PERMISSION_SET__PERMISSIONS);
		createEReference(permissionSetEClass, PERMISSION_SET__OWNER);
		createEAttribute(permissionSetEClass, PERMISSION_SET__PERMISSION_SET_CLASS);
		createEReference(permissionSetEClass, PERMISSION_SET__INTERNAL_ACCESSORS);

		permissionEClass = createEClass(PERMISSION);
		createEAttribute(permissionEClass, PERMISSION__PERMISSION_LEVEL);
		createEReference(permissionEClass, PERMISSION__MEMBER);
		createEAttribute(permissionEClass, PERMISSION__ACCESSOR_PERMIT);
		createEAttribute(permissionEClass, PERMISSION__ACCESSOR_XPERMIT);
		createEAttribute(permissionEClass, PERMISSION__ABSOLUTE);
		createEAttribute(permissionEClass, PERMISSION__TYPE);

		internalAccessorEClass = createEClass(INTERNAL_ACCESSOR);
		createEAttribute(internalAccessorEClass, INTERNAL_ACCESSOR__NAME);

		// The enums are created empty here; their literals are added during initialization.
		permissionSetClassEEnum = createEEnum(PERMISSION_SET_CLASS);
		accessorPermitEEnum = createEEnum(ACCESSOR_PERMIT);
		accessorXPermitEEnum = createEEnum(ACCESSOR_XPERMIT);
		permissionTypeEEnum = createEEnum(PERMISSION_TYPE);
	}

	/**
	 * Per-instance guard, so a second call does not add supertypes or literals twice.
	 */
	private boolean isInitialized = false;
	
	/**
	 * Must run after createPackageContents. It fixes each feature's type, multiplicity and flags,
	 * and sets up supertypes, enum literals, the resource and annotations.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName("permissionset");
		setNsPrefix("nsPermissionSet");
		setNsURI("http://xcp.emc.com/permissionset");

		// Both lookups depend on init() having already loaded these packages; without that, they
		// could return null and the supertype lines below would fail.
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
		
		// PermissionSet inherits DataModel's features, and InternalAccessor inherits Identity's;
		// Permission has no supertype.
		permissionSetEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		internalAccessorEClass.getESuperTypes().add(theCommonPackage.getIdentity());

		initEClass(permissionSetEClass, PermissionSet.class, "PermissionSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPermissionSet_Description(), ecorePackage.getEString(), "description", null, 0, 1, PermissionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// permissions is an unbounded (0..-1) containment list, so contained Permission objects
		// are owned by the set and are not resolved as proxies.
		initEReference(getPermissionSet_Permissions(), this.getPermission(), null, "permissions", null, 0, -1, PermissionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// owner is required (exactly 1) and is a plain cross-reference that resolves proxies, so
		// it can point to an Identity in another resource.
		initEReference(getPermissionSet_Owner(), theCommonPackage.getIdentity(), null, "owner", null, 1, 1, PermissionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPermissionSet_PermissionSetClass(), this.getPermissionSetClass(), "permissionSetClass", null, 0, 1, PermissionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// internalAccessors is contained the same way as permissions, holding zero or more
		// InternalAccessor objects.
		initEReference(getPermissionSet_InternalAccessors(), this.getInternalAccessor(), null, "internalAccessors", null, 0, -1, PermissionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(permissionEClass, Permission.class, "Permission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPermission_PermissionLevel(), ecorePackage.getEString(), "permissionLevel", null, 0, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPermission_Member(), theCommonPackage.getIdentity(), null, "member", null, 0, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// accessorPermit is required (1..1), while accessorXPermit on the next line is a
		// many-valued enum list with bounds 0..-1.
		initEAttribute(getPermission_AccessorPermit(), this.getAccessorPermit(), "accessorPermit", null, 1, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPermission_AccessorXPermit(), this.getAccessorXPermit(), "accessorXPermit", null, 0, -1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPermission_Absolute(), ecorePackage.getEBoolean(), "absolute", null, 0, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPermission_Type(), this.getPermissionType(), "type", null, 0, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(internalAccessorEClass, InternalAccessor.class, "InternalAccessor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is required (1..1) on every InternalAccessor.
		initEAttribute(getInternalAccessor_Name(), ecorePackage.getEString(), "name", null, 1, 1, InternalAccessor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in declaration order, which is their order in the EEnum.
		initEEnum(permissionSetClassEEnum, PermissionSetClass.class, "PermissionSetClass");
		addEEnumLiteral(permissionSetClassEEnum, PermissionSetClass.REGULAR);
		addEEnumLiteral(permissionSetClassEEnum, PermissionSetClass.TEMPLATE);
		addEEnumLiteral(permissionSetClassEEnum, PermissionSetClass.INSTANCE);
		addEEnumLiteral(permissionSetClassEEnum, PermissionSetClass.PUBLIC);

		initEEnum(accessorPermitEEnum, AccessorPermit.class, "AccessorPermit");
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.NULL);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.NONE);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.BROWSE);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.READ);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.RELATE);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.VERSION);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.WRITE);
		addEEnumLiteral(accessorPermitEEnum, AccessorPermit.DELETE);

		initEEnum(accessorXPermitEEnum, AccessorXPermit.class, "AccessorXPermit");
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.EXECUTEPROC);
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.CHANGELOCATION);
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.CHANGESTATE);
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.CHANGEPERMIT);
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.CHANGEOWNER);
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.DELETEOBJECT);
		addEEnumLiteral(accessorXPermitEEnum, AccessorXPermit.CHANGEFOLDERLINKS);

		initEEnum(permissionTypeEEnum, PermissionType.class, "PermissionType");
		addEEnumLiteral(permissionTypeEEnum, PermissionType.ALIAS);
		addEEnumLiteral(permissionTypeEEnum, PermissionType.USER);
		addEEnumLiteral(permissionTypeEEnum, PermissionType.GROUP);
		addEEnumLiteral(permissionTypeEEnum, PermissionType.INTERNAL);

		// Gives the package a resource whose URI is its namespace URI.
		createResource("http://xcp.emc.com/permissionset");

		// Annotations are added last, once the annotated class has been fully initialized.
		createInstallAnnotations();
	}

	/**
	 * Attaches an annotation with source "install" to PermissionSet, mapping the key
	 * "installhandler" to a fully qualified installer class name.
	 */
	protected void createInstallAnnotations() {
		String source = "install";		
		addAnnotation
		  (permissionSetEClass, 
		   source, 
		   new String[] {
			 "installhandler", "internal.com.emc.xcp.artifact.permissionset.installer.PermissionSetInstaller"
		   });					  		  
	}

}
