package com.seldevia.xforms.storage;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * help class to handle operations related to aspect
 *
 */
public class XFormsStorageAspectUtil {

    /**
     * Get the repository attribute type of the aspect attribute.
     * 
     * @param aspectName - <code>String</code> the aspect name
     * @param aspectAttrName -<code>String</code> the aspect attribute name 
     * @param session -<code>IDfSession</code> session to access the Documentum repository
     * @param aspectAttrTypeMap -<code>Map<String, Map<String, Integer>></code> map used to cache the data type of aspect attributes. 
     * Every time we call this method, the data types of the queried aspect attributes are put into the <code>aspectAttrTypeMap</code>.
     * 
     * @return <code>int</code> the data type of the aspect attribute, or -1 if the attribute doesn't exist
     * 
     * @throws <code>DfException</code>
     */
    public static int getAttrTypeOfAspect(String aspectName, String aspectAttrName, IDfSession session, Map<String, Map<String, Integer>> aspectAttrTypeMap) throws DfException {
    	
    	// Declared outside the try so the finally block can close whichever query collection is
    	// still open.
    	IDfCollection collection = null;  // hold the collection of the currently running query
    	
    	try {
    		
    		// Check if the attribute types from <code>aspectName</code> already exist in the <code>aspectAttrTypeMap</code>
    		if(!aspectAttrTypeMap.containsKey(aspectName)) {
    			// Caches an empty map for an aspect before querying, so an aspect with no
    			// attribute definition still gets an entry in the cache.
    			aspectAttrTypeMap.put(aspectName, new HashMap<String, Integer>());
    		}
    		
    		Map<String, Integer> aspectAttrMap = aspectAttrTypeMap.get(aspectName);
    		// Queries the repository only on a cache miss for this attribute, and then loads the
    		// types of every attribute of the aspect in one pass.
    		if(!aspectAttrMap.containsKey(aspectAttrName)) {
    			
    			// Quotes in the aspect name are doubled so the name stays inside the DQL string
    			// literal.
    			IDfQuery queryAspectDef = new DfQuery("select i_attr_def from dmc_aspect_type where object_name='" + escapeDqlString(aspectName) + "'"); 					
    			collection = queryAspectDef.execute(session, IDfQuery.READ_QUERY);
    			
    			String aspectAttrDef = "";
    			// Takes the first row with a non-empty i_attr_def and ignores any later rows.
    			while(collection != null && collection.next()) {
    				aspectAttrDef = collection.getString("i_attr_def");
    				if(aspectAttrDef != null && aspectAttrDef.length() > 0)
    					break;
    			}
    			if(collection != null) {
    				// Closes the first collection before the variable is reused for the second
    				// query.
    				collection.close();
    			}
    			
    			// When no attribute definition type is found, nothing is cached for the attribute,
    			// so the same name queries the repository again on each call.
    			if(aspectAttrDef != null && aspectAttrDef.length() > 0) {    				    				
    				
    				IDfQuery queryRowTypeDef = new DfQuery("select attr_name, attr_type from dm_type where name='" + escapeDqlString(aspectAttrDef) + "'"); 
    				collection = queryRowTypeDef.execute(session, IDfQuery.READ_QUERY); 
    				while(collection != null && collection.next()) {
    					
    					// attr_name and attr_type are repeating values read by the same index, so
    					// position i of one list matches position i of the other.
    					for(int i = 0; i< collection.getValueCount("attr_name"); i++) {
    						
    						String attrName = collection.getRepeatingString("attr_name", i);    						    						
    						int dataType = collection.getRepeatingInt("attr_type", i);
    						aspectAttrMap.put(attrName, new Integer(dataType));
    					}
    				}
    				// Closed here on the normal path; the finally block covers an exception thrown
    				// part way through.
    				if(collection != null) {
    					collection.close();
    				}
    			}
    		}
    		
    		// An attribute missing after the lookup gives -1 and is logged on every such call.
    		if(!aspectAttrMap.containsKey(aspectAttrName)) {
    			DfLogger.error(null, "The aspect attribute '{0}' doesn't exist for the aspect '{1}'.", new String[] {aspectAttrName, aspectName}, null);
    			return -1;
    		}
    		else {
    			return aspectAttrMap.get(aspectAttrName).intValue();
    		}
    	}
    	finally {
    		// Closing an already closed collection can happen here on the normal path, after the
    		// explicit close calls above.
    		if(collection != null) {
    			collection.close();
    		}
    	}
    }
    
    /**
     * Escape single quotes so that the value can be used inside a quoted DQL string literal.
     * 
     * @param value -<code>String</code> the value to escape
     * 
     * @return <code>String</code> the escaped value, or null if the value is null
     */
    private static String escapeDqlString(String value) {
    	// For example, O'Brien becomes O''Brien. Null is passed through as null.
    	return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Get the aspect name from the XForms attribute name. 
     * 
     * @param attrName -<code>String</code> the attribute name
     * 
     * @return <code>String</code> the aspect name
     */
    public static String getAspectName(String attrName) {
    	
    	// Splits at the first dot, so "a.b.c" gives aspect "a".
    	if(isAspectAttr(attrName)) {
    		int indexOfDot = attrName.indexOf(".");    		
    		return attrName.substring(0, indexOfDot);
    	}
    	else {
    		return "";
    	}
    }
    
    /**
     * Get the aspect attribute name from the XForms attribute name. 
     * 
     * @param attrName -<code>String</code> the attribute name
     * 
     * @return <code>String</code> the aspect attribute name
     */
    public static String getAspectAttrName(String attrName) {
    	
    	// The part after the first dot is returned whole, so "a.b.c" gives "b.c".
    	if(isAspectAttr(attrName)) {
    		
    		int indexOfDot = attrName.indexOf(".");
    		return attrName.substring(indexOfDot + 1, attrName.length());
    	}
    	else {
    		return "";
    	}
    }
    
    
    /**
     * Determine if the attribute is an aspect attribute or not. An aspect attribut should be like "aspectName.attrName".
     * 
     * @param attrName -<code>String</code> the attribute name
     * 
     * @return <code>boolean</code> flag to indicate if the attribute is an aspect attribute or not.
     */
    public static boolean isAspectAttr(String attrName) {
    	
    	// A dot at index 0 does not count, so ".x" is not an aspect attribute and null gives
    	// false.
    	return attrName != null &&  attrName.indexOf(".") > 0;
    }

}
