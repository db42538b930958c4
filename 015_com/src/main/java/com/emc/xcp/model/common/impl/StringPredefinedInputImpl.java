package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.StringPredefinedInput;

import org.eclipse.emf.ecore.EClass;

/**
 * Predefined input for a string value; adds no features.
 */
public class StringPredefinedInputImpl extends PredefinedInputImpl implements StringPredefinedInput {
	protected StringPredefinedInputImpl() {
		super();
	}

	/**
	 * Only the meta class differs from PredefinedInputImpl; every feature comes from the
	 * superclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.STRING_PREDEFINED_INPUT;
	}

} //StringPredefinedInputImpl
