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
    /**
     * Only setType(String) and setRawType fill this; setType(DataType) leaves it as it was.
     */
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
     * Sets the type from its text: a data type value ("integer") or constant name ("INT"); the
     * text is kept as the raw type, so a link type URL is kept and its type is UNDEFINED.
     */
    public void setType(String type) {
        // The raw text is kept as given, whether or not it matches a data type.
        this.rawType = type;
        this.type = DataType.getDataType(type);
        // The constant-name match runs after getDataType, so "INT" resolves by name whatever
        // getDataType gives for it. When no name matches, the getDataType result stays.
        for (DataType d : DataType.values()) {
            if (d.name().equals(type)) {
                this.type = d;
            }
        }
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

    /**
     * Returns the live list. It starts empty, but setChildren may replace it, even with null.
     */
    public List<PropertyDefinitionDO> getChildren() {
        return children;
    }

    public void setChildren(List<PropertyDefinitionDO> children) {
        this.children = children;
    }
}
