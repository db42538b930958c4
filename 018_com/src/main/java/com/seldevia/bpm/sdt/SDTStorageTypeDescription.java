package com.seldevia.bpm.sdt;

import com.seldevia.bps.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the two maps as exact inverses, so every add or remove must update both.
 */
public class SDTStorageTypeDescription
{
	//  Helper class to keep track of the Storage type name used to store a Structured Data Type definition in the docbase
    private String typeName;
    private String reportingTypeName;
    private Map<String, String> sdtAttrToStorageAttrNameMap;
    private Map<String, String> storageAttrToSdtAttrNameMap;
    /**
     * -1 means no storage attribute index has been handed out yet, so the first new index is 0.
     */
    private int attrIndex = -1;
    
    public SDTStorageTypeDescription()
    {
    	sdtAttrToStorageAttrNameMap = new HashMap<String, String>();
		storageAttrToSdtAttrNameMap = new HashMap<String, String>();
    }

    public SDTStorageTypeDescription(String lastStorageAttributeIndex)
    {
    	this();
    	// A value that is not numeric leaves the index at -1.
    	this.attrIndex = getIndex(lastStorageAttributeIndex);
    }
    
    public String getStorageTypeName()
    {
        return typeName;
    }

    public void setStorageTypeName(String typeName)
    {
        this.typeName= typeName;
    }

    /**
     * Get the name of the attribute in the storage type corresponding to the sdtAttr
     * @param sdtAttr
     * @return the storage attribute name
     */
    public String getStorageAttrName(String sdtAttr)
    {
       return sdtAttrToStorageAttrNameMap.get(sdtAttr);
    }

    /**
     * Get the name of the SDT attribute corresponding to the typeAttrname in the storage type
     * @param typeAttrName
     * @return the SDT attribute name
     */
    public String getSdtAttrName(String typeAttrName)
    {
        return storageAttrToSdtAttrNameMap.get(typeAttrName);
    }

    /**
     * Test if an attribute in the SDT with the specified name already exists
     * @param       attrName - SDT attribute name
     * @return      boolean
     */
    public boolean isSdtAttributeNameUsed(String attrName)
    {
    	return sdtAttrToStorageAttrNameMap.containsKey(attrName);
    }
    
    /**
     * Test if an attribute storage name already exists
     * @param       storageName - Storage attribute name
     * @return      boolean
     */
    public boolean isStorageAttributeNameUsed(String storageName)
    {
    	return storageAttrToSdtAttrNameMap.containsKey(storageName);
    }
    
    /**
     * Create a mapping from the stored attribute name for the sdtAttr to the SDT attr name
     */
    public void addStorageAttrNameToMap(String sdtAttrName, String storageName)
    {
    	// The numeric suffix starts after the first four characters; for example "attr7" gives
    	// index 7.
    	int index = 0;
        try
        {
        	index = Integer.parseInt(storageName.substring(4));
        }
        catch(Throwable t)
        {
        	
        }
        // The counter only moves up, so indexes already in use are never handed out again.
        this.attrIndex = attrIndex > index ? attrIndex : index;
        
        sdtAttrToStorageAttrNameMap.put(sdtAttrName, storageName);
        storageAttrToSdtAttrNameMap.put(storageName, sdtAttrName);
    }

    private int getIndex(String typeAttrName)
    {
        int index = -1;
        
        if ( StringUtils.isNumeric(typeAttrName) )
        {
            index = Integer.parseInt(typeAttrName);
        }
        
        return index;
    }    
    
    public void removeStorageAttrNameFromMap(String sdtAttr)
    {
        // Removing an unknown SDT attribute passes null to the second map, which removes nothing.
        String typeAttrName = sdtAttrToStorageAttrNameMap.remove(sdtAttr);
        storageAttrToSdtAttrNameMap.remove(typeAttrName);
    }

    public String getReportingTypeName()
    {
        return reportingTypeName;
    }

    public void setReportingTypeName(String reportingTypeName)
    {
        this.reportingTypeName = reportingTypeName;
    }
	
    /**
     * Get a new attribute index for the storage type.
     * 
     * @return int
     */
    public int getNewAttributeIndex()
    {
    	return ++attrIndex;
    }
    
    public int getCurrentAttributeIndex()
    {
    	return this.attrIndex;
    }

}
