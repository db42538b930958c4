package com.emc.xcp.artifact.appparameter.model.appparameter;

import com.emc.xcp.model.types.StringType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Folder Path App Parameter Type</b></em>'. <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage#getFolderPathAppParameterType()
 *
 */
public interface FolderPathAppParameterType extends EObject, StringType {
} // FolderPathAppParameterType
