package com.emc.xcp.artifact.appparameter.model.appparameter;

import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.types.StringType;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>User App Parameter Type</b></em>'. <!--
 * end-user-doc -->
 *
 *
 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage#getUserAppParameterType()
 *
 */
public interface UserAppParameterType extends StringType, Identity {
} // UserAppParameterType
