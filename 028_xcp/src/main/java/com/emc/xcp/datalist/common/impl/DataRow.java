/*
 * Holds one row of attribute values in a HashMap keyed by object type and attribute name, read and
 * written through getValue and setValue. A stored List marks a repeating attribute, which
 * isRepeatingValues detects and getRepeatingValues returns by cast. toString renders each entry as
 * table.attribute=value; for table t, attribute a and list [1, 2] it gives "t.a=1+2+;".
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.datalist.common.IObjectType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DataRow implements IDataRow
{
	/**
	 * One entry per type and attribute pair; calling setValue again for a pair replaces its old
	 * value.
	 */
	private HashMap<DataRowKey, Object> m_map = null;
	
	public DataRow()
	{
		m_map = new HashMap<DataRowKey, Object>();
	}

	/**
	 * A new key is built on each call, and lookups still match because DataRowKey compares by
	 * value.
	 */
	private DataRowKey getKey(IObjectType type, String attrName)
	{
		return new DataRowKey(type, attrName);
	}

    @Override
	public Object getValue(IObjectType type, String attrName)
	{
		return m_map.get(getKey(type, attrName));
	}

	public boolean isRepeatingValues(IObjectType type, String attrName)
	{
		Object rv = getValue(type, attrName);
		return (rv instanceof List<?>);
	}

	public List getRepeatingValues(IObjectType type, String attrName)
	{
		return (List) m_map.get(getKey(type, attrName));
	}

	public void setValue(IObjectType type, String attrName, Object value)
	{
		m_map.put(getKey(type, attrName), value);
	}
	public String toString()
	{
		StringBuilder strBuilder = new StringBuilder();
		Date dateVal;
		for(DataRowKey key:m_map.keySet())
		{
			Object obj = m_map.get(key);
			StringBuilder rv = new StringBuilder();
			if(obj instanceof List<?>)
			{
				List<?> l = (List<?>)obj;
				for(Object o:l)
					rv.append(o).append("+");
			}else if(key.attr.indexOf("date") >= 0) {
				// date attributes hold epoch milliseconds as a string
				try{
					dateVal = new Date(Long.valueOf((String)obj));
					rv.append(dateVal.toString());
				}catch (NumberFormatException e){					
					rv.append(obj);
				}				
			}
			else
			{
				rv.append(obj);
			}
			strBuilder.append(key.type.getTableName()).append(".").append(key.attr).append("=").append(rv.toString()).append(";");
		}
		return strBuilder.toString();
	}
	private class DataRowKey
	{
		IObjectType type;
		String attr;
		DataRowKey(IObjectType type, String attr)
		{
			this.type = type;
			this.attr = attr;
		}

		public int hashCode()
		{
			// Both fields must be non-null, since both are dereferenced here.
			return type.hashCode() ^ attr.hashCode();
		}

		public boolean equals(Object obj)
		{
			if(!(obj instanceof DataRowKey))
				return false;
			DataRowKey other = (DataRowKey)obj;
			return Util.isStringEqual(attr, other.attr) && Util.isEqual(type, other.type);
		}
	}
}
