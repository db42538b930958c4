package com.emc.xcp.model.types;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * Attribute type definition for Models. All model types (e.g., cabinet, form, lightweight business object) are derived from this type
 */
public interface ModelType extends AttributeDataType {

	/**
	 * Retrieves the DataModel of this type.
	 * 
	 * @return the DataModel
	 */
	DataModel getDataModel();

	/**
	 * Sets the DataModel that getDataModel returns for this type.
	 */
	void setDataModel(DataModel model);
	
	/**
	 * Each model type reports its ValueType.
	 */
	@Override
	ValueType getValueType();
}
