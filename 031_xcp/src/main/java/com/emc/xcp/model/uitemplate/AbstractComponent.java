package com.emc.xcp.model.uitemplate;

import java.util.List;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.types.ValueType;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>AbstractComponent</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface AbstractComponent extends EObject {
	/** @generated */
	String getComponentDefinitionId();

	/** @generated */
	void setComponentDefinitionId(String value);

	/** @generated */
	EList<Property> getProperties();

	/** @generated */
	EMap<String, Property> getPropertyMap();

	/** @model */
	String getProperty(String name);

	/** @model */
	void setProperty(String name, String value, ValueType dataType);

	/** @model */
	boolean removeProperty(String name);

	/** @model */
	void setArrayProperty(String name, String value, ValueType dataType, int index);

	/** @model */
	EList<UIEventBasedExpression> getEventBasedExpressions(String name);

	/** @model */
	boolean isIsEventBased(String name);

	/** @model */
	void setProperty(String name, String value, ValueType dataType, boolean isEventBased, EList<UIEventBasedExpression> eventBasedExpressions);

	/** @model */
	Property getPropertyObject(String name);

	/** @model */
	List<String> getPropertyNames();

	/** @model */
	void addProperty(Property property);

} // AbstractComponent
