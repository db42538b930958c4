package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Validation;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented, with the feature ids 0 to 7 of
 * {@link DatatypesPackageImpl#createPackageContents()}:
 * <ul>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#isRepeating <em>Repeating</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#getValidations <em>Validations</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AttributeImpl#isMandatory <em>Mandatory</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AttributeImpl extends EObjectImpl implements Attribute {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = "";

	protected String label = LABEL_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = "";

	protected String description = DESCRIPTION_EDEFAULT;

	protected AttributeDataType type;

	protected static final boolean REPEATING_EDEFAULT = false;

	protected boolean repeating = REPEATING_EDEFAULT;

	protected Expression defaultValue;

	protected EList<Validation> validations;

	protected static final boolean MANDATORY_EDEFAULT = false;

	protected boolean mandatory = MANDATORY_EDEFAULT;

	protected AttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.ATTRIBUTE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLabel, label));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	@Override
	public AttributeDataType getType() {
		return type;
	}

	public NotificationChain basicSetType(AttributeDataType newType, NotificationChain msgs) {
		AttributeDataType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldType, newType);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setType(AttributeDataType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newType, newType));
	}

	@Override
	public boolean isRepeating() {
		return repeating;
	}

	@Override
	public void setRepeating(boolean newRepeating) {
		boolean oldRepeating = repeating;
		repeating = newRepeating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRepeating, repeating));
	}

	@Override
	public Expression getDefaultValue() {
		return defaultValue;
	}

	public NotificationChain basicSetDefaultValue(Expression newDefaultValue, NotificationChain msgs) {
		Expression oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldDefaultValue, newDefaultValue);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefaultValue(Expression newDefaultValue) {
		if (newDefaultValue != defaultValue) {
			NotificationChain msgs = null;
			if (defaultValue != null)
				msgs = ((InternalEObject)defaultValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newDefaultValue != null)
				msgs = ((InternalEObject)newDefaultValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetDefaultValue(newDefaultValue, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newDefaultValue, newDefaultValue));
	}

	@Override
	public List<Validation> getValidations() {
		if (validations == null) {
			validations = new EObjectContainmentEList<Validation>(Validation.class, this, 6);
		}
		return validations;
	}

	@Override
	public boolean isMandatory() {
		return mandatory;
	}

	@Override
	public void setMandatory(boolean newMandatory) {
		boolean oldMandatory = mandatory;
		mandatory = newMandatory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldMandatory, mandatory));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			return basicSetType(null, msgs);
		case 5:
			return basicSetDefaultValue(null, msgs);
		case 6:
			return ((InternalEList<?>)getValidations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getLabel();
		case 2:
			return getDescription();
		case 3:
			return getType();
		case 4:
			return isRepeating();
		case 5:
			return getDefaultValue();
		case 6:
			return getValidations();
		case 7:
			return isMandatory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			setLabel((String)newValue);
			return;
		case 2:
			setDescription((String)newValue);
			return;
		case 3:
			setType((AttributeDataType)newValue);
			return;
		case 4:
			setRepeating((Boolean)newValue);
			return;
		case 5:
			setDefaultValue((Expression)newValue);
			return;
		case 6:
			getValidations().clear();
			getValidations().addAll((Collection<? extends Validation>)newValue);
			return;
		case 7:
			setMandatory((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setLabel(LABEL_EDEFAULT);
			return;
		case 2:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 3:
			setType((AttributeDataType)null);
			return;
		case 4:
			setRepeating(REPEATING_EDEFAULT);
			return;
		case 5:
			setDefaultValue((Expression)null);
			return;
		case 6:
			getValidations().clear();
			return;
		case 7:
			setMandatory(MANDATORY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case 2:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 3:
			return type != null;
		case 4:
			return repeating != REPEATING_EDEFAULT;
		case 5:
			return defaultValue != null;
		case 6:
			return validations != null && !validations.isEmpty();
		case 7:
			return mandatory != MANDATORY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", description: ");
		result.append(description);
		result.append(", repeating: ");
		result.append(repeating);
		result.append(", mandatory: ");
		result.append(mandatory);
		result.append(')');
		return result.toString();
	}

} //AttributeImpl
