package com.emc.xcp.model.uievent;

import com.emc.xcp.model.uievent.impl.UIEventPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.uievent.UIEventFactory
 * @model kind="package"
 * @generated
 */
public interface UIEventPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "uievent";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.emc.com/xcp2/2010/uievent";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "uievent";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UIEventPackage eINSTANCE = UIEventPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.UIEventImpl <em>UI Event</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.UIEventImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getUIEvent()
	 * @generated
	 */
	int UI_EVENT = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Scope</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__SCOPE = 5;

	/**
	 * The feature id for the '<em><b>Payload</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__PAYLOAD = 6;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__DESCRIPTION = 7;

	/**
	 * The feature id for the '<em><b>Publishable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__PUBLISHABLE = 8;

	/**
	 * The feature id for the '<em><b>Shortcut Key</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__SHORTCUT_KEY = 9;

	/**
	 * The feature id for the '<em><b>Publish Across Tabs</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT__PUBLISH_ACROSS_TABS = 10;

	/**
	 * The number of structural features of the '<em>UI Event</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UI_EVENT_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.ReferenceAttributeDataTypeImpl <em>Reference Attribute Data Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.ReferenceAttributeDataTypeImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getReferenceAttributeDataType()
	 * @generated
	 */
	int REFERENCE_ATTRIBUTE_DATA_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE = 0;

	/**
	 * The number of structural features of the '<em>Reference Attribute Data Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REFERENCE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.EventAttributeImpl <em>Event Attribute</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.EventAttributeImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getEventAttribute()
	 * @generated
	 */
	int EVENT_ATTRIBUTE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_ATTRIBUTE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_ATTRIBUTE__LABEL = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_ATTRIBUTE__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Repeating</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_ATTRIBUTE__REPEATING = 3;

	/**
	 * The feature id for the '<em><b>Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_ATTRIBUTE__TYPE = 4;

	/**
	 * The number of structural features of the '<em>Event Attribute</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_ATTRIBUTE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.EventBasedExpressionImpl <em>Event Based Expression</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.EventBasedExpressionImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getEventBasedExpression()
	 * @generated
	 */
	int EVENT_BASED_EXPRESSION = 3;

	/**
	 * The feature id for the '<em><b>Ui Event</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BASED_EXPRESSION__UI_EVENT = 0;

	/**
	 * The feature id for the '<em><b>Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BASED_EXPRESSION__EXPRESSION = 1;

	/**
	 * The number of structural features of the '<em>Event Based Expression</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BASED_EXPRESSION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.SourceEventImpl <em>Source Event</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.SourceEventImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getSourceEvent()
	 * @generated
	 */
	int SOURCE_EVENT = 4;

	/**
	 * The number of structural features of the '<em>Source Event</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOURCE_EVENT_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.WidgetEventImpl <em>Widget Event</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.WidgetEventImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getWidgetEvent()
	 * @generated
	 */
	int WIDGET_EVENT = 5;

	/**
	 * The feature id for the '<em><b>Widget Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int WIDGET_EVENT__WIDGET_ID = SOURCE_EVENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Event Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int WIDGET_EVENT__EVENT_NAME = SOURCE_EVENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Widget Event</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int WIDGET_EVENT_FEATURE_COUNT = SOURCE_EVENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.impl.ShortcutKeyImpl <em>Shortcut Key</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.impl.ShortcutKeyImpl
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getShortcutKey()
	 * @generated
	 */
	int SHORTCUT_KEY = 6;

	/**
	 * The feature id for the '<em><b>Ctrl Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHORTCUT_KEY__CTRL_KEY = 0;

	/**
	 * The feature id for the '<em><b>Shift Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHORTCUT_KEY__SHIFT_KEY = 1;

	/**
	 * The feature id for the '<em><b>Alt Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHORTCUT_KEY__ALT_KEY = 2;

	/**
	 * The feature id for the '<em><b>Key Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHORTCUT_KEY__KEY_NAME = 3;

	/**
	 * The number of structural features of the '<em>Shortcut Key</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHORTCUT_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.uievent.UIEventScopeType <em>UI Event Scope Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.uievent.UIEventScopeType
	 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getUIEventScopeType()
	 * @generated
	 */
	int UI_EVENT_SCOPE_TYPE = 7;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.UIEvent <em>UI Event</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>UI Event</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent
	 * @generated
	 */
	EClass getUIEvent();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.UIEvent#getScope <em>Scope</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Scope</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent#getScope()
	 * @see #getUIEvent()
	 * @generated
	 */
	EAttribute getUIEvent_Scope();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.uievent.UIEvent#getPayload <em>Payload</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Payload</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent#getPayload()
	 * @see #getUIEvent()
	 * @generated
	 */
	EReference getUIEvent_Payload();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.UIEvent#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent#getDescription()
	 * @see #getUIEvent()
	 * @generated
	 */
	EAttribute getUIEvent_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.UIEvent#isPublishable <em>Publishable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Publishable</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent#isPublishable()
	 * @see #getUIEvent()
	 * @generated
	 */
	EAttribute getUIEvent_Publishable();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.uievent.UIEvent#getShortcutKey <em>Shortcut Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Shortcut Key</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent#getShortcutKey()
	 * @see #getUIEvent()
	 * @generated
	 */
	EReference getUIEvent_ShortcutKey();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.UIEvent#isPublishAcrossTabs <em>Publish Across Tabs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Publish Across Tabs</em>'.
	 * @see com.emc.xcp.model.uievent.UIEvent#isPublishAcrossTabs()
	 * @see #getUIEvent()
	 * @generated
	 */
	EAttribute getUIEvent_PublishAcrossTabs();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.ReferenceAttributeDataType <em>Reference Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Reference Attribute Data Type</em>'.
	 * @see com.emc.xcp.model.uievent.ReferenceAttributeDataType
	 * @generated
	 */
	EClass getReferenceAttributeDataType();

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.uievent.ReferenceAttributeDataType#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Data Type</em>'.
	 * @see com.emc.xcp.model.uievent.ReferenceAttributeDataType#getDataType()
	 * @see #getReferenceAttributeDataType()
	 * @generated
	 */
	EReference getReferenceAttributeDataType_DataType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.EventAttribute <em>Event Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Event Attribute</em>'.
	 * @see com.emc.xcp.model.uievent.EventAttribute
	 * @generated
	 */
	EClass getEventAttribute();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.EventAttribute#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.uievent.EventAttribute#getName()
	 * @see #getEventAttribute()
	 * @generated
	 */
	EAttribute getEventAttribute_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.EventAttribute#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.model.uievent.EventAttribute#getLabel()
	 * @see #getEventAttribute()
	 * @generated
	 */
	EAttribute getEventAttribute_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.EventAttribute#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.uievent.EventAttribute#getDescription()
	 * @see #getEventAttribute()
	 * @generated
	 */
	EAttribute getEventAttribute_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.EventAttribute#isRepeating <em>Repeating</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Repeating</em>'.
	 * @see com.emc.xcp.model.uievent.EventAttribute#isRepeating()
	 * @see #getEventAttribute()
	 * @generated
	 */
	EAttribute getEventAttribute_Repeating();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.uievent.EventAttribute#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Type</em>'.
	 * @see com.emc.xcp.model.uievent.EventAttribute#getType()
	 * @see #getEventAttribute()
	 * @generated
	 */
	EReference getEventAttribute_Type();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.EventBasedExpression <em>Event Based Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Event Based Expression</em>'.
	 * @see com.emc.xcp.model.uievent.EventBasedExpression
	 * @generated
	 */
	EClass getEventBasedExpression();

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.uievent.EventBasedExpression#getUiEvent <em>Ui Event</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Ui Event</em>'.
	 * @see com.emc.xcp.model.uievent.EventBasedExpression#getUiEvent()
	 * @see #getEventBasedExpression()
	 * @generated
	 */
	EReference getEventBasedExpression_UiEvent();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.uievent.EventBasedExpression#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Expression</em>'.
	 * @see com.emc.xcp.model.uievent.EventBasedExpression#getExpression()
	 * @see #getEventBasedExpression()
	 * @generated
	 */
	EReference getEventBasedExpression_Expression();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.SourceEvent <em>Source Event</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Source Event</em>'.
	 * @see com.emc.xcp.model.uievent.SourceEvent
	 * @generated
	 */
	EClass getSourceEvent();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.WidgetEvent <em>Widget Event</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Widget Event</em>'.
	 * @see com.emc.xcp.model.uievent.WidgetEvent
	 * @generated
	 */
	EClass getWidgetEvent();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.WidgetEvent#getWidgetId <em>Widget Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Widget Id</em>'.
	 * @see com.emc.xcp.model.uievent.WidgetEvent#getWidgetId()
	 * @see #getWidgetEvent()
	 * @generated
	 */
	EAttribute getWidgetEvent_WidgetId();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.WidgetEvent#getEventName <em>Event Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event Name</em>'.
	 * @see com.emc.xcp.model.uievent.WidgetEvent#getEventName()
	 * @see #getWidgetEvent()
	 * @generated
	 */
	EAttribute getWidgetEvent_EventName();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.uievent.ShortcutKey <em>Shortcut Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shortcut Key</em>'.
	 * @see com.emc.xcp.model.uievent.ShortcutKey
	 * @generated
	 */
	EClass getShortcutKey();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.ShortcutKey#isCtrlKey <em>Ctrl Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ctrl Key</em>'.
	 * @see com.emc.xcp.model.uievent.ShortcutKey#isCtrlKey()
	 * @see #getShortcutKey()
	 * @generated
	 */
	EAttribute getShortcutKey_CtrlKey();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.ShortcutKey#isShiftKey <em>Shift Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Shift Key</em>'.
	 * @see com.emc.xcp.model.uievent.ShortcutKey#isShiftKey()
	 * @see #getShortcutKey()
	 * @generated
	 */
	EAttribute getShortcutKey_ShiftKey();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.ShortcutKey#isAltKey <em>Alt Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Alt Key</em>'.
	 * @see com.emc.xcp.model.uievent.ShortcutKey#isAltKey()
	 * @see #getShortcutKey()
	 * @generated
	 */
	EAttribute getShortcutKey_AltKey();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.uievent.ShortcutKey#getKeyName <em>Key Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key Name</em>'.
	 * @see com.emc.xcp.model.uievent.ShortcutKey#getKeyName()
	 * @see #getShortcutKey()
	 * @generated
	 */
	EAttribute getShortcutKey_KeyName();

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.uievent.UIEventScopeType <em>UI Event Scope Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>UI Event Scope Type</em>'.
	 * @see com.emc.xcp.model.uievent.UIEventScopeType
	 * @generated
	 */
	EEnum getUIEventScopeType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	UIEventFactory getUIEventFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.UIEventImpl <em>UI Event</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.UIEventImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getUIEvent()
		 * @generated
		 */
		EClass UI_EVENT = eINSTANCE.getUIEvent();

		/**
		 * The meta object literal for the '<em><b>Scope</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UI_EVENT__SCOPE = eINSTANCE.getUIEvent_Scope();

		/**
		 * The meta object literal for the '<em><b>Payload</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference UI_EVENT__PAYLOAD = eINSTANCE.getUIEvent_Payload();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UI_EVENT__DESCRIPTION = eINSTANCE.getUIEvent_Description();

		/**
		 * The meta object literal for the '<em><b>Publishable</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UI_EVENT__PUBLISHABLE = eINSTANCE.getUIEvent_Publishable();

		/**
		 * The meta object literal for the '<em><b>Shortcut Key</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference UI_EVENT__SHORTCUT_KEY = eINSTANCE.getUIEvent_ShortcutKey();

		/**
		 * The meta object literal for the '<em><b>Publish Across Tabs</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UI_EVENT__PUBLISH_ACROSS_TABS = eINSTANCE.getUIEvent_PublishAcrossTabs();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.ReferenceAttributeDataTypeImpl <em>Reference Attribute Data Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.ReferenceAttributeDataTypeImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getReferenceAttributeDataType()
		 * @generated
		 */
		EClass REFERENCE_ATTRIBUTE_DATA_TYPE = eINSTANCE.getReferenceAttributeDataType();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference REFERENCE_ATTRIBUTE_DATA_TYPE__DATA_TYPE = eINSTANCE.getReferenceAttributeDataType_DataType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.EventAttributeImpl <em>Event Attribute</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.EventAttributeImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getEventAttribute()
		 * @generated
		 */
		EClass EVENT_ATTRIBUTE = eINSTANCE.getEventAttribute();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_ATTRIBUTE__NAME = eINSTANCE.getEventAttribute_Name();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_ATTRIBUTE__LABEL = eINSTANCE.getEventAttribute_Label();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_ATTRIBUTE__DESCRIPTION = eINSTANCE.getEventAttribute_Description();

		/**
		 * The meta object literal for the '<em><b>Repeating</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_ATTRIBUTE__REPEATING = eINSTANCE.getEventAttribute_Repeating();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EVENT_ATTRIBUTE__TYPE = eINSTANCE.getEventAttribute_Type();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.EventBasedExpressionImpl <em>Event Based Expression</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.EventBasedExpressionImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getEventBasedExpression()
		 * @generated
		 */
		EClass EVENT_BASED_EXPRESSION = eINSTANCE.getEventBasedExpression();

		/**
		 * The meta object literal for the '<em><b>Ui Event</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EVENT_BASED_EXPRESSION__UI_EVENT = eINSTANCE.getEventBasedExpression_UiEvent();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EVENT_BASED_EXPRESSION__EXPRESSION = eINSTANCE.getEventBasedExpression_Expression();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.SourceEventImpl <em>Source Event</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.SourceEventImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getSourceEvent()
		 * @generated
		 */
		EClass SOURCE_EVENT = eINSTANCE.getSourceEvent();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.WidgetEventImpl <em>Widget Event</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.WidgetEventImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getWidgetEvent()
		 * @generated
		 */
		EClass WIDGET_EVENT = eINSTANCE.getWidgetEvent();

		/**
		 * The meta object literal for the '<em><b>Widget Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute WIDGET_EVENT__WIDGET_ID = eINSTANCE.getWidgetEvent_WidgetId();

		/**
		 * The meta object literal for the '<em><b>Event Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute WIDGET_EVENT__EVENT_NAME = eINSTANCE.getWidgetEvent_EventName();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.impl.ShortcutKeyImpl <em>Shortcut Key</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.impl.ShortcutKeyImpl
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getShortcutKey()
		 * @generated
		 */
		EClass SHORTCUT_KEY = eINSTANCE.getShortcutKey();

		/**
		 * The meta object literal for the '<em><b>Ctrl Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHORTCUT_KEY__CTRL_KEY = eINSTANCE.getShortcutKey_CtrlKey();

		/**
		 * The meta object literal for the '<em><b>Shift Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHORTCUT_KEY__SHIFT_KEY = eINSTANCE.getShortcutKey_ShiftKey();

		/**
		 * The meta object literal for the '<em><b>Alt Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHORTCUT_KEY__ALT_KEY = eINSTANCE.getShortcutKey_AltKey();

		/**
		 * The meta object literal for the '<em><b>Key Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHORTCUT_KEY__KEY_NAME = eINSTANCE.getShortcutKey_KeyName();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.uievent.UIEventScopeType <em>UI Event Scope Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.uievent.UIEventScopeType
		 * @see com.emc.xcp.model.uievent.impl.UIEventPackageImpl#getUIEventScopeType()
		 * @generated
		 */
		EEnum UI_EVENT_SCOPE_TYPE = eINSTANCE.getUIEventScopeType();

	}

} //UIEventPackage
