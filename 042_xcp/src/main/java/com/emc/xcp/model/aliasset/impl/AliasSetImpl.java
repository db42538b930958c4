package com.emc.xcp.model.aliasset.impl;

import com.emc.xcp.model.aliasset.Alias;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.aliasset.AliasSet;
import com.emc.xcp.model.aliasset.AliasSetPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>AliasSet</b></em>': its own features are description and aliases.
 * <!-- end-user-doc -->
 * @generated
 */
public class AliasSetImpl extends DataModelImpl implements AliasSet {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected EList<Alias> aliases;

	/** @generated */
	protected AliasSetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return AliasSetPackage.Literals.ALIAS_SET;
	}

	/** @generated */
	@Override
	public String getDescription() {
		return description;
	}

	/** @generated */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.ALIAS_SET__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public EList<Alias> getAliases() {
		if (aliases == null) {
			aliases = new EObjectContainmentEList<Alias>(Alias.class, this, AliasSetPackage.ALIAS_SET__ALIASES);
		}
		return aliases;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case AliasSetPackage.ALIAS_SET__ALIASES:
			return ((InternalEList<?>)getAliases()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AliasSetPackage.ALIAS_SET__DESCRIPTION:
			return getDescription();
		case AliasSetPackage.ALIAS_SET__ALIASES:
			return getAliases();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AliasSetPackage.ALIAS_SET__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case AliasSetPackage.ALIAS_SET__ALIASES:
			getAliases().clear();
			getAliases().addAll((Collection<? extends Alias>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case AliasSetPackage.ALIAS_SET__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case AliasSetPackage.ALIAS_SET__ALIASES:
			getAliases().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AliasSetPackage.ALIAS_SET__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case AliasSetPackage.ALIAS_SET__ALIASES:
			return aliases != null && !aliases.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //AliasSetImpl
