package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.ui.NotesUIInfo;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Note</b></em>': its own features are name, text, uiinfo, parentGroup and parentProcess.
 * <!-- end-user-doc -->
 * @generated
 */
public class NoteImpl extends EObjectImpl implements Note {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected NotesUIInfo uiinfo;

	protected ActivityGroup parentGroup;

	protected Process parentProcess;

	/** @generated */
	protected NoteImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.NOTE;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	/** @generated */
	@Override
	public String getText() {
		return text;
	}

	/** @generated */
	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldText, text));
	}

	/** @generated */
	@Override
	public NotesUIInfo getUiinfo() {
		return uiinfo;
	}

	/** @generated */
	public NotificationChain basicSetUiinfo(NotesUIInfo newUiinfo, NotificationChain msgs) {
		NotesUIInfo oldUiinfo = uiinfo;
		uiinfo = newUiinfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldUiinfo, newUiinfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setUiinfo(NotesUIInfo newUiinfo) {
		if (newUiinfo != uiinfo) {
			NotificationChain msgs = null;
			if (uiinfo != null)
				msgs = ((InternalEObject)uiinfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newUiinfo != null)
				msgs = ((InternalEObject)newUiinfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetUiinfo(newUiinfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newUiinfo, newUiinfo));
	}

	/** @generated */
	@Override
	public ActivityGroup getParentGroup() {
		if (parentGroup != null && ((InternalEObject)parentGroup).eIsProxy()) {
			InternalEObject oldParentGroup = (InternalEObject)parentGroup;
			parentGroup = (ActivityGroup)eResolveProxy(oldParentGroup);
			if (parentGroup != oldParentGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldParentGroup, parentGroup));
			}
		}
		return parentGroup;
	}

	/** @generated */
	public ActivityGroup basicGetParentGroup() {
		return parentGroup;
	}

	/** @generated */
	@Override
	public void setParentGroup(ActivityGroup newParentGroup) {
		ActivityGroup oldParentGroup = parentGroup;
		parentGroup = newParentGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldParentGroup, parentGroup));
	}

	/** @generated */
	@Override
	public Process getParentProcess() {
		if (parentProcess != null && ((InternalEObject)parentProcess).eIsProxy()) {
			InternalEObject oldParentProcess = (InternalEObject)parentProcess;
			parentProcess = (Process)eResolveProxy(oldParentProcess);
			if (parentProcess != oldParentProcess) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldParentProcess, parentProcess));
			}
		}
		return parentProcess;
	}

	/** @generated */
	public Process basicGetParentProcess() {
		return parentProcess;
	}

	/** @generated */
	@Override
	public void setParentProcess(Process newParentProcess) {
		Process oldParentProcess = parentProcess;
		parentProcess = newParentProcess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldParentProcess, parentProcess));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return basicSetUiinfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getText();
		case 2:
			return getUiinfo();
		case 3:
			if (resolve) return getParentGroup();
			return basicGetParentGroup();
		case 4:
			if (resolve) return getParentProcess();
			return basicGetParentProcess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			setText((String)newValue);
			return;
		case 2:
			setUiinfo((NotesUIInfo)newValue);
			return;
		case 3:
			setParentGroup((ActivityGroup)newValue);
			return;
		case 4:
			setParentProcess((Process)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setText(TEXT_EDEFAULT);
			return;
		case 2:
			setUiinfo((NotesUIInfo)null);
			return;
		case 3:
			setParentGroup((ActivityGroup)null);
			return;
		case 4:
			setParentProcess((Process)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		case 2:
			return uiinfo != null;
		case 3:
			return parentGroup != null;
		case 4:
			return parentProcess != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //NoteImpl
