package com.emc.xcp.rest.core.folder.service;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.FolderDO;

import java.util.List;

/**
 * Contract for folder operations; the only implementation shown delegates every method to the
 * persistence facade without adding checks or transactions of its own.
 */
public interface FolderService {

	/**
	 * Creates a folder and returns the Resource ID of the created folder for 
	 * subsequent access to the folder. 
	 * @param folder FolderDO object that contains details of folder to be created.
	 * @return Resource ID
	 */
	public String create(FolderDO folder);

	/**
	 * Lists all the instances of the specified Type with their attribute data.
	 * @param params Common attribute objects
	 * @return
	 */
	public Page<BaseDO> findTypeInstances(String type, CommonParams params);
	
	/**
	 * Retrieves the attributes of the folder with the specified Resource ID.
	 * @param folderId Resource ID
	 * @return
	 */
	public BaseDO findById(String folderId, CommonParams params); 

	/**
	 * Lists all the objects or folder resources that have been linked to the specified folder.
	 * @param folderId ID of folder for which children to be listed.
	 * @return
	 */
	public Page<BaseDO> findFolderChildrens(String folderId, CommonParams params);

	/**
	 * Retrieves the attributes of the folder with the specified Resource path.
	 * @param folderPath Resource path
	 * @return
	 */
	public BaseDO findByPath(String folderPath, AttributeView attributeView);
	
	/**
	 * Modifies the attributes of a folder resource.
	 * @param folderDO
	 */
	public void update(FolderDO folderDO);
	
	/**
	 * Deletes the folder specified by the folderId.
	 * @param folderId ID of the folder to be deleted.
	 */
	public void deleteFolder(String folderId);
	
	/**
	 * Retrieves folder ancestors.
	 * @return
	 */
	public List<BaseDO> getFolderAncestors(String folderId, AttributeView attributeView);
	
	/**
	 * Copy the folderDO object
	 * @param folder
	 * @return
	 */
	public BaseDO copy(FolderDO folder);
	
	/**
	 * Move folderDO object
	 * @param folderDO
	 */
	public void move(FolderDO folderDO);
	
	/**
	 * Retrieves BaseDO by id from metadata
	 * @param id
	 * @return
	 */
	public BaseDO findObjectById(String id);
}
