/*
 * Fills the multi-valued attribute columns of rows that have already been fetched, by running
 * extra queries keyed on the object ids those rows contain. getData first collects the distinct
 * quoted ids per object type from each type's id column. It then builds and runs one query per
 * type, gathering every value of each attribute into a map keyed by object id. Last, it writes
 * those value lists back into the row cells given by the attribute column index map. A single id
 * map and a single result map are shared across all types, and the rows are changed in place.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IObjectType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepeatingAttrHandler 
{
	/**
	 * Template for MessageFormat: {0} is the double-quoted attribute list, {1} the type name, and
	 * {2} the id list. For example, {2} of "'a','b') OR r_object_id IN ('c'" wraps into two IN
	 * groups.
	 */
	private static String REPEATING_ATTR_QUERY = "SELECT {0} FROM {1} WHERE r_object_id IN ({2}) ORDER BY r_object_id ASC,i_position DESC";
	/**
	 * Goes between 250-id chunks, so each chunk sits inside its own IN (...) group.
	 */
	private static String EXTEND_OBJECT_ID_OR_CLAUSE = ") OR r_object_id IN (";  
	
	public void getData (IDfSessionManager smgr, String docbase, 
			List<Object[]> rows, 
			Map<IObjectType, List<IAttrDescriptor>> attrListByType,
			Map<IObjectType, Integer> typeObjectIdMap,
			Map<IAttrDescriptor, Integer> attrColumnIndexMap,
			MetaData metaData,
			ObjectTypeAliasMap aliasMap,
			DataListEventLogger logger) throws DfException
	{
		Map<IObjectType, List<String>> typeToObjIds = new HashMap<IObjectType, List<String>>();

		// The ids come back already quoted and deduplicated per type, so they can be pasted
		// straight into the IN list.
		getObjectIds (rows, attrListByType, typeObjectIdMap, typeToObjIds);

	    //If all objectId lists are empty, then do not execute repeating query;
		boolean isAllEmpty = true;
		for (List<String> objIds: typeToObjIds.values())
		{
			if (objIds.size() > 0)
			{
				isAllEmpty = false;
				break;
			}
		}
		// With no ids of any type, the rows are left as they are and no session is opened.
		if (isAllEmpty) return;
		
	    //Key -> r_object_id, value-> map which contains (key->IAttrDescriptor, value->list of values for attr)
	    Map<String, Map<IAttrDescriptor, List<Object>>> resultMap = new HashMap<String, Map<IAttrDescriptor, List<Object>>>();
		for (IObjectType type: attrListByType.keySet()) 
		{
			// A null or empty query means this type has no attributes or no ids, so it is skipped.
			String queryStr = getQuery (type, attrListByType, typeToObjIds);
			if (logger != null) 
			{
				logger.setEvent(IDataListEvent.Event.INTERNAL, RepeatingAttrHandler.class.getName() + "->getData()","DL Repeating Query = " + queryStr);
			}
			if (queryStr != null && queryStr.length() != 0) 
			{
				executeQuery (smgr, docbase, queryStr, attrListByType.get (type), resultMap, metaData, aliasMap, logger);
			}
		}
		
		// Runs only after every type's query has filled resultMap, so a row that holds ids of
		// several types gets all their values in one pass.
		setData (rows, typeObjectIdMap, attrColumnIndexMap, resultMap);
		
	}
	
	/**
	 * Reads each collection row and stores, for each of the type's attributes, the list of all its
	 * values under that row's r_object_id. If a later collection row has the same id, it replaces
	 * the earlier list for that attribute. The collection is closed before the session is
	 * released, including when the query throws.
	 */
	private void executeQuery (IDfSessionManager smgr, String docbase, String queryStr, 
			List<IAttrDescriptor> typeAttrList, 
			Map<String, Map<IAttrDescriptor, List<Object>>> resultMap,
			MetaData metaData,
			ObjectTypeAliasMap aliasMap,
			DataListEventLogger logger) throws DfException
	{
		IDfSession session = null;
		IDfCollection coll = null;
		try
		{
			session = smgr.getSession(docbase);
			long startTime = 0;
			if (logger != null) {
				startTime = logger.getEventStartTime();
			}
			coll = runDQL (session, queryStr);
			if (logger != null) {
				logger.setEvent(IDataListEvent.Event.INTERNAL, RepeatingAttrHandler.class.getName() + "->executeQuery()",
						"Elapsed Time=" + logger.getElapsedTime(startTime));
				logger.setEvent(IDataListEvent.Event.PROCESSING_ELAPSE_TIME, RepeatingAttrHandler.class.getName() + "->executeQuery()",
						"Query to fetch repeating attributes, Elapsed Time=" + logger.getElapsedTime(startTime));
			}
			while (coll.next()) 
			{
				//For each objectid, construct Map<IAttrDescriptor, List<Object>> and add it to map under that objectId.
				for (IAttrDescriptor attr: typeAttrList) 
				{
					String colName = attr.getAttr();
					int iCol = metaData.findColumn(getColumnName(attr, aliasMap));
					
					// r_object_id is only the key, so it is not stored as a value list.
					if (attr.getAttr().equals("r_object_id")) continue;

					// The value count comes from the collection for this column. With zero values
					// the stored list is empty, not null.
					int count = coll.getValueCount (colName);

					int dataType = coll.getAttrDataType (colName);
					List<Object> attrValues = new ArrayList<Object> (count);
					for (int i = 0; i < count; i++) 
					{
						Object value = CachedCollectionUtil.getColValueFromCollectionHelper(coll, colName, dataType, i);
						//In case of Boolean datatype, IDfCollection return 0 or 1 where as IDfTypedObject returns false or true
						if (boolean.class == metaData.getColumnDataType(iCol)
								&&
								dataType == IDfValue.DF_INTEGER)
						{
							// Only the integer 1 becomes true and every other integer becomes
							// false. For example, 0 gives false and 2 also gives false.
							value= (((Integer)value) == 1) ? true : false;
							attrValues.add (value);
						}
						else
						{
							attrValues.add(CachedCollectionUtil.getColValueFromCollectionHelper(coll, colName, dataType, i));
						}
					}
  				
					String id = coll.getString ("r_object_id");
					Map<IAttrDescriptor, List<Object>> attrValueMap = resultMap.get(id);
					if (attrValueMap == null) 
					{
						attrValueMap = new HashMap<IAttrDescriptor, List<Object>>();
						resultMap.put(id, attrValueMap);
					}
					attrValueMap.put (attr, attrValues);
				}
			}
		}
		finally 
		{
			Util.closeCollection(coll);	
			Util.releaseSession(smgr, session);
		}
	}
	
	/**
	 * Subclasses may override this to change how the query is executed. The caller closes the
	 * returned collection.
	 */
	protected IDfCollection runDQL(IDfSession session, String queryStr) throws DfException {
		return  Util.runQuery(session, queryStr);
	}
	
	/**
	 * Returns null when the type has no attributes or no ids. This early return also keeps the
	 * do-while loop below from running with an empty id list.
	 */
	private String getQuery (IObjectType type, 
			Map<IObjectType, List<IAttrDescriptor>> attrListByType,
			Map<IObjectType, List<String>> typeToObjIds) throws DfException 
	{
		List<IAttrDescriptor> typeAttrs = attrListByType.get(type);
		List<String> typeObjectIds = typeToObjIds.get(type);
		//If attribute List is empty for the current type or, objid list is empty, then return null.
		if ((typeAttrs.size() == 0) || (typeObjectIds.size() == 0))
		{
			return null;
		}
		
		StringBuilder strBuilder = new StringBuilder();
		
		String selectAttrList = constructAttrList (typeAttrs);
		
		String typeString = Util.getTableNameWithALL (type);
		
		//Partition objectIds into IN lists of at most 250 entries, joined with OR.
		StringBuilder idListBuilder = new StringBuilder();
		int objIdCount = typeObjectIds.size();
		int i = 0;
		int inListCount = 250;
		do 
		{
			// For example, 600 ids give the sublists [0,250), [250,500) and [500,600). The last
			// chunk is clamped to the list size.
			int toIndex = (i+inListCount <= objIdCount) ? i+inListCount : objIdCount;
			List<String> tempList =  typeObjectIds.subList(i, toIndex);
			
			String idList = Util.toCommaSeparatedList (tempList);
			if (i > 0) idListBuilder.append(EXTEND_OBJECT_ID_OR_CLAUSE);    
			idListBuilder.append(idList);
			i = i + inListCount;
		} while (i < objIdCount);
		
		String objectIdList = idListBuilder.toString();
			
		//Constructing select query
		String queryPart = getQuery (selectAttrList, typeString, objectIdList);

		strBuilder.append (queryPart);
		
		return strBuilder.toString();
	}

	/**
	 * For each row, looks at every type's id column. A cell may hold one id string or a list of
	 * ids, and each id found merges its values into the same row.
	 */
	private void setData (List<Object[]> rows,
			Map<IObjectType, Integer> typeObjectIdMap,
			Map<IAttrDescriptor, Integer> attrColumnIndexMap,
			Map<String, Map<IAttrDescriptor, List<Object>>> resultMap) 
	{
		for (Object[] row: rows) 
		{ 
			//Set repeating attr values in original rs 
			for (int typeObjIdColIndex: typeObjectIdMap.values()) 
			{
				Object idValue = row [typeObjIdColIndex];
				
				if(idValue instanceof List)
				{
					List<String> idList = (ArrayList<String>)idValue;
					for (String id: idList)
					{
						updateRow(row, attrColumnIndexMap, resultMap, id);
					}
				}
				else
				{
					String typeId = (String)row[typeObjIdColIndex];
					updateRow(row, attrColumnIndexMap, resultMap, typeId);				  
					Map<IAttrDescriptor, List<Object>> attrValueMap = resultMap.get (typeId);
				}
			}
		}		
	}

	/**
	 * Does nothing when the id has no results. If a cell already holds a list, the new values are
	 * appended to it. For example, ids giving [a] and then [b,c] leave [a,b,c]. An index of -1
	 * means the attribute has no column and is skipped. A null value list writes an empty string.
	 */
	private void updateRow(Object[] row,
			Map<IAttrDescriptor, Integer> attrColumnIndexMap,
			Map<String, Map<IAttrDescriptor, List<Object>>> resultMap,
			String id) 
	{
		Map<IAttrDescriptor, List<Object>> attrValueMap = resultMap.get (id);
		if (attrValueMap == null) return;
		
		for (IAttrDescriptor attr: attrValueMap.keySet()) 
		{
			List<Object> newobj = attrValueMap.get(attr);
			int attrColIndex = attrColumnIndexMap.get (attr).intValue();
			if(attrColIndex != -1 && newobj != null)
			{
				Object obj = row[attrColIndex];
				if(obj != null)
				{
					List newlist = (List<Object>)obj;
					newlist.addAll(newobj);
					row[attrColIndex] = newlist;
				}
				else
				{
					row[attrColIndex] = new ArrayList<Object>(newobj);
				}
			}
			else
			{
				if (attrColIndex != -1)
					row [attrColIndex] = "";
			}
		}
	}
	
	//Creates map of IObjectType to List<String> containing unique objectids of ObjectType.
	private void getObjectIds(List<Object[]> rows, 
			Map<IObjectType, List<IAttrDescriptor>> attrListByType, 
			Map<IObjectType, Integer> typeObjectIdMap,
			Map<IObjectType, List<String>> typeToObjIds) throws DfException 
	{
		for (IObjectType type: attrListByType.keySet())
		{
			int nIdx = typeObjectIdMap.get (type);
			if(nIdx < 0)
				throw new DfException("object id of type "
						+ type.getTypeName() + " is not selected for repeating attr resolution.");

			List<String> objectIds = new ArrayList<String>();
			typeToObjIds.put(type, objectIds);
			for (Object[] row: rows) 
			{
				Object value = row [nIdx];
				if(value instanceof List)
				{
					List<String> idList = (ArrayList<String>)value;
					for(String id : idList)
					{
						if (!Util.isNullOrEmptyString(id) 
								&& !objectIds.contains (DfUtil.toQuotedString(id)))
						{
							objectIds.add(DfUtil.toQuotedString(id));
						}
					}
				}
				else
				{
					if (!Util.isNullOrEmptyString ((String)row [nIdx]) 
							&& !objectIds.contains (DfUtil.toQuotedString((String)row [nIdx])))
					{
						objectIds.add(DfUtil.toQuotedString((String)row [nIdx]));
					}					
				}
			} 
		}	
	}
	
	/**
	 * Joins the double-quoted attribute names with commas, for example "a","b".
	 */
	private String constructAttrList(List<IAttrDescriptor> typeAttrs) throws DfException 
	{
		boolean firstEntry = true;
		StringBuilder strBuilder = new StringBuilder(); 
		for (IAttrDescriptor attr: typeAttrs) 
		{
			if (firstEntry) 
				firstEntry = false;
			else
				strBuilder.append (",");
			
			String attrName = attr.getAttr();
			strBuilder.append(AttrUtil.toDoubleQuotedString(attrName));
		}
		return strBuilder.toString();
	}

	/**
	 * Uses the outer alias when it is set, and falls back to the inner alias when the outer one is
	 * null or empty. The name is then looked up in the metadata columns.
	 */
	private String getColumnName (IAttrDescriptor attr, ObjectTypeAliasMap aliasMap) 
	{
		IObjectType type = attr.getType();
		String alias = aliasMap.getOuterTypeAlias (type);
		if (alias == null || alias.length() == 0)
		{
			alias = aliasMap.getInnerTypeAlias (type);
		}
		return AttrUtil.getAttrColumnName (alias, attr.getAttr());
	}

	protected String getQuery (String selectAttrList, String typeString, String objectIdList) {	   
		return MessageFormat.format(REPEATING_ATTR_QUERY, selectAttrList, typeString, objectIdList);       
	}
}
