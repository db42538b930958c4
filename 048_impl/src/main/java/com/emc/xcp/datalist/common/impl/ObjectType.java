package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IObjectType;

public class ObjectType extends AbstractDataListHint implements IObjectType, Cloneable
{
	private static final String PSEUDO_STR = "__PSEUDO__";

	/**
	 * The shared instance used to describe pseudo attributes; it is neither primary nor a docbase
	 * type.
	 */
	public static final ObjectType PSEUDO = new ObjectType(PSEUDO_STR, true, false);

	/**
	 * Create an ObjectType that represents a docbase type
	 * 
	 * @param typeName
	 *            name of the type. To represent the dm_document type, simply
	 *            use dm_document
	 * @return the constructed object 
	 */
	public static ObjectType createDocbaseType(String typeName)
	{
		return new ObjectType(typeName, false, false);
	}

	/**
	 * Create an ObjectType that represents a docbase type
	 *
	 * @param typeName
	 *            name of the type. To represent the dm_document type, simply
	 *            use dm_document
	 * @param isPrimary
	 *            true if the type is a primary one
	 * @return the constructed object
	 */
	public static ObjectType createDocbaseType(String typeName, boolean isPrimary)
	{
		return new ObjectType(typeName, false, isPrimary);
	}

	protected ObjectType()
	{
	}

	/**
	 * Construct the type with a specific name. Usually it should give the name
	 * of a docbase type. However, the constructor can also be used to create
	 * multiple psuedo types
	 * 
	 * @param typeName
	 *            the type's name
	 * @param isPseudo
	 *            true if the given type is a psuedo one
	 * @param isPrimary
	 *            true if the given type is a primary one
	 */
	public ObjectType(String typeName, boolean isPseudo, boolean isPrimary)
	{
		m_typeName = typeName;
		m_isPseudo = isPseudo;
		m_isPrimary = isPrimary;
		// Every instance gets its own root filter, which holds the join qualifications ANDed
		// together.
		m_filterSpec = new Factory().createFilterSpec();
	}

	/**
	 * @see IObjectType#isPseudoType()
	 */
	public boolean isPseudoType()
	{
		return m_isPseudo;
	}

	/**
	 * @see IObjectType#getTypeName()
	 */
	public String getTypeName()
	{
		return m_typeName;
	}
	
	/**
	 * @return true if this is not a pseudo type
	 */
	public boolean isDocbaseType()
	{
		return !m_isPseudo;
	}

	/**
	 * @see IObjectType#isPrimaryType()
	 */
	public boolean isPrimaryType()
	{
		return m_isPrimary;
	}

	/**
	 * @see IObjectType#getRelateToType()
	 */
	public IObjectType getRelateToType()
	{
		return m_relateToType;
	}

	public void setRelateToType(IObjectType relateToType)
	{
		m_relateToType = relateToType;
	}

	/**
	 * Adds an equality condition between an attribute of this type and an
	 * attribute of the relate-to type, e.g. object_name = inner.object_name
	 */
	public void addJoinQualification(String attribute, String relateToAttribute)
	{
		if (getRelateToType() == null)
		{
			throw new RuntimeException("Relate to type can not be null for Object " + getTypeName());
		}
		// The join is always a case-sensitive equality between this type's attribute and the
		// relate-to type's attribute.
		m_filterSpec.addComparisonPredicate(this, attribute, IFilterSpec.ComparisonOperation.EQUAL, true, getRelateToType(), relateToAttribute);

	}

	/**
	 * Adds an equality condition on an attribute of this type, either against
	 * an attribute of the relate-to type or against a constant value,
	 * e.g. folder_type = 'folder'
	 */
	public void addJoinQualification(String attribute, Object value, boolean isRelateToAttr)
	{
		if (isRelateToAttr)
		{
			if (getRelateToType() == null)
			{
				throw new RuntimeException("Relate to type can not be null for Object " + getTypeName());
			}
			// With isRelateToAttr the value must be a String attribute name, otherwise the cast
			// throws.
			m_filterSpec.addComparisonPredicate(this, attribute, IFilterSpec.ComparisonOperation.EQUAL, true, getRelateToType(), (String)value);
		}
		else
		{
			// Without a relate-to attribute the value is compared as a constant, so no relate-to
			// type is needed.
			m_filterSpec.addComparisonPredicate(this, attribute, IFilterSpec.ComparisonOperation.EQUAL, true, value);	
		}
	}

	public void clearJoinQualifications()
	{
		m_filterSpec.reset();
	}

	public boolean isSingleRelation()
	{
		return m_singleRelate;
	}

	public void setSingleRelation(boolean singleRelate)
	{
		m_singleRelate = singleRelate;
	}

	/**
	 * Returns the join conditions added through addJoinQualification
	 */
	public IFilterSpec getJoinQualifications()
	{
		return m_filterSpec;
	}

	public void setIsVersionable(boolean isversionable)
	{
		m_isVersionable = isversionable;
	}

	public boolean isVersionable()
	{
		return m_isVersionable;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof ObjectType))
		{
			return false;
		}
		ObjectType other = (ObjectType)obj;
		// The versionable flag is left out of the comparison, so types that differ only in it are
		// equal.
		return (m_isPseudo == other.m_isPseudo) && (m_isPrimary == other.m_isPrimary)
				&& (m_singleRelate == other.m_singleRelate)
				&& Util.isStringEqual(m_typeName, other.m_typeName)
				&& Util.isEqual(m_relateToType, other.m_relateToType)
				&& Util.isEqual(m_filterSpec, other.m_filterSpec);
	}

	public Object clone()
	{
		try
		{
			// The copy gets its own join filter, so adding or clearing a join qualification on
			// one does not affect the other; the relate-to type is shared.
			ObjectType copy = (ObjectType) super.clone();
			copy.m_filterSpec = (IFilterSpec) m_filterSpec.clone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e.toString());
		}
	}

	public int hashCode()
	{
		// Mixes only the name and the relate-to type; because equals also compares both, equal
		// types always hash the same.
		return (m_typeName + m_relateToType).hashCode();
	}

	public String toString()
	{
		return m_typeName;
	}

	protected boolean m_isPseudo;

	protected String m_typeName;

	protected boolean m_isPrimary;

	protected IObjectType m_relateToType = null;

	protected boolean m_singleRelate = true;

	protected IFilterSpec m_filterSpec = null;

	protected boolean m_isVersionable = false;
}
