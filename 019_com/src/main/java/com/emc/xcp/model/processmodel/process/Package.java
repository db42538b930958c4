package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.datatypes.DataType;

/**
 * 
 * A representation of the model object '<em><b>Package</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface Package extends ProcessDataItem {
	/**
	 * The data type says what the package holds; the schema further describes it.
	 */
	DataType getType();

	void setType(DataType value);

	PackageSchema getSchema();

	void setSchema(PackageSchema value);

} // Package
