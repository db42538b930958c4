package com.emc.xcp.datalist.common;

import java.util.List;

/**
 * This interface defines filtering specification. It may contain multiple predicates, and each one represents a
 * column in the filter. Implement this interface by concrete datalist class
 * 
 *
 */
public interface IFilterSpec extends IPredicate{
	/**
	 * Reset the filter.
	 */
	void reset();

	/**
	 * Get how many predicates in current filter list.
	 * 
	 * @return the predicate count
	 */
	int getPredicateCount();

	/**
	 * Get a predicate of an index
	 * 
	 * @param index
	 *            The index to get
	 * @return The specified predicate
	 */
	IPredicate getPredicate(final int index);

	/**
	 * Add a comparison predicate to the filter
	 * 
	 * @param objtype
	 *            The object type to add
	 * @param sAttrName
	 *            The attribute name
	 * @param operation
	 *            The comparison operation to set
	 * @param bCaseSensitive
	 *            If the comparison is case sensitive
	 * @param value
	 *            The value to set
	 * @return The predicate added to the filter.
	 */
	IPredicate addComparisonPredicate(final IObjectType objtype, final String sAttrName,
			final ComparisonOperation operation, final boolean bCaseSensitive, final Object value);

	/**
	 * Add a comparison predicate to the filter
	 * 
	 * @param objtype
	 *            The object type to add
	 * @param sAttrName
	 *            The attribute name
	 * @param operation
	 *            The comparison operation to set
	 * @param bCaseSensitive
	 *            If the comparison is case sensitive
	 * @param valueType
	 *            The referenced IObjectType
	 * @param refAttrName
	 *            The referenced attribute
	 * @return The predicate added to the filter.
	 */
	IPredicate addComparisonPredicate(final IObjectType objtype, final String sAttrName,
			final ComparisonOperation operation, final boolean bCaseSensitive, final IObjectType valueType,
			final String refAttrName);


	/**
	 * Add a string search predicate to the filter
	 * 
	 * @param objtype
	 *            The object type to add
	 * @param sAttrName
	 *            The attribute name
	 * @param operation
	 *            The string search operation to set
	 * @param bCaseSensitive
	 *            If the comparison is case sensitive
	 * @param value
	 *            The value to set, can be string or referece to attribute of another objtype
	 * @return The predicate added to the filter.
	 */
	IPredicate addStringSearchPredicate(final IObjectType objtype, final String sAttrName,
			final StringSearchOperation operation, final boolean bCaseSensitive, final Object value);

	/**
	 * Add a date search predicate to the filter
	 * 
	 * @param objtype
	 *            The object type to add
	 * @param sAttrName
	 *            The attribute name
	 * @param operation
	 *            The date operation to set
	 * @param unit
	 *            The date unit to set
	 * @param value
	 *            The <code>IDateObject</code> to set
	 * @param iWithinValue
	 *            Is used in IN_LAST and IN_NEXT
	 * @return The predicate added to the filter.
	 */
	IPredicate addDateSearchPredicate(final IObjectType objtype, final String sAttrName,
			final DateOperation operation, final DateUnit unit, final IDateObject value, final int iWithinValue);

    /**
     * Add an in predicate to the filter
     * 
     * @param objType
     *          The object type to match
     * @param attributeName
     *          The attribute name
     * @param bCaseSensitive
     *          Set it to true if use case sensitive matching
     * @param bNot
     *          Set it to true if Not
     * @param values
     *          The list of possible values
     * @return The predicate added to the filter.
     */
    IPredicate addInPredicate(final IObjectType objType, final String attributeName, final boolean bCaseSensitive,
            final boolean bNot, final List<Object> values);

    /**
     * Add an in predicate to the filter with a subquery (a subquery can only return a single column)
     * 
     * @param objType
     *          The object type to match
     * @param attributeName
     *          The attribute name
     * @param bCaseSensitive
     *          Set it to true if use case sensitive matching
     * @param bNot
     *          Set it to true if Not
     * @param subQuery
     *          The subquery
     * @param subQueryNegate
     *          set negate if NOT IN is required
     * @return The predicate added to the filter.
     */
    IPredicate addInPredicate(final IObjectType objType, final String attributeName, final boolean bCaseSensitive,
            final boolean bNot, final String subQuery, final Boolean subQueryNegate);
	
    /**
     * Adds a predicate which will match only objects of the given type or one of it's subtypes 
     * 
     * @param typeName
     *          The name of the type to match
     * @return The predicate added to the filter.
     */
    IPredicate addTypePredicate(final String typeName);

	/**
	 * Remove a predicate from the filter
	 * 
	 * @param predicate
	 *            The predicate to remove
	 */
	void removePredicate(final IPredicate predicate);

	/**
	 * Replace a predicate
	 * 
	 * @param oldPredicate
	 *            The predicate to be replaced
	 * @param newPredicate
	 *            The new predicate
	 */
	void replacePredicate(final IPredicate oldPredicate, final IPredicate newPredicate);

	/**
	 * Returns true if all the predicates are "ANDed" together
	 * 
	 * @return true if the logical operation is logical AND
	 */
	boolean isLogicalAnd();

	/**
	 * Add a nested filter which can contain predicates and other filers
	 * 
	 * @param bAnd
	 *            set to true if group with AND operator
	 * @return the new filter
	 */
	IFilterSpec addNestedFilter(boolean bAnd);

	/**
	 * The operation enum in the comparison predicate
	 * 
	 */
	public enum ComparisonOperation {
		/**
         * Less than
         */
		LESS_THAN,
		/**
         * Greater than
         */
		GREATER_THAN,
		/**
         * Equal
         */
		EQUAL,
		/**
         * Not equal
         */
		NOT_EQUAL,
		/**
         * Less than or equal to
         */
		LESS_THAN_OR_EQUAL,
		/**
         * Greater than or equal to
         */
		GREATER_THAN_OR_EQUAL,
        /**
         * Value is null
         */
        IS_NULL,
        /**
         * Value is not null
         */
        IS_NOT_NULL
		};

	/**
	 * The search operation enum in the string search predicate
	 * 
	 */
	public enum StringSearchOperation {
		/**
		 * Begins with
		 */
		BEGINS_WITH,
		/**
		 * Contains
		 */
		CONTAINS,
		/**
		 * Does nto contain
		 */
		DOES_NOT_CONTAIN,
		/**
		 * Ends with
		 */
		ENDS_WITH
	};

	/**
	 * The date unit enum in the date search predicate
	 * 
	 */
	public enum DateUnit {
		/**
		 * Granularity for the date window in IN_LAST and IN_NEXT predicates, ordered from largest
		 * unit to smallest.
		 */
		YEAR, MONTH, WEEK, DAY, HOUR, MINUTE
	};

	/**
	 * The date opereation enum in the date search predicate
	 * 
	 */
	public enum DateOperation {
		/**
		 * Less than
		 */
		LESS_THAN, 
		/**
		 * Great than
		 */
		GREATER_THAN, 
		/**
		 * Equal
		 */
		EQUAL, 
		/**
		 * Not equal
		 */
		NOT_EQUAL, 
		/**
		 * Less than or equal
		 */
		LESS_THAN_OR_EQUAL, 
		/**
		 * Greater than or equal
		 */
		GREATER_THAN_OR_EQUAL, 
		/**
		 * For series of days
		 */
		IN_LAST, IN_NEXT
	};
}
