package com.emc.xcp.model.uitemplate.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.uievent.EventAttribute;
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
import com.emc.xcp.model.uitemplate.SessionVariableData;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.emc.xcp.model.uitemplate.UITemplatePackage
 */
public class UITemplateSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static UITemplatePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public UITemplateSwitch() {
		// The package is cached in a static field on first construction, and every later instance
		// of any subclass reuses it.
		if (modelPackage == null) {
			modelPackage = UITemplatePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison is used because the registered package instance is a singleton.
		// Objects from any other package make the inherited doSwitch fall back to defaultCase
		// rather than enter this switch.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Classifier IDs are the positions of the classes in the UITemplatePackage, so reordering
		// the package without updating these cases sends objects to the wrong cast. Each case
		// tries the most specific class first and then walks up its supertypes, and the first
		// non-null result wins.
		switch (classifierID) {
			case UITemplatePackage.UI_TEMPLATE: {
				UITemplate uiTemplate = (UITemplate)theEObject;
				T result = caseUITemplate(uiTemplate);
				// ActionInstanceContainer is asked before DataModel, so a subclass that answers
				// both only ever has its ActionInstanceContainer result used.
				if (result == null) result = caseActionInstanceContainer(uiTemplate);
				if (result == null) result = caseDataModel(uiTemplate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.PAGE: {
				Page page = (Page)theEObject;
				T result = casePage(page);
				// A Page falls back to the UITemplate case next, so overriding caseUITemplate
				// alone also covers pages, eForms and fragments unless their own case returns
				// non-null.
				if (result == null) result = caseUITemplate(page);
				if (result == null) result = caseActionInstanceContainer(page);
				if (result == null) result = caseDataModel(page);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.E_FORM: {
				EForm eForm = (EForm)theEObject;
				T result = caseEForm(eForm);
				if (result == null) result = caseUITemplate(eForm);
				if (result == null) result = caseActionInstanceContainer(eForm);
				if (result == null) result = caseDataModel(eForm);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.FRAGMENT: {
				Fragment fragment = (Fragment)theEObject;
				T result = caseFragment(fragment);
				if (result == null) result = caseUITemplate(fragment);
				if (result == null) result = caseActionInstanceContainer(fragment);
				if (result == null) result = caseDataModel(fragment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.ABSTRACT_COMPONENT: {
				// AbstractComponent has no supertype in this hierarchy other than EObject, so a
				// null here goes straight to defaultCase.
				AbstractComponent abstractComponent = (AbstractComponent)theEObject;
				T result = caseAbstractComponent(abstractComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.WIDGET: {
				Widget widget = (Widget)theEObject;
				T result = caseWidget(widget);
				if (result == null) result = caseAbstractComponent(widget);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.FORMATTER: {
				Formatter formatter = (Formatter)theEObject;
				T result = caseFormatter(formatter);
				if (result == null) result = caseAbstractComponent(formatter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.ACTION: {
				Action action = (Action)theEObject;
				T result = caseAction(action);
				if (result == null) result = caseAbstractComponent(action);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.FRAGMENT_WIDGET: {
				FragmentWidget fragmentWidget = (FragmentWidget)theEObject;
				T result = caseFragmentWidget(fragmentWidget);
				// A FragmentWidget goes from its own case to Widget and then to AbstractComponent,
				// so it reaches the same fallback chain as any widget.
				if (result == null) result = caseWidget(fragmentWidget);
				if (result == null) result = caseAbstractComponent(fragmentWidget);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.CONTAINER: {
				Container container = (Container)theEObject;
				T result = caseContainer(container);
				// A Container is tried as a Widget before it is tried as an AbstractComponent.
				if (result == null) result = caseWidget(container);
				if (result == null) result = caseAbstractComponent(container);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.WIDGET_MAP_ENTRY: {
				// Map entry classes are modelled as EObjects that also implement Map.Entry, which
				// is why the EObject can be cast to an entry here; the generic type is unchecked.
				@SuppressWarnings("unchecked") Map.Entry<String, Widget> widgetMapEntry = (Map.Entry<String, Widget>)theEObject;
				T result = caseWidgetMapEntry(widgetMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.PROPERTY: {
				Property property = (Property)theEObject;
				T result = caseProperty(property);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.DATABOUND_PROPERTY: {
				DataboundProperty databoundProperty = (DataboundProperty)theEObject;
				T result = caseDataboundProperty(databoundProperty);
				if (result == null) result = caseProperty(databoundProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.OBJECT_PROPERTY: {
				ObjectProperty objectProperty = (ObjectProperty)theEObject;
				T result = caseObjectProperty(objectProperty);
				if (result == null) result = caseProperty(objectProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.ARRAY_PROPERTY: {
				ArrayProperty arrayProperty = (ArrayProperty)theEObject;
				T result = caseArrayProperty(arrayProperty);
				if (result == null) result = caseProperty(arrayProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.PROPERTY_MAP_ENTRY: {
				@SuppressWarnings("unchecked") Map.Entry<String, Property> propertyMapEntry = (Map.Entry<String, Property>)theEObject;
				T result = casePropertyMapEntry(propertyMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.FRAGMENT_ATTRIBUTE: {
				FragmentAttribute fragmentAttribute = (FragmentAttribute)theEObject;
				T result = caseFragmentAttribute(fragmentAttribute);
				// EventAttribute comes from another package, yet it is still offered here because
				// FragmentAttribute extends it.
				if (result == null) result = caseEventAttribute(fragmentAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.PUBLISH_EVENT: {
				PublishEvent publishEvent = (PublishEvent)theEObject;
				T result = casePublishEvent(publishEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.PUBLISHED_EVENT_VALUE: {
				PublishedEventValue publishedEventValue = (PublishedEventValue)theEObject;
				T result = casePublishedEventValue(publishedEventValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.SESSION_VARIABLE_DATA: {
				SessionVariableData sessionVariableData = (SessionVariableData)theEObject;
				T result = caseSessionVariableData(sessionVariableData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.FRAGMENT_INPUT_MAPPING: {
				FragmentInputMapping fragmentInputMapping = (FragmentInputMapping)theEObject;
				T result = caseFragmentInputMapping(fragmentInputMapping);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.FRAGMENT_ID_EXPRESSION: {
				FragmentIdExpression fragmentIdExpression = (FragmentIdExpression)theEObject;
				T result = caseFragmentIdExpression(fragmentIdExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UITemplatePackage.COMPOSITE_FRAGMENT_ATTRIBUTE: {
				CompositeFragmentAttribute compositeFragmentAttribute = (CompositeFragmentAttribute)theEObject;
				T result = caseCompositeFragmentAttribute(compositeFragmentAttribute);
				// A CompositeFragmentAttribute is tried as its own type, then as a
				// FragmentAttribute, then as an EventAttribute, in that order.
				if (result == null) result = caseFragmentAttribute(compositeFragmentAttribute);
				if (result == null) result = caseEventAttribute(compositeFragmentAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID with no case of its own, or an ID from a newly added class, gets only
			// defaultCase. That means null unless defaultCase is overridden.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>UI Template</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>UI Template</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseUITemplate(UITemplate object) {
		// A null return from any case method means "not handled here" and moves on to the next
		// supertype. A handler whose real answer is null therefore cannot stop the walk.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePage(Page object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EForm</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EForm</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEForm(EForm object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fragment</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fragment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFragment(Fragment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Component</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractComponent(AbstractComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Widget</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Widget</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseWidget(Widget object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Container</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseContainer(Container object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Formatter</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Formatter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormatter(Formatter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Widget Map Entry</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Widget Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseWidgetMapEntry(Map.Entry<String, Widget> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProperty(Property object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Map Entry</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePropertyMapEntry(Map.Entry<String, Property> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fragment Attribute</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fragment Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFragmentAttribute(FragmentAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Publish Event</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Publish Event</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePublishEvent(PublishEvent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Published Event Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Published Event Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePublishedEventValue(PublishedEventValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Session Variable Data</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Session Variable Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSessionVariableData(SessionVariableData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fragment Input Mapping</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fragment Input Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFragmentInputMapping(FragmentInputMapping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fragment Id Expression</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fragment Id Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFragmentIdExpression(FragmentIdExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Composite Fragment Attribute</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Composite Fragment Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCompositeFragmentAttribute(CompositeFragmentAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fragment Widget</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fragment Widget</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFragmentWidget(FragmentWidget object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAction(Action object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Property</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseObjectProperty(ObjectProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array Property</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseArrayProperty(ArrayProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Databound Property</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Databound Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataboundProperty(DataboundProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action Instance Container</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Instance Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseActionInstanceContainer(ActionInstanceContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Attribute</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEventAttribute(EventAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// This is the last resort for every chain. When it returns null, doSwitch as a whole
		// returns null.
		return null;
	}

} //UITemplateSwitch
