package com.emc.xcp.model.types.impl;

import com.emc.xcp.model.types.ProcessVariablesType;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Attribute type definition for ProcessVariables.
 * This is a list of pairs (variableURN,gvpURN).
 * 
 */
public class ProcessVariablesTypeImpl extends EObjectImpl implements ProcessVariablesType {
	
	/**
	 * Constructs an instance.
	 */
	protected ProcessVariablesTypeImpl() {
		// Protected, so instances are made within the package or by subclasses.
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its EMF metaclass from TypesPackage.
		return TypesPackage.Literals.PROCESS_VARIABLES_TYPE;
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.model.types.ProcessVariablesType#getValueType()
	 */
	@Override
	public ValueType getValueType() {
		// Fixed value that marks this type as a list of process variable pairs.
		return ValueType.PROCESSVARIABLES;
	}

}
