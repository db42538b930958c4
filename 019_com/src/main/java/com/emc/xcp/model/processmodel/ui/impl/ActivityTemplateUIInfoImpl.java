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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE, oldSmallImage, smallImage));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE, oldBigImage, bigImage));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE:
			return getSmallImage();
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE:
			return getBigImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE:
			setSmallImage((String)newValue);
			return;
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE:
			setBigImage((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE:
			setSmallImage(SMALL_IMAGE_EDEFAULT);
			return;
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE:
			setBigImage(BIG_IMAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__SMALL_IMAGE:
			return SMALL_IMAGE_EDEFAULT == null ? smallImage != null : !SMALL_IMAGE_EDEFAULT.equals(smallImage);
		case UiPackage.ACTIVITY_TEMPLATE_UI_INFO__BIG_IMAGE:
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
