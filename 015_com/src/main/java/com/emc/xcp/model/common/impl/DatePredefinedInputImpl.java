package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.DatePredefinedInput;

import org.eclipse.emf.ecore.EClass;

/**
 * Predefined input for a date value; adds no features.
 */
public class DatePredefinedInputImpl extends PredefinedInputImpl implements DatePredefinedInput {
	/**
	 * Protected, so only code in this package or a subclass can create instances.
	 */
	protected DatePredefinedInputImpl() {
		super();
	}

	/**
	 * Adds no features; only the EClass differs from PredefinedInputImpl.
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.DATE_PREDEFINED_INPUT;
	}

} //DatePredefinedInputImpl
