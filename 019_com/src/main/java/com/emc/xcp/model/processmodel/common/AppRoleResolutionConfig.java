package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.DataResolutionConfig;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>App Role Resolution Config</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link AppRoleResolutionConfig#getAppRole <em>App Role</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAppRoleResolutionConfig()
 * @model
 * @generated
 */
public interface AppRoleResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>App Role</b></em>' reference.
	 * @return the value of the '<em>App Role</em>' reference.
	 * @see #setAppRole(AppRole)
	 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAppRoleResolutionConfig_AppRole()
	 * @model
	 * @generated
	 */
	AppRole getAppRole();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig#getAppRole <em>App Role</em>}' reference.
	 * @param value the new value of the '<em>App Role</em>' reference.
	 * @see #getAppRole()
	 * @generated
	 */
	void setAppRole(AppRole value);

} // AppRoleResolutionConfig
