package com.emc.xcp.model.search.realtime.impl;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.search.impl.DataTypeSearchImpl;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.search.realtime.RealtimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Real Time Search</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.realtime.impl.RealTimeSearchImpl#getResultOrientation <em>Result Orientation</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RealTimeSearchImpl extends DataTypeSearchImpl<DataType> implements RealTimeSearch {
	/**
	 * The cached value of the '{@link #getResultOrientation() <em>Result Orientation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultOrientation()
	 * @generated
	 * @ordered
	 */
	protected ContextSelection resultOrientation;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RealTimeSearchImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RealtimePackage.Literals.REAL_TIME_SEARCH;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ContextSelection getResultOrientation() {
		return resultOrientation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetResultOrientation(ContextSelection newResultOrientation, NotificationChain msgs) {
		ContextSelection oldResultOrientation = resultOrientation;
		resultOrientation = newResultOrientation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION, oldResultOrientation, newResultOrientation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResultOrientation(ContextSelection newResultOrientation) {
		if (newResultOrientation != resultOrientation) {
			NotificationChain msgs = null;
			if (resultOrientation != null)
				msgs = ((InternalEObject)resultOrientation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION, null, msgs);
			if (newResultOrientation != null)
				msgs = ((InternalEObject)newResultOrientation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION, null, msgs);
			msgs = basicSetResultOrientation(newResultOrientation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION, newResultOrientation, newResultOrientation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION:
				return basicSetResultOrientation(null, msgs);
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
			case RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION:
				return getResultOrientation();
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
			case RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION:
				setResultOrientation((ContextSelection)newValue);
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
			case RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION:
				setResultOrientation((ContextSelection)null);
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
			case RealtimePackage.REAL_TIME_SEARCH__RESULT_ORIENTATION:
				return resultOrientation != null;
		}
		return super.eIsSet(featureID);
	}

} //RealTimeSearchImpl
