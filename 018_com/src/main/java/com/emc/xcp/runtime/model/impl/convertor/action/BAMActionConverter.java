/*
 * Builds BAMAction objects that name the event data to publish for reporting and the queue to
 * publish it to. Each convert resolves the event's context tree and gathers the field paths that
 * subscribed historical reports read from this event. It then derives the queue name and event URN
 * from an artifact URN and the event label. When no report field subscribes to the event, the
 * action carries an empty data map.
 */
package com.emc.xcp.runtime.model.impl.convertor.action;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.runtime.model.impl.action.BAMAction;
import com.emc.xcp.runtime.util.CommonUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BAMActionConverter {

    public static BAMAction convert(final IDfSession session,
                                    List<HistoricalDatasource> reports,
                                    Activity activity,
                                    String namespace, EventConfiguration eventConfiguration) throws Exception {
        ContextNode eventContextNode = CommonUtil.getEventContextNode(session, namespace, activity.getParentProcess(), eventConfiguration.getTriggerType());
        // The event data composite is picked by position, as the third child of the event context
        // node, so the child order of that node must stay fixed.
        CompositeNode eventDataCompositeNode = (CompositeNode)((CompositeNode)eventContextNode).getChildNodes(new ContextNodeFilter[0]).get(2);
        List<ContextNode> processDataNodes = eventDataCompositeNode.getChildNodes(new ContextNodeFilter[0]);

        Map<ContextNode, List<String>> dataNodeMap = getDataNodeMap(reports,
                eventContextNode,
                eventConfiguration,
                getDefaultNodesForProcess((CompositeNode) eventContextNode));

        // An activity event's artifact URN is derived from the parent process URN and the activity
        // name. The queue name and event URN are then built from it.
        String artifactUrn = EventQueueUtils.getActivityUrn(activity.getParentProcess().getUrn(), activity.getName());
        String queueName = EventQueueUtils.getQueueName(session, artifactUrn, eventConfiguration.getLabel());
        String eventFQN = EventQueueUtils.getEventUrn(artifactUrn, eventConfiguration.getLabel());
        return new BAMAction(eventFQN, queueName, dataNodeMap);
    }

    public static BAMAction convert(final IDfSession session,
                                    List<HistoricalDatasource> reports,
                                    DataModel dataModel,
                                    String namespace,
                                    EventConfiguration eventConfiguration) throws Exception {
        ContextNode eventContextNode = CommonUtil.getEventContextNode(session, namespace, dataModel, eventConfiguration.getTriggerType());

        List<String> defaultNodes = new ArrayList<>();
        // A data type contributes only its object id path; for example, a type named loan gives
        // "event.loan.r_object_id". Any other data model is handled as a process: its event node
        // is cast to CompositeNode to read the process instance fields.
        if (dataModel instanceof DataType) {
            defaultNodes.add("event."+ dataModel.getName() +"."+"r_object_id");
        }else{
            defaultNodes.addAll(getDefaultNodesForProcess((CompositeNode) eventContextNode));
        }

        Map<ContextNode, List<String>> dataNodeMap = getDataNodeMap(
                reports, eventContextNode, eventConfiguration, defaultNodes);

        String queueName = EventQueueUtils.getQueueName(session, dataModel.getUrn(), eventConfiguration.getLabel());
        String eventFQN = EventQueueUtils.getEventUrn(dataModel.getUrn(), eventConfiguration.getLabel());
        return new BAMAction(eventFQN, queueName, dataNodeMap);
    }

    /**
     * Walks event, then process, then process_instance, and turns each child of the process
     * instance node into its context selection string, so every process instance attribute is
     * published with the event. Both lookups are cast without a null check, so the event node must
     * contain these children.
     */
    private static List<String> getDefaultNodesForProcess(CompositeNode eventContextNode) {
        List<String> defaultNodes = new ArrayList<>();
        CompositeNode processNode = (CompositeNode) eventContextNode.getChildNode("process");
        CompositeNode processInstnaceNode = (CompositeNode) processNode.getChildNode("process_instance");
        for (ContextNode childNode : processInstnaceNode.getChildNodes(new ContextNodeFilter[0])) {
            defaultNodes.add(ContextSelectionUtils.getContextSelectionAsString(childNode.getAsContextSelectionNode()));
        }
        return defaultNodes;
    }

    private static Map<ContextNode, List<String>> getDataNodeMap(List<HistoricalDatasource> historicalDatasources,
                                                                 ContextNode eventContextNode,
                                                                 EventConfiguration eventConfiguration,
                                                                 List<String> defaultDataNodes) throws Exception {
        // A set removes duplicate paths, so a field read by two reports is sent once. The list
        // built from it has no defined order.
        Set<String> dataNodes = new HashSet<>();
        DataModel thisDataModel = ModelLocator.getDataModel(eventConfiguration);
        for (HistoricalDatasource historicalDatasource : historicalDatasources) {
            List<DatasourceCommonField> fields = historicalDatasource.getFields();
            for (DatasourceCommonField datasourceField : fields) {
                EventSubscription eventSubscription = datasourceField.getEvent();
                if (ModelLocator.isEquals(eventSubscription.getEvent(), eventConfiguration, thisDataModel)) {
                    dataNodes.add(datasourceField.getFieldPath());
                }
            }
        }
        // Mandatory fields are added only after at least one field subscribes, so an event no
        // report reads yields an empty map. For example, one report reading event.amount gives
        // event.amount, event.name, event.createdOn and the default nodes, all under the single
        // event context node key.
        if (!dataNodes.isEmpty()) {
            dataNodes.add("event.name");
            dataNodes.add("event.createdOn");
            dataNodes.addAll(defaultDataNodes);
            Map<ContextNode, List<String>> dataNodeMap = new HashMap();
            dataNodeMap.put(eventContextNode, new ArrayList<>(dataNodes));
            return dataNodeMap;
        }
        return Collections.emptyMap();
    }


}
