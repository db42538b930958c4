package com.emc.xcp.model.uitemplate.impl;

import java.util.ArrayList;
import java.util.List;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.types.ValueType;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.common.util.EMap;
import com.emc.xcp.model.uitemplate.AbstractComponent;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>AbstractComponent</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public abstract class AbstractComponentImpl extends EObjectImpl implements AbstractComponent {
	protected static final String COMPONENT_DEFINITION_ID_EDEFAULT = null;

	protected String componentDefinitionId = COMPONENT_DEFINITION_ID_EDEFAULT;

	protected EList<Property> properties;

	protected EMap<String, Property> propertyMap;

	/** @generated */
	protected AbstractComponentImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.ABSTRACT_COMPONENT;
	}

	/** @generated */
	@Override
	public String getComponentDefinitionId() {
		return componentDefinitionId;
	}

	/** @generated */
	@Override
	public void setComponentDefinitionId(String newComponentDefinitionId) {
		String oldComponentDefinitionId = componentDefinitionId;
		componentDefinitionId = newComponentDefinitionId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldComponentDefinitionId, componentDefinitionId));
	}

	/** @generated */
	@Override
	public EList<Property> getProperties() {
		if (properties == null) {
			properties = new EObjectContainmentEList<Property>(Property.class, this, 1);
		}
		return properties;
	}

	/** @generated */
	@Override
	public EMap<String, Property> getPropertyMap() {
		if (propertyMap == null) {
			propertyMap = new EcoreEMap<String, Property>(UITemplatePackage.Literals.PROPERTY_MAP_ENTRY, PropertyMapEntryImpl.class, this, 2);
		}
		return propertyMap;
	}

	/** @generated NOT */
	public String getProperty(String name) {
		Property property = getPropertyMap().get(name);
		return property == null ? null : property.getValue_2();
	}

	/** @generated NOT */
	public void setProperty(String name, String value, ValueType dataType) {
		Property property = getPropertyMap().get(name);
		if (property == null) {
			property = UITemplateFactory.eINSTANCE.createProperty();
			property.setName(name);
			getProperties().add(property);
			getPropertyMap().put(name, property);
		}
		property.setValue(value);
		if (dataType != null)
			property.setType(dataType);
	}

	/** @generated NOT */
	public void setProperty(String name, String value, ValueType dataType, boolean isEventBased, EList<UIEventBasedExpression> eventBasedExpressions) {
		setProperty(name, value, dataType);
		Property property = getPropertyMap().get(name);
		property.setIsEventBased(isEventBased);
		property.getEventBasedExpressions().clear();
		if (eventBasedExpressions != null)
			property.getEventBasedExpressions().addAll(eventBasedExpressions);
	}

	/** @generated NOT */
	public boolean removeProperty(String name) {
		Property property = getPropertyMap().removeKey(name);
		if (property == null)
			return false;
		getProperties().remove(property);
		return true;
	}

	/** @generated NOT */
	public void setArrayProperty(String name, String value, ValueType dataType, int index) {
		Property property = getPropertyMap().get(name);
		if (!(property instanceof ArrayProperty)) {
			if (property != null)
				removeProperty(name);
			property = UITemplateFactory.eINSTANCE.createArrayProperty();
			property.setName(name);
			getProperties().add(property);
			getPropertyMap().put(name, property);
		}
		property.setType(dataType);
		EList<String> values = ((ArrayProperty)property).getValues();
		if (index < values.size())
			values.set(index, value);
		else
			values.add(value);
	}

	/** @generated NOT */
	public EList<UIEventBasedExpression> getEventBasedExpressions(String name) {
		Property property = getPropertyMap().get(name);
		return property == null ? ECollections.<UIEventBasedExpression>emptyEList() : property.getEventBasedExpressions();
	}

	/** @generated NOT */
	public Property getPropertyObject(String name) {
		return getPropertyMap().get(name);
	}

	/** @generated NOT */
	public List<String> getPropertyNames() {
		return new ArrayList<String>(getPropertyMap().keySet());
	}

	/** @generated NOT */
	public void addProperty(Property property) {
		getProperties().add(property);
		getPropertyMap().put(property.getName(), property);
	}

	/** @generated NOT */
	public boolean isIsEventBased(String name) {
		Property property = getPropertyMap().get(name);
		return property != null && property.isIsEventBased();
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		case 2:
			return ((InternalEList<?>)getPropertyMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getComponentDefinitionId();
		case 1:
			return getProperties();
		case 2:
			if (coreType) return getPropertyMap();
			else return getPropertyMap().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setComponentDefinitionId((String)newValue);
			return;
		case 1:
			getProperties().clear();
			getProperties().addAll((Collection<? extends Property>)newValue);
			return;
		case 2:
			((EStructuralFeature.Setting)getPropertyMap()).set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setComponentDefinitionId(COMPONENT_DEFINITION_ID_EDEFAULT);
			return;
		case 1:
			getProperties().clear();
			return;
		case 2:
			getPropertyMap().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return COMPONENT_DEFINITION_ID_EDEFAULT == null ? componentDefinitionId != null : !COMPONENT_DEFINITION_ID_EDEFAULT.equals(componentDefinitionId);
		case 1:
			return properties != null && !properties.isEmpty();
		case 2:
			return propertyMap != null && !propertyMap.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (componentDefinitionId: ");
		result.append(componentDefinitionId);
		result.append(')');
		return result.toString();
	}

} //AbstractComponentImpl
