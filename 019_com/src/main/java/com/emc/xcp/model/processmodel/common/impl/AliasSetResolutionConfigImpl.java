/*
 * Stores an alias-set resolution config as an EMF object with five features: a value arity, a
 * contained alias-set external reference, an alias name, a resolve type and a resolve package
 * name. Typed setters store the new value and send a SET notification only when listeners need
 * one. The reflective eGet, eSet, eUnset and eIsSet switch on CommonPackage feature IDs and route
 * to those same accessors, so generic EMF code and typed callers read and write the same fields.
 * The alias set is a containment, so setAliasSet also detaches the old child and attaches the new
 * one, gathering notifications into one chain that is dispatched once.
 */
package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.ValueArity;
import com.emc.xcp.model.processmodel.common.AliasResolveType;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ExternalReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Alias Set Resolution Config</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AliasSetResolutionConfigImpl#getValueArity <em>Value Arity</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AliasSetResolutionConfigImpl#getAliasSet <em>Alias Set</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AliasSetResolutionConfigImpl#getAliasName <em>Alias Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AliasSetResolutionConfigImpl#getResolveType <em>Resolve Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.common.impl.AliasSetResolutionConfigImpl#getResolvePackageName <em>Resolve Package Name</em>}</li>
 * </ul>
 * </p>
 */
public class AliasSetResolutionConfigImpl extends EObjectImpl implements AliasSetResolutionConfig {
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
	 * The cached value of the '{@link #getAliasSet() <em>Alias Set</em>}' containment reference.
	 * @see #getAliasSet()
	 */
	protected ExternalReference aliasSet;

	/**
	 * The default value of the '{@link #getAliasName() <em>Alias Name</em>}' attribute.
	 * @see #getAliasName()
	 */
	protected static final String ALIAS_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAliasName() <em>Alias Name</em>}' attribute.
	 * @see #getAliasName()
	 */
	protected String aliasName = ALIAS_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getResolveType() <em>Resolve Type</em>}' attribute.
	 * @see #getResolveType()
	 */
	protected static final AliasResolveType RESOLVE_TYPE_EDEFAULT = AliasResolveType.NORMAL;

	/**
	 * The cached value of the '{@link #getResolveType() <em>Resolve Type</em>}' attribute.
	 * @see #getResolveType()
	 */
	protected AliasResolveType resolveType = RESOLVE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getResolvePackageName() <em>Resolve Package Name</em>}' attribute.
	 * @see #getResolvePackageName()
	 */
	protected static final String RESOLVE_PACKAGE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResolvePackageName() <em>Resolve Package Name</em>}' attribute.
	 * @see #getResolvePackageName()
	 */
	protected String resolvePackageName = RESOLVE_PACKAGE_NAME_EDEFAULT;

	/**
	 * Leaves every feature at its declared default: arity UNKNOWN, resolve type NORMAL, and the
	 * alias set, alias name and package name null.
	 */
	protected AliasSetResolutionConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective calls and the feature ID constants are interpreted against this metaclass.
		return CommonPackage.Literals.ALIAS_SET_RESOLUTION_CONFIG;
	}

	public ValueArity getValueArity() {
		return valueArity;
	}

	public void setValueArity(ValueArity newValueArity) {
		ValueArity oldValueArity = valueArity;
		// A null argument is stored as UNKNOWN, so the field is never null and setting null has
		// the same effect as eUnset; the notification carries the stored value, not the argument.
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT : newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__VALUE_ARITY, oldValueArity, valueArity));
	}

	public ExternalReference getAliasSet() {
		return aliasSet;
	}

	/**
	 * Swaps the field without touching the child's container link; callers handle that link
	 * themselves and must dispatch the returned chain.
	 */
	public NotificationChain basicSetAliasSet(ExternalReference newAliasSet, NotificationChain msgs) {
		ExternalReference oldAliasSet = aliasSet;
		aliasSet = newAliasSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET, oldAliasSet, newAliasSet);
			// With no chain yet, this notification becomes the chain; otherwise it is appended so
			// it fires together with the inverse-link notifications.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAliasSet(ExternalReference newAliasSet) {
		// Setting the same instance again skips all container bookkeeping and only sends a SET
		// whose old and new values are equal.
		if (newAliasSet != aliasSet) {
			NotificationChain msgs = null;
			// The old child drops this object as its container; EOPPOSITE_FEATURE_BASE minus the
			// feature ID is how EMF encodes a containment that has no opposite feature.
			if (aliasSet != null)
				msgs = ((InternalEObject)aliasSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET, null, msgs);
			// The new child records this object as its container, and EMF first removes it from
			// any container it already had.
			if (newAliasSet != null)
				msgs = ((InternalEObject)newAliasSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET, null, msgs);
			// The field is written only after both inverse calls, so the chain holds the removal,
			// the addition and the SET in that order.
			msgs = basicSetAliasSet(newAliasSet, msgs);
			// A single dispatch means listeners see nothing until the container links and the
			// field agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET, newAliasSet, newAliasSet));
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String newAliasName) {
		String oldAliasName = aliasName;
		// Stored as given, so null is allowed; because the default is null, a null name reads as
		// unset.
		aliasName = newAliasName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME, oldAliasName, aliasName));
	}

	public AliasResolveType getResolveType() {
		return resolveType;
	}

	public void setResolveType(AliasResolveType newResolveType) {
		AliasResolveType oldResolveType = resolveType;
		// Null falls back to NORMAL, the same rule the value arity follows.
		resolveType = newResolveType == null ? RESOLVE_TYPE_EDEFAULT : newResolveType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE, oldResolveType, resolveType));
	}

	public String getResolvePackageName() {
		return resolvePackageName;
	}

	public void setResolvePackageName(String newResolvePackageName) {
		String oldResolvePackageName = resolvePackageName;
		// Stored as given; null is the default and reads as unset.
		resolvePackageName = newResolvePackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME, oldResolvePackageName, resolvePackageName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET:
				// Reached when the contained child is moved elsewhere; only the field is cleared,
				// without calling back into the child, which would start the removal again.
				return basicSetAliasSet(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags make no difference here, since none of these five
		// features is resolved lazily.
		switch (featureID) {
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__VALUE_ARITY:
				return getValueArity();
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET:
				return getAliasSet();
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME:
				return getAliasName();
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE:
				return getResolveType();
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME:
				return getResolvePackageName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each value is cast to the feature's type, so a value of the wrong type throws
		// ClassCastException; IDs not listed go to the superclass.
		switch (featureID) {
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity((ValueArity)newValue);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET:
				setAliasSet((ExternalReference)newValue);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME:
				setAliasName((String)newValue);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE:
				setResolveType((AliasResolveType)newValue);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME:
				setResolvePackageName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__VALUE_ARITY:
				// Goes through the setter so listeners see the reset just as they would see any
				// other set.
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET:
				// Passing null through setAliasSet also detaches the current child from this
				// container.
				setAliasSet((ExternalReference)null);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME:
				setAliasName(ALIAS_NAME_EDEFAULT);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE:
				setResolveType(RESOLVE_TYPE_EDEFAULT);
				return;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME:
				setResolvePackageName(RESOLVE_PACKAGE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__VALUE_ARITY:
				// Enum literals are singletons, so identity comparison with the default suffices.
				return valueArity != VALUE_ARITY_EDEFAULT;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET:
				return aliasSet != null;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME:
				// Because the default is null, this reduces to a non-null check; the equals branch
				// only matters if the default changes.
				return ALIAS_NAME_EDEFAULT == null ? aliasName != null : !ALIAS_NAME_EDEFAULT.equals(aliasName);
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE:
				return resolveType != RESOLVE_TYPE_EDEFAULT;
			case CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME:
				return RESOLVE_PACKAGE_NAME_EDEFAULT == null ? resolvePackageName != null : !RESOLVE_PACKAGE_NAME_EDEFAULT.equals(resolvePackageName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded state worth printing, so only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		// The alias set is left out of the text; only the four attribute values follow the
		// superclass output.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(", aliasName: ");
		result.append(aliasName);
		result.append(", resolveType: ");
		result.append(resolveType);
		result.append(", resolvePackageName: ");
		result.append(resolvePackageName);
		result.append(')');
		return result.toString();
	}

} //AliasSetResolutionConfigImpl
