/*
 * Builds the Ecore metamodel for the uievent namespace and publishes it in the global EMF package
 * registry. Callers go through the static init(), which reuses or creates the single instance,
 * then runs createPackageContents() and initializePackageContents() in that order, freezes the
 * result and registers it under the namespace URI. The creation step makes each class with its
 * features in a fixed order. The feature accessors fetch features by list position, so they depend
 * on that order. The initialization step then gives those features their names, types, bounds,
 * defaults and keys, and links this package's classes to classes from the artifact, types,
 * datatypes and common packages.
 */
package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.ShortcutKey;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventFactory;
import com.emc.xcp.model.uievent.UIEventPackage;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.model.uievent.WidgetEvent;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class UIEventPackageImpl extends EPackageImpl implements UIEventPackage {
	/**
	 * Stays null until createPackageContents runs, so the getUIEvent_* accessors would fail on a
	 * null class if called before creation.
	 */
	private EClass uiEventEClass = null;

	private EClass referenceAttributeDataTypeEClass = null;

	private EClass eventAttributeEClass = null;

	private EClass eventBasedExpressionEClass = null;

	private EClass sourceEventEClass = null;

	private EClass widgetEventEClass = null;

	private EClass shortcutKeyEClass = null;

	/**
	 * The only enum in the package, created last in createPackageContents and given its literals
	 * at the end of initializePackageContents.
	 */
	private EEnum uiEventScopeTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private UIEventPackageImpl() {
		// The constructor is private, so only init() can make an instance; it fixes the namespace
		// URI and binds the factory that getUIEventFactory later returns.
		super("http://www.emc.com/xcp2/2010/uievent", UIEventFactory.eINSTANCE);
	}

	/**
	 * Whether this package has already been initialized.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model.  The package is first created and registered, then its
	 * meta-model objects are created and initialized.
	 * <p>Invocation of this method will not affect the package once it has
	 * been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static UIEventPackage init() {
		// On a repeat call nothing is rebuilt: the registry lookup by URI is returned and cast to
		// the interface.
		if (isInited) return (UIEventPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.emc.com/xcp2/2010/uievent");

		// Obtain or create and register package
		UIEventPackageImpl theUIEventPackage = (UIEventPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.emc.com/xcp2/2010/uievent") instanceof UIEventPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.emc.com/xcp2/2010/uievent") : new UIEventPackageImpl());

		// The flag is set before any contents are built, so a later call to init, even one made
		// while this call is still running, takes the early return instead of building a second
		// package.
		isInited = true;

		// Initialize simple dependencies
		DatatypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theUIEventPackage.createPackageContents();

		// Initialize created meta-data
		theUIEventPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theUIEventPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.emc.com/xcp2/2010/uievent", theUIEventPackage);
		// The returned package is the frozen instance that was just stored in the registry.
		return theUIEventPackage;
	}


	@Override
	public EClass getUIEvent() {
		return uiEventEClass;
	}

	@Override
	public EAttribute getUIEvent_Scope() {
		// Feature indexes follow the creation order in createPackageContents, where scope is added
		// first for UIEvent.
		return (EAttribute)uiEventEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getUIEvent_Payload() {
		// Index 1 is payload because createEReference for it is the second feature call on
		// uiEventEClass; if the creation lines were swapped, this cast would fail on an
		// EAttribute.
		return (EReference)uiEventEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getUIEvent_Description() {
		return (EAttribute)uiEventEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getUIEvent_Publishable() {
		// Publishable is the fourth feature created, after scope, payload and description, so it
		// is at index 3.
		return (EAttribute)uiEventEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getUIEvent_ShortcutKey() {
		return (EReference)uiEventEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getUIEvent_PublishAcrossTabs() {
		// PublishAcrossTabs is created last of the six UIEvent features, so it is at index 5.
		return (EAttribute)uiEventEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getReferenceAttributeDataType() {
		return referenceAttributeDataTypeEClass;
	}

	@Override
	public EReference getReferenceAttributeDataType_DataType() {
		// ReferenceAttributeDataType gets only one feature of its own, so the reference is at
		// index 0.
		return (EReference)referenceAttributeDataTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEventAttribute() {
		return eventAttributeEClass;
	}

	@Override
	public EAttribute getEventAttribute_Name() {
		return (EAttribute)eventAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEventAttribute_Label() {
		return (EAttribute)eventAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEventAttribute_Description() {
		return (EAttribute)eventAttributeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getEventAttribute_Repeating() {
		return (EAttribute)eventAttributeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getEventAttribute_Type() {
		// Type is the fifth and last EventAttribute feature created, and the only reference among
		// them.
		return (EReference)eventAttributeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getEventBasedExpression() {
		return eventBasedExpressionEClass;
	}

	@Override
	public EReference getEventBasedExpression_UiEvent() {
		// UiEvent is created before expression, so it takes index 0 and expression takes index 1.
		return (EReference)eventBasedExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEventBasedExpression_Expression() {
		return (EReference)eventBasedExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSourceEvent() {
		// SourceEvent has no features of its own, so there is only this class getter for it.
		return sourceEventEClass;
	}

	@Override
	public EClass getWidgetEvent() {
		return widgetEventEClass;
	}

	@Override
	public EAttribute getWidgetEvent_WidgetId() {
		// WidgetId and eventName sit at indexes 0 and 1 in the order they are created.
		return (EAttribute)widgetEventEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getWidgetEvent_EventName() {
		return (EAttribute)widgetEventEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getShortcutKey() {
		return shortcutKeyEClass;
	}

	@Override
	public EAttribute getShortcutKey_CtrlKey() {
		// The three modifier flags come first, in ctrl, shift, alt order, and keyName is index 3.
		return (EAttribute)shortcutKeyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getShortcutKey_ShiftKey() {
		return (EAttribute)shortcutKeyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getShortcutKey_AltKey() {
		return (EAttribute)shortcutKeyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getShortcutKey_KeyName() {
		return (EAttribute)shortcutKeyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EEnum getUIEventScopeType() {
		return uiEventScopeTypeEEnum;
	}

	@Override
	public UIEventFactory getUIEventFactory() {
		// The cast relies on the constructor having passed UIEventFactory.eINSTANCE as the
		// factory.
		return (UIEventFactory)getEFactoryInstance();
	}

	/**
	 * Whether the meta-model objects have already been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The guard makes repeat calls harmless; init calls this on the instance it has just
		// obtained.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		uiEventEClass = createEClass(UI_EVENT);
		// Each createEAttribute or createEReference call appends one feature to its class, so the
		// order of these calls fixes the indexes the accessors above use.
		createEAttribute(uiEventEClass, UI_EVENT__SCOPE);
		createEReference(uiEventEClass, UI_EVENT__PAYLOAD);
		createEAttribute(uiEventEClass, UI_EVENT__DESCRIPTION);
		createEAttribute(uiEventEClass, UI_EVENT__PUBLISHABLE);
		createEReference(uiEventEClass, UI_EVENT__SHORTCUT_KEY);
		createEAttribute(uiEventEClass, UI_EVENT__PUBLISH_ACROSS_TABS);

		referenceAttributeDataTypeEClass = createEClass(REFERENCE_ATTRIBUTE_DATA_TYPE);
		createEReference(referenceAttributeDataTypeEClass, REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE);

		eventAttributeEClass = createEClass(EVENT_ATTRIBUTE);
		createEAttribute(eventAttributeEClass, EVENT_ATTRIBUTE__NAME);
		createEAttribute(eventAttributeEClass, EVENT_ATTRIBUTE__LABEL);
		createEAttribute(eventAttributeEClass, EVENT_ATTRIBUTE__DESCRIPTION);
		createEAttribute(eventAttributeEClass, EVENT_ATTRIBUTE__REPEATING);
		createEReference(eventAttributeEClass, EVENT_ATTRIBUTE__TYPE);

		eventBasedExpressionEClass = createEClass(EVENT_BASED_EXPRESSION);
		createEReference(eventBasedExpressionEClass, EVENT_BASED_EXPRESSION__UI_EVENT);
		createEReference(eventBasedExpressionEClass, EVENT_BASED_EXPRESSION__EXPRESSION);

		// Created with no features; it only serves as a shared supertype, set up in
		// initializePackageContents.
		sourceEventEClass = createEClass(SOURCE_EVENT);

		widgetEventEClass = createEClass(WIDGET_EVENT);
		createEAttribute(widgetEventEClass, WIDGET_EVENT__WIDGET_ID);
		createEAttribute(widgetEventEClass, WIDGET_EVENT__EVENT_NAME);

		shortcutKeyEClass = createEClass(SHORTCUT_KEY);
		createEAttribute(shortcutKeyEClass, SHORTCUT_KEY__CTRL_KEY);
		createEAttribute(shortcutKeyEClass, SHORTCUT_KEY__SHIFT_KEY);
		createEAttribute(shortcutKeyEClass, SHORTCUT_KEY__ALT_KEY);
		createEAttribute(shortcutKeyEClass, SHORTCUT_KEY__KEY_NAME);

		// Create enums
		uiEventScopeTypeEEnum = createEEnum(UI_EVENT_SCOPE_TYPE);
	}

	/**
	 * Whether the meta-model objects have already been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents, because every feature accessor used below reads
		// the lists that step filled.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("uievent");
		setNsPrefix("uievent");
		// The same URI is used by the constructor, by init for registry lookups and by
		// createResource at the end.
		setNsURI("http://www.emc.com/xcp2/2010/uievent");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		// Each dependency is looked up in the registry by its URI; the classes fetched from them
		// are used below as supertypes, feature types and keys.
		TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/datatypes");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");

		// Add supertypes to classes
		uiEventEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		// UIEvent gets two supertypes, DataModel and SourceEvent. WidgetEvent also extends
		// SourceEvent, so anything typed as SourceEvent can hold either kind of event.
		uiEventEClass.getESuperTypes().add(this.getSourceEvent());
		// Because this class extends AttributeDataType, which is the type of EventAttribute.type,
		// an event attribute may carry a reference data type.
		referenceAttributeDataTypeEClass.getESuperTypes().add(theTypesPackage.getAttributeDataType());
		widgetEventEClass.getESuperTypes().add(this.getSourceEvent());

		// Initialize classes and features; add operations and parameters
		initEClass(uiEventEClass, UIEvent.class, "UIEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Scope is a single optional value of the UIEventScopeType enum, with an empty string as
		// its default literal.
		initEAttribute(getUIEvent_Scope(), this.getUIEventScopeType(), "scope", "", 0, 1, UIEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Payload has an upper bound of -1, meaning unbounded. It is a containment, so a UIEvent
		// owns its EventAttribute entries and does not resolve proxies for them.
		initEReference(getUIEvent_Payload(), this.getEventAttribute(), null, "payload", null, 0, -1, UIEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Payload entries are keyed by the EventAttribute name feature.
		getUIEvent_Payload().getEKeys().add(this.getEventAttribute_Name());
		initEAttribute(getUIEvent_Description(), ecorePackage.getEString(), "description", null, 0, 1, UIEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Publishable defaults to "true", while publishAcrossTabs below defaults to "false".
		initEAttribute(getUIEvent_Publishable(), ecorePackage.getEBoolean(), "publishable", "true", 0, 1, UIEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A UIEvent owns at most one ShortcutKey, as a containment.
		initEReference(getUIEvent_ShortcutKey(), this.getShortcutKey(), null, "shortcutKey", null, 0, 1, UIEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUIEvent_PublishAcrossTabs(), ecorePackage.getEBoolean(), "publishAcrossTabs", "false", 0, 1, UIEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(referenceAttributeDataTypeEClass, ReferenceAttributeDataType.class, "ReferenceAttributeDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DataType is required, with bounds 1..1. It is not a containment and does resolve
		// proxies, so it points to a DataType owned elsewhere.
		initEReference(getReferenceAttributeDataType_DataType(), theDatatypesPackage.getDataType(), null, "dataType", null, 1, 1, ReferenceAttributeDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The referenced DataType is keyed by the name feature of DataModel from the artifact
		// package.
		getReferenceAttributeDataType_DataType().getEKeys().add(theArtifactPackage.getDataModel_Name());

		// Declares a getValueType operation returning at most one ValueType; only the signature is
		// set here.
		addEOperation(referenceAttributeDataTypeEClass, theTypesPackage.getValueType(), "getValueType", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(eventAttributeEClass, EventAttribute.class, "EventAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEventAttribute_Name(), ecorePackage.getEString(), "name", null, 0, 1, EventAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventAttribute_Label(), ecorePackage.getEString(), "label", null, 0, 1, EventAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventAttribute_Description(), ecorePackage.getEString(), "description", null, 0, 1, EventAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Repeating defaults to "false"; name, label and description have no default.
		initEAttribute(getEventAttribute_Repeating(), ecorePackage.getEBoolean(), "repeating", "false", 0, 1, EventAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike ReferenceAttributeDataType.dataType, this type reference is a containment, so
		// each attribute owns its AttributeDataType.
		initEReference(getEventAttribute_Type(), theTypesPackage.getAttributeDataType(), null, "type", null, 0, 1, EventAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eventBasedExpressionEClass, EventBasedExpression.class, "EventBasedExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An expression may point to any number of UIEvents without owning them, and proxies are
		// resolved for them.
		initEReference(getEventBasedExpression_UiEvent(), this.getUIEvent(), null, "uiEvent", null, 0, -1, EventBasedExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Referenced events are keyed by DataModel name, which UIEvent inherits through the
		// supertype added above.
		getEventBasedExpression_UiEvent().getEKeys().add(theArtifactPackage.getDataModel_Name());
		// The expression itself is contained, at most one per EventBasedExpression.
		initEReference(getEventBasedExpression_Expression(), theCommonPackage.getExpression(), null, "expression", null, 0, 1, EventBasedExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Marked abstract and interface, so SourceEvent is never instantiated directly and appears
		// only as a supertype or feature type.
		initEClass(sourceEventEClass, SourceEvent.class, "SourceEvent", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(widgetEventEClass, WidgetEvent.class, "WidgetEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both WidgetEvent attributes are optional strings with no default.
		initEAttribute(getWidgetEvent_WidgetId(), ecorePackage.getEString(), "widgetId", null, 0, 1, WidgetEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWidgetEvent_EventName(), ecorePackage.getEString(), "eventName", null, 0, 1, WidgetEvent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shortcutKeyEClass, ShortcutKey.class, "ShortcutKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each of the ctrl, shift and alt flags defaults to "false".
		initEAttribute(getShortcutKey_CtrlKey(), ecorePackage.getEBoolean(), "ctrlKey", "false", 0, 1, ShortcutKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShortcutKey_ShiftKey(), ecorePackage.getEBoolean(), "shiftKey", "false", 0, 1, ShortcutKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShortcutKey_AltKey(), ecorePackage.getEBoolean(), "altKey", "false", 0, 1, ShortcutKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// KeyName defaults to an empty string literal.
		initEAttribute(getShortcutKey_KeyName(), ecorePackage.getEString(), "keyName", "", 0, 1, ShortcutKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(uiEventScopeTypeEEnum, UIEventScopeType.class, "UIEventScopeType");
		// Literals are added in the order APPLICATION, PAGE, FRAGMENT, ACTIONFLOW.
		addEEnumLiteral(uiEventScopeTypeEEnum, UIEventScopeType.APPLICATION);
		addEEnumLiteral(uiEventScopeTypeEEnum, UIEventScopeType.PAGE);
		addEEnumLiteral(uiEventScopeTypeEEnum, UIEventScopeType.FRAGMENT);
		// After the last literal, createResource places the finished package in a resource under
		// its namespace URI.
		addEEnumLiteral(uiEventScopeTypeEEnum, UIEventScopeType.ACTIONFLOW);

		// Create resource
		createResource("http://www.emc.com/xcp2/2010/uievent");
	}

} //UIEventPackageImpl
