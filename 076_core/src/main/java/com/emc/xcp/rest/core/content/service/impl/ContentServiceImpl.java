/*
 * Implements the content service as a thin layer over data access beans: most methods pass their
 * arguments unchanged to the persistence facade and return its result. The exceptions are
 * findById, which sends lightweight content to the lightweight object DAO, and getETagObject,
 * which asks the content persistence bean. The class holds no state of its own beyond the three
 * injected beans.
 */
package com.emc.xcp.rest.core.content.service.impl;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.dao.ContentPersistence;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.content.service.ContentService;
import com.emc.xcp.rest.core.lw.dao.LWObjectsDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContentServiceImpl implements ContentService {

    /**
     * Backs every operation except lightweight lookups and ETag data.
     */
    @Autowired
    private PersistenceFacade dao;

    @Autowired
    private ContentPersistence content;

    @Autowired
    private LWObjectsDao lwDao;

    @Override
    public String createTemporaryContent(ContentDO contentDO) {
        return dao.createTemporaryContent(contentDO);
    }

    @Override
    public ContentDO downloadTemporaryContent(String tempId) {
        return dao.downloadTemporaryContent(tempId);
    }

    @Override
    public void deleteTemporaryContent(String tempId) {
        dao.deleteTemporaryContent(tempId);
    }

    @Override
    public Page<BaseDO> findTypeInstances(String typeName, CommonParams commonParams) {
        return dao.findTypeInstances(typeName, commonParams);
    }

    @Override
    public String create(ContentDO content) {
        return dao.createContent(content);
    }

    @Override
    public String createContentlessObject(ContentDO content) {
        return dao.createContentlessObject(content);
    }

    @Override
    public ContentDO update(ContentDO content) {
        return dao.updateContent(content);
    }

    @Override
    public ContentDO findById(String rObjectId, CommonParams commonParams) {
        // Without a category the lookup is treated as regular content, which takes the persistence
        // facade path below.
        return findById(rObjectId, commonParams, ResourceRuntimeCategory.CONTENTS_CATEGORY);
    }

    @Override
    public ContentDO findById(String rObjectId, CommonParams commonParams, ResourceRuntimeCategory resourceCategory) {
        // resourceCategory must not be null, since equals is called on it. Only LW_CONTENTS goes
        // to the lightweight DAO, which gets just the attribute view rather than all common
        // parameters; its result is cast to ContentDO, so any other returned type raises
        // ClassCastException.
        if(resourceCategory.equals(ResourceRuntimeCategory.LW_CONTENTS))
            return (ContentDO) lwDao.findLightWeightObjectById(rObjectId, commonParams.getAttributeView(), ResourceRuntimeCategory.LW_CONTENTS);
        else
            return dao.findContentById(rObjectId, commonParams);
    }

    @Override
    public ContentDO download(String rObjectId) {
        return dao.downloadContent(rObjectId);
    }

    @Override
    public void checkout(String rObjectId) {
        dao.checkOutContent(rObjectId);
    }

    @Override
    public void cancelCheckout(String rObjectId) {
        dao.cancelContentCheckOut(rObjectId);
    }

    @Override
    public String checkIn(ContentDO contentDO, CheckinPolicy checkinPolicy, boolean checkOut) {
        return dao.checkInContent(contentDO, checkinPolicy, checkOut);
    }

    @Override
    public Page<BaseDO> getVersionHistory(String chronicleId, CommonParams commonParams) {
        return dao.getVersionHistory(chronicleId, commonParams);
    }

    @Override
    public void delete(String rObjectId, boolean allVersions) {
        // Deletion goes through the facade's general business object delete, with allVersions
        // passed as given.
        dao.deleteBO(rObjectId, allVersions);
    }

    @Override
    public Object[] getETagObject(String id) {
        // Unlike the other methods, this uses the content persistence bean rather than the facade.
        return  content.getETagObject(id);
    }
}
