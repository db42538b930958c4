/*
 * Tells the event framework which triggers a data model can raise, gives each trigger a display
 * label, and builds the context tree shown for a chosen trigger. getTriggerTypes always offers
 * created, updated, linked and unlinked; documents also get check-in and check-out, and
 * discovered-metadata-updated when they have an attribute that is neither primitive nor picklist.
 * For a data type, getRelations scans every artifact in the relation category, and getTriggerTypes
 * turns each match into related, unrelated and relationship-updated triggers that carry the
 * relation as their ref object. getEventDisplayLabel reads that ref object back to pick a role
 * label.
 */
package com.emc.xcp.artifact.datatypes.events;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.events.EventSource;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * The event source provider for Data Types 
 */
public class DataTypeEventSource implements EventSource {

    @Override
    public List<EventTriggerType> getTriggerTypes(IArtifactLocator artifactLocator, DataModel model) {
        
        // A new list is built on each call, so callers may change it freely.
        List<EventTriggerType> triggerTypes = new ArrayList<EventTriggerType>();
        triggerTypes.add(createTriggerType(EventTriggerTypes.CREATED));
        triggerTypes.add(createTriggerType(EventTriggerTypes.UPDATED));
        triggerTypes.add(createTriggerType(EventTriggerTypes.LINKED));
        triggerTypes.add(createTriggerType(EventTriggerTypes.UNLINKED));
        
        // Models that are not data types stop here with only the four base triggers.
        if(model instanceof DataType){
            DataType dataType = (DataType)model;
            
            // For DOCUMENT type ONLY
            if( dataType instanceof Document){
                triggerTypes.add(createTriggerType(EventTriggerTypes.CHECKEDIN));
                triggerTypes.add(createTriggerType(EventTriggerTypes.CHECKEDOUT));
                //Add DISCOVERED_METADATA_UPDATED trigger to Document with at least one attribute that is neither primitive nor picklist
                for(Attribute attribute : dataType.getAttributes()){
                    if(!(attribute.getType() instanceof PrimitiveAttributeDataType) && 
                            !(attribute.getType() instanceof PickListType)){
                        triggerTypes.add(createTriggerType(EventTriggerTypes.DISCOVERED_METADATA_UPDATED));
                        // Breaking after the first match adds the trigger once, however many
                        // attributes qualify.
                        break;
                    }
                }
            }
            
            // find all the relation artifacts related to the model
            List<Relation> relations = getRelations(artifactLocator, dataType);
            // add related & unrelated for all the relation artifacts
            for(Relation relation: relations){
                EventTriggerType relateTriggerType = null;
                EventTriggerType unrelateTriggerType = null;
                EventTriggerType relationUpdatedTriggerType = null;
                //RELATED & UNRELATED for the 'from' side'
                if(relation.getFrom().equals(dataType)){
                    relateTriggerType = createTriggerType(EventTriggerTypes.RELATED);
                    unrelateTriggerType = createTriggerType(EventTriggerTypes.UNRELATED);
                    relationUpdatedTriggerType = createTriggerType(EventTriggerTypes.RELATIONUPDATED);
                }//RELATED & UNRELATED for the 'to' side' if relationship is bi-directional                
                else if(relation.getTo().equals(dataType) && relation.isBidirectional()){
                      relateTriggerType = createTriggerType(EventTriggerTypes.RELATED);
                      unrelateTriggerType = createTriggerType(EventTriggerTypes.UNRELATED);
                      relationUpdatedTriggerType = createTriggerType(EventTriggerTypes.RELATIONUPDATED);
                 }
                if(relateTriggerType != null && unrelateTriggerType != null && relationUpdatedTriggerType != null){
                    // The relation is stored as the ref object so that getEventDisplayLabel can
                    // later find the role label, and so triggers from different relations stay
                    // distinct.
                    relateTriggerType.setRefObject(relation);
                    unrelateTriggerType.setRefObject(relation);
                    relationUpdatedTriggerType.setRefObject(relation);
                    triggerTypes.add(relateTriggerType);
                    triggerTypes.add(unrelateTriggerType);
                    triggerTypes.add(relationUpdatedTriggerType);
                }
            }
            return triggerTypes;      
        }
        return triggerTypes;
    }
    
    /**
     * Relation triggers are labeled with a role name followed by a localized verb; every other
     * handled type maps to one localized message, and a type with no branch returns null.
     */
    public static String getEventDisplayLabel(DataType dataType, EventTriggerType triggerType){
        String displayLabel = null;
        if(triggerType.getType() == EventTriggerTypes.RELATED || 
                triggerType.getType() == EventTriggerTypes.UNRELATED || 
                triggerType.getType() == EventTriggerTypes.RELATIONUPDATED){        
            
            String roleName = null;
            // An unresolved EMF proxy means the referenced relation could not be loaded, so a
            // fixed prefix is used in place of the role name.
            if(triggerType.getRefObject() != null && ((EObject)triggerType.getRefObject()).eIsProxy()){
            	    roleName = "Deleted Event - ";
            }else{
            Relation relation = (Relation)triggerType.getRefObject();
             // On the from side the label uses the target role, and on the to side the subject
             // role; if the data type is on neither side, roleName stays null and the label begins
             // with the text "null".
             if(relation.getFrom().equals(dataType)){
                  roleName = relation.getTargetRoleLabel();
             }else if(relation.getTo().equals(dataType)){
                  roleName = relation.getSubjectRoleLabel();
             }
            }
            
            // Any relation trigger other than related or unrelated falls through to the
            // relationship-updated message.
            if(triggerType.getType() == EventTriggerTypes.RELATED){
                displayLabel = roleName + " " +Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_RELATED");
            }else if(triggerType.getType() == EventTriggerTypes.UNRELATED){
                displayLabel = roleName + " " +Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_UNRELATED");
            }else{
                displayLabel = roleName + " " +Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_RELATIONSHIP_UPDATED");
            }
        }else{
            if(triggerType.getType() == EventTriggerTypes.CREATED){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_CREATED");
            }else if(triggerType.getType() == EventTriggerTypes.UPDATED){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_UPDATED");
            }else if(triggerType.getType() == EventTriggerTypes.DELETED){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_DELETED");
            }else if(triggerType.getType() == EventTriggerTypes.LINKED){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_LINKED");
            }else if(triggerType.getType() == EventTriggerTypes.UNLINKED){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_UNLINKED");
            }else if(triggerType.getType() == EventTriggerTypes.CHECKEDIN){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_CHECKEDIN");
            }else if(triggerType.getType() == EventTriggerTypes.CHECKEDOUT){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_CHECKEDOUT");
            }else if(triggerType.getType() == EventTriggerTypes.DISCOVERED_METADATA_UPDATED){
                displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_DISCOVERED_METADATA_UPDATED");
            }
        }  
        return displayLabel;
    }

    private EventTriggerType createTriggerType(EventTriggerTypes triggerTypes){
        // A fresh EMF object per call lets each relation set its own ref object without touching
        // other entries.
        EventTriggerType triggerType =  CommonFactory.eINSTANCE.createEventTriggerType();
        triggerType.setType(triggerTypes);
        return triggerType;
    }
    
    @Override
    public ContextNode getContextTree(IArtifactLocator artifactLocator,
            DataModel model, EventTriggerType triggerType, ContextNodeFilter... contextNodeFilters) {
        // The trigger filter is always applied, in addition to any filters the caller passes.
        ContextNodeFilter filter = new EventTriggerContextNodeFilter(triggerType);
        if(contextNodeFilters != null && contextNodeFilters.length >0 ){
            // Copying into an array one element longer appends the trigger filter last; two caller
            // filters give a three-element array with the trigger filter at index 2.
            ContextNodeFilter[] newFilters = Arrays.copyOf(contextNodeFilters, contextNodeFilters.length+1);
            newFilters[contextNodeFilters.length] = filter;
            return ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, model, newFilters);
        }else{
            // Null or empty varargs leave only the trigger filter.
            return ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, model, filter);
        }
    }
    
    private List<Relation> getRelations(IArtifactLocator artifactLocator, DataType model){
        // Every relation artifact is scanned, and relations are matched to the model by object
        // identity, not by equals.
        Set<IArtifact> artifacts = artifactLocator.getArtifactsByCategory("com.emc.xcp.artifact.relation");
        List<Relation> relations = new ArrayList<Relation>();
        for(IArtifact relationArtifact : artifacts){
            Relation relation = (Relation)relationArtifact.getDataModel();
            // check for 'from' and 'to' for the relation
            if(relation.getFrom() == model){
                relations.add((Relation)relationArtifact.getDataModel());
            }
            // if bidirectional only then check 'to' side of relationship
            if(relation.getTo() == model && relation.isBidirectional()){
                relations.add((Relation)relationArtifact.getDataModel());
            }
        }
        return relations;
    }

}
