package com.seldevia.tools.datamodel.impl;

import com.seldevia.tools.datamodel.util.DataUtility;
import com.seldevia.tools.datamodel.util.SchemaUtility;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Facet;
import org.exolab.castor.xml.schema.SimpleType;

/**
 *  This class maintains values for the available values of enumerations,
 * or default true/false for boolean data items.
 */
public class PossibleValueList extends ArrayList<String> {

    /**
     * Read on every reset, so the list always follows the control's current data type and schema
     * declaration.
     */
    private DataItemControl dataControl;

    /**
     * Constructor.
     */
    public PossibleValueList(DataItemControl dataControl) {
        // Must be assigned before reset, which reads the data type and element declaration from
        // it.
        this.dataControl = dataControl;

        // initialize value list
        reset();
    }
    
    /**
     * Get Data model item at index.
     * @param index
     * @return value at index, or null if index is out of range.
     */
    public String getDataAt(int index) {
        // Out-of-range indexes give null instead of the IndexOutOfBoundsException that get would
        // throw.
        if (index < 0 || index >= size())
            return null;
        
        return get(index);
    }
    
    /**
     * Calculate the index from the value.
     * @param value
     * @return index of the value, or -1 if not found.
     */
    public int getIndexForValue(String value) {
        int index = -1;

        // get index for the value
        for (int i = 0; i < size(); i++) {
            String currentValue = get(i);
            // The null check lets the list hold null entries; a null value never matches, so its
            // result is -1.
            if (currentValue != null && currentValue.equals(value)) {
                // Only the first match counts; duplicates later in the list are never found by
                // value.
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Replace the old value with the new value.
     * @param oldValue old string value.
     * @param newValue new string value.
     */
    public void update(String oldValue, String newValue) {
        // oldValue exist, change value
        if (contains(oldValue)) {
            // Finds the first occurrence, so with duplicates only the earliest copy is replaced.
            int index = getIndexForValue(oldValue);
            set(index, newValue);
        }
    }

    /**
     * Remove the value.
     * @param value String object with data.
     */
    public void remove(String value) {
        // value exist, remove it
        if (contains(value)) {
            // Passes an int, so this calls ArrayList.remove(int) by position, not this method
            // again.
            int index = getIndexForValue(value);
            remove(index);
        }
    }
    
    /**
     * Move data item up/left.
     */
    public void moveUp(String value) {
        // get index for this data
        int index = getIndexForValue(value);

        // Index 0 is already first and -1 means not found; in both cases nothing moves.
        if (index > 0 && index < size()) {

            int targetIndex = index - 1;

            // save data at spot above/before this data item
            String data = get(index);
            String targetData = get(targetIndex);

            // swap
            set(targetIndex, data);
            set(index, targetData);
        }
    }

    /**
     * Move data item down/right.
     */
    public void moveDown(String value) {
        // get index for this data
        int index = getIndexForValue(value);

        // The last element and a value not found (-1) both leave the list unchanged.
        if (index >= 0 && (index + 1) < size()) {

            int targetIndex = index + 1;

            // save data at spot below/after this data item
            String data = get(index);
            String targetData = get(targetIndex);

            // swap
            set(targetIndex, data);
            set(index, targetData);
        }
    }

    /*
     * Set default values.
     */
    public void reset() {
        // Cleared first, so earlier edits are dropped and values are never appended twice.
        clear();
        
        String dataType = dataControl.getDataType();
        // Booleans always get exactly "true" then "false", in that order, whatever the schema
        // says.
        if ("boolean".equals(dataType)) {
            // boolean data type
            // add true and false default
            add("true");
            add("false");
        } else {
            // other data types
            // add enumeration facet
            ElementDecl elementDecl = dataControl.getElementDecl();
            // check if element has enumeration facets
            if (SchemaUtility.hasFacet(elementDecl, "enumeration")) {
                // enumeration facet exist, get all data
                List<Facet> facets = SchemaUtility.getFacets((SimpleType)elementDecl
                        .getType(), "enumeration");

                // Facet order is kept; values pass through formatValue, so a dateTime facet is
                // stored in its GMT form and an empty one as "".
                for (Facet facet : facets) {
                    // format the data values
                    String value = DataUtility.formatValue(facet.getValue(), dataType);
                    
                    // add data value to list
                    add(value);
                }
            }
        }
    }
}
