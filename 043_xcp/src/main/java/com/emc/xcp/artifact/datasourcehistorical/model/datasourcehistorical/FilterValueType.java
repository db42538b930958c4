/*
 * An EObject holding a FilterValueTypeEnum type and a common Operator, each read and written
 * through a getter and setter pair.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.Operator;

import org.eclipse.emf.ecore.EObject;

public interface FilterValueType extends EObject {

	FilterValueTypeEnum getType();

	void setType(FilterValueTypeEnum type);

	Operator getOperator();

	void setOperator(Operator operator);
}
