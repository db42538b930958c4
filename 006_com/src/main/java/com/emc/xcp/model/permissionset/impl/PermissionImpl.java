/*
 * Holds one permission as an EMF model object with six features: a level string, a member identity
 * reference, a basic permit, a list of extended permits, an absolute flag and a type. Each typed
 * setter records the old value, stores the new one and, when listeners are attached, sends a SET
 * notification carrying both values and a feature number. The reflective eGet, eSet, eUnset and
 * eIsSet methods switch on the package's feature IDs and delegate to those accessors, so generic
 * EMF code and typed callers share the same fields and notifications.
 */
package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionType;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class PermissionImpl extends EObjectImpl implements Permission
{
	/**
	 * With a null default, eIsSet reports the level as set exactly when the field holds any
	 * non-null string.
	 */
	protected static final String PERMISSION_LEVEL_EDEFAULT = null;

	protected String permissionLevel = PERMISSION_LEVEL_EDEFAULT;

	/**
	 * May hold an unresolved proxy until getMember resolves it; basicGetMember and eIsSet read the
	 * raw field without resolving.
	 */
	protected Identity member;

	/**
	 * Features 2 to 5: the basic permit (default NONE), the extended permits, whether the
	 * permission is absolute, and the kind of accessor (default INTERNAL).
	 */
	protected static final AccessorPermit ACCESSOR_PERMIT_EDEFAULT = AccessorPermit.NONE;

	protected AccessorPermit accessorPermit = ACCESSOR_PERMIT_EDEFAULT;

	/**
	 * Stays null until the first getAccessorXPermit call; eIsSet treats a null list and an empty
	 * list alike as unset.
	 */
	protected EList<AccessorXPermit> accessorXPermit;

	protected static final boolean ABSOLUTE_EDEFAULT = false;

	protected boolean absolute = ABSOLUTE_EDEFAULT;

	protected static final PermissionType TYPE_EDEFAULT = PermissionType.INTERNAL;

	protected PermissionType type = TYPE_EDEFAULT;

	/**
	 * Protected, so outside code obtains instances through
	 * PermissionsetFactoryImpl.createPermission.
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
		// The old value is captured before assignment so the notification carries both values; the
		// notification object is only built when eNotificationRequired reports listeners.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 0, oldPermissionLevel, permissionLevel));
	}

	public Identity getMember()
	{
		// Resolution replaces the stored proxy with the loaded object, so later calls skip this
		// step; a RESOLVE notification goes out only when resolution yields a different object.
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

	public AccessorPermit getAccessorPermit()
	{
		return accessorPermit;
	}

	public void setAccessorPermit(AccessorPermit newAccessorPermit)
	{
		AccessorPermit oldAccessorPermit = accessorPermit;
		// A null argument is stored as NONE, so the field is never null and eUnset, passing the
		// default, lands in the same state.
		accessorPermit = newAccessorPermit == null ? ACCESSOR_PERMIT_EDEFAULT : newAccessorPermit;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 2, oldAccessorPermit, accessorPermit));
	}

	public EList<AccessorXPermit> getAccessorXPermit()
	{
		if (accessorXPermit == null)
		{
			// The unique list ignores an add of a value already present, so each extended permit
			// appears at most once; the owner and feature ID let the list send its own change
			// notifications.
			accessorXPermit = new EDataTypeUniqueEList<AccessorXPermit>(AccessorXPermit.class, this, PermissionsetPackage.PERMISSION__ACCESSOR_XPERMIT);
		}
		return accessorXPermit;
	}

	public boolean isAbsolute()
	{
		return absolute;
	}

	public void setAbsolute(boolean newAbsolute)
	{
		boolean oldAbsolute = absolute;
		absolute = newAbsolute;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 4, oldAbsolute, absolute));
	}

	public PermissionType getType()
	{
		return type;
	}

	public void setType(PermissionType newType)
	{
		PermissionType oldType = type;
		// As with the permit, null maps to INTERNAL, keeping the field non-null for eIsSet's
		// identity comparison.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 5, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case PermissionsetPackage.PERMISSION__PERMISSION_LEVEL:
			return getPermissionLevel();
		case PermissionsetPackage.PERMISSION__MEMBER:
			// The resolve flag picks between the proxy-resolving getter and the raw field.
			if (resolve) return getMember();
			return basicGetMember();
		case PermissionsetPackage.PERMISSION__ACCESSOR_PERMIT:
			return getAccessorPermit();
		case PermissionsetPackage.PERMISSION__ACCESSOR_XPERMIT:
			return getAccessorXPermit();
		case PermissionsetPackage.PERMISSION__ABSOLUTE:
			// The primitive is autoboxed into a Boolean for the Object return.
			return isAbsolute();
		case PermissionsetPackage.PERMISSION__TYPE:
			return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case PermissionsetPackage.PERMISSION__PERMISSION_LEVEL:
			setPermissionLevel((String) newValue);
			return;
		case PermissionsetPackage.PERMISSION__MEMBER:
			setMember((Identity) newValue);
			return;
		case PermissionsetPackage.PERMISSION__ACCESSOR_PERMIT:
			setAccessorPermit((AccessorPermit) newValue);
			return;
		case PermissionsetPackage.PERMISSION__ACCESSOR_XPERMIT:
			// Replaces the whole list: clear first, then add every element of the given
			// collection, so duplicates in the input collapse to one entry.
			getAccessorXPermit().clear();
			getAccessorXPermit().addAll((Collection<? extends AccessorXPermit>) newValue);
			return;
		case PermissionsetPackage.PERMISSION__ABSOLUTE:
			// Unboxing means a null value throws NullPointerException instead of resetting the
			// flag.
			setAbsolute((Boolean) newValue);
			return;
		case PermissionsetPackage.PERMISSION__TYPE:
			setType((PermissionType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case PermissionsetPackage.PERMISSION__PERMISSION_LEVEL:
			setPermissionLevel(PERMISSION_LEVEL_EDEFAULT);
			return;
		case PermissionsetPackage.PERMISSION__MEMBER:
			setMember((Identity) null);
			return;
		case PermissionsetPackage.PERMISSION__ACCESSOR_PERMIT:
			setAccessorPermit(ACCESSOR_PERMIT_EDEFAULT);
			return;
		case PermissionsetPackage.PERMISSION__ACCESSOR_XPERMIT:
			getAccessorXPermit().clear();
			return;
		case PermissionsetPackage.PERMISSION__ABSOLUTE:
			setAbsolute(ABSOLUTE_EDEFAULT);
			return;
		case PermissionsetPackage.PERMISSION__TYPE:
			setType(TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case PermissionsetPackage.PERMISSION__PERMISSION_LEVEL:
			// Because the default is null, only the first branch runs: a non-null level counts as
			// set.
			return PERMISSION_LEVEL_EDEFAULT == null ? permissionLevel != null
					: !PERMISSION_LEVEL_EDEFAULT.equals(permissionLevel);
		case PermissionsetPackage.PERMISSION__MEMBER:
			return member != null;
		case PermissionsetPackage.PERMISSION__ACCESSOR_PERMIT:
			// After setAccessorPermit(null) the field holds NONE, so this returns false.
			return accessorPermit != ACCESSOR_PERMIT_EDEFAULT;
		case PermissionsetPackage.PERMISSION__ACCESSOR_XPERMIT:
			return accessorXPermit != null && !accessorXPermit.isEmpty();
		case PermissionsetPackage.PERMISSION__ABSOLUTE:
			return absolute != ABSOLUTE_EDEFAULT;
		case PermissionsetPackage.PERMISSION__TYPE:
			return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the inherited form; member is never included, and accessorXPermit
		// prints null if never accessed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (permissionLevel: ");
		result.append(permissionLevel);
		result.append(", accessorPermit: ");
		result.append(accessorPermit);
		result.append(", accessorXPermit: ");
		result.append(accessorXPermit);
		result.append(", absolute: ");
		result.append(absolute);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

}
