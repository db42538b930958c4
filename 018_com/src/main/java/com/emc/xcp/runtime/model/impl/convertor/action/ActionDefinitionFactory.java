/*
 * Maps modeled event and activity actions to runtime Action objects and hides the converters'
 * checked exceptions behind RuntimeException. getActionDefinition picks a converter by the
 * action's class: both service-bound action kinds go through ServiceConverter, complete-task
 * becomes a CompleteTimerAction, and delegate-task goes to DelegateActionConverter. The two
 * getBAMActionDefinition overloads pass a data model or an activity to BAMActionConverter
 * unchanged.
 */
package com.emc.xcp.runtime.model.impl.convertor.action;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.CompleteTaskAction;
import com.emc.xcp.model.processmodel.activity.DelegateTaskAction;
import com.emc.xcp.model.processmodel.activity.InvokeServiceAction;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.model.impl.action.timer.CompleteTimerAction;
import com.emc.xcp.runtime.model.impl.convertor.process.DelegateActionConverter;

import java.util.List;

public class ActionDefinitionFactory {
    public static Action getActionDefinition(final IDfSession session,
                                             final EventAction eventAction,
                                             final List<ContextNode> contextNodesForParsingExpression) {
        // A null action yields null rather than an error, so callers must allow for having no
        // action.
        if (eventAction != null) {
            try {
                if (eventAction instanceof ServiceEventAction) {
                    // ServiceConverter can itself return null when the debugger engine skips a
                    // stateless invoke service. A non-null action here therefore does not
                    // guarantee a non-null result.
                    return ServiceConverter.convert(session, ((ServiceEventAction) eventAction).getServiceBinding(), contextNodesForParsingExpression);
                } else if (eventAction instanceof InvokeServiceAction) {
                    return ServiceConverter.convert(session, ((InvokeServiceAction) eventAction).getServiceBinding(), contextNodesForParsingExpression);
                } else if (eventAction instanceof CompleteTaskAction) {
                    return new CompleteTimerAction();
                } else if (eventAction instanceof DelegateTaskAction) {
                    return DelegateActionConverter.convert(session, (DelegateTaskAction) eventAction, contextNodesForParsingExpression);
                } else {
                    // This exception is raised inside the try, so the catch below wraps it too.
                    // Callers see "Unable to convert action", with this message as the cause.
                    throw new RuntimeException("Unable to find converter for action for: " + eventAction.getClass().getName());
                }
            } catch (Exception e) {
                throw new RuntimeException("Unable to convert action",e);
            }
        }
        return null;
    }

    public static Action getBAMActionDefinition(final IDfSession session,
                                                List<HistoricalDatasource> reports,
                                                DataModel dataModel,
                                                String namespace,
                                                EventConfiguration eventConfiguration) {
        try {
            return BAMActionConverter.convert(session, reports, dataModel, namespace, eventConfiguration);
        } catch (Exception e) {
            // Any converter failure surfaces as an unchecked exception, which keeps the checked
            // Exception of BAMActionConverter out of callers' signatures.
            throw new RuntimeException("Unable to convert BAM action",e);
        }
    }

    public static Action getBAMActionDefinition(final IDfSession session,
                                                List<HistoricalDatasource> reports,
                                                Activity activity,
                                                String namespace,
                                                EventConfiguration eventConfiguration) {
        try {
            return BAMActionConverter.convert(session, reports, activity, namespace, eventConfiguration);
        } catch (Exception e) {
            throw new RuntimeException("Unable to convert BAM action",e);
        }
    }
}
