/*
 * Declares the content operations offered to callers: temporary content kept by id, creating
 * objects with or without content, updating, finding and downloading by object id, check-out,
 * cancel and check-in with a policy, version history by chronicle id, deletion of one or all
 * versions, and the data used for an ETag. Paged lookups take the request's common parameters.
 */
package com.emc.xcp.rest.core.content.service;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

public interface ContentService {

    String createTemporaryContent(ContentDO content);

    ContentDO downloadTemporaryContent(String id);

    void deleteTemporaryContent(String id);

    Page<BaseDO> findTypeInstances(String typeName, CommonParams params);

    String create(ContentDO content);

    String createContentlessObject(ContentDO content);

    ContentDO update(ContentDO content);

    ContentDO findById(String rObjectId, CommonParams cParams);

    ContentDO findById(String rObjectId, CommonParams cParams, ResourceRuntimeCategory resourceRuntimeCategory);

    ContentDO download(String rObjectId);

    void checkout(String rObjectId);

    void cancelCheckout(String rObjectId);

    Page<BaseDO> getVersionHistory(String chronicleId, CommonParams commonParams);

    String checkIn(ContentDO contentDO, CheckinPolicy checkinPolicy, boolean checkOut);

    void delete(String rObjectId, boolean allVersions);

    Object[] getETagObject(String rObjectId);
}
