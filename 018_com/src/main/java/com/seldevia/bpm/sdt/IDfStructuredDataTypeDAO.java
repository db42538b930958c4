package com.seldevia.bpm.sdt;

/**
 * Stores structured data types in one repository (see DfStructuredDataTypeDAOFactory).
 */
public interface IDfStructuredDataTypeDAO
{
}
