package com.emc.xcp.artifact.appparameter.model.appparameter;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.types.AttributeDataType;

/**
 * Represents an Appparameter, which is a DataModel as well as an Identity.
 *
 */
public interface AppParameter extends DataModel, Identity {
	/**
	 * gets the appparameter description
	 *
	 * @return the appparameter description
	 */
	String getDescription();

	/**
	 * Sets the appparameter description
	 *
	 * @param description
	 *            the Appparameter description to set
	 */
	void setDescription(String description);

	/**
	 * Gets the appparameter value
	 *
	 * @return the appparameter value
	 */
	String getValue();

	/**
	 * sets the appparameter value.
	 *
	 * @param value
	 *            the Appparameter value to set
	 */
	void setValue(String value);

	/**
	 * Gets the appparameter type. It could be of type String,
	 * UserAppParameterType, GroupAppparameterType...
	 *
	 * @return the appparameter type.
	 */
	AttributeDataType getType();

	/**
	 * sets the appparameter type.
	 *
	 * @param value
	 *            the appparameter type to set.
	 */
	void setType(AttributeDataType value);

	/**
	 * Declared here as well as through the extended interfaces, so implementations must report
	 * whether this parameter is treated as an identity.
	 */
	boolean isIdentity();

} // AppParameter
