/*
 * Supplies the event trigger types a data model can raise, the labels shown for them, and the
 * context tree used when defining an event. getTriggerTypes starts from generic create, update,
 * link and unlink triggers and adjusts them by model kind. It then adds related, unrelated and
 * relation-updated triggers for each relation found through getRelations, storing that relation as
 * each trigger's reference object. getEventDisplayLabel reads that reference object back, or a
 * part for aspect triggers, to build the text. getContextTree appends an
 * EventTriggerContextNodeFilter for the chosen trigger to the caller's filters.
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
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class DataTypeEventSource implements EventSource{
 
  /**
   * Return the list of applicable EventTriggerTypes
   */
  @Override
  public List<EventTriggerType> getTriggerTypes(IArtifactLocator artifactLocator, DataModel dataModel) {
    // The list is built in this order. A Document with one non-primitive, non-picklist attribute
    // and two relations yields CREATED, UPDATED, LINKED, UNLINKED, CHECKEDIN, CHECKEDOUT,
    // DISCOVERED_METADATA_UPDATED and six relation triggers, thirteen in all.
    List<EventTriggerType> triggerTypes = new ArrayList<>();

    // Lightweight types get no CREATED trigger; every model gets UPDATED.
    if (!(dataModel instanceof LightWeightType))
      triggerTypes.add(createTriggerType(EventTriggerTypes.CREATED));
    triggerTypes.add(createTriggerType(EventTriggerTypes.UPDATED));

    // References to the two link triggers are kept so that the cabinet case can remove these exact
    // instances later.
    EventTriggerType linkedTrigger = createTriggerType(EventTriggerTypes.LINKED);
    EventTriggerType unlinkedTrigger = createTriggerType(EventTriggerTypes.UNLINKED);
    triggerTypes.add(linkedTrigger);
    triggerTypes.add(unlinkedTrigger);

    if (dataModel instanceof DataType) {
      DataType dataType = (DataType) dataModel;

      if (dataType instanceof Document) {
        triggerTypes.add(createTriggerType(EventTriggerTypes.CHECKEDIN));
        triggerTypes.add(createTriggerType(EventTriggerTypes.CHECKEDOUT));
        
        // DISCOVERED_METADATA_UPDATED is added at most once. The loop stops at the first attribute
        // whose type is neither primitive nor a picklist, and a document without such an attribute
        // gets no such trigger.
        for (Attribute attribute : dataType.getAttributes()) {
          if (!(attribute.getType() instanceof PrimitiveAttributeDataType) && !(attribute.getType() instanceof PickListType)) {
            triggerTypes.add(createTriggerType(EventTriggerTypes.DISCOVERED_METADATA_UPDATED));
            break;
          }
        }
      }

      // A cabinet shouldn't have any parent objects
      if (dataType instanceof Cabinet) {
        // Removal goes through the kept references, so LINKED and UNLINKED are dropped while
        // CREATED and UPDATED stay.
        triggerTypes.remove(linkedTrigger);
        triggerTypes.remove(unlinkedTrigger);
      }
      
      // getRelations returns only relations where this type is the from end, or the to end of a
      // bidirectional relation.
      List<Relation> relations = getRelations(artifactLocator, dataType);
      EventTriggerType relateTriggerType;
      EventTriggerType unrelateTriggerType;
      EventTriggerType relationUpdatedTriggerType;
      
      for(Relation relation : relations){
        // The three locals are reset on every pass, so a relation matching neither branch adds
        // nothing rather than reusing the previous relation's triggers.
        relateTriggerType = null;
        unrelateTriggerType = null;
        relationUpdatedTriggerType = null;
        // Both branches build the same three triggers. For relations returned by getRelations one
        // branch always matches, so each listed relation contributes three triggers.
        if(relation.getFrom().equals(dataType)){
          relateTriggerType = createTriggerType(EventTriggerTypes.RELATED);
          unrelateTriggerType = createTriggerType(EventTriggerTypes.UNRELATED);
          relationUpdatedTriggerType = createTriggerType(EventTriggerTypes.RELATIONUPDATED);
          
        }
        else if(relation.isBidirectional() || relation.getTo().equals(dataType)){
          relateTriggerType = createTriggerType(EventTriggerTypes.RELATED);
          unrelateTriggerType = createTriggerType(EventTriggerTypes.UNRELATED);
          relationUpdatedTriggerType = createTriggerType(EventTriggerTypes.RELATIONUPDATED);
        }
        
        // Fresh instances are needed for each relation because each carries its own reference
        // object. getEventDisplayLabel reads that object back to pick a role label.
        if(relateTriggerType != null && unrelateTriggerType != null && relationUpdatedTriggerType != null){
          // The relation is kept as the reference object of each relation trigger type
          relateTriggerType.setRefObject(relation);
          unrelateTriggerType.setRefObject(relation);
          relationUpdatedTriggerType.setRefObject(relation);
          triggerTypes.add(relateTriggerType);
          triggerTypes.add(unrelateTriggerType);
          triggerTypes.add(relationUpdatedTriggerType);
        }
      }
    }
    return triggerTypes;
  }

  /**
   * Returns the trigger type label as displayed 
   * on the Define Event menu on the event graph
   */
  public static String getEventDisplayLabel(DataModel dataModel, EventTriggerType triggerType) {   
    // Stays null for any trigger type not handled below.
    String displayLabel = null;
    // Aspect triggers first compute a prefix that later branches append to. The prefix is "Deleted
    // Part - " when the referenced part is an unresolved proxy, the part's label when the model is
    // not a Part, and an empty string when the model is itself a Part.
    if(triggerType.getType() == EventTriggerTypes.ASPECT_ATTACHED
        || triggerType.getType() == EventTriggerTypes.ASPECT_DETACHED
        || triggerType.getType() == EventTriggerTypes.ASPECT_UPDATED) {
      //triggerType.getRefObject() may be a proxy object when part artifact is deleted
      if(!(dataModel instanceof Part) && (triggerType.getRefObject() != null && ((EObject)triggerType.getRefObject()).eIsProxy())) {
        displayLabel = "Deleted Part - ";
      }else if(!(dataModel instanceof Part)) {
        Part part = (Part)triggerType.getRefObject();
        displayLabel = part.getLabel();
      }else {
        displayLabel = "";
      }
    }
    
    // Relation triggers take the else branch; every other type maps to one localized message.
    if(!(triggerType.getType() == EventTriggerTypes.RELATED) && 
        !(triggerType.getType() == EventTriggerTypes.UNRELATED) && 
        !(triggerType.getType() == EventTriggerTypes.RELATIONUPDATED)){
      if(triggerType.getType() == EventTriggerTypes.CREATED) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_CREATED");
        
      }else if(triggerType.getType() == EventTriggerTypes.UPDATED) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_UPDATED");
        
      }else if(triggerType.getType() == EventTriggerTypes.DELETED) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_DELETED");
        
      }else if(triggerType.getType() == EventTriggerTypes.LINKED) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_LINKED");
        
      }else if(triggerType.getType() == EventTriggerTypes.UNLINKED) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_UNLINKED");
        
      }else if(triggerType.getType() == EventTriggerTypes.CHECKEDIN) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_CHECKEDIN");
        
      }else if(triggerType.getType() == EventTriggerTypes.CHECKEDOUT) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_CHECKEDOUT");
        
      }else if(triggerType.getType() == EventTriggerTypes.DISCOVERED_METADATA_UPDATED) {
        displayLabel = Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_DISCOVERED_METADATA_UPDATED");
        
      }else if(triggerType.getType() == EventTriggerTypes.ASPECT_ATTACHED) {
        // Appends to the aspect prefix. A part labelled "Invoice" gives "Invoice", a space and the
        // attached message; a deleted part gives "Deleted Part - ", a space and the message.
        displayLabel += " " + Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_ASPECT_ATTACHED");
        
      }else if(triggerType.getType() == EventTriggerTypes.ASPECT_DETACHED) {
        displayLabel += " " + Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_ASPECT_DETACHED");
        
      }else if(triggerType.getType() == EventTriggerTypes.ASPECT_UPDATED) {
        displayLabel += " " + Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_ASPECT_UPDATED");
      }
    }else{
      // The role name is the label of the other end as seen from this model: the target role when
      // the model is the from end, the subject role when it is the to end. The from end is checked
      // first, so a relation from and to the same model uses the target role.
      String roleName = null;
      //triggerType.getRefObject() may be a proxy object when relationship object is deleted
      if(triggerType.getRefObject() != null && ((EObject)triggerType.getRefObject()).eIsProxy()) {
        // A proxy reference object cannot supply role labels, so a fixed prefix takes their place.
        roleName = "Deleted Event - ";
      }else {
        Relation relation = (Relation) triggerType.getRefObject();
        if(relation.getFrom().equals(dataModel)){
          roleName = relation.getTargetRoleLabel();
        }
        else if(relation.getTo().equals(dataModel)){
          roleName = relation.getSubjectRoleLabel();
        }
      }
      
      
      if(triggerType.getType() == EventTriggerTypes.RELATED) {
        displayLabel = roleName + " " + Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_RELATED");
      }else if(triggerType.getType() == EventTriggerTypes.UNRELATED) {
        displayLabel = roleName + " " + Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_UNRELATED");
      }else {
        displayLabel = roleName + " " + Messages.getLocalizedMessage("DATATYPE_EVENT_SOURCE_RELATIONSHIP_UPDATED");
      }
      
    }
    
    return displayLabel;
  }
  
  /**
   * Creates EventTriggerType from EventTriggerTypes enums
   */
  public EventTriggerType createTriggerType(EventTriggerTypes triggerTypes) {
    // Each call returns a new instance with only its type set; callers attach a reference object
    // when they need one.
    EventTriggerType triggerType = CommonFactory.eINSTANCE.createEventTriggerType();
    triggerType.setType(triggerTypes);
    return triggerType;
  }

  /**
   * Returns a ContextNode tree for the given datamodel
   * @param artifactLocator for passing to further processing functions
   * @param dataModel input dataModel
   */
  @Override
  public ContextNode getContextTree(IArtifactLocator artifactLocator, DataModel dataModel, EventTriggerType triggerType, ContextNodeFilter ... contextNodeFilters) {
    // The trigger filter always goes last. Arrays.copyOf builds a new array one element longer, so
    // the caller's array stays unchanged: two incoming filters become three, with the new one at
    // index 2.
    ContextNodeFilter filter = new EventTriggerContextNodeFilter(triggerType);
    if(contextNodeFilters != null && contextNodeFilters.length > 0) {
      ContextNodeFilter[] newFilters = Arrays.copyOf(contextNodeFilters, contextNodeFilters.length + 1);
      newFilters[contextNodeFilters.length] = filter;
      return ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, dataModel, newFilters);
    }else {
      // A null or empty filter array yields a tree filtered only by the trigger.
      return ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, dataModel, new ContextNodeFilter[]{filter});
    }
  }
  
  private List<Relation> getRelations(IArtifactLocator artifactLocator, DataType model){
    // Matches compare the from and to ends by reference identity. A bidirectional relation whose
    // from and to are both this model passes both tests and is listed twice, so it gets two sets
    // of relation triggers.
    Set<IArtifact> artifacts = artifactLocator.getArtifactsByCategory("com.emc.xcp.artifact.relation");
    List<Relation> relations = new ArrayList<Relation>();
    
    for(IArtifact relationArtifact: artifacts){
      Relation relation = (Relation) relationArtifact.getArtifactDataModel();
      
      if(relation.getFrom() == model){
        relations.add((Relation) relationArtifact.getArtifactDataModel());
      }
      // A one-way relation is listed only for its from end, so the to end of a one-way relation
      // raises no relation triggers.
      if(relation.getTo() == model && relation.isBidirectional()){
        relations.add((Relation) relationArtifact.getArtifactDataModel());
      }
    }
    
    return relations;
  }
}
