package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LSMUIInfo</b></em>': its own features are boundary and color.
 * <!-- end-user-doc -->
 * @generated
 */
public class LSMUIInfoImpl extends EObjectImpl implements LSMUIInfo {
	protected Rectangle boundary;

	protected Color color;

	/** @generated */
	protected LSMUIInfoImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.LSMUI_INFO;
	}

	/** @generated */
	@Override
	public Rectangle getBoundary() {
		return boundary;
	}

	/** @generated */
	public NotificationChain basicSetBoundary(Rectangle newBoundary, NotificationChain msgs) {
		Rectangle oldBoundary = boundary;
		boundary = newBoundary;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.LSMUI_INFO__BOUNDARY, oldBoundary, newBoundary);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setBoundary(Rectangle newBoundary) {
		if (newBoundary != boundary) {
			NotificationChain msgs = null;
			if (boundary != null)
				msgs = ((InternalEObject)boundary).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.LSMUI_INFO__BOUNDARY, null, msgs);
			if (newBoundary != null)
				msgs = ((InternalEObject)newBoundary).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.LSMUI_INFO__BOUNDARY, null, msgs);
			msgs = basicSetBoundary(newBoundary, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.LSMUI_INFO__BOUNDARY, newBoundary, newBoundary));
	}

	/** @generated */
	@Override
	public Color getColor() {
		return color;
	}

	/** @generated */
	public NotificationChain basicSetColor(Color newColor, NotificationChain msgs) {
		Color oldColor = color;
		color = newColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.LSMUI_INFO__COLOR, oldColor, newColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setColor(Color newColor) {
		if (newColor != color) {
			NotificationChain msgs = null;
			if (color != null)
				msgs = ((InternalEObject)color).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.LSMUI_INFO__COLOR, null, msgs);
			if (newColor != null)
				msgs = ((InternalEObject)newColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.LSMUI_INFO__COLOR, null, msgs);
			msgs = basicSetColor(newColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.LSMUI_INFO__COLOR, newColor, newColor));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.LSMUI_INFO__BOUNDARY:
			return basicSetBoundary(null, msgs);
		case UiPackage.LSMUI_INFO__COLOR:
			return basicSetColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.LSMUI_INFO__BOUNDARY:
			return getBoundary();
		case UiPackage.LSMUI_INFO__COLOR:
			return getColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.LSMUI_INFO__BOUNDARY:
			setBoundary((Rectangle)newValue);
			return;
		case UiPackage.LSMUI_INFO__COLOR:
			setColor((Color)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.LSMUI_INFO__BOUNDARY:
			setBoundary((Rectangle)null);
			return;
		case UiPackage.LSMUI_INFO__COLOR:
			setColor((Color)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.LSMUI_INFO__BOUNDARY:
			return boundary != null;
		case UiPackage.LSMUI_INFO__COLOR:
			return color != null;
		}
		return super.eIsSet(featureID);
	}

} //LSMUIInfoImpl
