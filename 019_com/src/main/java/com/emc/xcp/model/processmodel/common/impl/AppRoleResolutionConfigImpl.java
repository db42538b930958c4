/*
 * Holds an app-role resolution config as an EMF object with a value arity and a non-contained
 * reference to an AppRole. A stored proxy is resolved on the first call to getAppRole and replaced
 * in the field; basicGetAppRole and eGet with resolve false skip that step. The typed accessors
 * send notifications to attached listeners, and the reflective eGet, eSet, eUnset and eIsSet reach
 * the same fields through feature IDs from CommonPackage.
 */
package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.ValueArity;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>App Role Resolution Config</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AppRoleResolutionConfigImpl#getValueArity <em>Value Arity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AppRoleResolutionConfigImpl#getAppRole <em>App Role</em>}</li>
 * </ul>
 * </p>
 */
public class AppRoleResolutionConfigImpl extends EObjectImpl implements AppRoleResolutionConfig {
	/**
	 * The default value of the '{@link #getValueArity() <em>Value Arity</em>}' attribute.
	 * @see #getValueArity()
	 */
	protected static final ValueArity VALUE_ARITY_EDEFAULT = ValueArity.UNKNOWN;

	/**
	 * The cached value of the '{@link #getValueArity() <em>Value Arity</em>}' attribute.
	 * @see #getValueArity()
	 */
	protected ValueArity valueArity = VALUE_ARITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAppRole() <em>App Role</em>}' reference.
	 * @see #getAppRole()
	 */
	protected AppRole appRole;

	/**
	 * Arity starts at UNKNOWN and the role reference at null.
	 */
	protected AppRoleResolutionConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.APP_ROLE_RESOLUTION_CONFIG;
	}

	public ValueArity getValueArity() {
		return valueArity;
	}

	public void setValueArity(ValueArity newValueArity) {
		ValueArity oldValueArity = valueArity;
		// Null maps to UNKNOWN, so reads never see a null arity.
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT : newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.APP_ROLE_RESOLUTION_CONFIG__VALUE_ARITY, oldValueArity, valueArity));
	}

	@Override
	public AppRole getAppRole() {
		// Resolution is attempted only when the stored role is a proxy.
		if (appRole != null && appRole.eIsProxy()) {
			InternalEObject oldAppRole = (InternalEObject)appRole;
			// Storing the resolved role means later reads return it without another lookup.
			appRole = (AppRole)eResolveProxy(oldAppRole);
			// A failed resolution returns the same proxy; nothing is sent and the proxy stays in
			// place.
			if (appRole != oldAppRole) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE, oldAppRole, appRole));
			}
		}
		return appRole;
	}

	/**
	 * Raw field access: may hand back an unresolved proxy.
	 */
	public AppRole basicGetAppRole() {
		return appRole;
	}

	@Override
	public void setAppRole(AppRole newAppRole) {
		AppRole oldAppRole = appRole;
		// The role is only referenced, not contained, so no container bookkeeping happens.
		appRole = newAppRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE, oldAppRole, appRole));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__VALUE_ARITY:
				return getValueArity();
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE:
				// With resolve false the caller gets the stored value, proxy or not.
				if (resolve) return getAppRole();
				return basicGetAppRole();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity((ValueArity)newValue);
				return;
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE:
				setAppRole((AppRole)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE:
				// Unsetting clears the reference through the setter, which notifies listeners.
				setAppRole((AppRole)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__VALUE_ARITY:
				return valueArity != VALUE_ARITY_EDEFAULT;
			case CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE:
				// Any non-null reference, resolved or still a proxy, counts as set.
				return appRole != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass text; otherwise only the arity is added and the role
		// is left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(')');
		return result.toString();
	}

} //AppRoleResolutionConfigImpl
