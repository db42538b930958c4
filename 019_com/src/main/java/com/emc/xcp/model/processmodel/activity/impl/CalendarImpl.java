package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.CalendarFlag;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.Calendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Calendar</b></em>': its own features are flag and calendar.
 * <!-- end-user-doc -->
 * @generated
 */
public class CalendarImpl extends EObjectImpl implements Calendar {
	protected static final CalendarFlag FLAG_EDEFAULT = CalendarFlag.SPECIFIC;

	protected CalendarFlag flag = FLAG_EDEFAULT;

	protected AppParameter calendar;

	/** @generated */
	protected CalendarImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.CALENDAR;
	}

	/** @generated */
	@Override
	public CalendarFlag getFlag() {
		return flag;
	}

	/** @generated */
	@Override
	public void setFlag(CalendarFlag newFlag) {
		CalendarFlag oldFlag = flag;
		flag = newFlag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.CALENDAR__FLAG, oldFlag, flag));
	}

	/** @generated */
	@Override
	public AppParameter getCalendar() {
		if (calendar != null && ((InternalEObject)calendar).eIsProxy()) {
			InternalEObject oldCalendar = (InternalEObject)calendar;
			calendar = (AppParameter)eResolveProxy(oldCalendar);
			if (calendar != oldCalendar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ActivityPackage.CALENDAR__CALENDAR, oldCalendar, calendar));
			}
		}
		return calendar;
	}

	/** @generated */
	public AppParameter basicGetCalendar() {
		return calendar;
	}

	/** @generated */
	@Override
	public void setCalendar(AppParameter newCalendar) {
		AppParameter oldCalendar = calendar;
		calendar = newCalendar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.CALENDAR__CALENDAR, oldCalendar, calendar));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.CALENDAR__FLAG:
			return getFlag();
		case ActivityPackage.CALENDAR__CALENDAR:
			if (resolve) return getCalendar();
			return basicGetCalendar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.CALENDAR__FLAG:
			setFlag((CalendarFlag)newValue);
			return;
		case ActivityPackage.CALENDAR__CALENDAR:
			setCalendar((AppParameter)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.CALENDAR__FLAG:
			setFlag(FLAG_EDEFAULT);
			return;
		case ActivityPackage.CALENDAR__CALENDAR:
			setCalendar((AppParameter)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.CALENDAR__FLAG:
			return flag != FLAG_EDEFAULT;
		case ActivityPackage.CALENDAR__CALENDAR:
			return calendar != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (flag: ");
		result.append(flag);
		result.append(')');
		return result.toString();
	}

} //CalendarImpl
