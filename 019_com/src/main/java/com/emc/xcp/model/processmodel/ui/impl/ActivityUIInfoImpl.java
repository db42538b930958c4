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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__IMAGE_SCALE, oldImageScale, imageScale));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT, oldTopLeftPoint, newTopLeftPoint);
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
				msgs = ((InternalEObject)topLeftPoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT, null, msgs);
			if (newTopLeftPoint != null)
				msgs = ((InternalEObject)newTopLeftPoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT, null, msgs);
			msgs = basicSetTopLeftPoint(newTopLeftPoint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT, newTopLeftPoint, newTopLeftPoint));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE, oldTextStyle, newTextStyle);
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
				msgs = ((InternalEObject)textStyle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE, null, msgs);
			if (newTextStyle != null)
				msgs = ((InternalEObject)newTextStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE, null, msgs);
			msgs = basicSetTextStyle(newTextStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE, newTextStyle, newTextStyle));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__LABEL_OPTION, oldLabelOption, labelOption));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_UI_INFO__IMAGE, oldImage, image));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT:
			return basicSetTopLeftPoint(null, msgs);
		case UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE:
			return basicSetTextStyle(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.ACTIVITY_UI_INFO__IMAGE_SCALE:
			return getImageScale();
		case UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT:
			return getTopLeftPoint();
		case UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE:
			return getTextStyle();
		case UiPackage.ACTIVITY_UI_INFO__LABEL_OPTION:
			return getLabelOption();
		case UiPackage.ACTIVITY_UI_INFO__IMAGE:
			return getImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.ACTIVITY_UI_INFO__IMAGE_SCALE:
			setImageScale((Integer)newValue);
			return;
		case UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT:
			setTopLeftPoint((Point)newValue);
			return;
		case UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE:
			setTextStyle((TextStyle)newValue);
			return;
		case UiPackage.ACTIVITY_UI_INFO__LABEL_OPTION:
			setLabelOption((ActivityLabelOptions)newValue);
			return;
		case UiPackage.ACTIVITY_UI_INFO__IMAGE:
			setImage((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_UI_INFO__IMAGE_SCALE:
			setImageScale(IMAGE_SCALE_EDEFAULT);
			return;
		case UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT:
			setTopLeftPoint((Point)null);
			return;
		case UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE:
			setTextStyle((TextStyle)null);
			return;
		case UiPackage.ACTIVITY_UI_INFO__LABEL_OPTION:
			setLabelOption(LABEL_OPTION_EDEFAULT);
			return;
		case UiPackage.ACTIVITY_UI_INFO__IMAGE:
			setImage(IMAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_UI_INFO__IMAGE_SCALE:
			return imageScale != IMAGE_SCALE_EDEFAULT;
		case UiPackage.ACTIVITY_UI_INFO__TOP_LEFT_POINT:
			return topLeftPoint != null;
		case UiPackage.ACTIVITY_UI_INFO__TEXT_STYLE:
			return textStyle != null;
		case UiPackage.ACTIVITY_UI_INFO__LABEL_OPTION:
			return labelOption != LABEL_OPTION_EDEFAULT;
		case UiPackage.ACTIVITY_UI_INFO__IMAGE:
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
