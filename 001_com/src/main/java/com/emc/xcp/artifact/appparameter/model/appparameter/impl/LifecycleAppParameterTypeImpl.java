/*
 * EMF implementation of the lifecycle parameter type: it takes all string behavior from
 * StringTypeImpl and only reports its own EClass.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.LifecycleAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class LifecycleAppParameterTypeImpl extends StringTypeImpl
		implements LifecycleAppParameterType {

	/**
	 * Protected, so only this package or subclasses can create instances.
	 */
	protected LifecycleAppParameterTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection relies on this EClass, which ties instances to the lifecycle type.
		return AppParameterPackage.Literals.LIFECYCLE_APP_PARAMETER_TYPE;
	}

} // LifecycleAppParameterTypeImpl
