/*
 * Holds one attribute of a structured data type: its name, labels, primitive type, default value
 * and flags, plus a max length that only string types carry. Both constructors end in the second
 * one, which checks the length against the type and then checks any non-null default value against
 * the type. Only reportable and max length can change after construction. compare matches name,
 * type, repeating and, for strings, max length.
 */
package com.seldevia.bpm.sdt;

import com.seldevia.bpm.utils.PrimitiveTypeUtils;

/**
 * The default implementation of Attribute interface.
 */
public  class DfStructuredDataTypeAttribute implements IDfStructuredDataTypeAttribute {
	private final String name;
	private final String displayName;
	private final String description;
	private final IDfPrimitiveType type;
	private final Object defaultValue;
	private final boolean searchable;
	private final boolean repeating;

	private boolean reportable;
	private int maxLength;
	
    public DfStructuredDataTypeAttribute(String name, String displayName, 
                                         String description,  IDfPrimitiveType type, 
									     Object defaultValue, boolean reportable,
									     boolean searchable, boolean repeating) throws InvalidPrimitiveTypeValueException{
    	
    	// The short form gives strings a max length of 256 and every other type -1, so it always
    	// passes the length check of the main constructor.
    	this(name, displayName, description, type, defaultValue, 
    				(type == IDfPrimitiveType.STRING) ? 256 : -1, 
    						reportable, searchable, repeating);
    	
    }	
	
    public DfStructuredDataTypeAttribute(String name, String displayName, 
                                         String description,  IDfPrimitiveType type, 
									     Object defaultValue, int maxLength, boolean reportable,
									     boolean searchable, boolean repeating) throws InvalidPrimitiveTypeValueException {
		this.name = name;
		this.displayName = displayName;
		this.description = description;
		this.type = type;
		this.defaultValue = defaultValue;
				
		// String types need a max length of at least 1. Other types need zero or less, such as -1.
		if (type == IDfPrimitiveType.STRING) {
			if(maxLength <= 0) {
				throw new IllegalArgumentException("Invalid max length specified: " + maxLength);
			}
		} else {
			if(maxLength > 0) {
				throw new IllegalArgumentException("Max Length not available for non-string types");
			}
		}
		
		// Fields are set before the default value check. If that check throws, the constructor
		// fails and no object is returned.
		this.maxLength = maxLength;
		this.reportable = reportable;
		this.searchable = searchable;
		this.repeating = repeating;
		
		// check the default value type
		if (defaultValue != null) {
			// check if the default value has the right type
			PrimitiveTypeUtils.checkAttributeValue(type, defaultValue);
		}
	}

	public String getName() {
		return this.name;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public String getDescription() {
		return this.description;
	}

	public IDfPrimitiveType getType() {
		return this.type;
	}

	/**
	 * Throws for non-string types, so callers test the type first, as toString and compare do.
	 */
	public int getMaxLength() {
		if (getType() != IDfPrimitiveType.STRING) {
			throw new RuntimeException("Max Length not available for non-string types");
		}
		
		return this.maxLength;
	}	
	public Object getDefaultValue() {
		return this.defaultValue;
	}

	public boolean isReportable() {
		return this.reportable;
	}

	public boolean isSearchable() {
		return this.searchable;
	}
	
	public boolean isRepeating() {
		return this.repeating;
	}

	// Sets whether this attribute is reportable
	public void setReportable(boolean reportable) {
		this.reportable = reportable;
	}

	// Sets the max length; only allowed for string types
	public void setMaxLength(int maxLength) {
		if (getType() != IDfPrimitiveType.STRING) {
			throw new RuntimeException("Max Length cannot be set for non-string types" + getType());
		}
		this.maxLength = maxLength;
	}	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append(getName());
		// For example, a repeating, reportable string attribute "city" with length 256 prints as
		// "city[<type name>:256 Repeat Report]".
		builder.append("[").append(getType().getName());
		if (getType() == IDfPrimitiveType.STRING) {
			builder.append(":").append(getMaxLength());
		}
		
		if (isRepeating()) {
			builder.append(" Repeat");
		}
		
		if (isReportable()) {
			builder.append(" Report");
		}
		
		builder.append("]");
		
		return builder.toString();
	}
	
	/**
	 * Compares current Structured Data Type Attribute with that of given one
	 * 
	 * @param structureDataTypeAttrib Data structure to be compared
	 * 
	 * @return boolean If both attributes are same
	 */
	public boolean compare (IDfStructuredDataTypeAttribute structureDataTypeAttrib) 
	{
		// Check for some of major attributes of Structured Data Type Attribute
		if (!this.getName().equals(structureDataTypeAttrib.getName()))
		{
			return false;
		}		
		
		// Types are compared by reference, the same way the constructors test for STRING.
		if (this.getType() != structureDataTypeAttrib.getType())
		{
			return false;
		}		
		
		if (this.isRepeating() != structureDataTypeAttrib.isRepeating())
		{
			return false;
		}		

		// This is reached only after the types matched, so the other attribute's getMaxLength
		// cannot throw here. Display name, description, default value, reportable and searchable
		// are not compared.
		if (this.getType() == IDfPrimitiveType.STRING && this.getMaxLength() != structureDataTypeAttrib.getMaxLength()) 
		{
			return false;
		}	
		
		return true;		
	}	
}
