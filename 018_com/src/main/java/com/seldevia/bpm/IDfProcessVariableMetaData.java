package com.seldevia.bpm;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;

/**
 * Describes one process variable: its name and either its primitive type or its structured data
 * type, and its default value.
 */
public interface IDfProcessVariableMetaData {

    public String getName();

    /**
     * When true, getPrimitiveType describes the variable; otherwise getStructuredDataType does.
     */
    public boolean isPrimitiveType();

    public Object getDefaultValue();

    public IDfPrimitiveType getPrimitiveType();

    public IDfStructuredDataType getStructuredDataType();
}
