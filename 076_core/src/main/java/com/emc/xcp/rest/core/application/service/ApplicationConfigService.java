/*
 * The contract for listing, reading and updating application configurations, returned as generic
 * BaseDO objects.
 */
package com.emc.xcp.rest.core.application.service;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.application.domain.ApplicationConfigDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import java.util.List;

public interface ApplicationConfigService {

    /**
     * Returns every configuration for the current project, shaped by the paging and view options
     * in params.
     */
    public List<BaseDO> findAllApplicationConfigs(CommonParams params);

    public BaseDO findById(String id, AttributeView view);

    public void update(ApplicationConfigDO applicationConfigDO);

}
