package com.emc.xcp.model.rtappconfig.impl;

import com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage;
import com.emc.xcp.model.rtappconfig.Theme;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Theme</b></em>': a custom theme of an application: its name, folder path and style sheet file.
 * <!-- end-user-doc -->
 * @generated
 */
public class ThemeImpl extends EObjectImpl implements Theme {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String CSS_FILE_EDEFAULT = null;

	protected String cssFile = CSS_FILE_EDEFAULT;

	/** @generated */
	protected ThemeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return RuntimeAppConfigPackage.Literals.THEME;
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
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.THEME__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public String getPath() {
		return path;
	}

	/** @generated */
	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.THEME__PATH, oldPath, path));
	}

	/** @generated */
	@Override
	public String getCssFile() {
		return cssFile;
	}

	/** @generated */
	@Override
	public void setCssFile(String newCssFile) {
		String oldCssFile = cssFile;
		cssFile = newCssFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.THEME__CSS_FILE, oldCssFile, cssFile));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case RuntimeAppConfigPackage.THEME__NAME:
			return getName();
		case RuntimeAppConfigPackage.THEME__PATH:
			return getPath();
		case RuntimeAppConfigPackage.THEME__CSS_FILE:
			return getCssFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case RuntimeAppConfigPackage.THEME__NAME:
			setName((String)newValue);
			return;
		case RuntimeAppConfigPackage.THEME__PATH:
			setPath((String)newValue);
			return;
		case RuntimeAppConfigPackage.THEME__CSS_FILE:
			setCssFile((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case RuntimeAppConfigPackage.THEME__NAME:
			setName(NAME_EDEFAULT);
			return;
		case RuntimeAppConfigPackage.THEME__PATH:
			setPath(PATH_EDEFAULT);
			return;
		case RuntimeAppConfigPackage.THEME__CSS_FILE:
			setCssFile(CSS_FILE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case RuntimeAppConfigPackage.THEME__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case RuntimeAppConfigPackage.THEME__PATH:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		case RuntimeAppConfigPackage.THEME__CSS_FILE:
			return CSS_FILE_EDEFAULT == null ? cssFile != null : !CSS_FILE_EDEFAULT.equals(cssFile);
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
		result.append(", path: ");
		result.append(path);
		result.append(", cssFile: ");
		result.append(cssFile);
		result.append(')');
		return result.toString();
	}

} //ThemeImpl
