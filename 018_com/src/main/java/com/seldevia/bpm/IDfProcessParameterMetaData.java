package com.seldevia.bpm;

import com.seldevia.bpm.sdt.IDfPrimitiveType;

/**
 * Describes one process parameter: name, description, primitive type and value.
 */
public interface IDfProcessParameterMetaData {

    public String getName();

    public String getDescription();

    public IDfPrimitiveType getPrimitiveType();

    /**
     * The value is typed as Object. Its kind is given by getPrimitiveType.
     */
    public Object getValue();
}
