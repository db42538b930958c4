package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.ActivityLocation;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ActivityLocation</b></em>': its own features are activityName and location.
 * <!-- end-user-doc -->
 * @generated
 */
public class ActivityLocationImpl extends EObjectImpl implements ActivityLocation {
	protected static final String ACTIVITY_NAME_EDEFAULT = "";

	protected String activityName = ACTIVITY_NAME_EDEFAULT;

	protected Point location;

	/** @generated */
	protected ActivityLocationImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.ACTIVITY_LOCATION;
	}

	/** @generated */
	@Override
	public String getActivityName() {
		return activityName;
	}

	/** @generated */
	@Override
	public void setActivityName(String newActivityName) {
		String oldActivityName = activityName;
		activityName = newActivityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_LOCATION__ACTIVITY_NAME, oldActivityName, activityName));
	}

	/** @generated */
	@Override
	public Point getLocation() {
		return location;
	}

	/** @generated */
	public NotificationChain basicSetLocation(Point newLocation, NotificationChain msgs) {
		Point oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_LOCATION__LOCATION, oldLocation, newLocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLocation(Point newLocation) {
		if (newLocation != location) {
			NotificationChain msgs = null;
			if (location != null)
				msgs = ((InternalEObject)location).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_LOCATION__LOCATION, null, msgs);
			if (newLocation != null)
				msgs = ((InternalEObject)newLocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.ACTIVITY_LOCATION__LOCATION, null, msgs);
			msgs = basicSetLocation(newLocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.ACTIVITY_LOCATION__LOCATION, newLocation, newLocation));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.ACTIVITY_LOCATION__LOCATION:
			return basicSetLocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.ACTIVITY_LOCATION__ACTIVITY_NAME:
			return getActivityName();
		case UiPackage.ACTIVITY_LOCATION__LOCATION:
			return getLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.ACTIVITY_LOCATION__ACTIVITY_NAME:
			setActivityName((String)newValue);
			return;
		case UiPackage.ACTIVITY_LOCATION__LOCATION:
			setLocation((Point)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_LOCATION__ACTIVITY_NAME:
			setActivityName(ACTIVITY_NAME_EDEFAULT);
			return;
		case UiPackage.ACTIVITY_LOCATION__LOCATION:
			setLocation((Point)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.ACTIVITY_LOCATION__ACTIVITY_NAME:
			return ACTIVITY_NAME_EDEFAULT == null ? activityName != null : !ACTIVITY_NAME_EDEFAULT.equals(activityName);
		case UiPackage.ACTIVITY_LOCATION__LOCATION:
			return location != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (activityName: ");
		result.append(activityName);
		result.append(')');
		return result.toString();
	}

} //ActivityLocationImpl
