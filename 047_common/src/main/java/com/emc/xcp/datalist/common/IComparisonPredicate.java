package com.emc.xcp.datalist.common;

/**
 * Compares one attribute of a type against a value. The value can be a constant, or a reference to
 * another type's attribute when built through the overload of addComparisonPredicate that takes an
 * IObjectType and attribute name. For IS_NULL and IS_NOT_NULL the value plays no part in the
 * comparison.
 */
public interface IComparisonPredicate extends IPredicate{
	/**
	 * Get the type reference of the ComparisonPredicate
	 * @return
	 */
	public IObjectType getType();

	/**
	 * Get the attribute reference of the ComparisonPredicate
	 * @return
	 */
	public IAttrDescriptor getAttribute();

	/**
	 * Get the operation of the ComparisonPredicate
	 * @return
	 */
	public IFilterSpec.ComparisonOperation getOperation();

	/**
	 * Get case sensitive setting
	 * @return
	 */
	public boolean isCaseSensitive();

	/**
	 * Get the value
	 * @return
	 */
	public Object getValue();

}
