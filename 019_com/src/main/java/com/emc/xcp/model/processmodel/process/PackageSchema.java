package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.common.ExternalReference;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Package Schema</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface PackageSchema extends EObject {
	/**
	 * A schema may come from the repository or be given locally as a string.
	 */
	ExternalReference getRepositorySchema();

	void setRepositorySchema(ExternalReference value);

	String getLocalSchema();

	void setLocalSchema(String value);

} // PackageSchema
