/*
 * A DataModel describing a structured type by description, folder, target namespace URI and
 * attribute list; ComplexVariable uses one as its type, and getAttribute finds an attribute by
 * name.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.datatypes.Attribute;

import java.util.List;

/**
 * 
 * A representation of the model object '<em><b>Structured Data Type</b></em>'.
 * 
 * 
 * 
 * 
 */
public interface StructuredDataType extends DataModel {
    String getDescription();

    void setDescription(String value);

    String getFolder();

    void setFolder(String value);

    String getTargetNamespaceUri();

    void setTargetNamespaceUri(String value);

    List<Attribute> getAttributes();

    Attribute getAttribute(String name);

} // StructuredDataType
