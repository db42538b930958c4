package com.seldevia.bpm.sdt;

/**
 * One attribute of a structured data type.
 */
public interface IDfStructuredDataTypeAttribute
{
    public String getName();

    public String getDisplayName();

    public String getDescription();

    public IDfPrimitiveType getType();

    public int getMaxLength();

    public Object getDefaultValue();

    public boolean isReportable();

    public boolean isSearchable();

    public boolean isRepeating();

    /**
     * This is the only setter in the interface; every other member reads a property of the
     * attribute.
     */
    public void setMaxLength(int maxLength);

    /**
     * Takes another attribute to compare against; what counts as a match is left to each
     * implementation.
     */
    public boolean compare(IDfStructuredDataTypeAttribute structureDataTypeAttrib);
}
