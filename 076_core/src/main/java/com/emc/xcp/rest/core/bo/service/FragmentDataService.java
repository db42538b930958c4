package com.emc.xcp.rest.core.bo.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

/**
 * Fragment lookups keyed by the owning object's id and type; the attribute view in the common
 * parameters shapes the returned data.
 */
public interface FragmentDataService {
	/**
	 * get fragment by BO, according to BO id and BO type
	 * @param businessObjectID
	 * @param businessObjectType
	 * @param fragmentName
	 * @param commonParams
	 * @return
	 */
	public BaseDO getFragmentByBusinessObjectID(String businessObjectID, String businessObjectType, String fragmentName,
			CommonParams commonParams);
	
	/**
	 * get fragment by content id
	 * @param contentId
	 * @param contentType
	 * @param fragmentName
	 * @param commonParams
	 * @return
	 */
	public BaseDO getFragmentByContentID(String contentId, String contentType, String fragmentName,
			CommonParams commonParams);
	
	/**
	 * get fragment by folder id 
	 * @param folderId
	 * @param folderType
	 * @param fragmentName
	 * @param commonParams
	 * @return
	 */
	public BaseDO getFragmentByFolderID(String folderId, String folderType, String fragmentName,
			CommonParams commonParams);
}
