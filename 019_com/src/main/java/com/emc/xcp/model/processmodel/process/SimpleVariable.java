package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.datatypes.Attribute;

/**
 * 
 * A representation of the model object '<em><b>Simple Variable</b></em>'.
 * 
 * 
 * 
 * 
 */
public interface SimpleVariable extends Variable {
    /**
     * A simple variable's type is a single attribute, unlike a complex variable.
     */
    Attribute getAttribute();

    void setAttribute(Attribute value);

    /**
     * Input and output are separate flags, so a variable may be both or neither.
     */
    boolean isInput();

    void setInput(boolean value);

    boolean isOutput();

    void setOutput(boolean value);

    /**
     * Redeclared from ProcessDataItem.
     */
    @Override
    String getName();

    /**
     * Redeclared from ProcessDataItem.
     */
    @Override
    void setName(String value);

} // SimpleVariable
