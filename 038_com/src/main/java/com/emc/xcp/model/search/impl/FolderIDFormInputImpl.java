package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.common.impl.FormInputImpl;
import com.emc.xcp.model.search.FolderIDFormInput;
import com.emc.xcp.model.search.SearchPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Folder ID Form Input</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.impl.FolderIDFormInputImpl#isIsRecursive <em>Is Recursive</em>} (feature 2)</li>
 * </ul>
 */
public class FolderIDFormInputImpl extends FormInputImpl implements FolderIDFormInput {
	/**
	 * The default value of the '{@link #isIsRecursive() <em>Is Recursive</em>}' attribute.
	 * @see #isIsRecursive()
	 */
	protected static final boolean IS_RECURSIVE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isIsRecursive() <em>Is Recursive</em>}' attribute.
	 * @see #isIsRecursive()
	 */
	protected static final int IS_RECURSIVE_EFLAG = 1 << 0;

	/**
	 * The flags representing the values of attributes.
	 */
	protected int flags = 0;

	/**
	 * Instances come from SearchFactoryImpl.createFolderIDFormInput.
	 */
	protected FolderIDFormInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SearchPackage.Literals.FOLDER_ID_FORM_INPUT;
	}

	/**
	 * The flag is bit 0 of this class's own flags field, which hides any field of that name in
	 * FormInputImpl.
	 */
	public boolean isIsRecursive() {
		return (flags & IS_RECURSIVE_EFLAG) != 0;
	}

	public void setIsRecursive(boolean newIsRecursive) {
		boolean oldIsRecursive = (flags & IS_RECURSIVE_EFLAG) != 0;
		// Only bit 0 is changed; other bits of flags are kept.
		if (newIsRecursive) flags |= IS_RECURSIVE_EFLAG; else flags &= ~IS_RECURSIVE_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.FOLDER_ID_FORM_INPUT__IS_RECURSIVE, oldIsRecursive, newIsRecursive));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Other feature IDs fall through to FormInputImpl.
			case SearchPackage.FOLDER_ID_FORM_INPUT__IS_RECURSIVE: // is recursive
				return isIsRecursive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SearchPackage.FOLDER_ID_FORM_INPUT__IS_RECURSIVE: // is recursive
				// Unboxing throws NullPointerException if newValue is null.
				setIsRecursive((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SearchPackage.FOLDER_ID_FORM_INPUT__IS_RECURSIVE: // is recursive
				setIsRecursive(IS_RECURSIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SearchPackage.FOLDER_ID_FORM_INPUT__IS_RECURSIVE: // is recursive
				// Set only when recursive is true, because the default is false.
				return ((flags & IS_RECURSIVE_EFLAG) != 0) != IS_RECURSIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isRecursive: ");
		result.append((flags & IS_RECURSIVE_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} //FolderIDFormInputImpl
