/*
 * An action can reject an entity through evaluatePreCondition with a ValidationException, act on
 * it through execute, and report its id.
 */
package com.emc.xcp.rest.core.process.actions;

import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;

public interface IAction {

    public void evaluatePreCondition(BaseDO entity,ExecutionContext executionContext) throws ValidationException;

    public void execute(BaseDO entity);

    public String getActionId();


}
