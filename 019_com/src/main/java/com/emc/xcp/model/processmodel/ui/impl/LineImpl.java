package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.LineStyle;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.Line;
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
 * An implementation of the model object '<em><b>Line</b></em>': its own features are points, style, multiSegment and color.
 * <!-- end-user-doc -->
 * @generated
 */
public class LineImpl extends EObjectImpl implements Line {
	protected EList<Point> points;

	protected static final LineStyle STYLE_EDEFAULT = LineStyle.DOTTED;

	protected LineStyle style = STYLE_EDEFAULT;

	protected static final boolean MULTI_SEGMENT_EDEFAULT = false;

	protected boolean multiSegment = MULTI_SEGMENT_EDEFAULT;

	protected Color color;

	/** @generated */
	protected LineImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.LINE;
	}

	/** @generated */
	@Override
	public List<Point> getPoints() {
		if (points == null) {
			points = new EObjectContainmentEList<Point>(Point.class, this, UiPackage.LINE__POINTS);
		}
		return points;
	}

	/** @generated */
	@Override
	public LineStyle getStyle() {
		return style;
	}

	/** @generated */
	@Override
	public void setStyle(LineStyle newStyle) {
		LineStyle oldStyle = style;
		style = newStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.LINE__STYLE, oldStyle, style));
	}

	/** @generated */
	@Override
	public boolean isMultiSegment() {
		return multiSegment;
	}

	/** @generated */
	@Override
	public void setMultiSegment(boolean newMultiSegment) {
		boolean oldMultiSegment = multiSegment;
		multiSegment = newMultiSegment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.LINE__MULTI_SEGMENT, oldMultiSegment, multiSegment));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.LINE__COLOR, oldColor, newColor);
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
				msgs = ((InternalEObject)color).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.LINE__COLOR, null, msgs);
			if (newColor != null)
				msgs = ((InternalEObject)newColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.LINE__COLOR, null, msgs);
			msgs = basicSetColor(newColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.LINE__COLOR, newColor, newColor));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.LINE__POINTS:
			return ((InternalEList<?>)getPoints()).basicRemove(otherEnd, msgs);
		case UiPackage.LINE__COLOR:
			return basicSetColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.LINE__POINTS:
			return getPoints();
		case UiPackage.LINE__STYLE:
			return getStyle();
		case UiPackage.LINE__MULTI_SEGMENT:
			return isMultiSegment();
		case UiPackage.LINE__COLOR:
			return getColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.LINE__POINTS:
			getPoints().clear();
			getPoints().addAll((Collection<? extends Point>)newValue);
			return;
		case UiPackage.LINE__STYLE:
			setStyle((LineStyle)newValue);
			return;
		case UiPackage.LINE__MULTI_SEGMENT:
			setMultiSegment((Boolean)newValue);
			return;
		case UiPackage.LINE__COLOR:
			setColor((Color)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.LINE__POINTS:
			getPoints().clear();
			return;
		case UiPackage.LINE__STYLE:
			setStyle(STYLE_EDEFAULT);
			return;
		case UiPackage.LINE__MULTI_SEGMENT:
			setMultiSegment(MULTI_SEGMENT_EDEFAULT);
			return;
		case UiPackage.LINE__COLOR:
			setColor((Color)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.LINE__POINTS:
			return points != null && !points.isEmpty();
		case UiPackage.LINE__STYLE:
			return style != STYLE_EDEFAULT;
		case UiPackage.LINE__MULTI_SEGMENT:
			return multiSegment != MULTI_SEGMENT_EDEFAULT;
		case UiPackage.LINE__COLOR:
			return color != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (style: ");
		result.append(style);
		result.append(", multiSegment: ");
		result.append(multiSegment);
		result.append(')');
		return result.toString();
	}

} //LineImpl
