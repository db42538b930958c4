package com.emc.xcp.datalist.common;

import com.seldevia.fc.client.IDfSessionManager;

/**
 * Single entry point for creating specifications, descriptors, types and data lists, so callers
 * never construct implementations directly. createDataList takes the page size and cache size up
 * front, and the list's setters can change them later.
 */
public interface IFactory {	 
    /**
     * Create a filtering specification
     * 
     * @return The filtering specification created
     */
    public IFilterSpec createFilterSpec();

    /**
     * Create a view specification
     * 
     * @return The view specification created
     */  
    public IViewSpec createViewSpec();

    /**
     * Create a sorting specification
     * 
     * @return The sorting specification created
     */
    public ISortSpec createSortSpec();
    
    /**
     * Create an attribute descriptor
     * 
     * @param typeOwner		The type the attr owned
     * @param attrName		The name of the attribute
     * @return				The attribute descriptor created
     */
    public IAttrDescriptor createAttrDescriptor(IObjectType typeOwner, String attrName);
    
    /**
     * Create a documentum type 
     * 
     * @param typeName		The name of the type
     * @param isPrimary		If this is a primary type
     * @return				The documentum type created
     */
    public IObjectType createDocbaseType(String typeName, boolean isPrimary);
    
    /**
     * Create an <code>IDataList</code>
     * 
     * @param ds			The datalist context
     * @param pageSize		The page size
     * @param cacheSize		The cache size
     * @return				The <code>IDataList</code> created
     */ 
    public IDataList createDataList(IDatalistContext ds, int pageSize, int cacheSize);

    /**
     * Create an <code>IDataList</code> over the given repository of a session manager
     */
    public IDataList createDataList(IDfSessionManager smgr, String docbase, int pageSize, int cacheSize);
    
    /**
     * 
     * @return The name of the user which owns the special privileged role
     */
    public String getPrivilegedUsersName();
}
