package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.FloatPredefinedInput;

import org.eclipse.emf.ecore.EClass;

/**
 * Predefined input for a float value; adds no features.
 */
public class FloatPredefinedInputImpl extends PredefinedInputImpl implements FloatPredefinedInput {
	protected FloatPredefinedInputImpl() {
		super();
	}

	/**
	 * Returns its own EClass so reflective access sees this subtype, not the abstract base.
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.FLOAT_PREDEFINED_INPUT;
	}

} //FloatPredefinedInputImpl
