package com.emc.xcp.model.approle;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Identity;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>App Role</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.approle.AppRole#getDescription <em>Description</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.approle.AppRolePackage#getAppRole()
 * @model annotation="install"
 * @generated
 */
public interface AppRole extends DataModel, Identity {
	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.emc.xcp.model.approle.AppRolePackage#getAppRole_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.approle.AppRole#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

} // AppRole
