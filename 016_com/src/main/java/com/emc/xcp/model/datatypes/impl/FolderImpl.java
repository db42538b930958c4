/*
 * Folder model object: it keeps every inherited data type feature and only reports the Folder
 * EClass for reflective access and serialization.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Folder;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Folder</b></em>'.
 */
public class FolderImpl extends DataTypeImpl implements Folder {
	protected FolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.FOLDER;
	}

} //FolderImpl
