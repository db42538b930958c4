/*
 * Creates the permission-set model objects and converts saved text back into enumerator values.
 * init looks up the factory registered under the package namespace URI in the global EMF registry
 * and falls back to a new instance when none is registered or the lookup fails. create dispatches
 * on the classifier ID to one of three constructors, and createFromString dispatches on the
 * data-type ID to the matching enumerator lookup.
 */
package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionSetClass;
import com.emc.xcp.model.permissionset.PermissionType;
import com.emc.xcp.model.permissionset.PermissionsetFactory;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class PermissionsetFactoryImpl extends EFactoryImpl implements PermissionsetFactory
{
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
			// A failed lookup is logged, not rethrown, so init still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PermissionsetFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// Any classifier ID other than the three handled here throws IllegalArgumentException
		// naming the class.
		switch (eClass.getClassifierID())
		{
		case PermissionsetPackage.PERMISSION_SET:
			return createPermissionSet();
		case PermissionsetPackage.PERMISSION:
			return createPermission();
		case PermissionsetPackage.INTERNAL_ACCESSOR:
			return createInternalAccessor();
		default:
			throw new IllegalArgumentException("The class '"
					+ eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		// Data-type IDs 3 to 6 are the enums; a saved literal reads back as its enumerator.
		Object result;
		switch (eDataType.getClassifierID())
		{
		case PermissionsetPackage.PERMISSION_SET_CLASS:
			result = PermissionSetClass.get(initialValue);
			break;
		case PermissionsetPackage.ACCESSOR_PERMIT:
			result = AccessorPermit.get(initialValue);
			break;
		case PermissionsetPackage.ACCESSOR_XPERMIT:
			result = AccessorXPermit.get(initialValue);
			break;
		case PermissionsetPackage.PERMISSION_TYPE:
			result = PermissionType.get(initialValue);
			break;
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
		// Each get returns null for text that matches no literal, for example an unrecognised
		// string passed for PermissionType, which is turned into an IllegalArgumentException
		// naming the value and type.
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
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
		// The cast assumes the package set on this factory is the permission-set package.
		return (PermissionsetPackage) getEPackage();
	}

	@Deprecated
	public static PermissionsetPackage getPackage()
	{
		// Returns the static package singleton rather than the package attached to this factory
		// instance.
		return PermissionsetPackage.eINSTANCE;
	}

}
