/*
 * Abstract base for part model objects: it adds no state to the common data model and reports the
 * Part EClass for reflective access.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Part;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Part</b></em>'.
 */
public abstract class PartImpl extends CommonDataModelImpl implements Part {
	protected PartImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.PART;
	}

} //PartImpl
