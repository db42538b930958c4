package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IInPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * InPredicate represents an condition composed by an attribute and a list of
 * values whereat the value of the attribute is required to be "equal" to one of
 * the values from the list
 * 
 */
public class InPredicate extends AttributeValuePredicate implements IInPredicate
{
	/**
	 * Create the predicate with the descriptor of the attribute
	 * 
	 * @param descriptor
	 *            the attribute's descriptor
	 */
	public InPredicate(IAttrDescriptor descriptor)
	{
		super(descriptor);
	}

	public boolean isSubQuery() {
		return m_isSubQuery;
	}

	public void setSubQuery(boolean m_isSubQuery) {
		this.m_isSubQuery = m_isSubQuery;
	}

	/**
	 * @see IInPredicate#isNegate()
	 */
	public boolean isNegate()
	{
		return m_isNegate;
	}

	/**
	 * @see IInPredicate#setNegate(boolean)
	 */
	public void setNegate(boolean negate)
	{
		m_isNegate = negate;
	}

	/**
	 * @see IInPredicate#getValues()
	 */
	public List<?> getValues()
	{
		// Callers get a read-only view; edits must go through addValue, addValues or clearValues.
		return Collections.unmodifiableList(m_listValues);
	}

	/**
	 * remove all the values of this list
	 */
	public void clearValues()
	{
		m_listValues.clear();
	}

	/**
	 * @see IInPredicate#addValue()
	 */
	public void addValue(Object obj)
	{
		m_listValues.add(obj);
	}

	/**
	 * @see IInPredicate#addValues(List)
	 */
	public void addValues(List list)
	{
		m_listValues.addAll(list);
	}

	/**
	 * @see Object#equals(Object) Note that the comparisons between values are
	 *      done by the built-in equals methods in ArrayList. This assumes the
	 *      element's equals are efficient in that they compares elements one by
	 *      one, otherwise this choice of such short-cut has to be re-evaluated.
	 */
	public boolean equals(Object obj)
	{
		boolean isEqual = super.equals(obj);

		if (isEqual && (obj instanceof InPredicate))
		{
			InPredicate otherobj = (InPredicate) obj;

			// Value order matters, so the same values in a different order are not equal.
			isEqual = ((isNegate() == otherobj.isNegate()) && m_listValues.equals(otherobj.m_listValues));
		}

		return isEqual;
	}

	public int hashCode()
	{
		// Values and the negate flag are left out of the hash, which stays consistent with equals
		// because equal predicates always share the inherited state.
		return super.hashCode();
	}

	// overwrite for cloning
	public Object clone()
	{
		InPredicate copy = (InPredicate) super.clone();

		// The value list is copied so the clone can be edited on its own; the value objects
		// themselves are shared.
		copy.m_listValues = (ArrayList) m_listValues.clone();

		return copy;
	}

	private boolean m_isNegate = false;
	private boolean m_isSubQuery = false;

	private ArrayList m_listValues = new ArrayList(2);
}
