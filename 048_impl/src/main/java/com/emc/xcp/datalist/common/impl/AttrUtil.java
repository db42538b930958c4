/*
 * Builds quoted and unquoted attribute references and column names for queries. Also looks up the
 * data type and repeating flag of type attributes, caching them per docbase and type name.
 * getAttrInfoObject drives the lookup: cacheType loads a type's attributes from a session, and
 * getAttrInfo retries with a full reload when a name is missing. For dotted names,
 * setAspectAttrinfo queries the aspect's attribute type and merges aspect.attribute entries into
 * the type's map. A static table maps data types to literal default values.
 */
package com.emc.xcp.datalist.common.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfTime;

import java.util.HashMap;
import java.util.Map;

public class AttrUtil {
	
    /**
     * The connector joins alias and attribute in column names and replaces dots there.
     */
    private final static String s_connector = "_";
    public static final IDfTime s_defaultTimeObj =
        new DfTime("01/01/1753 00:00:00.000", "mm/dd/yyyy hh:mi:ss.sss");
    public static final IDfTime s_defaultTimeObj1 =
        new DfTime("01/03/1753 00:00:00.000", "mm/dd/yyyy hh:mi:ss.sss");
    public static final String s_defaultDate =
        "date('01/02/1753 00:00:00.000','mm/dd/yyyy hh:mi:ss.sss')";
    public static final String s_defaultId = "' '";
    
    /**
     * Maps each data type constant to literal query text. String, ID and undefined all share the
     * quoted-space literal, and time maps to a date(...) expression.
     */
    private final static Map<Integer, String> s_datataTypeToValueMap = new HashMap<Integer, String>();
    // for retrieving attribute data type information for a given type
    private static final int s_infoCacheSize = 11;
    /**
     * Maps a docbase name to its InfoCache. clearInfoCache replaces the whole map.
     */
    private static Map<String, InfoCache> s_infoCache;

    static {
        s_datataTypeToValueMap.put(IDfAttr.DM_BOOLEAN, "false");
        s_datataTypeToValueMap.put(IDfAttr.DM_DOUBLE, "0.0");
        s_datataTypeToValueMap.put(IDfAttr.DM_ID, s_defaultId);
        s_datataTypeToValueMap.put(IDfAttr.DM_INTEGER, "0");
        s_datataTypeToValueMap.put(IDfAttr.DM_STRING, s_defaultId);
        s_datataTypeToValueMap.put(IDfAttr.DM_TIME, s_defaultDate);
        s_datataTypeToValueMap.put(IDfAttr.DM_UNDEFINED, s_defaultId);
        s_infoCache = new HashMap<String, InfoCache>(s_infoCacheSize);
    }
    
    /**
     * Used to double-quote a name, quoting both parts of an aspect attribute name separately.
     *
     * @param strVal
     * @return the quoted name.
     */
    public static String toDoubleQuotedString(String strVal){
    	// Only the first dot splits the name, so "a.b.c" becomes "a"."b.c" with the rest quoted as
    	// one part.
    	if( strVal.contains(".") ){
    			String aspectName = strVal.substring(0, strVal.indexOf("."));
    			String aspectAttrName = strVal.substring(strVal.indexOf( ".")+1);
    			return "\"" + aspectName + "\"" + "." + "\"" + aspectAttrName + "\"";
    
    		}
    	else{
        return  "\"" + strVal + "\"";
      }
    	
    }


    public static String getAttrSpecification(String alias , String attrName)
    {
    	// Example: alias t with "asp.attr" gives t."asp"."attr", and with "title" gives t."title".
    	if(attrName.contains(".")){
    		String aspectName = attrName.substring(0, attrName.indexOf("."));
    		String aspectAttrName = attrName.substring(attrName.indexOf(".")+1);
    		if(aspectName !=null && aspectAttrName != null)
    			return (alias + "."+toDoubleQuotedString(aspectName)+"."+toDoubleQuotedString(aspectAttrName));
	    	}
      return (alias + "." + toDoubleQuotedString(attrName));
    }

    /**
     * Used to get the Aspects specifications.
     *
     * @param alias
     * @param attrName
     * @return Aspects specifications.
     */
    public static String getAttrSpecificationNoQuote(String alias , String attrName)
    {
    	// Same split as getAttrSpecification without quoting: t with "asp.attr" gives t.asp.attr.
    	if(attrName.contains(".")){
    		String aspectName = attrName.substring(0, attrName.indexOf("."));
    		String aspectAttrName = attrName.substring(attrName.indexOf(".")+1);
    		if(aspectName !=null && aspectAttrName != null)
    			return (alias + "."+(aspectName)+"."+(aspectAttrName));
	    	}
    	return (alias + "." + (attrName));
    }
    
    /**
     * Used to get the Aspects column names.
     *
     * @param alias
     * @param attrName
     * @return Aspects column names.
     */
    public static String getAttrColumnName(String alias , String attrName)
    {
    	if(attrName.contains(".")){
    		// Every dot is replaced, so alias t with "asp.attr" gives the column name t_asp_attr.
    		attrName  = attrName.replace(".", s_connector);
    	}
      return (alias + s_connector + attrName);
    }
	
	 /**
     * Used to cache the attribute info for the given type
     * @param smgr
     * @param docbase
     * @param typeName
     * @throws DfException
     */
    private void cacheType(IDfSessionManager smgr, String docbase, String typeName)
        throws DfException {
        // An existing map ends the call, so forcing a reload needs the entry removed first, which
        // getTypeAttrInfoMap does by clearing the cache.
        Map<String, AttrInfo> typeAttrInfo = InfoCache.getTypeAttrInfoMap(docbase, typeName);
        // attribute info is already there
        if(typeAttrInfo != null)
            return;

        // retrieve type information and cache the attribute information
        IDfSession session = null;
        try {
            // The session is released in finally even if reading the type fails, and in that case
            // nothing is cached.
            session = smgr.getSession(docbase);
            IDfType type = session.getType(typeName);
            int attrCount = type.getTypeAttrCount();
            Map<String, AttrInfo> attrMap = new HashMap<String, AttrInfo>(attrCount);
            for( int i = 0; i < attrCount; i++) {
                AttrInfo attrInfo = new
                    AttrInfo(type.getTypeAttrDataTypeAt(i), type.getTypeAttr(i).isRepeating());
                attrMap.put(type.getTypeAttrNameAt(i), attrInfo);
            }
            // add r_object_id attribute explicitly
            attrMap.put("r_object_id", new AttrInfo(IDfAttr.DM_ID, false));
            InfoCache.putTypeAttrInfoMap(docbase, typeName, attrMap);
        }
        finally {
            Util.releaseSession(smgr, session);
        }
    }
    
    /**
     * Used to return the attribute data type
     * @param typeName
     * @param attrName
     * @return
     * @throws DfException
     */
    public int getAttrDataType(IDfSessionManager smgr, String docbase, String typeName, String attrName)
        throws DfException {
        AttrInfo attrInfo = getAttrInfoObject(smgr, docbase, typeName, attrName);
        // Unknown types or attributes surface as IllegalStateException from getAttrInfoObject, not
        // as a default.
        return attrInfo.getDataType();
    }

    /**
     * Used to return the attribute default value
     * @param typeName
     * @param attrName
     * @return
     * @throws DfException
     */
    public String getAttrDefaultValue(IDfSessionManager smgr, String docbase, String typeName, String attrName)
        throws DfException {
        int attrDataType = getAttrDataType(smgr, docbase, typeName, attrName);
        // A data type missing from the default table yields null.
        return getAttrDefaultValue(attrDataType);
    }

    /**
     * Used to find whether the attribute is of repeating type or not
     * @param typeName
     * @param attrName
     * @return
     * @throws DfException
     */
    public boolean isAttrRepeating(IDfSessionManager smgr, String docbase, String typeName, String attrName)
        throws DfException {
        // Empty type names and the pseudo type return false without opening a session.
        if(Util.isNullOrEmptyString(typeName)) return false ;
        if(typeName.equals(ObjectType.PSEUDO.getTypeName())) return false;
        AttrInfo attrInfo = getAttrInfoObject(smgr, docbase, typeName, attrName);
        return attrInfo.isRepeating();
    }

    private AttrInfo getAttrInfoObject(IDfSessionManager smgr, String docbase, String typeName, String attrName) throws DfException
    {
        cacheType(smgr, docbase, typeName);
        // With reinit false this normally returns the map cacheType just stored. If it is missing,
        // the whole cache is cleared and this type reloaded once more.
        Map<String, AttrInfo> attrMap = getTypeAttrInfoMap(smgr, docbase, typeName,false);
        if(attrMap == null)
            throw new IllegalStateException("Type " + typeName + " does not exist.");
        // getAttrInfo may reload the type and merge aspect attributes; a null result means all its
        // attempts failed.
        AttrInfo attrInfo = getAttrInfo(attrMap,smgr,docbase,attrName,typeName);
        if(attrInfo == null)
            throw new IllegalStateException("Attribute " + attrName + " does not exist in type " + typeName + ".");
        return attrInfo;
    }

    private Map<String, AttrInfo> getTypeAttrInfoMap(IDfSessionManager smgr, String docbase,String typeName,boolean reinit) throws DfException{
    	Map<String, AttrInfo> attrMap = InfoCache.getTypeAttrInfoMap(docbase, typeName);
    	// A reload or a miss clears cached types for every docbase, then reloads only this type;
    	// others reload on their next lookup.
    	if(attrMap == null||reinit){
    		InfoCache.clearInfoCache();
    		cacheType(smgr, docbase, typeName);
    		attrMap = InfoCache.getTypeAttrInfoMap(docbase, typeName);
    	}
    	return attrMap;
    }
    
    private AttrInfo getAttrInfo(Map<String, AttrInfo> attrMap,IDfSessionManager smgr, String docbase,String attrName,String typeName) throws DfException{
    	Map<String, AttrInfo> attrMaplocal = attrMap;
    	// The lookup tries three times: the cached map, then a fully reloaded map, then the map
    	// after aspect attributes are merged. Example: "asp.x" is absent from the type, the reload
    	// still lacks it, and setAspectAttrinfo adds "asp.x" before the final lookup.
    	AttrInfo attrInfo = attrMaplocal.get(attrName);
    	if(attrInfo==null){
    		attrMaplocal = getTypeAttrInfoMap(smgr, docbase, typeName,true);
    	}
    	attrInfo = attrMaplocal.get(attrName);
    	if(attrInfo==null){
            setAspectAttrinfo(attrName,smgr,docbase,typeName);
            attrMaplocal = getTypeAttrInfoMap(smgr, docbase, typeName,false);
            attrInfo = attrMaplocal.get(attrName);    	 
    	}
    	return attrInfo;
    	}    
 
    /**
     * Returns the default value for the attribute with the specified data type
     * @param dataType
     * @return
     * @throws DfException
     */
    public String getAttrDefaultValue(int dataType) throws DfException {
        // Returns null for data types not in the table.
        return s_datataTypeToValueMap.get(dataType);
        
    }

    /**
     * Class to hold the attribute information
     *
     */
    class AttrInfo {
        /**
         * Both fields are set only by the constructor.
         */
        int m_dataType;
        boolean m_isRepeating;

        AttrInfo(int dataType, boolean isRepeating) {
            m_dataType = dataType;
            m_isRepeating = isRepeating;
        }

        int getDataType() { return m_dataType; }

        boolean isRepeating() { return m_isRepeating; }
    }

    /**
     * Cache for type attribute information
     *
     */
     static class InfoCache {

    	private String m_strDocbase;
        /**
         * @param strDocbase
         */
        public InfoCache(String strDocbase) {
            m_strDocbase = strDocbase ;
        }

        /**
         * Method to get the cache object
         * @return
         */
        private static synchronized InfoCache getInfoCache(String strDocbase){

        	// The key is the docbase name itself. Get-or-create runs under the InfoCache class
        	// lock, the same lock clearInfoCache takes when replacing the outer map.
        	String strCacheKey = constructCacheKey( strDocbase);
        	InfoCache infoCache  = s_infoCache.get( strCacheKey);
            if( infoCache == null) {
            	infoCache = new InfoCache( strDocbase);
                s_infoCache.put( strCacheKey, infoCache);
            }
            return infoCache;
        }

        public static Map<String, AttrInfo> getTypeAttrInfoMap(String strDocbase, String typeName)
        {
            InfoCache cache = getInfoCache( strDocbase);
            return cache.getTypeAttrInfoMap( typeName);
        }

        /**
         * Per-docbase reads and writes lock on that docbase's InfoCache instance.
         */
        private synchronized Map<String, AttrInfo> getTypeAttrInfoMap(String typeName)
        {
          return m_typeAttrInfoMap.get(typeName);
        }

        public static void putTypeAttrInfoMap(String strDocbase, String typeName, Map<String, AttrInfo> attrInfoMap)
        {
        	InfoCache cache = getInfoCache( strDocbase);
        	cache.putTypeAttrInfoMap(typeName, attrInfoMap);
        }

        private synchronized void putTypeAttrInfoMap(String typeName, Map<String, AttrInfo> attrInfoMap)
        {
          // A null map removes the type's entry instead of storing null.
          if(attrInfoMap == null)
          {
            // This will clear cache
            m_typeAttrInfoMap.remove(typeName);
          }
          else
          {
            m_typeAttrInfoMap.put(typeName, attrInfoMap);
          }
        }

        public static synchronized void clearInfoCache(){
        	// Replacing the outer map drops every docbase's cache at once. InfoCache objects
        	// already obtained keep working but are no longer found by later lookups.
        	s_infoCache = new HashMap<String, InfoCache>(s_infoCacheSize);
        }

        private static String constructCacheKey(String strDocbase) {
        	return strDocbase;
        }

        /**
         * Maps a type name to that type's attribute name to AttrInfo map.
         */
        private Map<String, Map<String, AttrInfo>> m_typeAttrInfoMap  = new HashMap<String, Map<String, AttrInfo>>();

    }
     
     private void setAspectAttrinfo(String attrname,IDfSessionManager smgr, String docbase, String dataTypeName) throws DfException{
    											// Names without a dot leave the cache unchanged, so
    											// getAttrInfo still finds nothing and its caller
    											// throws.
    											if(attrname.contains(".")){
    												String aspectName = attrname.substring(0, attrname.indexOf("."));
    												String aspectAttrName = attrname.substring(attrname.indexOf(".")+1);
    												// A null aspect type name, including one caused by a
    												// failed query, means nothing is merged.
    												String aspectTypeName = getAspectTypeName(smgr, docbase, aspectName);
    												// The merged keys are aspect.attribute names; the
    												// type's map is reloaded first and a copy of it
    												// then has those entries added.
    												if(aspectTypeName != null && aspectAttrName != null){
    													Map<String, AttrInfo> aspectAttrinfoMap =getAspectAttrinfoMap(smgr,docbase,aspectTypeName,aspectName, dataTypeName);
    													// Reinit clears the cache and reloads the base type;
    													// a copy of that map plus the aspect entries then
    													// replaces the cached map.
    													Map<String, AttrInfo> typeAttrInfoMap = new HashMap<String, AttrInfo>(getTypeAttrInfoMap(smgr, docbase, dataTypeName,true));
    													typeAttrInfoMap.putAll(aspectAttrinfoMap);
    													InfoCache.putTypeAttrInfoMap(docbase, dataTypeName, typeAttrInfoMap);
    												}
    											 }
    	}
     
    private String getAspectTypeName (IDfSessionManager smgr, String docbase, String typeName){
    	                   // Single quotes in the aspect name are doubled for the query literal,
    	                   // so o'x becomes 'o''x'.
    	                   String queryStr = "select i_attr_def from dmc_aspect_type where object_name='" + typeName.replace("'", "''")+"'";
    						IDfQuery query = new DfQuery(queryStr);
    						String aspectTypeName = null;
    						IDfCollection coll = null;
    						IDfSession session = null;
    						try {
    							session = smgr.getSession(docbase);
    							coll = query.execute( session, IDfQuery.DF_EXEC_QUERY);
    							// Only the first result row is read. Any exception is swallowed
    							// and leaves the name null.
    							if( coll.next() ) {
    								aspectTypeName = coll.getString("i_attr_def");
    							}
    						} catch (Exception e) {
    							// no aspect type name is returned on failure
    						} finally{
    							if(coll != null){
    								try{
    								// Close errors are ignored so the session release below still
    								// runs.
    								coll.close();
    								} catch(Exception exp){}
    							}
    							Util.releaseSession(smgr, session);
    						}
    						return aspectTypeName;
     					}
     
    				private Map<String, AttrInfo> getAspectAttrinfoMap(IDfSessionManager smgr, String docbase,String typeName,String aspectName, String dataTypeName) throws DfException{
    												IDfSession session = null;
														Map<String, AttrInfo> attrMap =null;
													try{
    												session = smgr.getSession(docbase);
															IDfType type = session.getType(typeName);
															int attrCount = type.getTypeAttrCount();
															attrMap = new HashMap<String, AttrInfo>(attrCount);
															for( int i = 0; i < attrCount; i++) {
																AttrInfo attrInfo = new
																AttrInfo(type.getTypeAttrDataTypeAt(i), type.getTypeAttr(i).isRepeating());
																// Keys are prefixed with the aspect name and a dot
																// so they match the dotted names passed to
																// getAttrInfo.
																attrMap.put(aspectName + "." + type.getTypeAttrNameAt(i), attrInfo);
															}
															// r_object_id is added unprefixed, matching the
															// entry cacheType adds for the base type.
															attrMap.put("r_object_id", new AttrInfo(IDfAttr.DM_ID, false));
														} finally {
																		Util.releaseSession(smgr, session);
																}
																return attrMap;
													}
     
}
