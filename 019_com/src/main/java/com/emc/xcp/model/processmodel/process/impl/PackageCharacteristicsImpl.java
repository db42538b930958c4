package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Package Characteristics</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageCharacteristicsImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageCharacteristicsImpl#isMandatory <em>Mandatory</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageCharacteristicsImpl#getVersionLabel <em>Version Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageCharacteristicsImpl#getPackageForm <em>Package Form</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.PackageCharacteristicsImpl#isShowFormForProperties <em>Show Form For Properties</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PackageCharacteristicsImpl extends EObjectImpl implements PackageCharacteristics {
	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * This is true if the Visible attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean visibleESet;

	/**
	 * The default value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMandatory()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MANDATORY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMandatory()
	 * @generated
	 * @ordered
	 */
	protected boolean mandatory = MANDATORY_EDEFAULT;

	/**
	 * This is true if the Mandatory attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean mandatoryESet;

	/**
	 * The default value of the '{@link #getVersionLabel() <em>Version Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersionLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_LABEL_EDEFAULT = "CURRENT";

	/**
	 * The cached value of the '{@link #getVersionLabel() <em>Version Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersionLabel()
	 * @generated
	 * @ordered
	 */
	protected String versionLabel = VERSION_LABEL_EDEFAULT;

	/**
	 * This is true if the Version Label attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean versionLabelESet;

	/**
	 * The cached value of the '{@link #getPackageForm() <em>Package Form</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackageForm()
	 * @generated
	 * @ordered
	 */
	protected ExternalReference packageForm;

	/**
	 * The default value of the '{@link #isShowFormForProperties() <em>Show Form For Properties</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowFormForProperties()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHOW_FORM_FOR_PROPERTIES_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShowFormForProperties() <em>Show Form For Properties</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowFormForProperties()
	 * @generated
	 * @ordered
	 */
	protected boolean showFormForProperties = SHOW_FORM_FOR_PROPERTIES_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PackageCharacteristicsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.PACKAGE_CHARACTERISTICS;
	}

	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		boolean oldVisibleESet = visibleESet;
		visibleESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE, oldVisible, visible, !oldVisibleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetVisible() {
		boolean oldVisible = visible;
		boolean oldVisibleESet = visibleESet;
		visible = VISIBLE_EDEFAULT;
		visibleESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE, oldVisible, VISIBLE_EDEFAULT, oldVisibleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetVisible() {
		return visibleESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMandatory(boolean newMandatory) {
		boolean oldMandatory = mandatory;
		mandatory = newMandatory;
		boolean oldMandatoryESet = mandatoryESet;
		mandatoryESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY, oldMandatory, mandatory, !oldMandatoryESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetMandatory() {
		boolean oldMandatory = mandatory;
		boolean oldMandatoryESet = mandatoryESet;
		mandatory = MANDATORY_EDEFAULT;
		mandatoryESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY, oldMandatory, MANDATORY_EDEFAULT, oldMandatoryESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetMandatory() {
		return mandatoryESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVersionLabel() {
		return versionLabel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVersionLabel(String newVersionLabel) {
		String oldVersionLabel = versionLabel;
		versionLabel = newVersionLabel;
		boolean oldVersionLabelESet = versionLabelESet;
		versionLabelESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL, oldVersionLabel, versionLabel, !oldVersionLabelESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetVersionLabel() {
		String oldVersionLabel = versionLabel;
		boolean oldVersionLabelESet = versionLabelESet;
		versionLabel = VERSION_LABEL_EDEFAULT;
		versionLabelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL, oldVersionLabel, VERSION_LABEL_EDEFAULT, oldVersionLabelESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetVersionLabel() {
		return versionLabelESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ExternalReference getPackageForm() {
		return packageForm;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPackageForm(
			ExternalReference newPackageForm, NotificationChain msgs) {
		ExternalReference oldPackageForm = packageForm;
		packageForm = newPackageForm;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this,
					Notification.SET,
					ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM,
					oldPackageForm, newPackageForm);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPackageForm(ExternalReference newPackageForm) {
		if (newPackageForm != packageForm) {
			NotificationChain msgs = null;
			if (packageForm != null)
				msgs = ((InternalEObject) packageForm).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM,
						null, msgs);
			if (newPackageForm != null)
				msgs = ((InternalEObject) newPackageForm).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM,
						null, msgs);
			msgs = basicSetPackageForm(newPackageForm, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM,
					newPackageForm, newPackageForm));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isShowFormForProperties() {
		return showFormForProperties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setShowFormForProperties(boolean newShowFormForProperties) {
		boolean oldShowFormForProperties = showFormForProperties;
		showFormForProperties = newShowFormForProperties;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ProcessPackage.PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES,
					oldShowFormForProperties, showFormForProperties));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM:
			return basicSetPackageForm(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE:
			return isVisible();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY:
			return isMandatory();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL:
			return getVersionLabel();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM:
			return getPackageForm();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES:
			return isShowFormForProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE:
			setVisible((Boolean)newValue);
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY:
			setMandatory((Boolean)newValue);
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL:
			setVersionLabel((String)newValue);
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM:
			setPackageForm((ExternalReference)newValue);
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES:
			setShowFormForProperties((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE:
			unsetVisible();
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY:
			unsetMandatory();
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL:
			unsetVersionLabel();
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM:
			setPackageForm((ExternalReference)null);
			return;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES:
			setShowFormForProperties(SHOW_FORM_FOR_PROPERTIES_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VISIBLE:
			return isSetVisible();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__MANDATORY:
			return isSetMandatory();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__VERSION_LABEL:
			return isSetVersionLabel();
		case ProcessPackage.PACKAGE_CHARACTERISTICS__PACKAGE_FORM:
			return packageForm != null;
		case ProcessPackage.PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES:
			return showFormForProperties != SHOW_FORM_FOR_PROPERTIES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (visible: ");
		if (visibleESet)
			result.append(visible);
		else
			result.append("<unset>");
		result.append(", mandatory: ");
		if (mandatoryESet)
			result.append(mandatory);
		else
			result.append("<unset>");
		result.append(", versionLabel: ");
		if (versionLabelESet)
			result.append(versionLabel);
		else
			result.append("<unset>");
		result.append(", showFormForProperties: ");
		result.append(showFormForProperties);
		result.append(')');
		return result.toString();
	}

} //PackageCharacteristicsImpl
