package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Line;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SequenceFlowUIInfo</b></em>': its own features are line, labelText, showPackageNames, labelStyle, srcActivityLocIndex and destActivityLocIndex.
 * <!-- end-user-doc -->
 * @generated
 */
public class SequenceFlowUIInfoImpl extends EObjectImpl implements SequenceFlowUIInfo {
	protected Line line;

	protected static final String LABEL_TEXT_EDEFAULT = null;

	protected String labelText = LABEL_TEXT_EDEFAULT;

	protected static final boolean SHOW_PACKAGE_NAMES_EDEFAULT = false;

	protected boolean showPackageNames = SHOW_PACKAGE_NAMES_EDEFAULT;

	protected TextStyle labelStyle;

	protected static final int SRC_ACTIVITY_LOC_INDEX_EDEFAULT = 0;

	protected int srcActivityLocIndex = SRC_ACTIVITY_LOC_INDEX_EDEFAULT;

	protected static final int DEST_ACTIVITY_LOC_INDEX_EDEFAULT = 0;

	protected int destActivityLocIndex = DEST_ACTIVITY_LOC_INDEX_EDEFAULT;

	/** @generated */
	protected SequenceFlowUIInfoImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.SEQUENCE_FLOW_UI_INFO;
	}

	/** @generated */
	@Override
	public Line getLine() {
		return line;
	}

	/** @generated */
	public NotificationChain basicSetLine(Line newLine, NotificationChain msgs) {
		Line oldLine = line;
		line = newLine;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__LINE, oldLine, newLine);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLine(Line newLine) {
		if (newLine != line) {
			NotificationChain msgs = null;
			if (line != null)
				msgs = ((InternalEObject)line).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.SEQUENCE_FLOW_UI_INFO__LINE, null, msgs);
			if (newLine != null)
				msgs = ((InternalEObject)newLine).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.SEQUENCE_FLOW_UI_INFO__LINE, null, msgs);
			msgs = basicSetLine(newLine, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__LINE, newLine, newLine));
	}

	/** @generated */
	@Override
	public String getLabelText() {
		return labelText;
	}

	/** @generated */
	@Override
	public void setLabelText(String newLabelText) {
		String oldLabelText = labelText;
		labelText = newLabelText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_TEXT, oldLabelText, labelText));
	}

	/** @generated */
	@Override
	public boolean isShowPackageNames() {
		return showPackageNames;
	}

	/** @generated */
	@Override
	public void setShowPackageNames(boolean newShowPackageNames) {
		boolean oldShowPackageNames = showPackageNames;
		showPackageNames = newShowPackageNames;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES, oldShowPackageNames, showPackageNames));
	}

	/** @generated */
	@Override
	public TextStyle getLabelStyle() {
		return labelStyle;
	}

	/** @generated */
	public NotificationChain basicSetLabelStyle(TextStyle newLabelStyle, NotificationChain msgs) {
		TextStyle oldLabelStyle = labelStyle;
		labelStyle = newLabelStyle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE, oldLabelStyle, newLabelStyle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setLabelStyle(TextStyle newLabelStyle) {
		if (newLabelStyle != labelStyle) {
			NotificationChain msgs = null;
			if (labelStyle != null)
				msgs = ((InternalEObject)labelStyle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE, null, msgs);
			if (newLabelStyle != null)
				msgs = ((InternalEObject)newLabelStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE, null, msgs);
			msgs = basicSetLabelStyle(newLabelStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE, newLabelStyle, newLabelStyle));
	}

	/** @generated */
	@Override
	public int getSrcActivityLocIndex() {
		return srcActivityLocIndex;
	}

	/** @generated */
	@Override
	public void setSrcActivityLocIndex(int newSrcActivityLocIndex) {
		int oldSrcActivityLocIndex = srcActivityLocIndex;
		srcActivityLocIndex = newSrcActivityLocIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX, oldSrcActivityLocIndex, srcActivityLocIndex));
	}

	/** @generated */
	@Override
	public int getDestActivityLocIndex() {
		return destActivityLocIndex;
	}

	/** @generated */
	@Override
	public void setDestActivityLocIndex(int newDestActivityLocIndex) {
		int oldDestActivityLocIndex = destActivityLocIndex;
		destActivityLocIndex = newDestActivityLocIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX, oldDestActivityLocIndex, destActivityLocIndex));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LINE:
			return basicSetLine(null, msgs);
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE:
			return basicSetLabelStyle(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LINE:
			return getLine();
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_TEXT:
			return getLabelText();
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES:
			return isShowPackageNames();
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE:
			return getLabelStyle();
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX:
			return getSrcActivityLocIndex();
		case UiPackage.SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX:
			return getDestActivityLocIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LINE:
			setLine((Line)newValue);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_TEXT:
			setLabelText((String)newValue);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES:
			setShowPackageNames((Boolean)newValue);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE:
			setLabelStyle((TextStyle)newValue);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX:
			setSrcActivityLocIndex((Integer)newValue);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX:
			setDestActivityLocIndex((Integer)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LINE:
			setLine((Line)null);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_TEXT:
			setLabelText(LABEL_TEXT_EDEFAULT);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES:
			setShowPackageNames(SHOW_PACKAGE_NAMES_EDEFAULT);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE:
			setLabelStyle((TextStyle)null);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX:
			setSrcActivityLocIndex(SRC_ACTIVITY_LOC_INDEX_EDEFAULT);
			return;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX:
			setDestActivityLocIndex(DEST_ACTIVITY_LOC_INDEX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LINE:
			return line != null;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_TEXT:
			return LABEL_TEXT_EDEFAULT == null ? labelText != null : !LABEL_TEXT_EDEFAULT.equals(labelText);
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SHOW_PACKAGE_NAMES:
			return showPackageNames != SHOW_PACKAGE_NAMES_EDEFAULT;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__LABEL_STYLE:
			return labelStyle != null;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__SRC_ACTIVITY_LOC_INDEX:
			return srcActivityLocIndex != SRC_ACTIVITY_LOC_INDEX_EDEFAULT;
		case UiPackage.SEQUENCE_FLOW_UI_INFO__DEST_ACTIVITY_LOC_INDEX:
			return destActivityLocIndex != DEST_ACTIVITY_LOC_INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (labelText: ");
		result.append(labelText);
		result.append(", showPackageNames: ");
		result.append(showPackageNames);
		result.append(", srcActivityLocIndex: ");
		result.append(srcActivityLocIndex);
		result.append(", destActivityLocIndex: ");
		result.append(destActivityLocIndex);
		result.append(')');
		return result.toString();
	}

} //SequenceFlowUIInfoImpl
