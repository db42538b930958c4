/*
 * Singleton set of cabinet attribute names, built from the folder name set plus is_private; each
 * name maps to itself, and callers receive a read-only view.
 */
package com.emc.xcp.artifact.datatypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DmCabinetAttributeNames 
{
    private String[] strAttrList = { "is_private" };
    private HashMap<String,String> attribNameMap = new HashMap<String,String>(0);
    /**
     * Eager static initialization runs the constructor when the class loads, which in turn loads
     * the folder and sysobject name sets first.
     */
    private static DmCabinetAttributeNames instance = new DmCabinetAttributeNames();   
    
    private DmCabinetAttributeNames() 
    {
        //all DM_FOLDER's
        attribNameMap.putAll(DmFolderAttributeNames.getInstance().getSysObjectAttributes());

        //all DM_CABINET's        
        for (String attrName : strAttrList)
        {
            attribNameMap.put(attrName, attrName);
        }
    }
    
    public static DmCabinetAttributeNames getInstance() 
    {
        return instance;
    }
    
    public Map<String,String> getSysObjectAttributes()
    {
        return Collections.unmodifiableMap(this.attribNameMap);
    }
}
