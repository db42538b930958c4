package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Alignment;
import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.FontStyle;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TextStyle</b></em>': its own features are fontName, fontSize, fontStyle, alignment, bgColor and fgColor.
 * <!-- end-user-doc -->
 * @generated
 */
public class TextStyleImpl extends EObjectImpl implements TextStyle {
	protected static final String FONT_NAME_EDEFAULT = null;

	protected String fontName = FONT_NAME_EDEFAULT;

	protected static final int FONT_SIZE_EDEFAULT = 0;

	protected int fontSize = FONT_SIZE_EDEFAULT;

	protected static final FontStyle FONT_STYLE_EDEFAULT = FontStyle.NORMAL;

	protected FontStyle fontStyle = FONT_STYLE_EDEFAULT;

	protected static final Alignment ALIGNMENT_EDEFAULT = Alignment.LEFT;

	protected Alignment alignment = ALIGNMENT_EDEFAULT;

	protected Color bgColor;

	protected Color fgColor;

	/** @generated */
	protected TextStyleImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.TEXT_STYLE;
	}

	/** @generated */
	@Override
	public String getFontName() {
		return fontName;
	}

	/** @generated */
	@Override
	public void setFontName(String newFontName) {
		String oldFontName = fontName;
		fontName = newFontName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFontName, fontName));
	}

	/** @generated */
	@Override
	public int getFontSize() {
		return fontSize;
	}

	/** @generated */
	@Override
	public void setFontSize(int newFontSize) {
		int oldFontSize = fontSize;
		fontSize = newFontSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFontSize, fontSize));
	}

	/** @generated */
	@Override
	public FontStyle getFontStyle() {
		return fontStyle;
	}

	/** @generated */
	@Override
	public void setFontStyle(FontStyle newFontStyle) {
		FontStyle oldFontStyle = fontStyle;
		fontStyle = newFontStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFontStyle, fontStyle));
	}

	/** @generated */
	@Override
	public Alignment getAlignment() {
		return alignment;
	}

	/** @generated */
	@Override
	public void setAlignment(Alignment newAlignment) {
		Alignment oldAlignment = alignment;
		alignment = newAlignment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAlignment, alignment));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldBgColor, newBgColor);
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
				msgs = ((InternalEObject)bgColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newBgColor != null)
				msgs = ((InternalEObject)newBgColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetBgColor(newBgColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newBgColor, newBgColor));
	}

	/** @generated */
	@Override
	public Color getFgColor() {
		return fgColor;
	}

	/** @generated */
	public NotificationChain basicSetFgColor(Color newFgColor, NotificationChain msgs) {
		Color oldFgColor = fgColor;
		fgColor = newFgColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldFgColor, newFgColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setFgColor(Color newFgColor) {
		if (newFgColor != fgColor) {
			NotificationChain msgs = null;
			if (fgColor != null)
				msgs = ((InternalEObject)fgColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newFgColor != null)
				msgs = ((InternalEObject)newFgColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetFgColor(newFgColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newFgColor, newFgColor));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			return basicSetBgColor(null, msgs);
		case 5:
			return basicSetFgColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getFontName();
		case 1:
			return getFontSize();
		case 2:
			return getFontStyle();
		case 3:
			return getAlignment();
		case 4:
			return getBgColor();
		case 5:
			return getFgColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setFontName((String)newValue);
			return;
		case 1:
			setFontSize((Integer)newValue);
			return;
		case 2:
			setFontStyle((FontStyle)newValue);
			return;
		case 3:
			setAlignment((Alignment)newValue);
			return;
		case 4:
			setBgColor((Color)newValue);
			return;
		case 5:
			setFgColor((Color)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setFontName(FONT_NAME_EDEFAULT);
			return;
		case 1:
			setFontSize(FONT_SIZE_EDEFAULT);
			return;
		case 2:
			setFontStyle(FONT_STYLE_EDEFAULT);
			return;
		case 3:
			setAlignment(ALIGNMENT_EDEFAULT);
			return;
		case 4:
			setBgColor((Color)null);
			return;
		case 5:
			setFgColor((Color)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return FONT_NAME_EDEFAULT == null ? fontName != null : !FONT_NAME_EDEFAULT.equals(fontName);
		case 1:
			return fontSize != FONT_SIZE_EDEFAULT;
		case 2:
			return fontStyle != FONT_STYLE_EDEFAULT;
		case 3:
			return alignment != ALIGNMENT_EDEFAULT;
		case 4:
			return bgColor != null;
		case 5:
			return fgColor != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fontName: ");
		result.append(fontName);
		result.append(", fontSize: ");
		result.append(fontSize);
		result.append(", fontStyle: ");
		result.append(fontStyle);
		result.append(", alignment: ");
		result.append(alignment);
		result.append(')');
		return result.toString();
	}

} //TextStyleImpl
