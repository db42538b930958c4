/*
 * Offers eighteen static list predicates, each building a ValueComparision from the list, the
 * value, one of six ComparisonOperator constants and one of three IndexFlag modes, then returning
 * its compare() result. ANY functions test whether at least one element satisfies the operator,
 * ALL functions whether every element does, and LAST functions look only at the final element.
 * Elements are compared to the value through Comparable.compareTo, so list elements must implement
 * Comparable. A null or empty list yields false in every mode, ALL included.
 */
package com.emc.xcp.expressions.functions.list;

import com.seldevia.bps.mapper.expression.ComparisonOperator;
import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;

import java.util.List;

public class ListFunctions implements FunctionClass{
	
	private static final String CATEGORY_LIST = "List";
	
	/**
	 * True as soon as one element's compareTo(value) returns 0; for [3, 5, 7] and 5 the second
	 * element matches and 7 is never compared.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean anyEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.EQ, IndexFlag.ANY);
		return valueComparision.compare();
	}
	

	/**
	 * Needs only one differing element: [5, 5] with 5 gives false, [5, 6] with 5 gives true.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean anyNotEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.NE, IndexFlag.ANY);
		return valueComparision.compare();
	}
	

	/**
	 * For [3, 5, 7] and 5 only 7 compares above 5, which is enough to return true.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean anyGreaterThan(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.GT, IndexFlag.ANY);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean anyGreaterThanEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.GE, IndexFlag.ANY);
		return valueComparision.compare();
	}
	

	/**
	 * Lesser means strictly below, so an element equal to the value does not count; [5, 7] with 5
	 * gives false.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean anyLesserThan(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.LT, IndexFlag.ANY);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean anyLesserThanEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.LE, IndexFlag.ANY);
		return valueComparision.compare();
	}
	
	/**
	 * An empty list returns false here, not true, so allEquals and allNotEquals can both be false
	 * for the same list.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean allEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.EQ, IndexFlag.ALL);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean allNotEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.NE, IndexFlag.ALL);
		return valueComparision.compare();
	}
	

	/**
	 * For [3, 5, 7] and 5 the first element already fails, so the result is false and 5 and 7 are
	 * never compared.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean allGreaterThan(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.GT, IndexFlag.ALL);
		return valueComparision.compare();
	}
	

	/**
	 * Equal elements pass: [5, 7] with 5 gives true.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean allGreaterThanEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.GE, IndexFlag.ALL);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean allLesserThan(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.LT, IndexFlag.ALL);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean allLesserThanEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.LE, IndexFlag.ALL);
		return valueComparision.compare();
	}
	
	/**
	 * Only list.get(size - 1) is compared; [5, 7] with 5 gives false even though the first element
	 * equals the value.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean lastEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.EQ, IndexFlag.LAST);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean lastNotEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.NE, IndexFlag.LAST);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean lastGreaterThan(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.GT, IndexFlag.LAST);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean lastGreaterThanEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.GE, IndexFlag.LAST);
		return valueComparision.compare();
	}
	

	/**
	 * For [9, 2] and 5 the last element 2 is below 5, so the result is true although 9 is not.
	 */
	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean lastLesserThan(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.LT, IndexFlag.LAST);
		return valueComparision.compare();
	}
	

	@XcpFunction(category = CATEGORY_LIST)
	public static <T> boolean lastLesserThanEquals(List<T> list, T value){
		ValueComparision<T> valueComparision = new ValueComparision<T>(list, value, ComparisonOperator.LE, IndexFlag.LAST);
		return valueComparision.compare();
	}
	
}
