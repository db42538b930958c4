package com.emc.xcp.model.aliasset.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.aliasset.Alias;
import com.emc.xcp.model.aliasset.AliasSet;
import com.emc.xcp.model.aliasset.AliasSetFactory;
import com.emc.xcp.model.aliasset.AliasSetPackage;
import com.emc.xcp.model.aliasset.AliasTypeCategory;
import com.emc.xcp.model.aliasset.ArtifactAliasValue;
import com.emc.xcp.model.aliasset.IAliasValue;
import com.emc.xcp.model.aliasset.ParameterAliasValue;
import com.emc.xcp.model.aliasset.SimpleAliasValue;
import com.emc.xcp.model.common.CommonPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class AliasSetPackageImpl extends EPackageImpl implements AliasSetPackage {
   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EClass aliasSetEClass = null;

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EClass aliasEClass = null;

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EClass iAliasValueEClass = null;

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EClass artifactAliasValueEClass = null;

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EClass parameterAliasValueEClass = null;

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EClass simpleAliasValueEClass = null;

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private EEnum aliasTypeCategoryEEnum = null;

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
	 * @see com.emc.xcp.model.aliasset.AliasSetPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
   private AliasSetPackageImpl() {
      super(eNS_URI, AliasSetFactory.eINSTANCE);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   private static boolean isInited = false;

   /**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
   public static AliasSetPackage init() {
      if (isInited) return (AliasSetPackage)EPackage.Registry.INSTANCE.getEPackage(AliasSetPackage.eNS_URI);

      // Obtain or create and register package
      AliasSetPackageImpl theAliasSetPackage = (AliasSetPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof AliasSetPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new AliasSetPackageImpl());

      isInited = true;

      // Initialize simple dependencies
      AppParameterPackage.eINSTANCE.eClass();

      // Create package meta-data objects
      theAliasSetPackage.createPackageContents();

      // Initialize created meta-data
      theAliasSetPackage.initializePackageContents();

      // Mark meta-data to indicate it can't be changed
      theAliasSetPackage.freeze();

      
      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put(AliasSetPackage.eNS_URI, theAliasSetPackage);
      return theAliasSetPackage;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EClass getAliasSet() {
      return aliasSetEClass;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EAttribute getAliasSet_Description() {
      return (EAttribute)aliasSetEClass.getEStructuralFeatures().get(0);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EReference getAliasSet_Aliases() {
      return (EReference)aliasSetEClass.getEStructuralFeatures().get(1);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EClass getAlias() {
      return aliasEClass;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EAttribute getAlias_Name() {
      return (EAttribute)aliasEClass.getEStructuralFeatures().get(0);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EAttribute getAlias_Description() {
      return (EAttribute)aliasEClass.getEStructuralFeatures().get(1);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EAttribute getAlias_Category() {
      return (EAttribute)aliasEClass.getEStructuralFeatures().get(2);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EReference getAlias_Value() {
      return (EReference)aliasEClass.getEStructuralFeatures().get(3);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EClass getIAliasValue() {
      return iAliasValueEClass;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EClass getArtifactAliasValue() {
      return artifactAliasValueEClass;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EReference getArtifactAliasValue_Value() {
      return (EReference)artifactAliasValueEClass.getEStructuralFeatures().get(0);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EClass getParameterAliasValue() {
      return parameterAliasValueEClass;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EReference getParameterAliasValue_Value() {
      return (EReference)parameterAliasValueEClass.getEStructuralFeatures().get(0);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EClass getSimpleAliasValue() {
      return simpleAliasValueEClass;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EAttribute getSimpleAliasValue_Value() {
      return (EAttribute)simpleAliasValueEClass.getEStructuralFeatures().get(0);
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public EEnum getAliasTypeCategory() {
      return aliasTypeCategoryEEnum;
   }

   /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   @Override
   public AliasSetFactory getAliasSetFactory() {
      return (AliasSetFactory)getEFactoryInstance();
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
      aliasSetEClass = createEClass(ALIAS_SET);
      createEAttribute(aliasSetEClass, ALIAS_SET__DESCRIPTION);
      createEReference(aliasSetEClass, ALIAS_SET__ALIASES);

      aliasEClass = createEClass(ALIAS);
      createEAttribute(aliasEClass, ALIAS__NAME);
      createEAttribute(aliasEClass, ALIAS__DESCRIPTION);
      createEAttribute(aliasEClass, ALIAS__CATEGORY);
      createEReference(aliasEClass, ALIAS__VALUE);

      iAliasValueEClass = createEClass(IALIAS_VALUE);

      artifactAliasValueEClass = createEClass(ARTIFACT_ALIAS_VALUE);
      createEReference(artifactAliasValueEClass, ARTIFACT_ALIAS_VALUE__VALUE);

      parameterAliasValueEClass = createEClass(PARAMETER_ALIAS_VALUE);
      createEReference(parameterAliasValueEClass, PARAMETER_ALIAS_VALUE__VALUE);

      simpleAliasValueEClass = createEClass(SIMPLE_ALIAS_VALUE);
      createEAttribute(simpleAliasValueEClass, SIMPLE_ALIAS_VALUE__VALUE);

      // Create enums
      aliasTypeCategoryEEnum = createEEnum(ALIAS_TYPE_CATEGORY);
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
      setName(eNAME);
      setNsPrefix(eNS_PREFIX);
      setNsURI(eNS_URI);

      // Obtain other dependent packages
      ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage(ArtifactPackage.eNS_URI);
      CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
      AppParameterPackage theAppParameterPackage = (AppParameterPackage)EPackage.Registry.INSTANCE.getEPackage(AppParameterPackage.eNS_URI);

      // Add supertypes to classes
      aliasSetEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
      aliasEClass.getESuperTypes().add(theCommonPackage.getIdentity());
      artifactAliasValueEClass.getESuperTypes().add(getIAliasValue());
      parameterAliasValueEClass.getESuperTypes().add(getIAliasValue());
      simpleAliasValueEClass.getESuperTypes().add(getIAliasValue());

      // Initialize classes and features; add operations and parameters
      initEClass(aliasSetEClass, AliasSet.class, "AliasSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getAliasSet_Description(), ecorePackage.getEString(), "description", null, 0, 1, AliasSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
      initEReference(getAliasSet_Aliases(), this.getAlias(), null, "aliases", null, 0, -1, AliasSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      getAliasSet_Aliases().getEKeys().add(this.getAlias_Name());

      initEClass(aliasEClass, Alias.class, "Alias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getAlias_Name(), ecorePackage.getEString(), "name", null, 1, 1, Alias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
      initEAttribute(getAlias_Description(), ecorePackage.getEString(), "description", null, 0, 1, Alias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
      initEAttribute(getAlias_Category(), this.getAliasTypeCategory(), "category", null, 1, 1, Alias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
      initEReference(getAlias_Value(), this.getIAliasValue(), null, "value", null, 1, 1, Alias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(iAliasValueEClass, IAliasValue.class, "IAliasValue", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(artifactAliasValueEClass, ArtifactAliasValue.class, "ArtifactAliasValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getArtifactAliasValue_Value(), theArtifactPackage.getDataModel(), null, "value", null, 0, 1, ArtifactAliasValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(parameterAliasValueEClass, ParameterAliasValue.class, "ParameterAliasValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getParameterAliasValue_Value(), theAppParameterPackage.getAppParameter(), null, "value", null, 0, 1, ParameterAliasValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(simpleAliasValueEClass, SimpleAliasValue.class, "SimpleAliasValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getSimpleAliasValue_Value(), ecorePackage.getEString(), "value", null, 0, 1, SimpleAliasValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Initialize enums and add enum literals
      initEEnum(aliasTypeCategoryEEnum, AliasTypeCategory.class, "AliasTypeCategory");
      addEEnumLiteral(aliasTypeCategoryEEnum, AliasTypeCategory.UNKNOWN);
      addEEnumLiteral(aliasTypeCategoryEEnum, AliasTypeCategory.USER);
      addEEnumLiteral(aliasTypeCategoryEEnum, AliasTypeCategory.GROUP);
      addEEnumLiteral(aliasTypeCategoryEEnum, AliasTypeCategory.USER_OR_GROUP);
      addEEnumLiteral(aliasTypeCategoryEEnum, AliasTypeCategory.CABINET_OR_FOLDER_PATH);
      addEEnumLiteral(aliasTypeCategoryEEnum, AliasTypeCategory.PERMISSION_SET);

      // Create resource
      createResource(eNS_URI);

      // Create annotations
      createNullAnnotations();
   }

   /**
	 * Initializes the annotations for <b>null</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
   protected void createNullAnnotations() {
      String source = null;           
      addAnnotation
         ((ENamedElement)aliasTypeCategoryEEnum.getELiterals().get(4), 
          source, 
          new String[] {
             "comment", "Setting the value to 5. So, the value matches in content server."
          });           
      addAnnotation
         ((ENamedElement)aliasTypeCategoryEEnum.getELiterals().get(5), 
          source, 
          new String[] {
             "comment", "Setting the value to 6. So, the value matches in content server."
          });
   }

} //AliasSetPackageImpl
