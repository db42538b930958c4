package com.seldevia.bpm.sdt;

/**
 * Decides which changes may be made to a structured data type.
 */
public interface StructuredDataTypeEditPolicy
{
}
