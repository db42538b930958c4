package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionsetFactory;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class PermissionsetFactoryImpl extends EFactoryImpl implements PermissionsetFactory
{
	/**
	 * Prefers a factory already registered for the namespace URI. A lookup failure is logged and a
	 * fresh factory is returned instead.
	 */
	public static PermissionsetFactory init()
	{
		try
		{
			PermissionsetFactory thePermissionsetFactory = (PermissionsetFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://xcp.emc.com/permissionset");
			if (thePermissionsetFactory != null)
			{
				return thePermissionsetFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PermissionsetFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// Classifier 0 is PermissionSet and 1 is Permission, per PermissionsetPackage. Any other
		// ID throws IllegalArgumentException.
		switch (eClass.getClassifierID())
		{
		case 0:
			return createPermissionSet();
		case 1:
			return createPermission();
		case 2:
			return createInternalAccessor();
		default:
			throw new IllegalArgumentException("The class '"
					+ eClass.getName() + "' is not a valid classifier");
		}
	}

	public PermissionSet createPermissionSet()
	{
		PermissionSetImpl permissionSet = new PermissionSetImpl();
		return permissionSet;
	}

	public Permission createPermission()
	{
		PermissionImpl permission = new PermissionImpl();
		return permission;
	}

	public InternalAccessor createInternalAccessor()
	{
		InternalAccessorImpl internalAccessor = new InternalAccessorImpl();
		return internalAccessor;
	}

	public PermissionsetPackage getPermissionsetPackage()
	{
		return (PermissionsetPackage) getEPackage();
	}

	@Deprecated
	public static PermissionsetPackage getPackage()
	{
		return PermissionsetPackage.eINSTANCE;
	}

}
