package com.emc.xcp.artifactmanager;

/**
 * This interface is used for URN Fragments, where path is the
 * URN to the object that this fragment references.
 * 
 *
 */
public interface IArtifactUrnFragment {

	/**
	 * Returns the reference inside the object referenced by the path. The fragment URN may be just
	 * the object to which it refers or that objects URN.
	 * 
	 * @return - fragment reference
	 */
	public String getFragment();
	
	/**
	 * The category id for this fragment
	 * 
	 * @return - the category id
	 */
    public String getCategoryId();
	
	/**
	 * The top level object associated with this fragment
	 * 
	 * @return - the top level object
	 */
	public Object getTopLevelObject();
	
	/** 
	 * The URN for this fragment
	 * 
	 * @return - the full URN
	 */
	public String getUrn();
	
}
