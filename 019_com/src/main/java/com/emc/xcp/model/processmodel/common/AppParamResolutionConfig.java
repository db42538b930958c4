package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.common.DataResolutionConfig;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>App Param Resolution Config</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link AppParamResolutionConfig#getAppParam <em>App Param</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAppParamResolutionConfig()
 * @model
 * @generated
 */
public interface AppParamResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>App Param</b></em>' reference.
	 * @return the value of the '<em>App Param</em>' reference.
	 * @see #setAppParam(AppParameter)
	 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAppParamResolutionConfig_AppParam()
	 * @model
	 * @generated
	 */
	AppParameter getAppParam();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.AppParamResolutionConfig#getAppParam <em>App Param</em>}' reference.
	 * @param value the new value of the '<em>App Param</em>' reference.
	 * @see #getAppParam()
	 * @generated
	 */
	void setAppParam(AppParameter value);

} // AppParamResolutionConfig
