/*
 * Declares the data access operations for lightweight objects and their contents: finding them
 * under a shared parent, creating objects and contents under one, looking one up by id with an
 * attribute view, updating, deleting and checking content in. It also covers moving an object
 * between materialized and dematerialized states or to another parent. It is an interface only,
 * and the behaviour sits in its implementations.
 */
package com.emc.xcp.rest.core.lw.dao;

import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

/**
 * Lightweight objects and contents: their creation under a shared parent, look-up, update,
 * deletion, check-in, and materialization.
 */
public interface LWObjectsDao {
	Page<BaseDO> findLightWeightObjectsByParent(CommonParams params, String sharedParentId);

	String createLightWeightBO(BaseDO baseDO, String sharedParentId);

	BaseDO findLightWeightObjectById(String id, AttributeView attributeView, ResourceRuntimeCategory category);

	void updateLightWeightObject(BaseDO baseDO);

	void deleteLightWeightObject(String id, boolean allVersions);

	/**
	 * The only method here that declares the checked DfException, so each caller must catch it or
	 * pass it on.
	 */
	boolean isMaterialized(String id) throws DfException;

	String createLightWeightContent(LWContentDO contentDO, String sharedParentId);

	String checkInContent(ContentDO content, CheckinPolicy policy, boolean retainLock);

	void materialize(String id);

	void dematerialize(String id);

	void reparent(String id, String parentId);

	Page<BaseDO> findTypeInstances(String typeName, CommonParams params);

	/**
	 * Takes a lightweight object's domain object and returns the domain object of its shared
	 * parent.
	 */
	BaseDO getSharedParentDO(BaseDO lwsoDO);
}
