package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.IntegerPredefinedInput;

import org.eclipse.emf.ecore.EClass;

/**
 * Predefined input for a integer value; adds no features.
 */
public class IntegerPredefinedInputImpl extends PredefinedInputImpl implements IntegerPredefinedInput {
	protected IntegerPredefinedInputImpl() {
		super();
	}

	/**
	 * Returns its own EClass so reflective access sees this subtype, not the abstract base.
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.INTEGER_PREDEFINED_INPUT;
	}

} //IntegerPredefinedInputImpl
