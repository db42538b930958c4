package com.emc.xcp.model.uievent.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.ShortcutKey;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventPackage;
import com.emc.xcp.model.uievent.WidgetEvent;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.uievent.UIEventPackage
 * @generated
 */
public class UIEventSwitch<T> extends Switch<T> {

	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static UIEventPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UIEventSwitch() {
		if (modelPackage == null) {
			modelPackage = UIEventPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case UIEventPackage.UI_EVENT: {
				UIEvent uiEvent = (UIEvent)theEObject;
				T result = caseUIEvent(uiEvent);
				if (result == null) result = caseDataModel(uiEvent);
				if (result == null) result = caseSourceEvent(uiEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UIEventPackage.REFERENCE_ATTRIBUTE_DATA_TYPE: {
				ReferenceAttributeDataType referenceAttributeDataType = (ReferenceAttributeDataType)theEObject;
				T result = caseReferenceAttributeDataType(referenceAttributeDataType);
				if (result == null) result = caseAttributeDataType(referenceAttributeDataType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UIEventPackage.EVENT_ATTRIBUTE: {
				EventAttribute eventAttribute = (EventAttribute)theEObject;
				T result = caseEventAttribute(eventAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UIEventPackage.EVENT_BASED_EXPRESSION: {
				EventBasedExpression eventBasedExpression = (EventBasedExpression)theEObject;
				T result = caseEventBasedExpression(eventBasedExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UIEventPackage.SOURCE_EVENT: {
				SourceEvent sourceEvent = (SourceEvent)theEObject;
				T result = caseSourceEvent(sourceEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UIEventPackage.WIDGET_EVENT: {
				WidgetEvent widgetEvent = (WidgetEvent)theEObject;
				T result = caseWidgetEvent(widgetEvent);
				if (result == null) result = caseSourceEvent(widgetEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UIEventPackage.SHORTCUT_KEY: {
				ShortcutKey shortcutKey = (ShortcutKey)theEObject;
				T result = caseShortcutKey(shortcutKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.UIEvent <em>UI Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UI Event</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUIEvent(UIEvent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.ReferenceAttributeDataType <em>Reference Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Reference Attribute Data Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReferenceAttributeDataType(ReferenceAttributeDataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.EventAttribute <em>Event Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEventAttribute(EventAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.EventBasedExpression <em>Event Based Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Based Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEventBasedExpression(EventBasedExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.SourceEvent <em>Source Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Source Event</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSourceEvent(SourceEvent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.WidgetEvent <em>Widget Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Widget Event</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWidgetEvent(WidgetEvent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.uievent.ShortcutKey <em>Shortcut Key</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Shortcut Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseShortcutKey(ShortcutKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.emc.xcp.model.types.AttributeDataType <em>Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Data Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAttributeDataType(AttributeDataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //UIEventSwitch
