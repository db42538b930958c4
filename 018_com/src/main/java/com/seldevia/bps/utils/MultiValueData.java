/*
 * Stores an ordered list of values and resolves string indexes against it. Numeric strings address
 * a position, "ALL" selects the whole list, and keys starting with "LAST" are bound on first use
 * to the list size at that moment and remembered in resolutionMap. Reads go through selectValue,
 * getValue and isIndexValid; writes go through the setValue overloads, which replace an element in
 * range and otherwise append. Because a LAST key stays fixed once resolved, later calls with the
 * same key keep addressing the same slot as the list grows.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.bps.mapper.expression.Expression;
import com.seldevia.bps.mapper.expression.ExpressionEvaluator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiValueData<U>
{
	/**
	 * Applied to each incoming value by the converting setValue overloads before it is stored as
	 * an element.
	 */
	public static interface Converter
	{
		public Object convertValue (Object value);
	}
	private List<U> list = new ArrayList<U>();
	/**
	 * Maps each LAST key to the position getIndex bound it to; isIndexValid treats a LAST key as
	 * valid only once it is in here.
	 */
	private Map<String, Integer> resolutionMap = new HashMap<String, Integer>();

	public MultiValueData()
	{

	}

	public MultiValueData(List<U> list)
	{
		this();
		if (list != null)
		{
			// Copies the given list, so later writes here do not change the caller's list.
			this.list = new ArrayList<U>(list);
		}
	}

	public MultiValueData(U[] list)
	{
		this(list != null ? Arrays.asList(list) : new ArrayList<U>());
	}

	/**
	 * Read-only lookup in which a LAST key means the current last element and resolutionMap is
	 * neither read nor filled. A numeric index past the end, or LAST on an empty list, gives null,
	 * and "ALL" returns the live list rather than a copy.
	 */
	public Object selectValue (String index)
	{
		if (index.startsWith("LAST"))
		{
			if (list.size() > 0)
				return list.get(list.size() - 1);
		}
		else if ("ALL".equals(index))
		{
			return getValuesList();
		}
		else if (StringUtils.isNumeric(index))
		{
			int intIndex = Integer.parseInt(index);
			if (intIndex < list.size())
				return list.get(intIndex);
		}
		return null;
	}
	
	public Object evaluateExpression (String expressionStr, DataExtractor<U> dataExtractor) throws Exception
	{
		Expression expression = new Expression(expressionStr);
		return ExpressionEvaluator.evaluate(list, expression, dataExtractor);
	}

	public U getValue (String relativeIndex)
	{
		return getValue(relativeIndex, 0);
	}

	/**
	 * Returns an element only if the resolved position plus offset lies inside the list, otherwise
	 * null. With size 3, getValue("1", 1) returns element 2 and getValue("2", 1) returns null.
	 */
	public U getValue (String relativeIndex, int offset)
	{
		if (isIndexValid(relativeIndex, offset))
		{
			int index = getIndex(relativeIndex);
			return list.get(index + offset);
		}
		return null;
	}
	
	/**
	 * When the slot is missing, builds a new element with the class's public no-arg constructor;
	 * reflection failures propagate to the caller.
	 */
	public U getValue (String relativeIndex, int offset, Class<U> clazz) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException
	{
		if (isIndexValid(relativeIndex, offset))
		{
			return getValue(relativeIndex, offset);
		}
		Constructor<U> ct = clazz.getConstructor();
		U obj = ct.newInstance();
		int index = getIndex (relativeIndex) + offset;
		// For an unresolved LAST key, getIndex binds it to the current size, so the object is
		// appended and the next call with that key and offset 0 finds it valid.
		list.add(Math.min(index, list.size()), obj);
		return obj;
	}
	
	public List<U> getValuesList ()
	{
		return list;
	}

	/**
	 * A List value is appended as a whole; any other value is cast to the element type unchecked,
	 * so a wrong type fails only when the element is later used.
	 */
	public void setValue (String indexStr, int index, Object value)
	{
		if (value instanceof List)
		{
			List<U> vals = (List<U>) value;
			setValueInternal(indexStr, index, vals);
		}
		else
		{
			setValueInternal(indexStr, index, (U)value);
		}
	}
	
	public void setValue (String indexStr, Object value, Converter converter)
	{
		setValue(indexStr, 0, value, converter);
	}

	/**
	 * Converts every element of a List value, or the single value, before storing it.
	 */
	public void setValue (String indexStr, int index, Object value, Converter converter)
	{
		if (value instanceof List)
		{
			List<U> vals = (List<U>) value;
			List<U> convertedVals = new ArrayList<U>();
			for (Object eachVal : vals)
			{
				convertedVals.add((U)converter.convertValue(eachVal));
			}
			setValueInternal(indexStr, index, convertedVals);
		}
		else
		{
			setValueInternal(indexStr, index, (U)converter.convertValue(value));
		}
	}

	public void setValue (String indexStr, Object value)
	{
		setValue(indexStr, 0, value);
	}

	private void setValueInternal (String indexStr, int i, U value)
	{
		int index = getIndex(indexStr);
		addToList(index, i, value);
	}

	private void setValueInternal (String indexStr, int i, List<U> values)
	{
		int index = getIndex(indexStr);
		addToList(index, i, values);
	}

	/**
	 * Replaces the element at index + i when it exists, otherwise appends at the end whatever
	 * index was asked for. With size 2, setValue("5", x) has 5 clamped to 2 by getIndex, 2 < 2
	 * fails, and x is appended at 2.
	 */
	private void addToList (int index, int i, U value)
	{
		if (index + i < list.size())
		{
			list.set(index + i, value);
		}
		else
		{
			list.add(value);
		}
	}

	/**
	 * Lists can only be appended; a target inside the current list throws.
	 */
	private void addToList (int index, int i, List<U> value)
	{
		if (index + i < list.size())
			throw new UnsupportedOperationException("set value on a multivalue data is not yet supported");
		else
		{
			list.addAll(value);
		}
	}

	/**
	 * A null index means 0, and a number above the size is clamped to the size.
	 */
	private int getIndex (String relativeIndex)
	{
		if (relativeIndex == null)
			return 0;

		if (StringUtils.isNumeric(relativeIndex))
		{
			int index = Integer.parseInt(relativeIndex);
			if (index > list.size())
				return list.size();
			else
				return index;
		}
		else if (relativeIndex.startsWith("LAST"))
		{
			if (!resolutionMap.containsKey(relativeIndex))
			{
				// Binds the key to the current size, the slot just after the last element.
				resolutionMap.put(relativeIndex, list.size());
			}
			return resolutionMap.get(relativeIndex);
		}
		else
		{
			throw new IllegalArgumentException("Index is invalid: " + relativeIndex);
		}
	}

	public boolean isIndexValid (String relativeIndex, int offset)
	{
		if (relativeIndex == null)
			relativeIndex = "0";
		if (StringUtils.isNumeric(relativeIndex))
		{
			int index = Integer.parseInt(relativeIndex);
			if (index + offset < list.size())
				return true;
		}
		else if (relativeIndex.startsWith("LAST"))
		{
			if (resolutionMap.containsKey(relativeIndex))
			{
				if (resolutionMap.get(relativeIndex) + offset < list.size())
					return true;
			}
		}
		return false;
	}
	
	public boolean isIndexValid (String relativeIndex)
	{
		return isIndexValid(relativeIndex, 0);
	}
	
	/**
	 * For LAST keys a non-empty list shifts the position back by one, so a key bound at size 3
	 * yields "2" plus offset: the last element rather than the next free slot.
	 */
	public String getFullIndex (String indexStr, int offset)
	{
		int index = getIndex(indexStr);
		if (indexStr.startsWith("LAST"))
		{
			if (list.size() > 0)
			{
				index = index - 1;
			}
		}
		return Integer.toString(index + offset);
	}

	public void fillWithNullValues (String attachIndex, int offset)
	{
		if (!StringUtils.isNumeric(attachIndex))
			return;
		int numIndex = Integer.parseInt(attachIndex) + offset;
		int size = list.size();
		// Each pass appends one null, because i equals the growing size, which pads the list up to
		// numIndex. With size 1, attachIndex "3" and offset 0, nulls go to positions 1 and 2,
		// leaving size 3.
		for (int i = size; numIndex > i; i++)
		{
			setValue(String.valueOf(i), offset, null);
		}
	}
}
