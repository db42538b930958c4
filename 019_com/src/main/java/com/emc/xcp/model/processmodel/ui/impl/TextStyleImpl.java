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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__FONT_NAME, oldFontName, fontName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__FONT_SIZE, oldFontSize, fontSize));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__FONT_STYLE, oldFontStyle, fontStyle));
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
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__ALIGNMENT, oldAlignment, alignment));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__BG_COLOR, oldBgColor, newBgColor);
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
				msgs = ((InternalEObject)bgColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.TEXT_STYLE__BG_COLOR, null, msgs);
			if (newBgColor != null)
				msgs = ((InternalEObject)newBgColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.TEXT_STYLE__BG_COLOR, null, msgs);
			msgs = basicSetBgColor(newBgColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__BG_COLOR, newBgColor, newBgColor));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__FG_COLOR, oldFgColor, newFgColor);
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
				msgs = ((InternalEObject)fgColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.TEXT_STYLE__FG_COLOR, null, msgs);
			if (newFgColor != null)
				msgs = ((InternalEObject)newFgColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.TEXT_STYLE__FG_COLOR, null, msgs);
			msgs = basicSetFgColor(newFgColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.TEXT_STYLE__FG_COLOR, newFgColor, newFgColor));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.TEXT_STYLE__BG_COLOR:
			return basicSetBgColor(null, msgs);
		case UiPackage.TEXT_STYLE__FG_COLOR:
			return basicSetFgColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.TEXT_STYLE__FONT_NAME:
			return getFontName();
		case UiPackage.TEXT_STYLE__FONT_SIZE:
			return getFontSize();
		case UiPackage.TEXT_STYLE__FONT_STYLE:
			return getFontStyle();
		case UiPackage.TEXT_STYLE__ALIGNMENT:
			return getAlignment();
		case UiPackage.TEXT_STYLE__BG_COLOR:
			return getBgColor();
		case UiPackage.TEXT_STYLE__FG_COLOR:
			return getFgColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.TEXT_STYLE__FONT_NAME:
			setFontName((String)newValue);
			return;
		case UiPackage.TEXT_STYLE__FONT_SIZE:
			setFontSize((Integer)newValue);
			return;
		case UiPackage.TEXT_STYLE__FONT_STYLE:
			setFontStyle((FontStyle)newValue);
			return;
		case UiPackage.TEXT_STYLE__ALIGNMENT:
			setAlignment((Alignment)newValue);
			return;
		case UiPackage.TEXT_STYLE__BG_COLOR:
			setBgColor((Color)newValue);
			return;
		case UiPackage.TEXT_STYLE__FG_COLOR:
			setFgColor((Color)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.TEXT_STYLE__FONT_NAME:
			setFontName(FONT_NAME_EDEFAULT);
			return;
		case UiPackage.TEXT_STYLE__FONT_SIZE:
			setFontSize(FONT_SIZE_EDEFAULT);
			return;
		case UiPackage.TEXT_STYLE__FONT_STYLE:
			setFontStyle(FONT_STYLE_EDEFAULT);
			return;
		case UiPackage.TEXT_STYLE__ALIGNMENT:
			setAlignment(ALIGNMENT_EDEFAULT);
			return;
		case UiPackage.TEXT_STYLE__BG_COLOR:
			setBgColor((Color)null);
			return;
		case UiPackage.TEXT_STYLE__FG_COLOR:
			setFgColor((Color)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.TEXT_STYLE__FONT_NAME:
			return FONT_NAME_EDEFAULT == null ? fontName != null : !FONT_NAME_EDEFAULT.equals(fontName);
		case UiPackage.TEXT_STYLE__FONT_SIZE:
			return fontSize != FONT_SIZE_EDEFAULT;
		case UiPackage.TEXT_STYLE__FONT_STYLE:
			return fontStyle != FONT_STYLE_EDEFAULT;
		case UiPackage.TEXT_STYLE__ALIGNMENT:
			return alignment != ALIGNMENT_EDEFAULT;
		case UiPackage.TEXT_STYLE__BG_COLOR:
			return bgColor != null;
		case UiPackage.TEXT_STYLE__FG_COLOR:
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
