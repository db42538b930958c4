/*
 * Creates EMF adapters for objects of the app role package by passing each target through an
 * AppRoleSwitch to a create method for its type. Every create method here returns null, so
 * createAdapter yields null unless a subclass overrides the method for the type it needs.
 */
package com.emc.xcp.model.approle.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.common.Identity;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class AppRoleAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances; the first constructor call fills it from the package singleton.
	 */
	protected static AppRolePackage modelPackage;
	public AppRoleAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = AppRolePackage.eINSTANCE;
		}
	}
	/**
	 * Returns true for the package object itself or for any EObject whose class belongs to that
	 * package; any other object gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else 
				return false;
		}
		return false;
	}
	protected AppRoleSwitch<Adapter> modelSwitch =
			new AppRoleSwitch<Adapter>() {
				@Override
				public Adapter caseAppRole(AppRole object) {
					return createAppRoleAdapter();
				}
				@Override
				public Adapter caseDataModel(DataModel object) {
					return createDataModelAdapter();
				}
				@Override
				public Adapter caseIdentity(Identity object) {
					return createIdentityAdapter();
				}
				@Override
				public Adapter defaultCase(EObject object) {
					return createEObjectAdapter();
				}
			};
	public Adapter createAdapter(Notifier target) {
		// The cast fails for a notifier that is not an EObject.
		return modelSwitch.doSwitch((EObject)target);
	}
	public Adapter createAppRoleAdapter() {
		return null;
	}
	public Adapter createDataModelAdapter() {
		return null;
	}
	public Adapter createIdentityAdapter() {
		return null;
	}
	public Adapter createEObjectAdapter() {
		return null;
	}
}
