package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.ActivityLabelOptions;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ActivityUIInfo</b></em>': its own features are imageScale, topLeftPoint, textStyle, labelOption and image.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActivityUIInfoImpl extends EObjectImpl implements ActivityUIInfo {
	protected static final int IMAGE_SCALE_EDEFAULT = 0;

	protected int imageScale = IMAGE_SCALE_EDEFAULT;

	protected Point topLeftPoint;

	protected TextStyle textStyle;

	protected static final ActivityLabelOptions LABEL_OPTION_EDEFAULT = ActivityLabelOptions.SHOW_NAME;

	protected ActivityLabelOptions labelOption = LABEL_OPTION_EDEFAULT;

	protected static final String IMAGE_EDEFAULT = null;

	protected String image = IMAGE_EDEFAULT;

	/** @generated */
	protected ActivityUIInfoImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.ACTIVITY_UI_INFO;
	}

	/** @generated */
	@Override
	public int getImageScale() {
		return imageScale;
	}

	/** @generated */
	@Override
	public void setImageScale(int newImageScale) {
		int oldImageScale = imageScale;
		imageScale = newImageScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldImageScale, imageScale));
	}

	/** @generated */
	@Override
	public Point getTopLeftPoint() {
		return topLeftPoint;
	}

	/** @generated */
	public NotificationChain basicSetTopLeftPoint(Point newTopLeftPoint, NotificationChain msgs) {
		Point oldTopLeftPoint = topLeftPoint;
		topLeftPoint = newTopLeftPoint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldTopLeftPoint, newTopLeftPoint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setTopLeftPoint(Point newTopLeftPoint) {
		if (newTopLeftPoint != topLeftPoint) {
			NotificationChain msgs = null;
			if (topLeftPoint != null)
				msgs = ((InternalEObject)topLeftPoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newTopLeftPoint != null)
				msgs = ((InternalEObject)newTopLeftPoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetTopLeftPoint(newTopLeftPoint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newTopLeftPoint, newTopLeftPoint));
	}

	/** @generated */
	@Override
	public TextStyle getTextStyle() {
		return textStyle;
	}

	/** @generated */
	public NotificationChain basicSetTextStyle(TextStyle newTextStyle, NotificationChain msgs) {
		TextStyle oldTextStyle = textStyle;
		textStyle = newTextStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldTextStyle, newTextStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setTextStyle(TextStyle newTextStyle) {
		if (newTextStyle != textStyle) {
			NotificationChain msgs = null;
			if (textStyle != null)
				msgs = ((InternalEObject)textStyle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newTextStyle != null)
				msgs = ((InternalEObject)newTextStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetTextStyle(newTextStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newTextStyle, newTextStyle));
	}

	/** @generated */
	@Override
	public ActivityLabelOptions getLabelOption() {
		return labelOption;
	}

	/** @generated */
	@Override
	public void setLabelOption(ActivityLabelOptions newLabelOption) {
		ActivityLabelOptions oldLabelOption = labelOption;
		labelOption = newLabelOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLabelOption, labelOption));
	}

	/** @generated */
	@Override
	public String getImage() {
		return image;
	}

	/** @generated */
	@Override
	public void setImage(String newImage) {
		String oldImage = image;
		image = newImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldImage, image));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return basicSetTopLeftPoint(null, msgs);
		case 2:
			return basicSetTextStyle(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getImageScale();
		case 1:
			return getTopLeftPoint();
		case 2:
			return getTextStyle();
		case 3:
			return getLabelOption();
		case 4:
			return getImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setImageScale((Integer)newValue);
			return;
		case 1:
			setTopLeftPoint((Point)newValue);
			return;
		case 2:
			setTextStyle((TextStyle)newValue);
			return;
		case 3:
			setLabelOption((ActivityLabelOptions)newValue);
			return;
		case 4:
			setImage((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setImageScale(IMAGE_SCALE_EDEFAULT);
			return;
		case 1:
			setTopLeftPoint((Point)null);
			return;
		case 2:
			setTextStyle((TextStyle)null);
			return;
		case 3:
			setLabelOption(LABEL_OPTION_EDEFAULT);
			return;
		case 4:
			setImage(IMAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return imageScale != IMAGE_SCALE_EDEFAULT;
		case 1:
			return topLeftPoint != null;
		case 2:
			return textStyle != null;
		case 3:
			return labelOption != LABEL_OPTION_EDEFAULT;
		case 4:
			return IMAGE_EDEFAULT == null ? image != null : !IMAGE_EDEFAULT.equals(image);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (imageScale: ");
		result.append(imageScale);
		result.append(", labelOption: ");
		result.append(labelOption);
		result.append(", image: ");
		result.append(image);
		result.append(')');
		return result.toString();
	}

} //ActivityUIInfoImpl
