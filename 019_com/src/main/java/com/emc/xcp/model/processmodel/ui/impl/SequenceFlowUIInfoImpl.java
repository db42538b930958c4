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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldLine, newLine);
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
				msgs = ((InternalEObject)line).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newLine != null)
				msgs = ((InternalEObject)newLine).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetLine(newLine, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newLine, newLine));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLabelText, labelText));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldShowPackageNames, showPackageNames));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldLabelStyle, newLabelStyle);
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
				msgs = ((InternalEObject)labelStyle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newLabelStyle != null)
				msgs = ((InternalEObject)newLabelStyle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetLabelStyle(newLabelStyle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newLabelStyle, newLabelStyle));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSrcActivityLocIndex, srcActivityLocIndex));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDestActivityLocIndex, destActivityLocIndex));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return basicSetLine(null, msgs);
		case 3:
			return basicSetLabelStyle(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getLine();
		case 1:
			return getLabelText();
		case 2:
			return isShowPackageNames();
		case 3:
			return getLabelStyle();
		case 4:
			return getSrcActivityLocIndex();
		case 5:
			return getDestActivityLocIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setLine((Line)newValue);
			return;
		case 1:
			setLabelText((String)newValue);
			return;
		case 2:
			setShowPackageNames((Boolean)newValue);
			return;
		case 3:
			setLabelStyle((TextStyle)newValue);
			return;
		case 4:
			setSrcActivityLocIndex((Integer)newValue);
			return;
		case 5:
			setDestActivityLocIndex((Integer)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setLine((Line)null);
			return;
		case 1:
			setLabelText(LABEL_TEXT_EDEFAULT);
			return;
		case 2:
			setShowPackageNames(SHOW_PACKAGE_NAMES_EDEFAULT);
			return;
		case 3:
			setLabelStyle((TextStyle)null);
			return;
		case 4:
			setSrcActivityLocIndex(SRC_ACTIVITY_LOC_INDEX_EDEFAULT);
			return;
		case 5:
			setDestActivityLocIndex(DEST_ACTIVITY_LOC_INDEX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return line != null;
		case 1:
			return LABEL_TEXT_EDEFAULT == null ? labelText != null : !LABEL_TEXT_EDEFAULT.equals(labelText);
		case 2:
			return showPackageNames != SHOW_PACKAGE_NAMES_EDEFAULT;
		case 3:
			return labelStyle != null;
		case 4:
			return srcActivityLocIndex != SRC_ACTIVITY_LOC_INDEX_EDEFAULT;
		case 5:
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
