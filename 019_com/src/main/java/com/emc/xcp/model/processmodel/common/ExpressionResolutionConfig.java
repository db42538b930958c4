/*
 * A data-resolution config that resolves its value from a single Expression held in the model.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;

public interface ExpressionResolutionConfig extends DataResolutionConfig
{
    Expression getExpression();

    void setExpression(Expression expression);
}
