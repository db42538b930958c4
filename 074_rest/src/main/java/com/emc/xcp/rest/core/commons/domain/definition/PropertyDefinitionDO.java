package com.emc.xcp.rest.core.commons.domain.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of one property of a type: its name, label, data type, output name and flags.
 */
public class PropertyDefinitionDO {
    private String name;
    private String label;
    private DataType type;
    private String rawType;
    private String outputName;
    private boolean repeating;
    private boolean readOnly;
    private boolean discoveredMetadata;
    // child definitions of a hierarchical property
    private List<PropertyDefinitionDO> children = new ArrayList<PropertyDefinitionDO>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public DataType getType() {
        return type;
    }

    public void setType(DataType type) {
        this.type = type;
    }

    /**
     * Sets the type from a data type constant name, as DataType's toString gives it.
     */
    public void setType(String type) {
        this.type = DataType.valueOf(type);
    }

    public String getRawType() {
        return rawType;
    }

    public void setRawType(String rawType) {
        this.rawType = rawType;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isDiscoveredMetadata() {
        return discoveredMetadata;
    }

    public void setDiscoveredMetadata(boolean discoveredMetadata) {
        this.discoveredMetadata = discoveredMetadata;
    }

    public List<PropertyDefinitionDO> getChildren() {
        return children;
    }

    public void setChildren(List<PropertyDefinitionDO> children) {
        this.children = children;
    }
}
