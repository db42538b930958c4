/*
 * Singleton set of folder attribute names: every sysobject name plus r_folder_path and
 * i_ancestor_id, each mapped to itself and exposed through a read-only view.
 */
package com.emc.xcp.artifact.datatypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DmFolderAttributeNames 
{
    private String[] strAttrList = { "r_folder_path", "i_ancestor_id" };
    private HashMap<String,String> attribNameMap = new HashMap<String,String>(0);
    private static DmFolderAttributeNames instance = new DmFolderAttributeNames();   
    
    private DmFolderAttributeNames() 
    {
        //all DM_SYSOBJECT's
        attribNameMap.putAll(SysObjectAttributeNames.getInstance().getSysObjectAttributes());

        //all DM_FOLDER's        
        for (String attrName : strAttrList)
        {
            attribNameMap.put(attrName, attrName);
        }
    }
    
    public static DmFolderAttributeNames getInstance() 
    {
        return instance;
    }
    
    public Map<String,String> getSysObjectAttributes()
    {
        return Collections.unmodifiableMap(this.attribNameMap);
    }
}
