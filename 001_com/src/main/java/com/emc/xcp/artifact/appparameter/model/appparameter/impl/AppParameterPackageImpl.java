/*
 * Defines the Ecore metamodel of application parameters: an AppParameter class with description
 * and value strings and one contained type, plus seven string-based type classes. init() is the
 * entry point. It obtains or builds the package, forces the packages it depends on to load, then
 * runs createPackageContents, which creates the EClass and feature objects, and
 * initializePackageContents, which names them, sets supertypes, types and multiplicities, and
 * attaches annotations. The package is then frozen and registered under its namespace URI. The
 * getters return the EClass fields and find AppParameter features by position, so they give
 * meaningful results only after both build steps have run.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterFactory;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.LifecycleAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.PermissionSetAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class AppParameterPackageImpl extends EPackageImpl implements AppParameterPackage {
   /**
    * Creates an instance of the model <b>Package</b> for the package URI value.
    * <p>Note: the correct way to create the package is via the static
    * factory method {@link #init init()}, which also performs
    * initialization of the package, or returns the registered package,
    * if one already exists.
    * @see #init()
    */
   private AppParameterPackageImpl() {
      // Binds the namespace URI and the model's factory instance. The constructor is private, so
      // outside code must go through init().
      super("http://xcp2.emc.com/appconfiguration", AppParameterFactory.eINSTANCE);
   }

	/**
	 * Static guard for init(). Once it is set, later calls skip building and just return whatever
	 * the registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	/**
    * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
    * @see #createPackageContents()
    * @see #initializePackageContents()
    */
   public static AppParameterPackage init() {
      // An instance already stored in the registry under the URI is reused only if it is this
      // implementation class. Any other registered value causes a new instance to be built, and
      // that new instance later overwrites the entry.
      if (isInited) return (AppParameterPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/appconfiguration");

         // Obtain or create and register package
		AppParameterPackageImpl theAppParameterPackage = (AppParameterPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://xcp2.emc.com/appconfiguration") instanceof AppParameterPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://xcp2.emc.com/appconfiguration") : new AppParameterPackageImpl());

      // The flag is set before the dependent packages are touched, so a re-entrant call to init()
      // while they load returns through the registry instead of building a second instance.
      isInited = true;

      // Initialize simple dependencies
      ArtifactPackage.eINSTANCE.eClass();
      // Together with the call before it, calling eClass() on the Artifact and Common package
      // singletons forces those packages to initialize. That lets the registry lookups in
      // initializePackageContents find them.
      CommonPackage.eINSTANCE.eClass();

      // Create package meta-data objects
      theAppParameterPackage.createPackageContents();

      // Initialize created meta-data
      theAppParameterPackage.initializePackageContents();

      // Mark meta-data to indicate it can't be changed
      theAppParameterPackage.freeze();

  
      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put("http://xcp2.emc.com/appconfiguration", theAppParameterPackage);
      return theAppParameterPackage;
   }

   /**
    * Each EClass field stays null until createPackageContents runs, so the getters below return
    * null before then.
    */
   private EClass appParameterEClass = null;

   private EClass userAppParameterTypeEClass = null;

   private EClass groupAppParameterTypeEClass = null;

   private EClass folderPathAppParameterTypeEClass = null;

   private EClass workQueueAppParameterTypeEClass = null;

   private EClass businessCalendarNameAppParameterTypeEClass = null;

   private EClass lifecycleAppParameterTypeEClass = null;

   private EClass permissionSetAppParameterTypeEClass = null;

   @Override
   public EClass getAppParameter() {
      return appParameterEClass;
   }

   @Override
   public EAttribute getAppParameter_Description() {
      // Index 0 is the first feature created for AppParameter in createPackageContents.
      // getEStructuralFeatures lists only features declared on this class, so features inherited
      // from DataModel and Identity do not shift it. Reordering the create calls there would
      // change which feature each of these three getters returns.
      return (EAttribute)appParameterEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getAppParameter_Value() {
      return (EAttribute)appParameterEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getAppParameter_Type() {
      return (EReference)appParameterEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EClass getUserAppParameterType() {
      return userAppParameterTypeEClass;
   }

   @Override
   public EClass getGroupAppParameterType() {
      return groupAppParameterTypeEClass;
   }

   @Override
   public EClass getFolderPathAppParameterType() {
      return folderPathAppParameterTypeEClass;
   }

   @Override
   public EClass getWorkQueueAppParameterType() {
      return workQueueAppParameterTypeEClass;
   }

   @Override
   public EClass getBusinessCalendarNameAppParameterType() {
      return businessCalendarNameAppParameterTypeEClass;
   }

   @Override
   public EClass getLifecycleAppParameterType() {
      return lifecycleAppParameterTypeEClass;
   }

   @Override
   public EClass getPermissionSetAppParameterType() {
      return permissionSetAppParameterTypeEClass;
   }

   @Override
   public AppParameterFactory getAppParameterFactory() {
      return (AppParameterFactory)getEFactoryInstance();
   }

   private boolean isCreated = false;

   /**
    * Creates the meta-model objects for the package.  This method is
    * guarded to have no affect on any invocation but its first.
    */
   public void createPackageContents() {
      if (isCreated) return;
      isCreated = true;

      // Create classes and their features
      appParameterEClass = createEClass(APP_PARAMETER);
      createEAttribute(appParameterEClass, APP_PARAMETER__DESCRIPTION);
      createEAttribute(appParameterEClass, APP_PARAMETER__VALUE);
      createEReference(appParameterEClass, APP_PARAMETER__TYPE);

      // The seven type classes get no features of their own. Their structure comes from the
      // supertypes added in initializePackageContents.
      userAppParameterTypeEClass = createEClass(USER_APP_PARAMETER_TYPE);

      groupAppParameterTypeEClass = createEClass(GROUP_APP_PARAMETER_TYPE);

      folderPathAppParameterTypeEClass = createEClass(FOLDER_PATH_APP_PARAMETER_TYPE);

      workQueueAppParameterTypeEClass = createEClass(WORK_QUEUE_APP_PARAMETER_TYPE);

      businessCalendarNameAppParameterTypeEClass = createEClass(BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE);

      lifecycleAppParameterTypeEClass = createEClass(LIFECYCLE_APP_PARAMETER_TYPE);

      permissionSetAppParameterTypeEClass = createEClass(PERMISSION_SET_APP_PARAMETER_TYPE);
   }

   private boolean isInitialized = false;

   /**
    * Complete the initialization of the package and its meta-model.  This
    * method is guarded to have no affect on any invocation but its first.
    */
   public void initializePackageContents() {
      // Needs createPackageContents to have run first, because every step below uses the EClass
      // fields and the feature getters.
      if (isInitialized) return;
      isInitialized = true;

      // Initialize package
      setName("appparameter");
      setNsPrefix("nsAppParameter");
      setNsURI("http://xcp2.emc.com/appconfiguration");

      // Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		// Each dependency is fetched by namespace URI and cast to its package interface. A null
		// result would make the supertype calls below throw NullPointerException.
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/common");
		TypesPackage theTypesPackage = (TypesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/attribute_datatypes");

      // Add supertypes to classes
      appParameterEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
      // AppParameter gets two supertypes, DataModel first and Identity second. Supertype order
      // sets the order of inherited features in the class's full feature list.
      appParameterEClass.getESuperTypes().add(theCommonPackage.getIdentity());
      userAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());
      // Only the user and group types also get the Identity supertype. The folder path, work
      // queue, business calendar, lifecycle and permission set types extend only StringType.
      userAppParameterTypeEClass.getESuperTypes().add(theCommonPackage.getIdentity());
      groupAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());
      groupAppParameterTypeEClass.getESuperTypes().add(theCommonPackage.getIdentity());
      folderPathAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());
      workQueueAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());
      businessCalendarNameAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());
      lifecycleAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());
      permissionSetAppParameterTypeEClass.getESuperTypes().add(theTypesPackage.getStringType());

      // Initialize classes and features; add operations and parameters
      initEClass(appParameterEClass, AppParameter.class, "AppParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Description and value are optional single strings, with bounds 0 and 1 and no default
      // literal. Both are stored in AppParameter objects and can be changed.
      initEAttribute(getAppParameter_Description(), ecorePackage.getEString(), "description", null, 0, 1, AppParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getAppParameter_Value(), ecorePackage.getEString(), "value", null, 0, 1, AppParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The type reference is a containment (IS_COMPOSITE) to AttributeDataType, with no opposite
      // and no proxy resolution. Assigning one of the type objects therefore makes the parameter
      // its container and removes it from any previous container.
      initEReference(getAppParameter_Type(), theTypesPackage.getAttributeDataType(), null, "type", null, 0, 1, AppParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Declares the isIdentity operation on AppParameter, returning an optional EBoolean and
      // taking no parameters.
      addEOperation(appParameterEClass, ecorePackage.getEBoolean(), "isIdentity", 0, 1, IS_UNIQUE, IS_ORDERED);

      initEClass(userAppParameterTypeEClass, UserAppParameterType.class, "UserAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(groupAppParameterTypeEClass, GroupAppParameterType.class, "GroupAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(folderPathAppParameterTypeEClass, FolderPathAppParameterType.class, "FolderPathAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(workQueueAppParameterTypeEClass, WorkQueueAppParameterType.class, "WorkQueueAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(businessCalendarNameAppParameterTypeEClass, BusinessCalendarNameAppParameterType.class, "BusinessCalendarNameAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(lifecycleAppParameterTypeEClass, LifecycleAppParameterType.class, "LifecycleAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(permissionSetAppParameterTypeEClass, PermissionSetAppParameterType.class, "PermissionSetAppParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      // Create resource
      createResource("http://xcp2.emc.com/appconfiguration");
      // Create annotations
      // configurable
      createConfigurableAnnotations();
      // configurable-property
      createConfigurablepropertyAnnotations();
   }

   /**
    * Initializes the annotations for <b>configurable</b>.
    */
   protected void createConfigurableAnnotations() {
      // The empty details array puts a "configurable" annotation on the AppParameter class with no
      // key-value entries, so only its source distinguishes it.
      String source = "configurable";		
      addAnnotation
        (appParameterEClass, 
         source, 
         new String[0]);
   }

   /**
    * Initializes the annotations for <b>configurable-property</b>.
    */
   protected void createConfigurablepropertyAnnotations() {
      // Follows the same pattern for the value attribute: a "configurable-property" annotation
      // with no details. It reaches the attribute through getAppParameter_Value, so the features
      // must already exist.
      String source = "configurable-property";		
      addAnnotation
        (getAppParameter_Value(), 
         source, 
         new String[0]);
   }

} // AppParameterPackageImpl
