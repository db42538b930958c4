package com.emc.xcp.rest.core.commons.dao;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.commons.domain.Acl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;
import com.emc.xcp.rest.core.commons.domain.TemplateDO;
import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;

import java.util.List;

/**
 * One entry point for repository operations on business objects, relations, content, folders,
 * users, alerts, templates and viewer contexts.
 */
public interface PersistenceFacade extends BaseDao {
	// CommonType
	Page<BaseDO> findTypeInstances(String typeName, CommonParams commonParams);

	// BusinessObject
	String createBO(BaseDO businessObjectDO);

	/**
	 * The attribute view limits which attributes are loaded.
	 */
	BaseDO findBOById(String objId, AttributeView attributeView);

	void updateBO(BaseDO businessObjectDO);

	/**
	 * The flag chooses whether all versions are removed or only the given one.
	 */
	void deleteBO(String objId, boolean deleteAll);

	// Relationship
	String createRelation(RelationDO relationDO);

	RelationDO findRelationById(String relationId, AttributeView attributeView);

	/**
	 * Returns objects related to the child through the named relation as its parents.
	 */
	List<BaseDO> findParentRelatives(String childId, String dmlName,
			AttributeView attributeView);

	List<BaseDO> findChildRelatives(String parentId, String dmlName,
			AttributeView attributeView);

	void updateRelation(RelationDO relationDO);

	void deleteRelation(String relationId);

	// TempContent
	String createTemporaryContent(ContentDO objectDO);

	/**
	 * Temporary content is addressed by its own id, apart from stored objects.
	 */
	ContentDO findTemporaryContent(String tempContentId);

	ContentDO downloadTemporaryContent(String tempContentId);

	void updateTemporaryContent(ContentDO objectDO);

	void deleteTemporaryContent(String tempContentId);

	// Content
	String createContent(ContentDO objectDO);

	ContentDO findContentById(String objId, CommonParams attributeList);

	ContentDO updateContent(ContentDO objectDO);

	void checkOutContent(String objId);

	void cancelContentCheckOut(String objId);

	/**
	 * Returns the id of the checked-in object; the flag keeps the object checked out after
	 * check-in.
	 */
	String checkInContent(ContentDO objectDO, CheckinPolicy checkinPolicy,
			boolean keepCheckedOut);

	ContentDO downloadContent(String objId);

	void deleteContent(String objId, boolean deleteAll);

	// Folder
	String createFolder(FolderDO objectDO);

	FolderDO findFolderById(String objId, AttributeView attributeView);

	BaseDO findFolderByPath(String path, AttributeView attributeView);

	/**
	 * Results come back one page at a time, as set by the common parameters.
	 */
	Page<BaseDO> findFolderChildrens(String objId, CommonParams commonParams);

	List<BaseDO> findFolderAncestors(String objId, AttributeView attributeView);

	void updateFolder(FolderDO objectDO);

	void deleteFolder(String objId);

	// Cabinet
	CabinetDO findCabinetById(String objId, AttributeView attributeView);

	// Group
	List<RoleMemberDO> getMembers(String objId, AttributeView attributeView);

	/**
	 * Adds a user to a group by name and returns a string result.
	 */
	String addRoleMember(String groupName, String universeUserName);

	void removeRoleMember(String groupName, String universeUserName);

	RoleMemberDO getRole(String objId, AttributeView attributeView);

	// User

	RoleMemberDO getUser();
	
	/**
	 * Preferences are read and written per user name.
	 */
	UserPreferencesDO retrieveUserPreferences(String currentUser);
	
	UserPreferencesDO updateUserPreferences(String currentUser,
			UserPreferencesDO preferences);
	
	List<BaseDO> findApplicationConfigsByNamespace(String namespace,
			CommonParams commonParams);
	
	Acl findBy(String objId, String aclName);

	BaseDO getTypeDefaults(String typeName);

	Page<BaseDO> getFormats(CommonParams commonParams);

	BaseDO getFormat(String id, CommonParams commonParams);

	AlertDO findAlertById(String objId, AttributeView attributeView);

	void updateAlert(AlertDO entry);

	TemplateDO getTemplate(String objId, AttributeView attributeView);

	Page<TemplateDO> findTemplates(String objId, CommonParams attributeList);

	BaseDO getRepository();

	RoleMemberDO getMember(String name, AttributeView attributeView);
	
	/**
	 * Copies the folder and returns the new object; move relocates it without returning one.
	 */
	BaseDO copy(FolderDO folderDO);

	void move(FolderDO folderDO);

	/**
	 * The fragment lookups differ only in the kind of parent the fragment belongs to.
	 */
	BaseDO findFragmentByBOId(String parentId, String fragmentId, String fragmentType, AttributeView attributeView);

	BaseDO findFragmentByFolderId(String parentId, String fragmentId, String fragmentType, AttributeView attributeView);

	BaseDO findFragmentByContentId(String parentId, String fragmentId, String fragmentType, AttributeView attributeView);

	Page<BaseDO> getNetworkLocations(CommonParams commonParams);

	BaseDO getNetworkLocationById(String id, CommonParams commonParams);

	Page<BaseDO> getVersionHistory(String objectId, CommonParams commonParams);

	/**
	 * Builds viewer runtime context for the current session; the overloads below take the
	 * repository and user explicitly or fewer details.
	 */
	ViewerRuntimeContext getRuntimeContext(String os, String uri,
			long version, String xcpPropertyId, int timeOut,
			String viewerType, String locale);


	ViewerRuntimeContext getRuntimeContext(String repositoryName,
			String username, String os, String uri, long version,
			String xcpPropertyId, int timeOut, String viewerType, String locale);


	ViewerRuntimeContext getRuntimeContext(String uri);


	ViewerRuntimeContext getRuntimeContext(String os, String filename);


	ViewerRuntimeContext getRuntimeContext(String os, String uri,

	String xcpPropertyId);
}
