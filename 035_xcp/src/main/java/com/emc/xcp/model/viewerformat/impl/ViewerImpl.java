package com.emc.xcp.model.viewerformat.impl;

import com.emc.xcp.model.viewerformat.Viewer;
import com.emc.xcp.model.viewerformat.ViewerformatPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Viewer</b></em>': its own features are name, supportedFormats, assignedFormats and label.
 * <!-- end-user-doc -->
 * @generated
 */
public class ViewerImpl extends EObjectImpl implements Viewer {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList<String> supportedFormats;

	protected EList<String> assignedFormats;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	/** @generated */
	protected ViewerImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ViewerformatPackage.Literals.VIEWER;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ViewerformatPackage.VIEWER__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public EList<String> getSupportedFormats() {
		if (supportedFormats == null) {
			supportedFormats = new EDataTypeUniqueEList<String>(String.class, this, ViewerformatPackage.VIEWER__SUPPORTED_FORMATS);
		}
		return supportedFormats;
	}

	/** @generated */
	@Override
	public EList<String> getAssignedFormats() {
		if (assignedFormats == null) {
			assignedFormats = new EDataTypeUniqueEList<String>(String.class, this, ViewerformatPackage.VIEWER__ASSIGNED_FORMATS);
		}
		return assignedFormats;
	}

	/** @generated */
	@Override
	public String getLabel() {
		return label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ViewerformatPackage.VIEWER__LABEL, oldLabel, label));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ViewerformatPackage.VIEWER__NAME:
			return getName();
		case ViewerformatPackage.VIEWER__SUPPORTED_FORMATS:
			return getSupportedFormats();
		case ViewerformatPackage.VIEWER__ASSIGNED_FORMATS:
			return getAssignedFormats();
		case ViewerformatPackage.VIEWER__LABEL:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ViewerformatPackage.VIEWER__NAME:
			setName((String)newValue);
			return;
		case ViewerformatPackage.VIEWER__SUPPORTED_FORMATS:
			getSupportedFormats().clear();
			getSupportedFormats().addAll((Collection<? extends String>)newValue);
			return;
		case ViewerformatPackage.VIEWER__ASSIGNED_FORMATS:
			getAssignedFormats().clear();
			getAssignedFormats().addAll((Collection<? extends String>)newValue);
			return;
		case ViewerformatPackage.VIEWER__LABEL:
			setLabel((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ViewerformatPackage.VIEWER__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ViewerformatPackage.VIEWER__SUPPORTED_FORMATS:
			getSupportedFormats().clear();
			return;
		case ViewerformatPackage.VIEWER__ASSIGNED_FORMATS:
			getAssignedFormats().clear();
			return;
		case ViewerformatPackage.VIEWER__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ViewerformatPackage.VIEWER__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ViewerformatPackage.VIEWER__SUPPORTED_FORMATS:
			return supportedFormats != null && !supportedFormats.isEmpty();
		case ViewerformatPackage.VIEWER__ASSIGNED_FORMATS:
			return assignedFormats != null && !assignedFormats.isEmpty();
		case ViewerformatPackage.VIEWER__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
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
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

} //ViewerImpl
