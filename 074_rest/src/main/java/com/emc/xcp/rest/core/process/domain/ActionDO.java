/*
 * Action domain object that carries only what BaseDO provides and adds no fields of its own.
 */
package com.emc.xcp.rest.core.process.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public class ActionDO extends BaseDO {

    public ActionDO() {
        super();
    }
}
