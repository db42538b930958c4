/*
 * Document form of the light weight type: it inherits the shared parent, the materialization
 * option and all data type features, and only reports its own EClass.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.LightWeightDocument;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Light Weight Document</b></em>'.
 */
public class LightWeightDocumentImpl extends LightWeightTypeImpl implements LightWeightDocument {
	protected LightWeightDocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.LIGHT_WEIGHT_DOCUMENT;
	}

} //LightWeightDocumentImpl
