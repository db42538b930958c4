/*
 * Static helpers shared by the datalist code: null-safe comparisons, running a read query and
 * closing the collection or session it used, building comma lists and type names for DQL, a
 * one-time check for an optional cache class, and hint clause assembly.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IHintArguments;
import com.emc.xcp.datalist.common.IObjectType;

import java.util.List;

public class Util {

	public static boolean isNullOrEmptyString(String str) 
	{
		return (str==null || str.length()==0);
	}

	public static boolean isStringEqual(String str1, String str2)
	{
		// Two nulls are equal. A null and a non-null value are not.
		return str1==str2 || (str1 != null && str1.equals(str2));
	}

	public static boolean isEqual(Object obj1, Object obj2)
	{
		boolean isEqual = false;
		if(obj1==obj2)
		{
			isEqual=true;
		}
		else if(obj1 != null && obj2 != null)
		{
			if(obj1.equals(obj2))
			{
				isEqual = true;
			}			
		}
		return isEqual;
	}

	public static void releaseSession(IDfSessionManager smgr, IDfSession session) 
	{
		// Does nothing when either argument is null, so it can be called from finally blocks
		// before a session was obtained.
		if (smgr == null || session == null) return;

		smgr.release(session);
		return;
	}

	public static IDfCollection runQuery(IDfSession session, String queryStr) throws DfException 
	{	 
		IDfQuery query = DfcUtil.getQuery();
		query.setDQL(queryStr);
		// Runs as a read query. The caller must close the returned collection.
		IDfCollection coll = query.execute(session, IDfQuery.DF_READ_QUERY);
		return coll;
	}

	/**
	 * A DfException thrown while closing is swallowed, so cleanup in a finally block cannot hide
	 * an earlier exception.
	 */
	public static void closeCollection(IDfCollection coll) {	   
		try {
			if (coll != null) 
				coll.close();
		} catch (DfException e) {
		}
	}
	/**
	 * Appends each item's string form. For example, the items 'a' and 'b' give 'a','b'.
	 */
	public static String toCommaSeparatedList(List items) 
	{ 
		StringBuilder strBuilder = new StringBuilder();
		for(Object item: items)
		{
			if(strBuilder.length()>0)
			{
				strBuilder.append(",");
			}
			strBuilder.append(item);
		}     
		return strBuilder.toString();      
	}
	
	public static String getTableNameWithALL (IObjectType type)
	{
		String tableName = type.getTypeName ();
		// Only versionable types get the " (ALL) " suffix. Other types use the plain type name.
		if (type.isVersionable()) tableName += " (ALL) ";
		return tableName;
	}
	
	private static Boolean isBPMCacheSupported = null;
	private static final String CACHEMANAGER = "com.emc.documentum.bpm.infra.cache.CacheManager";
	/**
	 * The class is looked up only on the first call, and the result is cached. Any Throwable
	 * during the lookup counts as not supported.
	 */
	public static boolean isBPMCacheSupported() 
	{
		if (isBPMCacheSupported == null) 
		{
			try {
				Class.forName (CACHEMANAGER);
				isBPMCacheSupported = Boolean.TRUE;
			} catch (Throwable e) {
				isBPMCacheSupported = Boolean.FALSE;
			}
		}
		return isBPMCacheSupported;
	}
	
	/**
	 * Returns an empty string for a null or empty list. Otherwise it returns " K(h1,h2)" for
	 * keyword K. A null entry still keeps its comma slot, so h1, null, h3 gives " K(h1,,h3)".
	 */
	public static String resolveHints (String keyword, List<IDQLHint> hintList, IHintArguments arguments) {
        StringBuffer resolvedHint = new StringBuffer ();
        List<IDQLHint> typeHintList = hintList;
        if (typeHintList != null && typeHintList.size() > 0){
            resolvedHint.append (" " + keyword + "(");
            for (int i = 0; i < typeHintList.size(); i++) {
            	if (i > 0) resolvedHint.append (","); 
                IDQLHint typeHint = typeHintList.get (i);
                if (typeHint != null)
                    resolvedHint.append(typeHint.getHint(arguments));
            }
            resolvedHint.append(")");
        }
        return resolvedHint.toString();
	}
}
