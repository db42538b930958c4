package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MetaData
{
	

	public static enum ColumnTypes
	{
		NORMAL,
		PSEUDO,
		CUSTOM};
	
	/**
	 * Find column index corresponding to a column name
	 * 
	 * @param strColName
	 *            Column Name
	 * @return Column index, or -1 if there is no such column
	 */
	public int findColumn(String strColName)
	{
		// Returns -1 for an unknown name, and for null too because a HashMap accepts a null key.
		int n=-1;
		if (m_columns.containsKey(strColName))
		{
			n = m_columns.get(strColName).getIndex();
		}
		return n;
	}
	
	
	
	/**
	 * Add column to the Metadata
	 * 
	 * @param strName
	 *            Column Name
	 */
	public void addColumn(String strName, ColumnTypes colTypes, IAttrDescriptor attr, boolean isRepeating, Class<?> dataType)
	{
		if (strName == null)
			return;
		// A null or repeated name is ignored, so the first definition of a column always wins and
		// indexes stay dense.
		if (m_columns.get(strName) != null)
			return;
		// The current size is the new column's zero-based index; every index map must be filled
		// before the column is added, because adding it increases the size.
		m_nIndexMap.put(m_columns.size(),strName);
		m_nIndexAttrMap.put(m_columns.size(), attr);
		m_nIndexIsRepeatingMap.put(m_columns.size(), isRepeating);
		m_nIndexDataTypeMap.put(m_columns.size(), dataType);
		m_columns.put(strName, new Column(strName,m_columns.size(),colTypes));
	}

	
	/**
	 * get count of number of columns in the Metadata
	 * 
	 * @return number of columns
	 */
	public int getColumnCount()
	{
		return m_columns.size();
	}
	
	
	
	/**
	 * get name of given column
	 * 
	 * @param idx
	 *            column number
	 * @return column name
	 */
	public String getColumnName(int idx)
	{
		return m_nIndexMap.get(idx);
	}
	
	public IAttrDescriptor getColumnAttr(int idx)
	{
		return m_nIndexAttrMap.get(idx);
	}
	
	
	public boolean isColumnRepeating(int idx)
	{
		// Throws NullPointerException for an index that was never added, because the stored
		// Boolean is unboxed.
		return m_nIndexIsRepeatingMap.get(idx).booleanValue();
	}
	
	public Class<?> getColumnDataType(int idx)
	{
		return m_nIndexDataTypeMap.get(idx);
	}
	
	/**
	 * get columns in the Metadata
	 * 
	 * @return columns
	 */
	public String[] getColumns()
	{
		
		return getAttributesByColumnType(ColumnTypes.NORMAL);
	}
	
	/**
	 * get pseudo attributes in the Metadata
	 * 
	 * @return pseudo attributes
	 */
	public String[] getPseudoAttributes()
	{
		
		return getAttributesByColumnType(ColumnTypes.PSEUDO);
	}
	
	/**
	 * get Custom attributes in the Metadata
	 * 
	 * @return custom attributes
	 */
	public String[] getCustomAttributes()
	{
		
		return getAttributesByColumnType(ColumnTypes.CUSTOM);
	}
	
	private String[] getAttributesByColumnType(ColumnTypes colTypes)
	{
		String[] attrs = null;
		List<String> listAttrs = new ArrayList<String>();
		
		// Results follow HashMap iteration order, not column index order.
		for (Iterator<Column> cols=m_columns.values().iterator(); cols.hasNext();)
		{
			Column col = cols.next();
			if (col.getType()==colTypes)
				listAttrs.add(col.m_strName);
		}
		attrs = new String[listAttrs.size()];
		listAttrs.toArray(attrs);
			
		return attrs;
		
	}
	
	
	
	
	
	private class Column
	{
		private String m_strName;
		
		private int m_nIndex;
		
		private ColumnTypes m_colTypes = ColumnTypes.NORMAL; 
		
		public Column(String strName, int nIndex, ColumnTypes colTypes)
		{
			m_strName=strName;
			m_nIndex=nIndex;
			m_colTypes=colTypes;
		}
		public int getIndex()
		{
			return m_nIndex;
		}
		
		public ColumnTypes getType()
		{
			return m_colTypes;
		}
		
		
	}
	
	private Map<String,Column> m_columns = new HashMap<String,Column>(20);
	
	private Map<Integer, String> m_nIndexMap = new HashMap<Integer, String>(20);
	private Map<Integer, IAttrDescriptor> m_nIndexAttrMap = new HashMap<Integer, IAttrDescriptor>(20);
	private Map<Integer, Boolean> m_nIndexIsRepeatingMap = new HashMap<Integer, Boolean>(20);
	private Map<Integer, Class<?>> m_nIndexDataTypeMap = new HashMap<Integer, Class<?>>(20);
	
}
