package com.emc.xcp.model.uitemplate;

import com.emc.xcp.model.uitemplate.impl.UITemplatePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the uitemplate model: the meta objects of each class, each feature of
 * each class and each enum.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.uitemplate.UITemplateFactory
 * @model kind="package"
 * @generated
 */
public interface UITemplatePackage extends EPackage {
	/** @generated */
	String eNAME = "uitemplate";

	/** @generated */
	String eNS_URI = "http://www.emc.com/xcp2/2010/uitemplate";

	/** @generated */
	String eNS_PREFIX = "uitemplate";

	/** @generated */
	UITemplatePackage eINSTANCE = UITemplatePackageImpl.init();

	/** @generated */
	int UI_TEMPLATE = 0;

	/** @generated */
	int PAGE = 1;

	/** @generated */
	int E_FORM = 2;

	/** @generated */
	int FRAGMENT = 3;

	/** @generated */
	int ABSTRACT_COMPONENT = 4;

	/** @generated */
	int WIDGET = 5;

	/** @generated */
	int FORMATTER = 6;

	/** @generated */
	int ACTION = 7;

	/** @generated */
	int FRAGMENT_WIDGET = 8;

	/** @generated */
	int CONTAINER = 9;

	/** @generated */
	int WIDGET_MAP_ENTRY = 10;

	/** @generated */
	int PROPERTY = 11;

	/** @generated */
	int DATABOUND_PROPERTY = 12;

	/** @generated */
	int OBJECT_PROPERTY = 13;

	/** @generated */
	int ARRAY_PROPERTY = 14;

	/** @generated */
	int PROPERTY_MAP_ENTRY = 15;

	/** @generated */
	int FRAGMENT_ATTRIBUTE = 16;

	/** @generated */
	int PUBLISH_EVENT = 17;

	/** @generated */
	int PUBLISHED_EVENT_VALUE = 18;

	/** @generated */
	int SESSION_VARIABLE_DATA = 19;

	/** @generated */
	int FRAGMENT_INPUT_MAPPING = 20;

	/** @generated */
	int FRAGMENT_ID_EXPRESSION = 21;

	/** @generated */
	int COMPOSITE_FRAGMENT_ATTRIBUTE = 22;

	/** @generated */
	int SCOPE_TYPE = 23;

	EClass getUITemplate();

	EAttribute getUITemplate_Description();

	EReference getUITemplate_Title();

	EAttribute getUITemplate_TemplateType();

	EAttribute getUITemplate_TemplateScope();

	EReference getUITemplate_RootContainer();

	EReference getUITemplate_WidgetMap();

	EReference getUITemplate_PrimaryModel();

	EAttribute getUITemplate_IsRoleVersion();

	EReference getUITemplate_AppRoles();

	EReference getUITemplate_DefaultUITemplate();

	EReference getUITemplate_SessionVariables();

	EReference getUITemplate_PublishedEvents();

	EClass getPage();

	EClass getEForm();

	EClass getFragment();

	EReference getFragment_Hidden();

	EReference getFragment_Inputs();

	EReference getFragment_Outputs();

	EClass getAbstractComponent();

	EAttribute getAbstractComponent_ComponentDefinitionId();

	EReference getAbstractComponent_Properties();

	EReference getAbstractComponent_PropertyMap();

	EClass getWidget();

	EReference getWidget_Parent();

	EReference getWidget_WidgetEntry();

	EReference getWidget_DataService();

	EReference getWidget_Action();

	EClass getContainer();

	EReference getContainer_Children();

	EClass getFormatter();

	EClass getWidgetMapEntry();

	EAttribute getWidgetMapEntry_Key();

	EReference getWidgetMapEntry_Value();

	EClass getProperty();

	EAttribute getProperty_Name();

	EAttribute getProperty_Value();

	EAttribute getProperty_Type();

	EReference getProperty_Entry();

	EReference getProperty_EventBasedExpressions();

	EAttribute getProperty_IsEventBased();

	EClass getDataboundProperty();

	EReference getDataboundProperty_Data();

	EClass getObjectProperty();

	EReference getObjectProperty_Formatter();

	EReference getObjectProperty_Action();

	EClass getArrayProperty();

	EAttribute getArrayProperty_Values();

	EClass getPropertyMapEntry();

	EAttribute getPropertyMapEntry_Key();

	EReference getPropertyMapEntry_Value();

	EClass getFragmentAttribute();

	EReference getFragmentAttribute_Value();

	EClass getPublishEvent();

	EReference getPublishEvent_TargetEvent();

	EReference getPublishEvent_SourceEvents();

	EReference getPublishEvent_Payload();

	EReference getPublishEvent_Trigger();

	EClass getPublishedEventValue();

	EAttribute getPublishedEventValue_Name();

	EReference getPublishedEventValue_Expression();

	EClass getSessionVariableData();

	EReference getSessionVariableData_SessionVariable();

	EReference getSessionVariableData_Value();

	EClass getFragmentInputMapping();

	EAttribute getFragmentInputMapping_Name();

	EReference getFragmentInputMapping_Value();

	EClass getFragmentIdExpression();

	EReference getFragmentIdExpression_FragmentId();

	EReference getFragmentIdExpression_DataTemplate();

	EAttribute getFragmentIdExpression_IsEventBased();

	EClass getCompositeFragmentAttribute();

	EReference getCompositeFragmentAttribute_AttributeValues();

	EClass getFragmentWidget();

	EReference getFragmentWidget_Fragment();

	EReference getFragmentWidget_FragmentIdExpr();

	EReference getFragmentWidget_Inputs();

	EClass getAction();

	EEnum getScopeType();

	UITemplateFactory getUITemplateFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each enum.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass UI_TEMPLATE = eINSTANCE.getUITemplate();

		EClass PAGE = eINSTANCE.getPage();

		EClass E_FORM = eINSTANCE.getEForm();

		EClass FRAGMENT = eINSTANCE.getFragment();

		EClass ABSTRACT_COMPONENT = eINSTANCE.getAbstractComponent();

		EClass WIDGET = eINSTANCE.getWidget();

		EClass CONTAINER = eINSTANCE.getContainer();

		EClass FORMATTER = eINSTANCE.getFormatter();

		EClass WIDGET_MAP_ENTRY = eINSTANCE.getWidgetMapEntry();

		EClass PROPERTY = eINSTANCE.getProperty();

		EClass DATABOUND_PROPERTY = eINSTANCE.getDataboundProperty();

		EClass OBJECT_PROPERTY = eINSTANCE.getObjectProperty();

		EClass ARRAY_PROPERTY = eINSTANCE.getArrayProperty();

		EClass PROPERTY_MAP_ENTRY = eINSTANCE.getPropertyMapEntry();

		EClass FRAGMENT_ATTRIBUTE = eINSTANCE.getFragmentAttribute();

		EClass PUBLISH_EVENT = eINSTANCE.getPublishEvent();

		EClass PUBLISHED_EVENT_VALUE = eINSTANCE.getPublishedEventValue();

		EClass SESSION_VARIABLE_DATA = eINSTANCE.getSessionVariableData();

		EClass FRAGMENT_INPUT_MAPPING = eINSTANCE.getFragmentInputMapping();

		EClass FRAGMENT_ID_EXPRESSION = eINSTANCE.getFragmentIdExpression();

		EClass COMPOSITE_FRAGMENT_ATTRIBUTE = eINSTANCE.getCompositeFragmentAttribute();

		EClass FRAGMENT_WIDGET = eINSTANCE.getFragmentWidget();

		EClass ACTION = eINSTANCE.getAction();

		EEnum SCOPE_TYPE = eINSTANCE.getScopeType();

	}

} //UITemplatePackage
