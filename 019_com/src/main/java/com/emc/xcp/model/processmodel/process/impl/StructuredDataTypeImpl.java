package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import java.util.Collection;
import java.util.List;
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
 * An implementation of the model object '<em><b>StructuredDataType</b></em>': its own features are description, folder, targetNamespaceUri and attributes.
 * <!-- end-user-doc -->
 * @generated
 */
public class StructuredDataTypeImpl extends DataModelImpl implements StructuredDataType {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String FOLDER_EDEFAULT = null;

	protected String folder = FOLDER_EDEFAULT;

	protected static final String TARGET_NAMESPACE_URI_EDEFAULT = null;

	protected String targetNamespaceUri = TARGET_NAMESPACE_URI_EDEFAULT;

	protected EList<Attribute> attributes;

	/** @generated */
	protected StructuredDataTypeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.STRUCTURED_DATA_TYPE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.STRUCTURED_DATA_TYPE__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public String getFolder() {
		return folder;
	}

	/** @generated */
	@Override
	public void setFolder(String newFolder) {
		String oldFolder = folder;
		folder = newFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.STRUCTURED_DATA_TYPE__FOLDER, oldFolder, folder));
	}

	/** @generated */
	@Override
	public String getTargetNamespaceUri() {
		return targetNamespaceUri;
	}

	/** @generated */
	@Override
	public void setTargetNamespaceUri(String newTargetNamespaceUri) {
		String oldTargetNamespaceUri = targetNamespaceUri;
		targetNamespaceUri = newTargetNamespaceUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI, oldTargetNamespaceUri, targetNamespaceUri));
	}

	/** @generated */
	@Override
	public List<Attribute> getAttributes() {
		if (attributes == null) {
			attributes = new EObjectContainmentEList<Attribute>(Attribute.class, this, ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES);
		}
		return attributes;
	}

	/**
	 * Returns the attribute with the given name, or null.
	 * @generated not
	 */
	@Override
	public Attribute getAttribute(String name) {
		for (Attribute attribute : getAttributes())
			if (attribute.getName().equals(name))
				return attribute;
		return null;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES:
			return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.STRUCTURED_DATA_TYPE__DESCRIPTION:
			return getDescription();
		case ProcessPackage.STRUCTURED_DATA_TYPE__FOLDER:
			return getFolder();
		case ProcessPackage.STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI:
			return getTargetNamespaceUri();
		case ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES:
			return getAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.STRUCTURED_DATA_TYPE__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case ProcessPackage.STRUCTURED_DATA_TYPE__FOLDER:
			setFolder((String)newValue);
			return;
		case ProcessPackage.STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI:
			setTargetNamespaceUri((String)newValue);
			return;
		case ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES:
			getAttributes().clear();
			getAttributes().addAll((Collection<? extends Attribute>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.STRUCTURED_DATA_TYPE__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case ProcessPackage.STRUCTURED_DATA_TYPE__FOLDER:
			setFolder(FOLDER_EDEFAULT);
			return;
		case ProcessPackage.STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI:
			setTargetNamespaceUri(TARGET_NAMESPACE_URI_EDEFAULT);
			return;
		case ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES:
			getAttributes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.STRUCTURED_DATA_TYPE__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case ProcessPackage.STRUCTURED_DATA_TYPE__FOLDER:
			return FOLDER_EDEFAULT == null ? folder != null : !FOLDER_EDEFAULT.equals(folder);
		case ProcessPackage.STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI:
			return TARGET_NAMESPACE_URI_EDEFAULT == null ? targetNamespaceUri != null : !TARGET_NAMESPACE_URI_EDEFAULT.equals(targetNamespaceUri);
		case ProcessPackage.STRUCTURED_DATA_TYPE__ATTRIBUTES:
			return attributes != null && !attributes.isEmpty();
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
		result.append(", folder: ");
		result.append(folder);
		result.append(", targetNamespaceUri: ");
		result.append(targetNamespaceUri);
		result.append(')');
		return result.toString();
	}

} //StructuredDataTypeImpl
