/*
 * Carries one field of a search result row to the REST response: the property name, label, output
 * name, DataType, whether it repeats, and its values. The class holds only plain fields behind
 * getters and setters, with no checks, so any of them may be null.
 */
package com.emc.xcp.rest.search.model;

import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import java.util.List;

/**
 * One field of a search result row: the property name, its label and output name, data type and values.
 */
public class SearchField {
    private String name;
    private String label;
    private String outputName;
    private DataType type;
    private boolean repeating;
    /**
     * Untyped values of the field; the setter stores the list reference as given, so later changes
     * a caller makes to that list show here.
     */
    private List<Object> values;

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

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public DataType getType() {
        return type;
    }

    public void setType(DataType type) {
        this.type = type;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public List<Object> getValues() {
        return values;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }
}
