/*
 * EMF implementation of the process-packages attribute type, bound to its TypesPackage class
 * literal by eStaticClass, with getValueType always PROCESSPACKAGES. The protected constructor
 * limits creation to this package and subclasses.
 */
package com.emc.xcp.model.types.impl;

import com.emc.xcp.model.types.ProcessPackagesType;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Attribute type definition for ProcessPackages.
 * 
 */
public class ProcessPackagesTypeImpl extends EObjectImpl implements ProcessPackagesType {
	
	/**
	 * Constructs an instance.
	 */
	protected ProcessPackagesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.PROCESS_PACKAGES_TYPE;
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.model.types.ProcessPackagesType#getValueType()
	 */
	@Override
	public ValueType getValueType() {
		return ValueType.PROCESSPACKAGES;
	}

}
