/*
 * Holds the shared constants for UI event artifacts: the category id, a context-type key,
 * type-name strings and a read-only list of the four simple type names.
 */
package com.emc.xcp.artifact.uievent;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class UIEventConstants 
{
    public static final String FACTORY_CONTEXT_TYPE = "VARIABLE_TYPE";
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.uievent";
      
    public static final String TYPE_BOOLEAN = "Boolean";
    public static final String TYPE_FLOAT = "Float";
    public static final String TYPE_INTEGER = "Integer";
    public static final String TYPE_STRING = "String";
    
    public static final String TYPE_DATA_MODEL = "DataModel";

    /**
     * Leaves out TYPE_DATA_MODEL, and because the list is unmodifiable, any add or remove call
     * throws UnsupportedOperationException.
     */
    public static final Collection<String> ALL_TYPES = Collections.unmodifiableList(Arrays.asList(TYPE_STRING, TYPE_INTEGER,
                    TYPE_FLOAT, TYPE_BOOLEAN));
	
    
    /**
     * A private constructor stops the class being instantiated from outside.
     */
    private UIEventConstants() {
    	 super();
    }
    
}
