package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * EMF implementation of Permission. Feature IDs 0 and 1 in the switches below match
 * PERMISSION__PERMISSION_LEVEL and PERMISSION__MEMBER.
 */
public class PermissionImpl extends EObjectImpl implements Permission
{
	protected static final String PERMISSION_LEVEL_EDEFAULT = null;

	protected String permissionLevel = PERMISSION_LEVEL_EDEFAULT;

	protected Identity member;

	/**
	 * Protected so instances come from PermissionsetFactoryImpl.createPermission.
	 */
	protected PermissionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PermissionsetPackage.Literals.PERMISSION;
	}

	public String getPermissionLevel()
	{
		return permissionLevel;
	}

	public void setPermissionLevel(String newPermissionLevel)
	{
		String oldPermissionLevel = permissionLevel;
		permissionLevel = newPermissionLevel;
		// Adapters get the old and new values; the notice is skipped when nothing listens.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 0, oldPermissionLevel, permissionLevel));
	}

	/**
	 * Member is a non-containment reference. A proxy is resolved on read and the field is
	 * replaced, with a RESOLVE notice only if resolution produced a different object.
	 */
	public Identity getMember()
	{
		if (member != null && member.eIsProxy())
		{
			InternalEObject oldMember = (InternalEObject) member;
			member = (Identity) eResolveProxy(oldMember);
			if (member != oldMember)
			{
				if (eNotificationRequired()) eNotify(new ENotificationImpl(
						this, Notification.RESOLVE, 1, oldMember, member));
			}
		}
		return member;
	}

	/**
	 * Returns the stored member without resolving, so it may still be a proxy.
	 */
	public Identity basicGetMember()
	{
		return member;
	}

	public void setMember(Identity newMember)
	{
		Identity oldMember = member;
		member = newMember;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 1, oldMember, member));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 0:
			return getPermissionLevel();
		case 1:
			// With resolve false the raw field is returned and a proxy stays unresolved.
			if (resolve) return getMember();
			return basicGetMember();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 0:
			setPermissionLevel((String) newValue);
			return;
		case 1:
			setMember((Identity) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 0:
			setPermissionLevel(PERMISSION_LEVEL_EDEFAULT);
			return;
		case 1:
			setMember((Identity) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 0:
			// With a null default, the level counts as set whenever it is non-null.
			return PERMISSION_LEVEL_EDEFAULT == null ? permissionLevel != null
					: !PERMISSION_LEVEL_EDEFAULT.equals(permissionLevel);
		case 1:
			return member != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (permissionLevel: ");
		result.append(permissionLevel);
		result.append(')');
		return result.toString();
	}

}
