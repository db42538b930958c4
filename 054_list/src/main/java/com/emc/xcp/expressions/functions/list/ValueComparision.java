/*
 * Holds one comparison request (a list, a value, an operator and an index mode) and evaluates it
 * in compare(), which picks a loop over the list or a last-element check by mode. Each path hands
 * single elements to compareSpecific, which applies the operator to the sign of compareTo. Fields
 * are set only in the constructor.
 */
package com.emc.xcp.expressions.functions.list;

import com.seldevia.bps.mapper.expression.ComparisonOperator;

import java.util.List;

public class ValueComparision<T> {
	
	private List<T> list;
	
	private T value;
	
	private ComparisonOperator comparisonOperator;
	
	private IndexFlag indexFlag;

	public ValueComparision(List<T> list, T value, ComparisonOperator comparisonOperator, IndexFlag indexFlag) {
		super();
		this.list = list;
		this.value = value;
		this.comparisonOperator = comparisonOperator;
		this.indexFlag = indexFlag;
	}
	
	public List<T> getList() {
		return list;
	}

	public T getValue() {
		return value;
	}

	public ComparisonOperator getComparisonOperator() {
		return comparisonOperator;
	}

	public IndexFlag getIndexFlag() {
		return indexFlag;
	}
	
	/**
	 * Runs the comparison selected by the index flag
	 */
	public boolean compare(){
		// A null flag matches none of these checks and falls through to the exception.
		if(indexFlag == IndexFlag.ALL) return compareAll();
		if(indexFlag == IndexFlag.ANY) return compareAny();
		if(indexFlag == IndexFlag.LAST) return compareLast();
		throw new RuntimeException("Flag not supported");
	}

	/**
	 * Performs comparison on the last item of the list
	 * @return returns true if the last item satisfies the comparison
	 */
	private boolean compareLast() {
		// The empty check must come first; otherwise size() - 1 would be -1 and get would throw.
		if (list == null || list.size() == 0) return false;
		T listValue = list.get(list.size() - 1);
		return compareSpecific(listValue);
	}

	/**
	 * @return returns true if <listValue> item satisfies the comparison against the value
	 */
	private boolean compareSpecific(T listValue) {
		// The unchecked cast lets any element type reach compareTo: a null element throws
		// NullPointerException and a non-Comparable element throws ClassCastException. The sign
		// decides the result, e.g. 7 against 5 is positive, so GT, GE and NE hold.
		if (comparisonOperator == ComparisonOperator.EQ) {
			return ((Comparable<T>) listValue).compareTo(value) == 0;
		}
		if (comparisonOperator == ComparisonOperator.NE) {
			return ((Comparable<T>) listValue).compareTo(value) != 0;
		}
		if (comparisonOperator == ComparisonOperator.GT) {
			return ((Comparable<T>) listValue).compareTo(value) > 0;
		}
		if (comparisonOperator == ComparisonOperator.GE) {
			return ((Comparable<T>) listValue).compareTo(value) >= 0;
		}
		if (comparisonOperator == ComparisonOperator.LT) {
			return ((Comparable<T>) listValue).compareTo(value) < 0;
		}
		if (comparisonOperator == ComparisonOperator.LE) {
			return ((Comparable<T>) listValue).compareTo(value) <= 0;
		}
		// Reached for a null operator or any constant other than the six handled above.
		throw new RuntimeException("Operator not supported");
	}

	private boolean compareAny(){
		if(list == null || list.size() == 0) return false;
		for(T listValue : list){
			if(compareSpecific(listValue)) return true;
		}
		return false;
	}
	
	private boolean compareAll(){
		// Empty gives false rather than true, and the first failing element ends the loop, so
		// later elements are never compared.
		if(list == null || list.size() == 0) return false;
		for(T listValue : list){
			if(!compareSpecific(listValue)) return false;
		}
		return true;
	}

	
}
