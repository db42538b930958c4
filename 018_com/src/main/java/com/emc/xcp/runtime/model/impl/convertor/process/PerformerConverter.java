/*
 * Turns a performer configuration into a PerformerRuntime. It first gathers the data resolution
 * configs: one for each performer of a manual configuration, or the single performer of an
 * outbound one. Any other configuration type yields null. The first gathered config decides the
 * runtime form. If it is conditional, each condition expression is parsed and paired with its own
 * return configs. Otherwise all gathered configs are wrapped in a regular runtime unchanged.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.runtimemodel.ConditionalPerformerRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.PerformerConditionStatementRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.PerformerRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RegularPerformerRuntime;

import java.util.ArrayList;
import java.util.List;

public class PerformerConverter {

	public static PerformerRuntime convert (PerformerConfiguration perfConfig, List<ContextNode> contextNodesToParseExpression) {
		// The collected configs keep the order of the performers in the model, which is the order
		// the regular runtime receives them in.
		List<DataResolutionConfig> perfDataResolveConfigs = new ArrayList<>();
		// If manual performer configuration is called
		if (perfConfig instanceof ManualPerformerConfiguration) {
			PerformerList performerList = ((ManualPerformerConfiguration) perfConfig).getPerformerList();
			List<Performer> performers = performerList.getPerformers();
			for (Performer performer : performers) {
				perfDataResolveConfigs.add(performer.getDataResolutionConfig());
			}
		} // if outbound performer configuration is called
		else if (perfConfig instanceof OutboundPerformerConfiguration) {
			Performer performer = ((OutboundPerformerConfiguration) perfConfig).getPerformer();
			perfDataResolveConfigs.add(performer.getDataResolutionConfig());
		}else{
			// A null configuration also lands here, because instanceof is false for null.
			return null;
		}
		// Only the first config is inspected. A manual list whose first performer is conditional
		// is treated as conditional as a whole, and the configs of the other performers are not
		// used. The list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
		if (perfDataResolveConfigs.get(0) instanceof ConditionalResolutionConfig) {
			ConditionalResolutionConfig condResolutionConfig = (ConditionalResolutionConfig) perfDataResolveConfigs
					.get(0);
			ConditionalPerformerRuntime.ConditionalPerformerRuntimeBuilder builder = new ConditionalPerformerRuntime.ConditionalPerformerRuntimeBuilder(condResolutionConfig);
			List<ConditionStatement> conditionStatements = condResolutionConfig.getConditions();
			for (ConditionStatement conditionStatement : conditionStatements) {
				Expression conditionExpression = conditionStatement.getConditionExpression();
				// Only the condition is parsed here. The return values stay as model configs and
				// are resolved later through the runtime object.
				ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(conditionExpression,
						contextNodesToParseExpression);
				List<com.emc.xcp.model.common.DataResolutionConfig> performerConfigs = conditionStatement
						.getReturnValues();
				PerformerConditionStatementRuntime perfConditionStatementRuntime = new PerformerConditionStatementRuntime(
						conditionStatement.getName(), expressionRuntime, performerConfigs);
				builder.addPerformerConditionStatement(perfConditionStatementRuntime);
			}
			return builder.build();
		}
		return new RegularPerformerRuntime(perfDataResolveConfigs);
	}
}
