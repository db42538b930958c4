/*
 * Holds an app-parameter resolution config as an EMF object with a value arity and a
 * cross-document reference to an AppParameter. The reference may be loaded as a proxy; getAppParam
 * resolves it on first read and stores the result, while basicGetAppParam returns whatever is
 * stored. Setters store values and notify listeners when any are attached, and the reflective
 * eGet, eSet, eUnset and eIsSet route by feature ID to the same accessors.
 */
package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.common.ValueArity;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>App Param Resolution Config</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AppParamResolutionConfigImpl#getValueArity <em>Value Arity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AppParamResolutionConfigImpl#getAppParam <em>App Param</em>}</li>
 * </ul>
 * </p>
 */
public class AppParamResolutionConfigImpl extends EObjectImpl implements AppParamResolutionConfig {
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
	 * The cached value of the '{@link #getAppParam() <em>App Param</em>}' reference.
	 * @see #getAppParam()
	 */
	protected AppParameter appParam;

	/**
	 * Starts with arity UNKNOWN and no app parameter.
	 */
	protected AppParamResolutionConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.APP_PARAM_RESOLUTION_CONFIG;
	}

	public ValueArity getValueArity() {
		return valueArity;
	}

	public void setValueArity(ValueArity newValueArity) {
		ValueArity oldValueArity = valueArity;
		// Null is replaced by UNKNOWN, so the field never holds null.
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT : newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.APP_PARAM_RESOLUTION_CONFIG__VALUE_ARITY, oldValueArity, valueArity));
	}

	public AppParameter getAppParam() {
		// Only a stored proxy triggers resolution; a null or already-loaded reference is returned
		// directly.
		if (appParam != null && appParam.eIsProxy()) {
			InternalEObject oldAppParam = (InternalEObject)appParam;
			// The resolved object replaces the proxy in the field, so later reads skip resolution.
			appParam = (AppParameter)eResolveProxy(oldAppParam);
			// If resolution fails the same proxy comes back, no RESOLVE notification is sent, and
			// the next read tries again.
			if (appParam != oldAppParam) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM, oldAppParam, appParam));
			}
		}
		return appParam;
	}

	/**
	 * Returns the stored reference without resolving, which may be an unloaded proxy.
	 */
	public AppParameter basicGetAppParam() {
		return appParam;
	}

	public void setAppParam(AppParameter newAppParam) {
		AppParameter oldAppParam = appParam;
		// A plain cross-reference: the referenced parameter is not contained here, so no inverse
		// links are updated.
		appParam = newAppParam;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM, oldAppParam, appParam));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__VALUE_ARITY:
				return getValueArity();
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM:
				// The resolve flag picks between the resolving getter and the raw field.
				if (resolve) return getAppParam();
				return basicGetAppParam();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity((ValueArity)newValue);
				return;
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM:
				setAppParam((AppParameter)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM:
				setAppParam((AppParameter)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__VALUE_ARITY:
				return valueArity != VALUE_ARITY_EDEFAULT;
			case CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM:
				// An unresolved proxy still counts as set, since only null is checked.
				return appParam != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; otherwise just the arity is appended, and the
		// reference is left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(')');
		return result.toString();
	}

} //AppParamResolutionConfigImpl
