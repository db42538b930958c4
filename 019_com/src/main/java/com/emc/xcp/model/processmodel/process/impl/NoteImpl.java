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
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.NOTE__NAME, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.NOTE__TEXT, oldText, text));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.NOTE__UIINFO, oldUiinfo, newUiinfo);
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
				msgs = ((InternalEObject)uiinfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.NOTE__UIINFO, null, msgs);
			if (newUiinfo != null)
				msgs = ((InternalEObject)newUiinfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.NOTE__UIINFO, null, msgs);
			msgs = basicSetUiinfo(newUiinfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.NOTE__UIINFO, newUiinfo, newUiinfo));
	}

	/** @generated */
	@Override
	public ActivityGroup getParentGroup() {
		if (parentGroup != null && ((InternalEObject)parentGroup).eIsProxy()) {
			InternalEObject oldParentGroup = (InternalEObject)parentGroup;
			parentGroup = (ActivityGroup)eResolveProxy(oldParentGroup);
			if (parentGroup != oldParentGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.NOTE__PARENT_GROUP, oldParentGroup, parentGroup));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.NOTE__PARENT_GROUP, oldParentGroup, parentGroup));
	}

	/** @generated */
	@Override
	public Process getParentProcess() {
		if (parentProcess != null && ((InternalEObject)parentProcess).eIsProxy()) {
			InternalEObject oldParentProcess = (InternalEObject)parentProcess;
			parentProcess = (Process)eResolveProxy(oldParentProcess);
			if (parentProcess != oldParentProcess) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.NOTE__PARENT_PROCESS, oldParentProcess, parentProcess));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.NOTE__PARENT_PROCESS, oldParentProcess, parentProcess));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProcessPackage.NOTE__UIINFO:
			return basicSetUiinfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.NOTE__NAME:
			return getName();
		case ProcessPackage.NOTE__TEXT:
			return getText();
		case ProcessPackage.NOTE__UIINFO:
			return getUiinfo();
		case ProcessPackage.NOTE__PARENT_GROUP:
			if (resolve) return getParentGroup();
			return basicGetParentGroup();
		case ProcessPackage.NOTE__PARENT_PROCESS:
			if (resolve) return getParentProcess();
			return basicGetParentProcess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.NOTE__NAME:
			setName((String)newValue);
			return;
		case ProcessPackage.NOTE__TEXT:
			setText((String)newValue);
			return;
		case ProcessPackage.NOTE__UIINFO:
			setUiinfo((NotesUIInfo)newValue);
			return;
		case ProcessPackage.NOTE__PARENT_GROUP:
			setParentGroup((ActivityGroup)newValue);
			return;
		case ProcessPackage.NOTE__PARENT_PROCESS:
			setParentProcess((Process)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.NOTE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ProcessPackage.NOTE__TEXT:
			setText(TEXT_EDEFAULT);
			return;
		case ProcessPackage.NOTE__UIINFO:
			setUiinfo((NotesUIInfo)null);
			return;
		case ProcessPackage.NOTE__PARENT_GROUP:
			setParentGroup((ActivityGroup)null);
			return;
		case ProcessPackage.NOTE__PARENT_PROCESS:
			setParentProcess((Process)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.NOTE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ProcessPackage.NOTE__TEXT:
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		case ProcessPackage.NOTE__UIINFO:
			return uiinfo != null;
		case ProcessPackage.NOTE__PARENT_GROUP:
			return parentGroup != null;
		case ProcessPackage.NOTE__PARENT_PROCESS:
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
