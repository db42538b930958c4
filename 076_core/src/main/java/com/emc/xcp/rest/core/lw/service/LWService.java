package com.emc.xcp.rest.core.lw.service;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

/**
 * LW Service Interface to provide generic operation on Shareable BOs and contents
 * 
 */
public interface LWService {

    /**
     * Get the LW object by the specified id and type name
     */
    public BaseDO getLightWeightObject(String lwObjectId, String typeName,CommonParams param,ResourceRuntimeCategory category);

    /**
     * Get the LW objects for the specified parent ID Input - parent sysobject ID
     * output : returns paginated list of results
     */
    public Page<BaseDO> getLightWeightObjectsByParent(CommonParams param, String sharedParentId);

    /**
     * This api creates the Lw BO
     * 
     */
    public String createLightWeightBO(BaseDO lwBO, String sharedParentId);

    /**
     * This api creates the LW Content
     */
    public String createLightWeightContent(LWContentDO lwContent, String sharedParentId);

    /**
     * Get the LW objects for the specified type name
     */
    public Page<BaseDO> getLightWeightObjectsByType(CommonParams param, String typeName);

    /**
     * Delete lw object
     */
    public void deleteLightWeightObject(String lwObjectId, boolean versioned);

    /**
     * This api updates LW BO
     * 
     */
    public void updateLightWeightObject(BaseDO lwDO);

    /**
     * This api perform checkin operation
     * 
     */
    public String checkIn(LWContentDO document, CheckinPolicy checkinPolicy, boolean keep);

    /**
     *This API materialize a shared LW object
     *@param lwObjId 
     */
    public void materialize(String lwObjId);

    /**
     *This API de-materialize a shared LW object or Content
     *@param lwObjId
     */
    public void dematerialize(String lwObjId);

    /**
     *This API re-parent a shared LW object
     *@param lwObjId
     */
    public void reparent(String lwObjId, String lwObjParentId);
}
