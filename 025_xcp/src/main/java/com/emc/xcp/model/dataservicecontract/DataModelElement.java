package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * The DataModelElement references a full data model definition. In XCP, it references a data model artifact.
 */
public interface DataModelElement extends ReferenceElement {
    /**
     * Gets the datamodel that the reference represents.
     */
    @Override
    public DataModel getDataModel();

    /**
     * Sets the datamodel that the reference represents.
     */
    @Override
    public void setDataModel(DataModel value);
}
