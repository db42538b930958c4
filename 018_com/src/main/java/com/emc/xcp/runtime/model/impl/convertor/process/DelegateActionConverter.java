/*
 * Builds the runtime delegate action for a timer by choosing a performer resolver from the class
 * of the performer's data resolution config. An app parameter config gives a resolver keyed by the
 * parameter name and its namespace. An expression config is parsed against the given context
 * nodes. A predefined config is reduced to its first performer name. A missing config, or any
 * other config class, raises an exception, so a DelegateTimerAction is built only around a
 * resolver that has been chosen.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.DelegateTaskAction;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.PredefinedPerformerResolver;
import com.emc.xcp.runtime.model.impl.action.timer.AppParamDelegatePerformerResolver;
import com.emc.xcp.runtime.model.impl.action.timer.DelegatePerformerResolver;
import com.emc.xcp.runtime.model.impl.action.timer.DelegateTimerAction;
import com.emc.xcp.runtime.model.impl.action.timer.ExpressionDelegatePerformerResolver;
import com.emc.xcp.runtime.model.impl.action.timer.PredefinedDelegatePerformerResolver;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;

import java.util.List;

public class DelegateActionConverter {

	public static DelegateTimerAction convert(IDfSession session, DelegateTaskAction delegateTaskAction, List<ContextNode> contextNodesForParsingExpression) throws DfException {
		Performer performer = delegateTaskAction.getPerformer();
		DataResolutionConfig dataResolutionConfig = performer.getDataResolutionConfig();
		// This explicit check fails with a descriptive message before any instanceof test. Without
		// it, a null config would fall through to the else branch and fail there when getClass()
		// is called on null.
		if(dataResolutionConfig == null)
			throw new NullPointerException("Data resolution cannot be null for Delegate Action on a timer");
		DelegatePerformerResolver delegatePerformerResolver;
		//If appParam resolution to be performed
		if(dataResolutionConfig instanceof AppParamResolutionConfig) {
			AppParamResolutionConfig appParamResolutionConfig = (AppParamResolutionConfig)dataResolutionConfig;
			String appParamName = appParamResolutionConfig.getAppParam().getName();
			// The namespace comes from the app parameter artifact itself, not from the process
			// being converted.
			String namespace = RuntimeArtifactLocator.getNamespace(appParamResolutionConfig.getAppParam());
			delegatePerformerResolver = new AppParamDelegatePerformerResolver(appParamName, namespace);
		//If Expression resolution to be performed
		} else if (dataResolutionConfig instanceof ExpressionResolutionConfig) {
			Expression expression = ((ExpressionResolutionConfig)dataResolutionConfig).getExpression();
			// The expression is parsed here, at conversion time, so parse errors appear when the
			// process is loaded rather than when the timer fires.
			ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(expression, contextNodesForParsingExpression);
			delegatePerformerResolver = new ExpressionDelegatePerformerResolver(expressionRuntime);
		//If Predefined resolution to be performed
		} else if (dataResolutionConfig instanceof PredefinedResolutionConfig) {
			List<String> performerNames = PredefinedPerformerResolver.getPerformerNames((PredefinedResolutionConfig)dataResolutionConfig);
			// Both a null list and an empty list are rejected, so the get(0) below always has an
			// element to read.
			if (performerNames == null || performerNames.isEmpty())
				throw new IllegalArgumentException("Unable to resolve performer of dataResolutionConfig type " + dataResolutionConfig.getClass().getSimpleName());
			// Only the first predefined performer name is used. For a list of ["supervisor",
			// "manager"], the delegate target is "supervisor".
			delegatePerformerResolver = new PredefinedDelegatePerformerResolver(performerNames.get(0));
		//if Unhandled Performer Data Resolution is observed
		}else {
			// The fully qualified class name goes in the message so that an unhandled config type
			// can be identified.
			throw new UnsupportedOperationException("Unsupported data resolution: " + dataResolutionConfig.getClass().getName());
		}
		return new DelegateTimerAction(delegatePerformerResolver);
	}
}
