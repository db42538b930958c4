/*
 * Document model object: it adds nothing to the shared data type features and only reports the
 * Document EClass, so reflection treats it as that type.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Document</b></em>'.
 */
public class DocumentImpl extends DataTypeImpl implements Document {
	protected DocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.DOCUMENT;
	}

} //DocumentImpl
