package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.sessionvariable.SessionvariablePackage;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.uievent.UIEventPackage;
import com.emc.xcp.model.uitemplate.AbstractComponent;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.CompositeFragmentAttribute;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.EForm;
import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.FragmentIdExpression;
import com.emc.xcp.model.uitemplate.FragmentInputMapping;
import com.emc.xcp.model.uitemplate.FragmentWidget;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.PublishedEventValue;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.SessionVariableData;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class UITemplatePackageImpl extends EPackageImpl implements UITemplatePackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.model.uitemplate.UITemplatePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private UITemplatePackageImpl() {
		super("http://www.emc.com/xcp2/2010/uitemplate", UITemplateFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends. 
	 * 
	 * <p>This method is used to initialize {@link UITemplatePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static UITemplatePackage init() {
		if (isInited)
			return (UITemplatePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.emc.com/xcp2/2010/uitemplate");

		// Obtain or create and register package
		UITemplatePackageImpl theUITemplatePackage = (UITemplatePackageImpl)(EPackage.Registry.INSTANCE
						.get("http://www.emc.com/xcp2/2010/uitemplate") instanceof UITemplatePackageImpl ? EPackage.Registry.INSTANCE
						.get("http://www.emc.com/xcp2/2010/uitemplate") : new UITemplatePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ActionInstancePackage.eINSTANCE.eClass();
		AppRolePackage.eINSTANCE.eClass();
		SessionvariablePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theUITemplatePackage.createPackageContents();

		// Initialize created meta-data
		theUITemplatePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theUITemplatePackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.emc.com/xcp2/2010/uitemplate", theUITemplatePackage);
		return theUITemplatePackage;
	}

	private EClass uiTemplateEClass = null;

	private EClass pageEClass = null;

	private EClass eFormEClass = null;

	private EClass fragmentEClass = null;

	private EClass abstractComponentEClass = null;

	private EClass widgetEClass = null;

	private EClass containerEClass = null;

	private EClass formatterEClass = null;

	private EClass widgetMapEntryEClass = null;

	private EClass propertyEClass = null;

	private EClass databoundPropertyEClass = null;

	private EClass objectPropertyEClass = null;

	private EClass arrayPropertyEClass = null;

	private EClass propertyMapEntryEClass = null;

	private EClass fragmentAttributeEClass = null;

	private EClass publishEventEClass = null;

	private EClass publishedEventValueEClass = null;

	private EClass sessionVariableDataEClass = null;

	private EClass fragmentInputMappingEClass = null;

	private EClass fragmentIdExpressionEClass = null;

	private EClass compositeFragmentAttributeEClass = null;

	private EClass fragmentWidgetEClass = null;

	private EClass actionEClass = null;

	private EEnum scopeTypeEEnum = null;

	public EClass getUITemplate() {
		return uiTemplateEClass;
	}

	public EAttribute getUITemplate_Description() {
		return (EAttribute)uiTemplateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getUITemplate_Title() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUITemplate_TemplateType() {
		return (EAttribute)uiTemplateEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUITemplate_TemplateScope() {
		return (EAttribute)uiTemplateEClass.getEStructuralFeatures().get(3);
	}

	public EReference getUITemplate_RootContainer() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(4);
	}

	public EReference getUITemplate_WidgetMap() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(5);
	}

	public EReference getUITemplate_PrimaryModel() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getUITemplate_IsRoleVersion() {
		return (EAttribute)uiTemplateEClass.getEStructuralFeatures().get(7);
	}

	public EReference getUITemplate_AppRoles() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(8);
	}

	public EReference getUITemplate_DefaultUITemplate() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(9);
	}

	public EReference getUITemplate_SessionVariables() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(10);
	}

	public EReference getUITemplate_PublishedEvents() {
		return (EReference)uiTemplateEClass.getEStructuralFeatures().get(11);
	}

	public EClass getPage() {
		return pageEClass;
	}

	public EClass getEForm() {
		return eFormEClass;
	}

	public EClass getFragment() {
		return fragmentEClass;
	}

	public EReference getFragment_Hidden() {
		return (EReference)fragmentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFragment_Inputs() {
		return (EReference)fragmentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFragment_Outputs() {
		return (EReference)fragmentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAbstractComponent() {
		return abstractComponentEClass;
	}

	public EAttribute getAbstractComponent_ComponentDefinitionId() {
		return (EAttribute)abstractComponentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAbstractComponent_Properties() {
		return (EReference)abstractComponentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAbstractComponent_PropertyMap() {
		return (EReference)abstractComponentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getWidget() {
		return widgetEClass;
	}

	public EReference getWidget_Parent() {
		return (EReference)widgetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getWidget_WidgetEntry() {
		return (EReference)widgetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getWidget_DataService() {
		return (EReference)widgetEClass.getEStructuralFeatures().get(2);
	}

	public EReference getWidget_Action() {
		return (EReference)widgetEClass.getEStructuralFeatures().get(3);
	}

	public EClass getContainer() {
		return containerEClass;
	}

	public EReference getContainer_Children() {
		return (EReference)containerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFormatter() {
		return formatterEClass;
	}

	public EClass getWidgetMapEntry() {
		return widgetMapEntryEClass;
	}

	public EAttribute getWidgetMapEntry_Key() {
		return (EAttribute)widgetMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getWidgetMapEntry_Value() {
		return (EReference)widgetMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getProperty() {
		return propertyEClass;
	}

	public EAttribute getProperty_Name() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProperty_Value() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProperty_Type() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(2);
	}

	public EReference getProperty_Entry() {
		return (EReference)propertyEClass.getEStructuralFeatures().get(3);
	}

	public EReference getProperty_EventBasedExpressions() {
		return (EReference)propertyEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getProperty_IsEventBased() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDataboundProperty() {
		return databoundPropertyEClass;
	}

	public EReference getDataboundProperty_Data() {
		return (EReference)databoundPropertyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getObjectProperty() {
		return objectPropertyEClass;
	}

	public EReference getObjectProperty_Formatter() {
		return (EReference)objectPropertyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getObjectProperty_Action() {
		return (EReference)objectPropertyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getArrayProperty() {
		return arrayPropertyEClass;
	}

	public EAttribute getArrayProperty_Values() {
		return (EAttribute)arrayPropertyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPropertyMapEntry() {
		return propertyMapEntryEClass;
	}

	public EAttribute getPropertyMapEntry_Key() {
		return (EAttribute)propertyMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPropertyMapEntry_Value() {
		return (EReference)propertyMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFragmentAttribute() {
		return fragmentAttributeEClass;
	}

	public EReference getFragmentAttribute_Value() {
		return (EReference)fragmentAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPublishEvent() {
		return publishEventEClass;
	}

	public EReference getPublishEvent_TargetEvent() {
		return (EReference)publishEventEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPublishEvent_SourceEvents() {
		return (EReference)publishEventEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPublishEvent_Payload() {
		return (EReference)publishEventEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPublishEvent_Trigger() {
		return (EReference)publishEventEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPublishedEventValue() {
		return publishedEventValueEClass;
	}

	public EAttribute getPublishedEventValue_Name() {
		return (EAttribute)publishedEventValueEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPublishedEventValue_Expression() {
		return (EReference)publishedEventValueEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSessionVariableData() {
		return sessionVariableDataEClass;
	}

	public EReference getSessionVariableData_SessionVariable() {
		return (EReference)sessionVariableDataEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSessionVariableData_Value() {
		return (EReference)sessionVariableDataEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFragmentInputMapping() {
		return fragmentInputMappingEClass;
	}

	public EAttribute getFragmentInputMapping_Name() {
		return (EAttribute)fragmentInputMappingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFragmentInputMapping_Value() {
		return (EReference)fragmentInputMappingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFragmentIdExpression() {
		return fragmentIdExpressionEClass;
	}

	public EReference getFragmentIdExpression_FragmentId() {
		return (EReference)fragmentIdExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFragmentIdExpression_DataTemplate() {
		return (EReference)fragmentIdExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFragmentIdExpression_IsEventBased() {
		return (EAttribute)fragmentIdExpressionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCompositeFragmentAttribute() {
		return compositeFragmentAttributeEClass;
	}

	public EReference getCompositeFragmentAttribute_AttributeValues() {
		return (EReference)compositeFragmentAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFragmentWidget() {
		return fragmentWidgetEClass;
	}

	public EReference getFragmentWidget_Fragment() {
		return (EReference)fragmentWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFragmentWidget_FragmentIdExpr() {
		return (EReference)fragmentWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFragmentWidget_Inputs() {
		return (EReference)fragmentWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAction() {
		return actionEClass;
	}

	public EEnum getScopeType() {
		return scopeTypeEEnum;
	}

	public UITemplateFactory getUITemplateFactory() {
		return (UITemplateFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		uiTemplateEClass = createEClass(UI_TEMPLATE);
		createEAttribute(uiTemplateEClass, 9);
		createEReference(uiTemplateEClass, 10);
		createEAttribute(uiTemplateEClass, 11);
		createEAttribute(uiTemplateEClass, 12);
		createEReference(uiTemplateEClass, 13);
		createEReference(uiTemplateEClass, 14);
		createEReference(uiTemplateEClass, 15);
		createEAttribute(uiTemplateEClass, 16);
		createEReference(uiTemplateEClass, 17);
		createEReference(uiTemplateEClass, 18);
		createEReference(uiTemplateEClass, 19);
		createEReference(uiTemplateEClass, 20);

		pageEClass = createEClass(PAGE);

		eFormEClass = createEClass(E_FORM);

		fragmentEClass = createEClass(FRAGMENT);
		createEReference(fragmentEClass, 21);
		createEReference(fragmentEClass, 22);
		createEReference(fragmentEClass, 23);

		abstractComponentEClass = createEClass(ABSTRACT_COMPONENT);
		createEAttribute(abstractComponentEClass, 0);
		createEReference(abstractComponentEClass, 1);
		createEReference(abstractComponentEClass, 2);

		widgetEClass = createEClass(WIDGET);
		createEReference(widgetEClass, 3);
		createEReference(widgetEClass, 4);
		createEReference(widgetEClass, 5);
		createEReference(widgetEClass, 6);

		formatterEClass = createEClass(FORMATTER);

		actionEClass = createEClass(ACTION);

		fragmentWidgetEClass = createEClass(FRAGMENT_WIDGET);
		createEReference(fragmentWidgetEClass, 7);
		createEReference(fragmentWidgetEClass, 8);
		createEReference(fragmentWidgetEClass, 9);

		containerEClass = createEClass(CONTAINER);
		createEReference(containerEClass, 7);

		widgetMapEntryEClass = createEClass(WIDGET_MAP_ENTRY);
		createEAttribute(widgetMapEntryEClass, 0);
		createEReference(widgetMapEntryEClass, 1);

		propertyEClass = createEClass(PROPERTY);
		createEAttribute(propertyEClass, 0);
		createEAttribute(propertyEClass, 1);
		createEAttribute(propertyEClass, 2);
		createEReference(propertyEClass, 3);
		createEReference(propertyEClass, 4);
		createEAttribute(propertyEClass, 5);

		databoundPropertyEClass = createEClass(DATABOUND_PROPERTY);
		createEReference(databoundPropertyEClass, 6);

		objectPropertyEClass = createEClass(OBJECT_PROPERTY);
		createEReference(objectPropertyEClass, 6);
		createEReference(objectPropertyEClass, 7);

		arrayPropertyEClass = createEClass(ARRAY_PROPERTY);
		createEAttribute(arrayPropertyEClass, 6);

		propertyMapEntryEClass = createEClass(PROPERTY_MAP_ENTRY);
		createEAttribute(propertyMapEntryEClass, 0);
		createEReference(propertyMapEntryEClass, 1);

		fragmentAttributeEClass = createEClass(FRAGMENT_ATTRIBUTE);
		createEReference(fragmentAttributeEClass, 5);

		publishEventEClass = createEClass(PUBLISH_EVENT);
		createEReference(publishEventEClass, 0);
		createEReference(publishEventEClass, 1);
		createEReference(publishEventEClass, 2);
		createEReference(publishEventEClass, 3);

		publishedEventValueEClass = createEClass(PUBLISHED_EVENT_VALUE);
		createEAttribute(publishedEventValueEClass, 0);
		createEReference(publishedEventValueEClass, 1);

		sessionVariableDataEClass = createEClass(SESSION_VARIABLE_DATA);
		createEReference(sessionVariableDataEClass, 0);
		createEReference(sessionVariableDataEClass, 1);

		fragmentInputMappingEClass = createEClass(FRAGMENT_INPUT_MAPPING);
		createEAttribute(fragmentInputMappingEClass, 0);
		createEReference(fragmentInputMappingEClass, 1);

		fragmentIdExpressionEClass = createEClass(FRAGMENT_ID_EXPRESSION);
		createEReference(fragmentIdExpressionEClass, 0);
		createEReference(fragmentIdExpressionEClass, 1);
		createEAttribute(fragmentIdExpressionEClass, 2);

		compositeFragmentAttributeEClass = createEClass(COMPOSITE_FRAGMENT_ATTRIBUTE);
		createEReference(compositeFragmentAttributeEClass, 6);

		// Create enums
		scopeTypeEEnum = createEEnum(SCOPE_TYPE);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("uitemplate");
		setNsPrefix("uitemplate");
		setNsURI("http://www.emc.com/xcp2/2010/uitemplate");

		// Obtain other dependent packages
		ActionInstancePackage theActionInstancePackage = (ActionInstancePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/actioninstance");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		AppRolePackage theAppRolePackage = (AppRolePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/approle");
		TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");
		DataservicePackage theDataservicePackage = (DataservicePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/Dataservice");
		UIEventPackage theUIEventPackage = (UIEventPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.emc.com/xcp2/2010/uievent");
		SessionvariablePackage theSessionvariablePackage = (SessionvariablePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/sessionvariableconfiguration");

		// Add supertypes to classes
		uiTemplateEClass.getESuperTypes().add(theActionInstancePackage.getActionInstanceContainer());
		pageEClass.getESuperTypes().add(this.getUITemplate());
		eFormEClass.getESuperTypes().add(this.getUITemplate());
		fragmentEClass.getESuperTypes().add(this.getUITemplate());
		widgetEClass.getESuperTypes().add(this.getAbstractComponent());
		formatterEClass.getESuperTypes().add(this.getAbstractComponent());
		actionEClass.getESuperTypes().add(this.getAbstractComponent());
		fragmentWidgetEClass.getESuperTypes().add(this.getWidget());
		containerEClass.getESuperTypes().add(this.getWidget());
		databoundPropertyEClass.getESuperTypes().add(this.getProperty());
		objectPropertyEClass.getESuperTypes().add(this.getProperty());
		arrayPropertyEClass.getESuperTypes().add(this.getProperty());
		fragmentAttributeEClass.getESuperTypes().add(theUIEventPackage.getEventAttribute());
		compositeFragmentAttributeEClass.getESuperTypes().add(this.getFragmentAttribute());

		// Initialize classes and features; add operations and parameters
		initEClass(uiTemplateEClass, UITemplate.class, "UITemplate", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUITemplate_Description(), ecorePackage.getEString(), "description", null, 0, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUITemplate_Title(), theCommonPackage.getExpression(), null, "title", null, 0, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUITemplate_TemplateType(), ecorePackage.getEString(), "templateType", null, 0, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUITemplate_TemplateScope(), this.getScopeType(), "templateScope", null, 0, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUITemplate_RootContainer(), this.getContainer(), null, "rootContainer", null, 1, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUITemplate_WidgetMap(), this.getWidgetMapEntry(), null, "widgetMap", null, 0, -1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getUITemplate_WidgetMap().getEKeys().add(this.getWidgetMapEntry_Key());
		initEReference(getUITemplate_PrimaryModel(), theArtifactPackage.getDataModel(), null, "primaryModel", null, 1, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUITemplate_IsRoleVersion(), ecorePackage.getEBoolean(), "isRoleVersion", "false", 0, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUITemplate_AppRoles(), theAppRolePackage.getAppRole(), null, "appRoles", null, 0, -1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getUITemplate_AppRoles().getEKeys().add(theArtifactPackage.getDataModel_Name());
		initEReference(getUITemplate_DefaultUITemplate(), this.getUITemplate(), null, "defaultUITemplate", null, 0, 1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUITemplate_SessionVariables(), this.getSessionVariableData(), null, "sessionVariables", null, 0, -1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUITemplate_PublishedEvents(), this.getPublishEvent(), null, "publishedEvents", null, 0, -1, UITemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(uiTemplateEClass, this.getWidget(), "removeWidget", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "widgetID", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(pageEClass, Page.class, "Page", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(eFormEClass, EForm.class, "EForm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(fragmentEClass, Fragment.class, "Fragment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFragment_Hidden(), theActionInstancePackage.getUIEventBasedExpression(), null, "hidden", null, 0, 1, Fragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFragment_Inputs(), this.getFragmentAttribute(), null, "inputs", null, 0, -1, Fragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFragment_Outputs(), this.getFragmentAttribute(), null, "outputs", null, 0, -1, Fragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(abstractComponentEClass, AbstractComponent.class, "AbstractComponent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractComponent_ComponentDefinitionId(), ecorePackage.getEString(), "componentDefinitionId", null, 0, 1, AbstractComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractComponent_Properties(), this.getProperty(), null, "properties", null, 0, -1, AbstractComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractComponent_PropertyMap(), this.getPropertyMapEntry(), null, "propertyMap", null, 0, -1, AbstractComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, ecorePackage.getEString(), "getProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, null, "setProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theTypesPackage.getValueType(), "dataType", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, ecorePackage.getEBoolean(), "removeProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, null, "setArrayProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theTypesPackage.getValueType(), "dataType", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, theActionInstancePackage.getUIEventBasedExpression(), "getEventBasedExpressions", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, ecorePackage.getEBoolean(), "isIsEventBased", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(abstractComponentEClass, null, "setProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theTypesPackage.getValueType(), "dataType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "isEventBased", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theActionInstancePackage.getUIEventBasedExpression(), "eventBasedExpressions", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(widgetEClass, Widget.class, "Widget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWidget_Parent(), this.getContainer(), null, "parent", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWidget_WidgetEntry(), this.getWidgetMapEntry(), this.getWidgetMapEntry_Value(), "widgetEntry", null, 1, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getWidget_WidgetEntry().getEKeys().add(this.getWidgetMapEntry_Key());
		initEReference(getWidget_DataService(), theDataservicePackage.getDataService(), null, "dataService", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWidget_Action(), theDataservicePackage.getActionInstance(), null, "action", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getWidget_Action().getEKeys().add(theArtifactPackage.getDataModel_Name());

		addEOperation(widgetEClass, this.getFormatter(), "getFormatter", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(widgetEClass, this.getFormatter(), "getRepeatingFormatter", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(formatterEClass, Formatter.class, "Formatter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(formatterEClass, null, "clearFormatterProperties", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(actionEClass, Action.class, "Action", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(fragmentWidgetEClass, FragmentWidget.class, "FragmentWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFragmentWidget_Fragment(), this.getFragment(), null, "fragment", null, 0, 1, FragmentWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFragmentWidget_FragmentIdExpr(), this.getFragmentIdExpression(), null, "fragmentIdExpr", null, 0, 1, FragmentWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFragmentWidget_Inputs(), this.getFragmentInputMapping(), null, "inputs", null, 0, -1, FragmentWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(containerEClass, Container.class, "Container", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getContainer_Children(), this.getWidget(), null, "children", null, 0, -1, Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(widgetMapEntryEClass, Map.Entry.class, "WidgetMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWidgetMapEntry_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWidgetMapEntry_Value(), this.getWidget(), this.getWidget_WidgetEntry(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyEClass, Property.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Value(), ecorePackage.getEString(), "value", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Type(), theTypesPackage.getValueType(), "type", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProperty_Entry(), this.getPropertyMapEntry(), this.getPropertyMapEntry_Value(), "entry", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProperty_EventBasedExpressions(), theActionInstancePackage.getUIEventBasedExpression(), null, "eventBasedExpressions", null, 0, -1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_IsEventBased(), ecorePackage.getEBoolean(), "isEventBased", "false", 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(databoundPropertyEClass, DataboundProperty.class, "DataboundProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataboundProperty_Data(), theCommonPackage.getContextSelection(), null, "data", null, 1, 1, DataboundProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectPropertyEClass, ObjectProperty.class, "ObjectProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getObjectProperty_Formatter(), this.getFormatter(), null, "formatter", null, 0, 1, ObjectProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getObjectProperty_Action(), this.getAction(), null, "action", null, 0, 1, ObjectProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(arrayPropertyEClass, ArrayProperty.class, "ArrayProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getArrayProperty_Values(), ecorePackage.getEString(), "values", null, 0, -1, ArrayProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyMapEntryEClass, Map.Entry.class, "PropertyMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyMapEntry_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyMapEntry_Value(), this.getProperty(), this.getProperty_Entry(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fragmentAttributeEClass, FragmentAttribute.class, "FragmentAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFragmentAttribute_Value(), theActionInstancePackage.getUIEventBasedExpression(), null, "value", null, 0, 1, FragmentAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(publishEventEClass, PublishEvent.class, "PublishEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPublishEvent_TargetEvent(), theUIEventPackage.getUIEvent(), null, "targetEvent", null, 0, 1, PublishEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getPublishEvent_TargetEvent().getEKeys().add(theArtifactPackage.getDataModel_Name());
		initEReference(getPublishEvent_SourceEvents(), theUIEventPackage.getSourceEvent(), null, "sourceEvents", null, 0, -1, PublishEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPublishEvent_Payload(), this.getPublishedEventValue(), null, "payload", null, 0, -1, PublishEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPublishEvent_Trigger(), theCommonPackage.getExpression(), null, "trigger", null, 0, 1, PublishEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(publishedEventValueEClass, PublishedEventValue.class, "PublishedEventValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPublishedEventValue_Name(), ecorePackage.getEString(), "name", null, 0, 1, PublishedEventValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPublishedEventValue_Expression(), theCommonPackage.getExpression(), null, "expression", null, 0, 1, PublishedEventValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sessionVariableDataEClass, SessionVariableData.class, "SessionVariableData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSessionVariableData_SessionVariable(), theSessionvariablePackage.getSessionVariable(), null, "sessionVariable", null, 1, 1, SessionVariableData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getSessionVariableData_SessionVariable().getEKeys().add(theArtifactPackage.getDataModel_Name());
		initEReference(getSessionVariableData_Value(), theActionInstancePackage.getUIEventBasedExpression(), null, "value", null, 0, 1, SessionVariableData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fragmentInputMappingEClass, FragmentInputMapping.class, "FragmentInputMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFragmentInputMapping_Name(), ecorePackage.getEString(), "name", null, 0, 1, FragmentInputMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFragmentInputMapping_Value(), theActionInstancePackage.getUIEventBasedExpression(), null, "value", null, 0, 1, FragmentInputMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fragmentIdExpressionEClass, FragmentIdExpression.class, "FragmentIdExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFragmentIdExpression_FragmentId(), theActionInstancePackage.getUIEventBasedExpression(), null, "fragmentId", null, 0, -1, FragmentIdExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFragmentIdExpression_DataTemplate(), this.getFragment(), null, "dataTemplate", null, 0, 1, FragmentIdExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getFragmentIdExpression_DataTemplate().getEKeys().add(theArtifactPackage.getDataModel_Name());
		initEAttribute(getFragmentIdExpression_IsEventBased(), ecorePackage.getEBoolean(), "isEventBased", "false", 0, 1, FragmentIdExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(compositeFragmentAttributeEClass, CompositeFragmentAttribute.class, "CompositeFragmentAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCompositeFragmentAttribute_AttributeValues(), this.getFragmentAttribute(), null, "attributeValues", null, 0, -1, CompositeFragmentAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(scopeTypeEEnum, ScopeType.class, "ScopeType");
		addEEnumLiteral(scopeTypeEEnum, ScopeType.APPLICATION);
		addEEnumLiteral(scopeTypeEEnum, ScopeType.INSTANCE);
		addEEnumLiteral(scopeTypeEEnum, ScopeType.SYSTEM);

		// Create resource
		createResource("http://www.emc.com/xcp2/2010/uitemplate");
	}

} //UITemplatePackageImpl
