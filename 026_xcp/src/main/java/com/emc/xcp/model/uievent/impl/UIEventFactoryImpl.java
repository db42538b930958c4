package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.ShortcutKey;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventFactory;
import com.emc.xcp.model.uievent.UIEventPackage;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.model.uievent.WidgetEvent;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>: a create method for each class of the user-interface event model; the case numbers are its classifier ids.
 * <!-- end-user-doc -->
 * @generated
 */
public class UIEventFactoryImpl extends EFactoryImpl implements UIEventFactory {
	/**
	 * Returns the factory registered for the package namespace URI, or a new one.
	 * @generated
	 */
	public static UIEventFactory init() {
		try {
			UIEventFactory theUIEventFactory = (UIEventFactory)EPackage.Registry.INSTANCE.getEFactory(UIEventPackage.eNS_URI);
			if (theUIEventFactory != null) {
				return theUIEventFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new UIEventFactoryImpl();
	}

	/** @generated */
	public UIEventFactoryImpl() {
		super();
	}

	/** @generated */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case UIEventPackage.UI_EVENT: return createUIEvent();
			case UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE: return createReferenceAttributeDataType();
			case UIEventPackage.EVENT_ATTRIBUTE: return createEventAttribute();
			case UIEventPackage.EVENT_BASED_EXPRESSION: return createEventBasedExpression();
			case UIEventPackage.WIDGET_EVENT: return createWidgetEvent();
			case UIEventPackage.SHORTCUT_KEY: return createShortcutKey();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case UIEventPackage.UI_EVENT_SCOPE_TYPE: {
				UIEventScopeType result = UIEventScopeType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case UIEventPackage.UI_EVENT_SCOPE_TYPE:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	public UIEvent createUIEvent() {
		UIEventImpl uIEvent = new UIEventImpl();
		return uIEvent;
	}

	/** @generated */
	public ReferenceAttributeDataType createReferenceAttributeDataType() {
		ReferenceAttributeDataTypeImpl referenceAttributeDataType = new ReferenceAttributeDataTypeImpl();
		return referenceAttributeDataType;
	}

	/** @generated */
	public EventAttribute createEventAttribute() {
		EventAttributeImpl eventAttribute = new EventAttributeImpl();
		return eventAttribute;
	}

	/** @generated */
	public EventBasedExpression createEventBasedExpression() {
		EventBasedExpressionImpl eventBasedExpression = new EventBasedExpressionImpl();
		return eventBasedExpression;
	}

	/** @generated */
	public WidgetEvent createWidgetEvent() {
		WidgetEventImpl widgetEvent = new WidgetEventImpl();
		return widgetEvent;
	}

	/** @generated */
	public ShortcutKey createShortcutKey() {
		ShortcutKeyImpl shortcutKey = new ShortcutKeyImpl();
		return shortcutKey;
	}

	/** @generated */
	public UIEventPackage getUIEventPackage() {
		return (UIEventPackage)getEPackage();
	}

} //UIEventFactoryImpl
