/*
 * Builds the runtime form of one side of a relation: a data type's runtime model paired with a
 * role name and the relation, plus those event configurations of the data type that fire on this
 * relation. convert creates the participant first and only then attaches events, because each
 * event's context node is requested from the participant itself. Each matching event configuration
 * becomes an EventConfigRuntime through EventConfigConverter. Its expressions are parsed against
 * the caller's context nodes plus the event node, and it is given the reports subscribed to it.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationParticipant;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.List;

public class RelationParticipantConvertor {

    public static RelationParticipant convert(IDfSession session,
                                              DataType dataType,
                                              String namespace,
                                              String roleName,
                                              Relation relation,
                                              List<ContextNode> externalContextNodes) throws Exception {
        // The factory returns a general runtime model, and the cast expects a DataTypeRuntime for
        // a DataType; any other result throws a ClassCastException.
        DataTypeRuntime dataTypeRuntime = (DataTypeRuntime)RuntimeModelFactory.INSTANCE.getRuntimeModel(session, dataType);
        RelationParticipant relationParticipant = new RelationParticipant(dataTypeRuntime, roleName, relation);
        convertEventConfig(session, dataType, relationParticipant, relation, namespace, externalContextNodes);
        return relationParticipant;
    }

    private static void convertEventConfig(IDfSession session,
                                    DataType dataType,
                                    RelationParticipant relationParticipant,
                                           Relation relation,
                                    String namespace,
                                    List<ContextNode> externalContextNodes) throws Exception {
        // Configurations are filtered by their trigger reference, not by trigger type first. A
        // data type that takes part in several relations therefore attaches only the events whose
        // referenced Relation has the same URN as this one.
        for (EventConfiguration eventConfiguration : dataType.getEventConfigs()) {
            EventTriggerTypes type = eventConfiguration.getTriggerType().getType();
            Object refObject = eventConfiguration.getTriggerType().getRefObject();
            // A fresh copy per configuration leaves the caller's list unchanged. It also keeps the
            // event node added for one configuration out of the parsing scope of the next.
            List<ContextNode> dependentContextNodes = new ArrayList<>(externalContextNodes);
            if(refObject != null && refObject instanceof Relation &&
                    ((Relation)refObject).getUrn().equals(relation.getUrn())){
                List<HistoricalDatasource> reports = ModelLocator.getSubscribedReports(
                        session, EventQueueUtils.getReportURNs(session, dataType.getUrn()), eventConfiguration);
                // Each relation trigger maps to its OperationType: UNRELATED to ON_UNRELATED,
                // RELATED to ON_RELATED and RELATIONUPDATED to RELATION_UPDATED. Any other trigger
                // type matches no case and adds nothing to the participant.
                switch (type) {
                    case UNRELATED:
                        ContextNode eventContextNode =
                                relationParticipant.getEventContextNode(session, OperationType.ON_UNRELATED);
                        dependentContextNodes.add(eventContextNode);
                        EventConfigRuntime eventConfigRuntime =
                                EventConfigConverter.convert(session, eventConfiguration, dependentContextNodes, reports, dataType, namespace);
                        relationParticipant.addEventConfig(eventConfigRuntime, OperationType.ON_UNRELATED);
                        break;
                    case RELATED:
                        eventContextNode = relationParticipant.getEventContextNode(session, OperationType.ON_RELATED);
                        dependentContextNodes.add(eventContextNode);
                        eventConfigRuntime = EventConfigConverter.convert(session, eventConfiguration, dependentContextNodes, reports, dataType, namespace);
                        relationParticipant.addEventConfig(eventConfigRuntime, OperationType.ON_RELATED);
                        break;
                    case RELATIONUPDATED:
                        eventContextNode = relationParticipant.getEventContextNode(session, OperationType.RELATION_UPDATED);
                        dependentContextNodes.add(eventContextNode);
                        eventConfigRuntime = EventConfigConverter.convert(session, eventConfiguration, dependentContextNodes, reports, dataType, namespace);
                        relationParticipant.addEventConfig(eventConfigRuntime, OperationType.RELATION_UPDATED);
                        break;
                }

            }
        }
    }
}
