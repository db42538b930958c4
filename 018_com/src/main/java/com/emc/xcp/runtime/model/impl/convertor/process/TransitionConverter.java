/*
 * Converts a conditional transition into a runtime form that pairs each parsed condition with the
 * names of the activities it routes to. Any transition that is not conditional, null included,
 * yields null.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.runtimemodel.ConditionStatementRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ConditionalTransitionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.TransitionRuntime;

import java.util.ArrayList;
import java.util.List;

public class TransitionConverter {

	public static TransitionRuntime convert(Transition transition,
			List<ContextNode> contextNodesToParseExpression) {
		if(transition instanceof ConditionalTransition) {
			ConditionalTransition conditionalTransition = (ConditionalTransition) transition;
			ConditionalTransitionRuntime.ConditionalTransitionRuntimeBuilder builder = new ConditionalTransitionRuntime.ConditionalTransitionRuntimeBuilder(conditionalTransition);
			List<ConditionStatement> conditionStatements = conditionalTransition.getResolver().getConditions();
			for (ConditionStatement conditionStatement : conditionStatements) {
				Expression conditionExpression = conditionStatement.getConditionExpression();
				// Each condition is parsed separately, and the statements keep the order they have
				// in the resolver.
				ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(conditionExpression, contextNodesToParseExpression);
				List<String> destinationActivityNames = new ArrayList<String>();
				List<DataResolutionConfig> returnConfigs = conditionStatement.getReturnValues();
				// Each return value must be an InternalReferenceResolutionConfig that points to a
				// SequenceFlow, or the casts throw ClassCastException. Only the name of the flow's
				// target activity is kept. For example, flows to "Review" and "Archive" give
				// ["Review", "Archive"].
				for(DataResolutionConfig returnVal : returnConfigs) {
					SequenceFlow outFlow = (SequenceFlow)((InternalReferenceResolutionConfig) returnVal).getReference().getRefValue(); //NOSONAR
					destinationActivityNames.add(outFlow.getTo().getName());
				}
				ConditionStatementRuntime conditionStatementRuntime = new ConditionStatementRuntime(conditionStatement.getName(), expressionRuntime,
						destinationActivityNames);
				builder.addConditionStatement(conditionStatementRuntime);
			}
			return builder.build();
		}
		return null;
	}
}
