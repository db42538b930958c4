package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.ITypePredicate;

/**
 * TypePredicate matches objects of the named type or any of its subtypes.
 */
public class TypePredicate implements ITypePredicate
{
	public void setTypeName(String typeName)
	{
		m_typeName = typeName;
	}

	public String getTypeName()
	{
		return m_typeName;
	}

	public boolean equals(Object obj)
	{
		// Throws NullPointerException when this predicate's type name was never set; names must
		// match exactly.
		return (obj instanceof TypePredicate) && m_typeName.equals(((TypePredicate) obj).m_typeName);
	}

	public int hashCode()
	{
		return m_typeName.hashCode();
	}

	// overwrite for cloning
	public Object clone()
	{
		try
		{
			// Shallow copy; the copy shares the type name String, which cannot change.
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Reached only if the class is not Cloneable; rethrown unchecked so callers need no
			// catch.
			throw new IllegalStateException(e);
		}
	}

	private String m_typeName;
}
