package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IComparisonPredicate;
import com.emc.xcp.datalist.common.IDateObject;
import com.emc.xcp.datalist.common.IDateSearchPredicate;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IInPredicate;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.IStringSearchPredicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FilterSpec represents a list of predicates which are logically-linked
 * together -- either all logical-AND or all logical-OR. Essentially this is a
 * wrapper class of predicates, with also some methods to construct certain
 * predicates
 * 
 */
public class FilterSpec implements IFilterSpec
{
	/**
	 * Create a root filter (that implies the list of IPredicate's are
	 * logical-ANDed)
	 * 
	 * @param factory
	 *            the factory used to create getting and creating of predicates,
	 *            etc.
	 */
	public FilterSpec(IFactory factory)
	{
		// A filter built this way is always the root and always joins its predicates with logical
		// AND.
		this(factory, true, true);
	}

	/**
	 * Create a filter with logicalAnd being turned on or off, and specifying
	 * whether this filter is the root filter or not
	 * 
	 * @param factory
	 *            the factory used to create getting and creating of predicates,
	 *            etc.
	 * @param isRoot
	 *            set to true, if this filter is the root filter
	 * @param isLogicalAnd
	 *            set to true, if the logical-ANDed is to be used amongst
	 *            IPredicate's, and false if logical-OR is used
	 */
	public FilterSpec(IFactory factory, boolean isRoot, boolean isLogicalAnd)
	{
		m_factory = factory;
		m_isRoot = isRoot;
		m_isLogicalAnd = isLogicalAnd;
	}

	/**
	 * Creates a non-root child filter and appends it as a single predicate of this one, returning
	 * it so the caller can fill it in afterwards.
	 */
	public IFilterSpec addNestedFilter(boolean isLogicalAnd)
	{
		IFilterSpec subspec = createNestedFilter(isLogicalAnd);

		addPredicate(subspec);

		return subspec;
	}

	/**
	 * The child shares this filter's factory but is not attached anywhere; the caller must add it
	 * with addPredicate for it to take part.
	 */
	public IFilterSpec createNestedFilter(boolean isLogicalAnd)
	{
		return new FilterSpec (m_factory, false, isLogicalAnd);
	}

	/**
	 * Return the number of IPredicate's (or nested IPredicate's) that are
	 * contained in this filter. Note that a nested filter is one single
	 * predicate.
	 * 
	 */
	public int getPredicateCount()
	{
		return m_predicates.size();
	}

	/**
	 * Get the indexed predicate. The range of index is between zero and
	 * getPredicateCount().
	 * 
	 * @param index
	 *            index of the predicate
	 * @return the predicate object (or a nested IFilterSpec)
	 */
	public IPredicate getPredicate(int index)
	{
		// Valid indexes run from zero to getPredicateCount() - 1; any other index throws from the
		// underlying list.
		return m_predicates.get(index);
	}

	/**
	 * Add the given predicate (or a nested IFilterSpec) to this list of
	 * predicates
	 * 
	 * @param predicate
	 *            the predicate (or a nested IFilterSpec) to be added. The input
	 *            should not be null
	 * @throw IllegalArgumentException thrown if predicate is null
	 */
	public void addPredicate(IPredicate predicate)
	{
		if (predicate == null)
		{
			throw new IllegalArgumentException(
					"a null predicate is being added");
		}

		// Duplicates are kept, so adding the same predicate twice makes it count twice.
		m_predicates.add (predicate);
	}

	/**
	 * Remove the given predicate (or a nested IFilterSpec) from this list
	 * 
	 * @param predicate
	 *            the predicate (or a nested IFilterSpec) to be removed. The
	 *            input should not be null
	 * @throw IllegalArgumentException thrown if predicate is null
	 */
	public void removePredicate(IPredicate predicate)
	{
		if (predicate == null)
		{
			throw new IllegalArgumentException(
					"a null predicate is being removed");
		}

		// Only the first entry equal to the argument is removed; an absent predicate is silently
		// ignored.
		m_predicates.remove (predicate);
	}

	/**
	 * reset the filter spec to default. all the predicates are removed
	 */
	public void reset()
	{
		m_predicates.clear();
	}

	/**
	 * Replace the oldPredicate with the newPredicate. No action is necessary if
	 * oldPredicate is not found.
	 * 
	 * @param oldPredicate
	 *            the predicate (or a nested IFilterSpec) to be removed
	 * @param newPredicate
	 *            the predicate (or a nested IFilterSpec) to be added. The input
	 *            should not be null
	 * @throw IllegalArgumentException thrown if newPredicate is null
	 */
	public void replacePredicate(IPredicate newPredicate, IPredicate oldPredicate)
	{
		if (newPredicate == null)
		{
			throw new IllegalArgumentException(
					"a null predicate is being used for replacing");
		}

		// The match uses equals, so only the first equal predicate is replaced and it keeps its
		// position in the list.
		int nOldIndex = m_predicates.indexOf (oldPredicate);

		if (nOldIndex >= 0)
		{
			m_predicates.set (nOldIndex, newPredicate);
		}
	}

	public IPredicate addComparisonPredicate(IObjectType type,
			String attrName, ComparisonOperation searchOp,
			boolean isCaseSensitive, Object value)
	{
		IPredicate predicate = createComparisonPredicate(
				createAttrDescriptor (type, attrName), searchOp, isCaseSensitive, value);

		addPredicate (predicate);

		return predicate;
	}

	public IPredicate addComparisonPredicate(IObjectType type, String attrName,
			ComparisonOperation searchOp, boolean isCaseSensitive,
			IObjectType compareToType, String compareToAttrName)
	{
		// The second attribute descriptor is passed as the comparison value, which lets an
		// attribute be compared against another attribute instead of a constant.
		return addComparisonPredicate(type, attrName, searchOp, isCaseSensitive,
			createAttrDescriptor (compareToType, compareToAttrName));
	}

	/**
	 * Create an IAttrDescriptor to be used in a predicate from the information
	 * about the IObjectType and the name of an attribute. To describe the
	 * attribute as a pseudo one, the ObjectType::PSEUDO is to be used
	 * 
	 * @param type
	 *            the object type, for example, this is to describe
	 *            "dm_document"
	 * @param attrName
	 *            the name of the attribute of the given type
	 * 
	 * @return the descriptor of the attribute, as created by the factory
	 */
	public IAttrDescriptor createAttrDescriptor(IObjectType type, String attrName)
	{
		return m_factory.createAttrDescriptor (type, attrName);
	}

	public IComparisonPredicate createComparisonPredicate(IAttrDescriptor attr,
			ComparisonOperation searchOp, boolean isCaseSensitive, Object value)
	{
		if (attr == null)
		{
			throw new IllegalArgumentException(
					"a null attribute is used to create a predicate");
		}

		ComparisonPredicate predicate = new ComparisonPredicate(attr, searchOp);

		predicate.setCaseSensitive (isCaseSensitive);
		predicate.setValue (value);

		return predicate;
	}

	public IPredicate addStringSearchPredicate(IObjectType type, String attrName,
			StringSearchOperation searchOp, boolean isCaseSensitive,
			Object value)
	{
		// Only the name is checked here; a null type is passed on to the factory unchecked.
		if (attrName == null)
		{
			throw new IllegalArgumentException(
					"a null attribute is used to create a predicate");
		}

		IPredicate predicate = createStringSearchPredicate(
				createAttrDescriptor (type, attrName), searchOp, isCaseSensitive, value);

		addPredicate (predicate);

		return predicate;
	}

	public IStringSearchPredicate createStringSearchPredicate(IAttrDescriptor attr,
			StringSearchOperation searchOp, boolean isCaseSensitive,
			Object value)
	{
		if (attr == null)
		{
			throw new IllegalArgumentException(
					"a null attribute is used to create a predicate");
		}

		StringSearchPredicate predicate = new StringSearchPredicate(attr, searchOp);

		predicate.setCaseSensitive (isCaseSensitive);
		predicate.setValue (value);

		return predicate;
	}

	public IPredicate addDateSearchPredicate(IObjectType type,
			String attrName, DateOperation dateOp,
			DateUnit dateUnit, IDateObject value, int withinValue)
	{
		IPredicate predicate = createDateSearchPredicate(
				createAttrDescriptor (type, attrName), dateOp, dateUnit,
				((DateObject) value).getObject(), withinValue);

		addPredicate (predicate);

		return predicate;
	}

	public IDateSearchPredicate createDateSearchPredicate(IAttrDescriptor attr,
			DateOperation dateOp, DateUnit dateUnit, IDfTime value,
			int withinValue)
	{
		if (attr == null)
		{
			throw new IllegalArgumentException(
					"a null attribute is used to create a predicate");
		}

		DateSearchPredicate predicate = new DateSearchPredicate(attr, dateOp);

		predicate.setUnit (dateUnit);
		predicate.setValue (value);
		predicate.setWithinValue (withinValue);

		return predicate;
	}

	public IPredicate addInPredicate(IObjectType type, String attrName,
			boolean negate, boolean isCaseSensitive, List<Object> values)
	{
		IPredicate predicate = createInPredicate(
				createAttrDescriptor (type, attrName), negate,
				isCaseSensitive, values);

		addPredicate (predicate);

		return predicate;
	}

	public IPredicate addInPredicate(IObjectType type, String attrName,
			boolean negate, boolean isCaseSensitive, String subQuery, Boolean isSubQuery)
	{
		// The sub-query text travels as the only element of the value list, and the flag set below
		// tells readers to treat it as a query rather than a literal.
		List<Object> values = new ArrayList<Object>();
		values.add(subQuery);

		IPredicate predicate = createInPredicate(
				createAttrDescriptor (type, attrName), negate,
				isCaseSensitive, values);

		((InPredicate) predicate).setSubQuery(isSubQuery);

		addPredicate (predicate);

		return predicate;
	}

	public IInPredicate createInPredicate(IAttrDescriptor attr, boolean negate,
			boolean isCaseSensitive, List<?> values)
	{
		if (attr == null)
		{
			throw new IllegalArgumentException(
					"a null attribute is used to create a predicate");
		}

		InPredicate predicate = new InPredicate(attr);

		predicate.setNegate (negate);
		predicate.setCaseSensitive (isCaseSensitive);
		// The values are copied into the predicate's own list, so later changes to the caller's
		// list do not affect it; a null list throws.
		predicate.addValues (values);

		return predicate;
	}

	public IPredicate addTypePredicate(String typeName)
	{
		IPredicate predicate = createTypePredicate(typeName);

		addPredicate (predicate);

		return predicate;
	}

	public IPredicate createTypePredicate(String typeName)
	{
		// An empty name is rejected together with null because it cannot identify a type.
		if ((typeName == null) || (typeName.length() == 0))
		{
			throw new IllegalArgumentException(
					"a null/empty typeName is used to create a predicate");
		}

		TypePredicate typePredicate = new TypePredicate();

		typePredicate.setTypeName (typeName);

		return typePredicate;
	}

	public boolean isLogicalAnd()
	{
		return m_isLogicalAnd;
	}

	public boolean isRootFilter()
	{
		return m_isRoot;
	}

	// Overwriting the default implementation of equals, clone
	public Object clone()
	{
		try
		{
			// The shallow copy is followed by a deep copy of each predicate, so editing the clone
			// never alters this filter's predicates; the factory reference is still shared.
			FilterSpec copy = (FilterSpec) super.clone();
			copy.m_predicates = new ArrayList<IPredicate>(m_predicates.size());
			for (int idx = 0; idx < m_predicates.size(); idx++)
			{
				copy.m_predicates.add((IPredicate) m_predicates.get(idx).clone());
			}

			copy.m_mapHint = (HashMap) m_mapHint.clone();

			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e.toString());
		}
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		boolean isEqual = false;

		if (obj instanceof FilterSpec)
		{
			FilterSpec otherobj = (FilterSpec) obj;

			// Predicate order matters here because the lists are compared element by element.
			isEqual = (isRootFilter() == otherobj.isRootFilter())
					&& (isLogicalAnd() == otherobj.isLogicalAnd())
					&& m_predicates.equals(otherobj.m_predicates);
		}

		return isEqual;
	}

	public int hashCode()
	{
		// Uses only the predicate list, which stays consistent with equals because filters that
		// are equal always have equal lists.
		return m_predicates.hashCode();
	}

	protected IFactory m_factory;

	/**
	 * Initial capacity 3 expects small predicate lists; the list still grows as needed.
	 */
	private ArrayList<IPredicate> m_predicates = new ArrayList<IPredicate>(3);

	private boolean m_isLogicalAnd = true;

	private boolean m_isRoot = true;

	private HashMap<String, String> m_mapHint = new HashMap<String, String>(3);
}
