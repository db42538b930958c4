/*
 * Enumerates the primitive kinds a structured data type attribute can have, each with a display
 * name, a numeric id, a default value and a repeating flag. Each repeating constant shares its id
 * with its single-valued counterpart, so the id alone cannot tell them apart. Lookup by id
 * therefore returns only single-valued constants, while lookup by name can reach all ten.
 */
package com.seldevia.bpm.sdt;

/**
 * StructuredDataType primitive types.
 */
public enum IDfPrimitiveType
{
	STRING("string", 2, ""),
	/**
	 * The literal 0 autoboxes to Integer, here and in FLOAT and the repeating numeric constants,
	 * so getDefaultValue returns an Integer for those too.
	 */
	INT("integer", 1, 0),
	FLOAT("double", 5, 0),
	/**
	 * DATE and REPEATING_DATE have a null default, so callers of getDefaultValue must handle null.
	 */
	DATE("date", 4, null),
	BOOLEAN("boolean", 0, Boolean.FALSE),
	/**
	 * Same id as STRING; only the name and the repeating flag differ.
	 */
	REPEATING_STRING("repeating string", 2, "", true),
	REPEATING_INT("repeating integer", 1, 0, true),
	REPEATING_FLOAT("repeating double", 5, 0, true),
	REPEATING_DATE("repeating date", 4, null, true),
	REPEATING_BOOLEAN("repeating boolean", 0, Boolean.FALSE, true),
	 ;

	private Object  defaultValue;
	private int     id;
	private String  name;
	private boolean isRepeating;

	/**
	 * Three-argument form used by the single-valued constants; it delegates with isRepeating
	 * false.
	 */
	private IDfPrimitiveType(String name, int id, Object defaultValue)
	{
		this(name, id, defaultValue, false);
	}

	private IDfPrimitiveType(String name, int id, Object defaultValue, boolean isRepeating)
	{
		this.name = name;
		this.id = id;
		this.defaultValue = defaultValue;
		this.isRepeating = isRepeating;
	}

	public String getName()
	{
		return name;
	}

	public Object getDefaultValue()
	{
		return defaultValue;
	}

	public int getId()
	{
		return id;
	}

	public boolean isRepeating()
	{
		return isRepeating;
	}

    /**
	 * Get the primitive type for a specified id.
	 * @param id
	 * @return PrimitiveType
	 */
	public static IDfPrimitiveType getTypeFromId(int id)
	{
		// Ids 0, 1, 2, 4 and 5 are mapped; 3, negatives or anything else return null. For example,
		// id 1 yields INT, never REPEATING_INT.
		switch (id)
		{
		case 2:
			return STRING;
		case 1:
			return INT;
		case 5:
			return FLOAT;
		case 4:
			return DATE;
		case 0:
			return BOOLEAN;
		default:
			return null;
		}
	}

	/**
	 * Exact, case-sensitive match on the display name through equals, so null or an unknown name
	 * falls through to null. For example, "repeating integer" returns REPEATING_INT, while
	 * "Integer" returns null.
	 */
	public static IDfPrimitiveType getTypeFromName(String name)
	{
		if (STRING.getName().equals(name))
		{
			return STRING;
		}
		if (INT.getName().equals(name))
		{
			return INT;
		}
		if (FLOAT.getName().equals(name))
		{
			return FLOAT;
		}
		if (DATE.getName().equals(name))
		{
			return DATE;
		}
		if (BOOLEAN.getName().equals(name))
		{
			return BOOLEAN;
		}
		if (REPEATING_STRING.getName().equals(name))
		{
			return REPEATING_STRING;
		}
		if (REPEATING_INT.getName().equals(name))
		{
			return REPEATING_INT;
		}
		if (REPEATING_FLOAT.getName().equals(name))
		{
			return REPEATING_FLOAT;
		}
		if (REPEATING_DATE.getName().equals(name))
		{
			return REPEATING_DATE;
		}
		if (REPEATING_BOOLEAN.getName().equals(name))
		{
			return REPEATING_BOOLEAN;
		}
		return null;
	}
}
