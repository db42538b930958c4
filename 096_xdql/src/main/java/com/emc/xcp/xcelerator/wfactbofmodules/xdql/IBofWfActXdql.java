/*
 * Declares two query operations taking XdqlParams: one returns a String; the other also takes
 * NewObjectDefinitionParams and returns a CreatedObjectIdResult. Either may throw DfException.
 */
package com.emc.xcp.xcelerator.wfactbofmodules.xdql;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.xcelerator.wfactbofmodules.xdql.params.CreatedObjectIdResult;
import com.emc.xcp.xcelerator.wfactbofmodules.xdql.params.NewObjectDefinitionParams;
import com.emc.xcp.xcelerator.wfactbofmodules.xdql.params.XdqlParams;

public interface IBofWfActXdql {
    String executeQueryAsXdqlAndGetStringResults(XdqlParams inRawParams) throws DfException;

    CreatedObjectIdResult executeQueryAsXdqlAndStoreResultAsNewObject(XdqlParams inRawParams, NewObjectDefinitionParams inExtraParams) throws DfException;
}
