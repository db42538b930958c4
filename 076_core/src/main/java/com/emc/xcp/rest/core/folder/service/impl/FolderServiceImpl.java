/*
 * Implements the folder service as a Spring-managed bean in which each operation is a single call
 * forwarded to the injected persistence facade, with no checks, caching or transformation of its
 * own. Arguments and results pass through unchanged, so behaviour on null IDs, missing folders or
 * failures is whatever the facade does. The only adaptation is in findById, which narrows the
 * common parameters down to their attribute view.
 */
package com.emc.xcp.rest.core.folder.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.folder.service.FolderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FolderServiceImpl implements FolderService {

	/**
	 * Spring fills this by field injection after the no-argument constructor runs, so the service
	 * can only be used once it has been wired.
	 */
	@Autowired
	private PersistenceFacade dao;
		
	public FolderServiceImpl() {
	}

	@Override
	public String create(FolderDO folder) {
		return dao.createFolder(folder);
	}

	@Override
	public Page<BaseDO> findTypeInstances(String type, CommonParams params) {
		return dao.findTypeInstances(type, params);
	}
	
	@Override
	public BaseDO findById(String folderId, CommonParams params) {
		// Only the attribute view is taken from params, so paging and other settings in params
		// never reach this lookup; a null params fails here before the facade is called.
		return dao.findFolderById(folderId, params.getAttributeView());
	}

	@Override
	public Page<BaseDO> findFolderChildrens(String folderId, CommonParams params) {
		return dao.findFolderChildrens(folderId, params);
	}
	
	@Override
	public BaseDO findByPath(String folderPath, AttributeView attributeView) {
		return dao.findFolderByPath(folderPath, attributeView);
	}

	@Override
	public void update(FolderDO folderDO) {
		dao.updateFolder(folderDO);
	}

	@Override
	public void deleteFolder(String folderId) {
		dao.deleteFolder(folderId);
	}

	@Override
	public List<BaseDO> getFolderAncestors(String folderId, AttributeView attributeView) {
		return dao.findFolderAncestors(folderId,attributeView);
	}

	@Override
	public BaseDO copy(FolderDO folderDO) {
		return dao.copy(folderDO);
	}

	@Override
	public void move(FolderDO folderDO) {
		dao.move(folderDO);
		
	}

	@Override
	public BaseDO findObjectById(String id) {
		return dao.findObjectById(id);
	}
}
