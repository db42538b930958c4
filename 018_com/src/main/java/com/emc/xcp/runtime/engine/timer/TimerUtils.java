/*
 * Turns a timer's duration expression into minutes and finds the calendar an activity's timers
 * use. resolverExpressionToMinutes gets data providers from getDataProviders for the data the
 * expression reads, evaluates the expression through CommonUtil, parses the result as a whole
 * number and hands it to TimerDuration for the unit conversion. getCalendarIdForActvity picks a
 * calendar app parameter from the activity or from its process, reads that parameter's value and
 * looks up the dmc_calendar object with that name.
 */
package com.emc.xcp.runtime.engine.timer;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.services.ExecutionContextCreator;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.CalendarFlag;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerDuration;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderFactory;
import com.emc.xcp.runtime.provider.ProcessDataProvider;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimerUtils
{
    public static long resolverExpressionToMinutes(IDfSession session, IDfWorkflowEx workflow, int actSeqNo, TimerType timerType, TimerDuration timerDuration)
            throws DfException
    {
        // Passes -1 as the business-hours argument, and convertDurationToMinutes decides how that
        // value is treated.
        return resolverExpressionToMinutes(session, workflow, actSeqNo, timerType, timerDuration, -1);
    }

    public static long resolverExpressionToMinutes(IDfSession session, IDfWorkflowEx workflow, int actSeqNo, TimerType timerType, TimerDuration timerDuration,
            int businessHrs) throws DfException
    {
        ExpressionRuntime expressionRuntime = timerDuration.getExpressionRuntime();

        Map<ContextNode, Set<String>> dataNodesMap = expressionRuntime.getDataNodesMap();

        // If there is no data required, provide null in the data providers then that is handled
        // by data providers
        List<DataProvider> dataProviders = getDataProviders(session, workflow, actSeqNo, timerType, dataNodesMap);

        // The expression is evaluated against every provider built above. An expression that reads
        // no data gets an empty provider array.
        Object expressionValue = CommonUtil.getExpressionValue(session, expressionRuntime, dataProviders.toArray(new DataProvider[0]));

        // The value is parsed from its string form, so it must be a whole number such as 3 or "3".
        // A result like "2.5", or null (which becomes "null"), makes parseLong throw
        // NumberFormatException.
        Long duration = Long.parseLong(String.valueOf(expressionValue));

        // The unit comes from the timer duration itself, not from the expression.
        return TimerDuration.DurationType.convertDurationToMinutes(duration, timerDuration.getDurationType(), businessHrs);
    }

    /**
     * Builds one provider for each context node that has at least one data node requested. Entries
     * with an empty set get no provider, and so do nodes that are neither process data nor named
     * "parameters", so the list can be shorter than the map or empty.
     */
    public static List<DataProvider> getDataProviders(IDfSession session, IDfWorkflowEx workflow, int actSeqNo, TimerType timerType,
            Map<ContextNode, Set<String>> dataNodesMap) throws DfException
    {
        List<DataProvider> dataProviders = new ArrayList<>();

        for (Map.Entry<ContextNode, Set<String>> entry : dataNodesMap.entrySet())
        {
            Set<String> nodes = entry.getValue();
            ContextNode contextNode = entry.getKey();

            if (!nodes.isEmpty())
            {
                // Process data is read through an execution context of the workflow. The node must
                // be a CompositeNode, or the cast below throws ClassCastException.
                if (contextNode.getData() instanceof com.emc.xcp.model.processmodel.process.Process)
                {
                    ExecutionContext context;
                    // Only pre-timers ignore actSeqNo; every other timer type builds a post-timer
                    // context for that activity sequence number.
                    if (timerType == TimerType.PRE_TIMER)
                    {
                        context = ExecutionContextCreator.createPreTimerExecutionContext(workflow, session);
                    }
                    else
                    {
                        context = ExecutionContextCreator.createPostTimerExecutionContext(workflow, actSeqNo, session);
                    }

                    ProcessDataProvider processDataProvider = DataProviderFactory.INSTANCE
                            .createProcessProvider((CompositeNode) contextNode, context, nodes.toArray(new String[nodes.size()]));

                    dataProviders.add(processDataProvider);
                }
                else if (contextNode.getName().equals("parameters")) // TODO  Hardcoded String
                {
                    // Application parameter values are read through the session by the requested
                    // names. This node must also be a CompositeNode.
                    DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE
                            .createAppParameterDataProvider(session, (CompositeNode) contextNode, nodes.toArray(new String[nodes.size()]));

                    dataProviders.add(dataTypeDataProvider);
                }
            }
        }
        return dataProviders;
    }

    /**
     * Returns the id of the dmc_calendar for the activity. It returns DF_NULLID when neither the
     * activity nor the process names a calendar, or when no calendar object has that name.
     */
    public static IDfId getCalendarIdForActvity(IDfSession session, ActivityRuntime activityRuntime) throws DfException
    {
        AppParameter calendarAppParameter = null;

        Calendar calendar = activityRuntime.getActivityModel().getCalendar();

        // If the activity has no calendar, or its calendar is flagged PROCESS, the code falls back
        // to the process's default calendar, which may itself be null.
        if (calendar == null || calendar.getFlag() == CalendarFlag.PROCESS)
        {
            ProcessRuntime process = ActivityCache.INSTANCE.getProcess(activityRuntime);
            if (process.getProcessModel().getDefaultSettings().getDefaultCalendar() != null)
            {
                DfLogger.debug(TimerUtils.class, "Locating calender from process for: {0}", new String[] { activityRuntime.getActivityModel().getName() }, null);
            }
            calendarAppParameter = process.getProcessModel().getDefaultSettings().getDefaultCalendar();
        }
        else if (calendar.getCalendar() != null)
        {
            if (calendar.getCalendar() != null)
            {
                DfLogger.debug(TimerUtils.class, "Locating calender from activity for: {0}", new String[] { activityRuntime.getActivityModel().getName() }, null);
            }
            calendarAppParameter = calendar.getCalendar();
        }

        if (calendarAppParameter != null)
        {
            ProcessRuntime process = ActivityCache.INSTANCE.getProcess(activityRuntime);
            // The app parameter is resolved in the process's namespace, and its value, not the
            // parameter name, is used as the calendar's object_name.
            String calendarName = DocbaseUtils.getAppParameterValue(session, process.getNamespace(), calendarAppParameter.getName()).toString();
            // Quotes in the name are doubled so the qualification stays a single literal
            IDfPersistentObject calendarObject = session.getObjectByQualification("dmc_calendar where object_name = '" + calendarName.replace("'", "''") + "'");
            // If no dmc_calendar matches the name, the null id is returned.
            return calendarObject != null ? calendarObject.getObjectId() : DfId.DF_NULLID;
        }
        else
        {
            DfLogger.debug(TimerUtils.class, "No calendar found for activity: {0}", new String[] { activityRuntime.getActivityModel().getName() }, null);
            return DfId.DF_NULLID;
        }

    }
}
