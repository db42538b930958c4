package com.emc.xcp.model.common;

import com.emc.xcp.model.common.impl.CommonFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface CommonFactory extends EFactory {
   /**
    * The singleton instance of the factory.
    */
   CommonFactory eINSTANCE = CommonFactoryImpl.init();

   /**
    * Returns a new object of class '<em>Document Instance Place Holder</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Document Instance Place Holder</em>'.
    * @generated
    */
   DocumentInstancePlaceHolder createDocumentInstancePlaceHolder();

   /**
    * Returns a new object of class '<em>Event Trigger Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Event Trigger Type</em>'.
    * @generated
    */
   EventTriggerType createEventTriggerType();

   /**
    * Returns a new object of class '<em>Event Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Event Configuration</em>'.
    * @generated
    */
   EventConfiguration createEventConfiguration();

   /**
    * Returns a new object of class '<em>Expression</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Expression</em>'.
    * @generated
    */
   Expression createExpression();

   /**
    * Returns a new object of class '<em>Context Selection</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Context Selection</em>'.
    * @generated
    */
   ContextSelection createContextSelection();

   /**
    * Returns a new object of class '<em>Service Event Action</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Service Event Action</em>'.
    * @generated
    */
   ServiceEventAction createServiceEventAction();


   /**
    * Returns a new object of class '<em>Service Binding</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Service Binding</em>'.
    * @generated
    */
   ServiceBinding createServiceBinding();

   /**
    * Returns a new object of class '<em>Mapping Rule</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Mapping Rule</em>'.
    * @generated
    */
   MappingRule createMappingRule();

   /**
    * Returns a new object of class '<em>Name Value Entry</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Name Value Entry</em>'.
    * @generated
    */
   NameValueEntry createNameValueEntry();

   /**
    * Returns a new object of class '<em>Service</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Service</em>'.
    * @generated
    */
   Service createService();

   /**
    * Returns a new object of class '<em>Conditional Resolution Config</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Conditional Resolution Config</em>'.
    * @generated
    */
   ConditionalResolutionConfig createConditionalResolutionConfig();

   /**
    * Returns a new object of class '<em>Condition Statement</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Condition Statement</em>'.
    * @generated
    */
   ConditionStatement createConditionStatement();

   /**
    * Returns a new object of class '<em>Input Parameter</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Input Parameter</em>'.
    * @generated
    */
   InputParameter createInputParameter();

   /**
    * Returns a new object of class '<em>formInput</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>formInput</em>'.
    * @generated
    */
   FormInput createFormInput();

   /**
    * Returns a new object of class '<em>Date Predefined Input</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Date Predefined Input</em>'.
    * @not generated
    */
   DatePredefinedInput createDatePredefinedInput();

   /**
    * Returns a new object of class '<em>Float Predefined Input</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Float Predefined Input</em>'.
    * @not generated
    */
   FloatPredefinedInput createFloatPredefinedInput();

   /**
    * Returns a new object of class '<em>Integer Predefined Input</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Integer Predefined Input</em>'.
    * @not generated
    */
   IntegerPredefinedInput createIntegerPredefinedInput();

   /**
    * Returns a new object of class '<em>String Predefined Input</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>String Predefined Input</em>'.
    * @not generated
    */
   StringPredefinedInput createStringPredefinedInput();

   /**
    * Returns a new object of class '<em>Boolean Predefined Input</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Boolean Predefined Input</em>'.
    * @not generated
    */
   BooleanPredefinedInput createBooleanPredefinedInput();

   /**
    * Returns the package supported by this factory.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the package supported by this factory.
    * @generated
    */
   CommonPackage getCommonPackage();

}
