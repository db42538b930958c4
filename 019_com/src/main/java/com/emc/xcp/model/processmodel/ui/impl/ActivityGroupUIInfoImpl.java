package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.ActivityLocation;
import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;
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
 * An implementation of the model object '<em><b>ActivityGroupUIInfo</b></em>': its own features are bgColor, borderColor, textStyle, expanded, currentRectangle, previousRectangle, lastRectangle and activityLocations.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActivityGroupUIInfoImpl extends EObjectImpl implements ActivityGroupUIInfo {
	protected Color bgColor;

	protected Color borderColor;

	protected TextStyle textStyle;

	protected static final boolean EXPANDED_EDEFAULT = false;

	protected boolean expanded = EXPANDED_EDEFAULT;

	protected Rectangle currentRectangle;

	protected Rectangle previousRectangle;

	protected Rectangle lastRectangle;

	protected EList<ActivityLocation> activityLocations;

	/** @generated */
	protected ActivityGroupUIInfoImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.ACTIVITY_GROUP_UI_INFO;
	}

	/** @generated */
	@Override
	public Color getBgColor() {
		return bgColor;
	}

	/** @generated */
	public NotificationChain basicSetBgColor(Color newBgColor, NotificationChain msgs) {
		Color oldBgColor = bgColor;
		bgColor = newBgColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR, oldBgColor, newBgColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setBgColor(Color newBgColor) {
		if (newBgColor != bgColor) {
			NotificationChain msgs = null;
			if (bgColor != null)
				msgs = ((InternalEObject)bgColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR, null, msgs);
			if (newBgColor != null)
				msgs = ((InternalEObject)newBgColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR, null, msgs);
			msgs = basicSetBgColor(newBgColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR, newBgColor, newBgColor));
	}

	/** @generated */
	@Override
	public Color getBorderColor() {
		return borderColor;
	}

	/** @generated */
	public NotificationChain basicSetBorderColor(Color newBorderColor, NotificationChain msgs) {
		Color oldBorderColor = borderColor;
		borderColor = newBorderColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR, oldBorderColor, newBorderColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setBorderColor(Color newBorderColor) {
		if (newBorderColor != borderColor) {
			NotificationChain msgs = null;
			if (borderColor != null)
				msgs = ((InternalEObject)borderColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR, null, msgs);
			if (newBorderColor != null)
				msgs = ((InternalEObject)newBorderColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR, null, msgs);
			msgs = basicSetBorderColor(newBorderColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR, newBorderColor, newBorderColor));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE, oldTextStyle, newTextStyle);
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
				msgs = ((InternalEObject)textStyle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE, null, msgs);
			if (newTextStyle != null)
				msgs = ((InternalEObject)newTextStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE, null, msgs);
			msgs = basicSetTextStyle(newTextStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE, newTextStyle, newTextStyle));
	}

	/** @generated */
	@Override
	public boolean isExpanded() {
		return expanded;
	}

	/** @generated */
	@Override
	public void setExpanded(boolean newExpanded) {
		boolean oldExpanded = expanded;
		expanded = newExpanded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__EXPANDED, oldExpanded, expanded));
	}

	/** @generated */
	@Override
	public Rectangle getCurrentRectangle() {
		return currentRectangle;
	}

	/** @generated */
	public NotificationChain basicSetCurrentRectangle(Rectangle newCurrentRectangle, NotificationChain msgs) {
		Rectangle oldCurrentRectangle = currentRectangle;
		currentRectangle = newCurrentRectangle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE, oldCurrentRectangle, newCurrentRectangle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setCurrentRectangle(Rectangle newCurrentRectangle) {
		if (newCurrentRectangle != currentRectangle) {
			NotificationChain msgs = null;
			if (currentRectangle != null)
				msgs = ((InternalEObject)currentRectangle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE, null, msgs);
			if (newCurrentRectangle != null)
				msgs = ((InternalEObject)newCurrentRectangle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE, null, msgs);
			msgs = basicSetCurrentRectangle(newCurrentRectangle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE, newCurrentRectangle, newCurrentRectangle));
	}

	/** @generated */
	@Override
	public Rectangle getPreviousRectangle() {
		return previousRectangle;
	}

	/** @generated */
	public NotificationChain basicSetPreviousRectangle(Rectangle newPreviousRectangle, NotificationChain msgs) {
		Rectangle oldPreviousRectangle = previousRectangle;
		previousRectangle = newPreviousRectangle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE, oldPreviousRectangle, newPreviousRectangle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setPreviousRectangle(Rectangle newPreviousRectangle) {
		if (newPreviousRectangle != previousRectangle) {
			NotificationChain msgs = null;
			if (previousRectangle != null)
				msgs = ((InternalEObject)previousRectangle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE, null, msgs);
			if (newPreviousRectangle != null)
				msgs = ((InternalEObject)newPreviousRectangle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE, null, msgs);
			msgs = basicSetPreviousRectangle(newPreviousRectangle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE, newPreviousRectangle, newPreviousRectangle));
	}

	/** @generated */
	@Override
	public Rectangle getLastRectangle() {
		return lastRectangle;
	}

	/** @generated */
	public NotificationChain basicSetLastRectangle(Rectangle newLastRectangle, NotificationChain msgs) {
		Rectangle oldLastRectangle = lastRectangle;
		lastRectangle = newLastRectangle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE, oldLastRectangle, newLastRectangle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLastRectangle(Rectangle newLastRectangle) {
		if (newLastRectangle != lastRectangle) {
			NotificationChain msgs = null;
			if (lastRectangle != null)
				msgs = ((InternalEObject)lastRectangle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE, null, msgs);
			if (newLastRectangle != null)
				msgs = ((InternalEObject)newLastRectangle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE, null, msgs);
			msgs = basicSetLastRectangle(newLastRectangle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE, newLastRectangle, newLastRectangle));
	}

	/** @generated */
	@Override
	public List<ActivityLocation> getActivityLocations() {
		if (activityLocations == null) {
			activityLocations = new EObjectContainmentEList<ActivityLocation>(ActivityLocation.class, this, UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS);
		}
		return activityLocations;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR:
			return basicSetBgColor(null, msgs);
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR:
			return basicSetBorderColor(null, msgs);
		case UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE:
			return basicSetTextStyle(null, msgs);
		case UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE:
			return basicSetCurrentRectangle(null, msgs);
		case UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE:
			return basicSetPreviousRectangle(null, msgs);
		case UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE:
			return basicSetLastRectangle(null, msgs);
		case UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS:
			return ((InternalEList<?>)getActivityLocations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR:
			return getBgColor();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR:
			return getBorderColor();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE:
			return getTextStyle();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__EXPANDED:
			return isExpanded();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE:
			return getCurrentRectangle();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE:
			return getPreviousRectangle();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE:
			return getLastRectangle();
		case UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS:
			return getActivityLocations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR:
			setBgColor((Color)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR:
			setBorderColor((Color)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE:
			setTextStyle((TextStyle)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__EXPANDED:
			setExpanded((Boolean)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE:
			setCurrentRectangle((Rectangle)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE:
			setPreviousRectangle((Rectangle)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE:
			setLastRectangle((Rectangle)newValue);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS:
			getActivityLocations().clear();
			getActivityLocations().addAll((Collection<? extends ActivityLocation>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR:
			setBgColor((Color)null);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR:
			setBorderColor((Color)null);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE:
			setTextStyle((TextStyle)null);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__EXPANDED:
			setExpanded(EXPANDED_EDEFAULT);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE:
			setCurrentRectangle((Rectangle)null);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE:
			setPreviousRectangle((Rectangle)null);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE:
			setLastRectangle((Rectangle)null);
			return;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS:
			getActivityLocations().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BG_COLOR:
			return bgColor != null;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__BORDER_COLOR:
			return borderColor != null;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__TEXT_STYLE:
			return textStyle != null;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__EXPANDED:
			return expanded != EXPANDED_EDEFAULT;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__CURRENT_RECTANGLE:
			return currentRectangle != null;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__PREVIOUS_RECTANGLE:
			return previousRectangle != null;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__LAST_RECTANGLE:
			return lastRectangle != null;
		case UiPackage.ACTIVITY_GROUP_UI_INFO__ACTIVITY_LOCATIONS:
			return activityLocations != null && !activityLocations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expanded: ");
		result.append(expanded);
		result.append(')');
		return result.toString();
	}

} //ActivityGroupUIInfoImpl
