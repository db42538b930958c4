package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.LineStyle;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rectangle</b></em>': its own features are leftTopPoint, width, height, lineStyle and lineColor.
 * <!-- end-user-doc -->
 * @generated
 */
public class RectangleImpl extends EObjectImpl implements Rectangle {
	protected Point leftTopPoint;

	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

	protected static final LineStyle LINE_STYLE_EDEFAULT = LineStyle.DOTTED;

	protected LineStyle lineStyle = LINE_STYLE_EDEFAULT;

	protected Color lineColor;

	/** @generated */
	protected RectangleImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.RECTANGLE;
	}

	/** @generated */
	@Override
	public Point getLeftTopPoint() {
		return leftTopPoint;
	}

	/** @generated */
	public NotificationChain basicSetLeftTopPoint(Point newLeftTopPoint, NotificationChain msgs) {
		Point oldLeftTopPoint = leftTopPoint;
		leftTopPoint = newLeftTopPoint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__LEFT_TOP_POINT, oldLeftTopPoint, newLeftTopPoint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLeftTopPoint(Point newLeftTopPoint) {
		if (newLeftTopPoint != leftTopPoint) {
			NotificationChain msgs = null;
			if (leftTopPoint != null)
				msgs = ((InternalEObject)leftTopPoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.RECTANGLE__LEFT_TOP_POINT, null, msgs);
			if (newLeftTopPoint != null)
				msgs = ((InternalEObject)newLeftTopPoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.RECTANGLE__LEFT_TOP_POINT, null, msgs);
			msgs = basicSetLeftTopPoint(newLeftTopPoint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__LEFT_TOP_POINT, newLeftTopPoint, newLeftTopPoint));
	}

	/** @generated */
	@Override
	public int getWidth() {
		return width;
	}

	/** @generated */
	@Override
	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__WIDTH, oldWidth, width));
	}

	/** @generated */
	@Override
	public int getHeight() {
		return height;
	}

	/** @generated */
	@Override
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__HEIGHT, oldHeight, height));
	}

	/** @generated */
	@Override
	public LineStyle getLineStyle() {
		return lineStyle;
	}

	/** @generated */
	@Override
	public void setLineStyle(LineStyle newLineStyle) {
		LineStyle oldLineStyle = lineStyle;
		lineStyle = newLineStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__LINE_STYLE, oldLineStyle, lineStyle));
	}

	/** @generated */
	@Override
	public Color getLineColor() {
		return lineColor;
	}

	/** @generated */
	public NotificationChain basicSetLineColor(Color newLineColor, NotificationChain msgs) {
		Color oldLineColor = lineColor;
		lineColor = newLineColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__LINE_COLOR, oldLineColor, newLineColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLineColor(Color newLineColor) {
		if (newLineColor != lineColor) {
			NotificationChain msgs = null;
			if (lineColor != null)
				msgs = ((InternalEObject)lineColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.RECTANGLE__LINE_COLOR, null, msgs);
			if (newLineColor != null)
				msgs = ((InternalEObject)newLineColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.RECTANGLE__LINE_COLOR, null, msgs);
			msgs = basicSetLineColor(newLineColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.RECTANGLE__LINE_COLOR, newLineColor, newLineColor));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.RECTANGLE__LEFT_TOP_POINT:
			return basicSetLeftTopPoint(null, msgs);
		case UiPackage.RECTANGLE__LINE_COLOR:
			return basicSetLineColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.RECTANGLE__LEFT_TOP_POINT:
			return getLeftTopPoint();
		case UiPackage.RECTANGLE__WIDTH:
			return getWidth();
		case UiPackage.RECTANGLE__HEIGHT:
			return getHeight();
		case UiPackage.RECTANGLE__LINE_STYLE:
			return getLineStyle();
		case UiPackage.RECTANGLE__LINE_COLOR:
			return getLineColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.RECTANGLE__LEFT_TOP_POINT:
			setLeftTopPoint((Point)newValue);
			return;
		case UiPackage.RECTANGLE__WIDTH:
			setWidth((Integer)newValue);
			return;
		case UiPackage.RECTANGLE__HEIGHT:
			setHeight((Integer)newValue);
			return;
		case UiPackage.RECTANGLE__LINE_STYLE:
			setLineStyle((LineStyle)newValue);
			return;
		case UiPackage.RECTANGLE__LINE_COLOR:
			setLineColor((Color)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.RECTANGLE__LEFT_TOP_POINT:
			setLeftTopPoint((Point)null);
			return;
		case UiPackage.RECTANGLE__WIDTH:
			setWidth(WIDTH_EDEFAULT);
			return;
		case UiPackage.RECTANGLE__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
			return;
		case UiPackage.RECTANGLE__LINE_STYLE:
			setLineStyle(LINE_STYLE_EDEFAULT);
			return;
		case UiPackage.RECTANGLE__LINE_COLOR:
			setLineColor((Color)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.RECTANGLE__LEFT_TOP_POINT:
			return leftTopPoint != null;
		case UiPackage.RECTANGLE__WIDTH:
			return width != WIDTH_EDEFAULT;
		case UiPackage.RECTANGLE__HEIGHT:
			return height != HEIGHT_EDEFAULT;
		case UiPackage.RECTANGLE__LINE_STYLE:
			return lineStyle != LINE_STYLE_EDEFAULT;
		case UiPackage.RECTANGLE__LINE_COLOR:
			return lineColor != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(", lineStyle: ");
		result.append(lineStyle);
		result.append(')');
		return result.toString();
	}

} //RectangleImpl
