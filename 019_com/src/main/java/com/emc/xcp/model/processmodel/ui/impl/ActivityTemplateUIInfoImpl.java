package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.ActivityTemplateUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ActivityTemplateUIInfo</b></em>': its own features are smallImage and bigImage.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActivityTemplateUIInfoImpl extends EObjectImpl implements ActivityTemplateUIInfo {
	protected static final String SMALL_IMAGE_EDEFAULT = null;

	protected String smallImage = SMALL_IMAGE_EDEFAULT;

	protected static final String BIG_IMAGE_EDEFAULT = null;

	protected String bigImage = BIG_IMAGE_EDEFAULT;

	/** @generated */
	protected ActivityTemplateUIInfoImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.ACTIVITY_TEMPLATE_UI_INFO;
	}

	/** @generated */
	@Override
	public String getSmallImage() {
		return smallImage;
	}

	/** @generated */
	@Override
	public void setSmallImage(String newSmallImage) {
		String oldSmallImage = smallImage;
		smallImage = newSmallImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSmallImage, smallImage));
	}

	/** @generated */
	@Override
	public String getBigImage() {
		return bigImage;
	}

	/** @generated */
	@Override
	public void setBigImage(String newBigImage) {
		String oldBigImage = bigImage;
		bigImage = newBigImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBigImage, bigImage));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getSmallImage();
		case 1:
			return getBigImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setSmallImage((String)newValue);
			return;
		case 1:
			setBigImage((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setSmallImage(SMALL_IMAGE_EDEFAULT);
			return;
		case 1:
			setBigImage(BIG_IMAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return SMALL_IMAGE_EDEFAULT == null ? smallImage != null : !SMALL_IMAGE_EDEFAULT.equals(smallImage);
		case 1:
			return BIG_IMAGE_EDEFAULT == null ? bigImage != null : !BIG_IMAGE_EDEFAULT.equals(bigImage);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (smallImage: ");
		result.append(smallImage);
		result.append(", bigImage: ");
		result.append(bigImage);
		result.append(')');
		return result.toString();
	}

} //ActivityTemplateUIInfoImpl
