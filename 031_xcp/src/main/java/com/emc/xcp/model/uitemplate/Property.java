package com.emc.xcp.model.uitemplate;

import java.util.Map;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.types.ValueType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Property</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Property extends com.emc.xcp.model.actioninstance.Property {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	String getValue_2();

	/** @generated */
	void setValue(String value);

	/** @generated */
	ValueType getType();

	/** @generated */
	void setType(ValueType value);

	/** @generated */
	Map.Entry<String, Property> getEntry();

	/** @generated */
	void setEntry(Map.Entry<String, Property> value);

	/** @generated */
	EList<UIEventBasedExpression> getEventBasedExpressions();

	/** @generated */
	boolean isIsEventBased();

	/** @generated */
	void setIsEventBased(boolean value);

} // Property
