package com.emc.xcp.model.aliasset.impl;

import com.emc.xcp.model.aliasset.Alias;
import com.emc.xcp.model.aliasset.AliasSet;
import com.emc.xcp.model.aliasset.AliasSetFactory;
import com.emc.xcp.model.aliasset.AliasSetPackage;
import com.emc.xcp.model.aliasset.AliasTypeCategory;
import com.emc.xcp.model.aliasset.ArtifactAliasValue;
import com.emc.xcp.model.aliasset.ParameterAliasValue;
import com.emc.xcp.model.aliasset.SimpleAliasValue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class AliasSetFactoryImpl extends EFactoryImpl implements AliasSetFactory {
   /**
    * Creates the default factory implementation.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public static AliasSetFactory init() {
      try {
         AliasSetFactory theAliasSetFactory = (AliasSetFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp2.emc.com/aliasset"); 
         if (theAliasSetFactory != null) {
            return theAliasSetFactory;
         }
      }
      catch (Exception exception) {
         EcorePlugin.INSTANCE.log(exception);
      }
      return new AliasSetFactoryImpl();
   }

   /**
    * Creates an instance of the factory.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public AliasSetFactoryImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public EObject create(EClass eClass) {
      switch (eClass.getClassifierID()) {
         case AliasSetPackage.ALIAS_SET: return createAliasSet();
         case AliasSetPackage.ALIAS: return createAlias();
         case AliasSetPackage.ARTIFACT_ALIAS_VALUE: return createArtifactAliasValue();
         case AliasSetPackage.PARAMETER_ALIAS_VALUE: return createParameterAliasValue();
         case AliasSetPackage.SIMPLE_ALIAS_VALUE: return createSimpleAliasValue();
         default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
      }
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public Object createFromString(EDataType eDataType, String initialValue) {
      switch (eDataType.getClassifierID()) {
         case AliasSetPackage.ALIAS_TYPE_CATEGORY:
            return createAliasTypeCategoryFromString(eDataType, initialValue);
         default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
      }
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public String convertToString(EDataType eDataType, Object instanceValue) {
      switch (eDataType.getClassifierID()) {
         case AliasSetPackage.ALIAS_TYPE_CATEGORY:
            return convertAliasTypeCategoryToString(eDataType, instanceValue);
         default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
      }
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public AliasSet createAliasSet() {
      AliasSetImpl aliasSet = new AliasSetImpl();
      return aliasSet;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public Alias createAlias() {
      AliasImpl alias = new AliasImpl();
      return alias;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public ArtifactAliasValue createArtifactAliasValue() {
      ArtifactAliasValueImpl artifactAliasValue = new ArtifactAliasValueImpl();
      return artifactAliasValue;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public ParameterAliasValue createParameterAliasValue() {
      ParameterAliasValueImpl parameterAliasValue = new ParameterAliasValueImpl();
      return parameterAliasValue;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public SimpleAliasValue createSimpleAliasValue() {
      SimpleAliasValueImpl simpleAliasValue = new SimpleAliasValueImpl();
      return simpleAliasValue;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public AliasTypeCategory createAliasTypeCategoryFromString(EDataType eDataType, String initialValue) {
      AliasTypeCategory result = AliasTypeCategory.get(initialValue);
      if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
      return result;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public String convertAliasTypeCategoryToString(EDataType eDataType, Object instanceValue) {
      return instanceValue == null ? null : instanceValue.toString();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public AliasSetPackage getAliasSetPackage() {
      return (AliasSetPackage)getEPackage();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @deprecated
    * @generated
    */
   @Deprecated
   public static AliasSetPackage getPackage() {
      return AliasSetPackage.eINSTANCE;
   }

} //AliasSetFactoryImpl
