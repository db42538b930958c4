/*
 * Concrete model object for a boolean predefined input; it adds no state of its own, reports only
 * its metaclass and inherits all other behaviour from its superclass.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.BooleanPredefinedInput;
import com.emc.xcp.model.common.CommonPackage;

import org.eclipse.emf.ecore.EClass;

public class BooleanPredefinedInputImpl extends PredefinedInputImpl implements BooleanPredefinedInput {

	protected BooleanPredefinedInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.BOOLEAN_PREDEFINED_INPUT;
	}

} //BooleanPredefinedInputImpl
