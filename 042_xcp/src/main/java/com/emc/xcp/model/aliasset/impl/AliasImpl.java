package com.emc.xcp.model.aliasset.impl;

import com.emc.xcp.model.aliasset.AliasTypeCategory;
import com.emc.xcp.model.aliasset.IAliasValue;
import com.emc.xcp.model.aliasset.Alias;
import com.emc.xcp.model.aliasset.AliasSetPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Alias</b></em>': an alias of an alias set: its name, description, category and value.
 * <!-- end-user-doc -->
 * @generated
 */
public class AliasImpl extends EObjectImpl implements Alias {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final AliasTypeCategory CATEGORY_EDEFAULT = AliasTypeCategory.UNKNOWN;

	protected AliasTypeCategory category = CATEGORY_EDEFAULT;

	protected boolean categoryESet;

	protected IAliasValue value;

	/** @generated */
	protected AliasImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return AliasSetPackage.Literals.ALIAS;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.ALIAS__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.ALIAS__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public AliasTypeCategory getCategory() {
		return category;
	}

	/** @generated */
	@Override
	public void setCategory(AliasTypeCategory newCategory) {
		AliasTypeCategory oldCategory = category;
		category = newCategory;
		boolean oldCategoryESet = categoryESet;
		categoryESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.ALIAS__CATEGORY, oldCategory, category, !oldCategoryESet));
	}

	/** @generated */
	@Override
	public void unsetCategory() {
		AliasTypeCategory oldCategory = category;
		boolean oldCategoryESet = categoryESet;
		category = CATEGORY_EDEFAULT;
		categoryESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, AliasSetPackage.ALIAS__CATEGORY, oldCategory, CATEGORY_EDEFAULT, oldCategoryESet));
	}

	/** @generated */
	@Override
	public boolean isSetCategory() {
		return categoryESet;
	}

	/** @generated */
	@Override
	public IAliasValue getValue() {
		return value;
	}

	/** @generated */
	public NotificationChain basicSetValue(IAliasValue newValue, NotificationChain msgs) {
		IAliasValue oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AliasSetPackage.ALIAS__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setValue(IAliasValue newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AliasSetPackage.ALIAS__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AliasSetPackage.ALIAS__VALUE, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.ALIAS__VALUE, newValue, newValue));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case AliasSetPackage.ALIAS__VALUE:
			return basicSetValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * An alias is an identity when it stands for a user, a group, or either.
	 * @generated not
	 */
	@Override
	public boolean isIdentity() {
		return category == AliasTypeCategory.USER || category == AliasTypeCategory.GROUP
				|| category == AliasTypeCategory.USER_OR_GROUP;
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AliasSetPackage.ALIAS__NAME:
			return getName();
		case AliasSetPackage.ALIAS__DESCRIPTION:
			return getDescription();
		case AliasSetPackage.ALIAS__CATEGORY:
			return getCategory();
		case AliasSetPackage.ALIAS__VALUE:
			return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AliasSetPackage.ALIAS__NAME:
			setName((String)newValue);
			return;
		case AliasSetPackage.ALIAS__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case AliasSetPackage.ALIAS__CATEGORY:
			setCategory((AliasTypeCategory)newValue);
			return;
		case AliasSetPackage.ALIAS__VALUE:
			setValue((IAliasValue)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case AliasSetPackage.ALIAS__NAME:
			setName(NAME_EDEFAULT);
			return;
		case AliasSetPackage.ALIAS__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case AliasSetPackage.ALIAS__CATEGORY:
			unsetCategory();
			return;
		case AliasSetPackage.ALIAS__VALUE:
			setValue((IAliasValue)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AliasSetPackage.ALIAS__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case AliasSetPackage.ALIAS__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case AliasSetPackage.ALIAS__CATEGORY:
			return isSetCategory();
		case AliasSetPackage.ALIAS__VALUE:
			return value != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", category: ");
		result.append(category);
		result.append(')');
		return result.toString();
	}

} //AliasImpl
