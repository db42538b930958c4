/*
 * Business object form of the light weight type: it keeps the shared parent and materialization
 * option of its superclass, plus the data type features beneath them, and only reports its own
 * EClass.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Light Weight Business Object</b></em>'.
 */
public class LightWeightBusinessObjectImpl extends LightWeightTypeImpl implements LightWeightBusinessObject {
	protected LightWeightBusinessObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.LIGHT_WEIGHT_BUSINESS_OBJECT;
	}

} //LightWeightBusinessObjectImpl
