/*
 * EMF implementation of the permission-set parameter type: it takes all string behavior from
 * StringTypeImpl and only reports its own EClass.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.PermissionSetAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class PermissionSetAppParameterTypeImpl extends StringTypeImpl
		implements PermissionSetAppParameterType {
	
        /**
         * Protected, so only this package or subclasses can create instances.
         */
        protected PermissionSetAppParameterTypeImpl() {
		super();
	}

	/**
	 * EMF reflection relies on this EClass, which ties instances to the permission-set type.
	 */
	@Override
	protected EClass eStaticClass() {
		return AppParameterPackage.Literals.PERMISSION_SET_APP_PARAMETER_TYPE;
	}

}
