/*
 * Rebuilds a relation's data action contracts and lets callers read them back, either for one
 * relation or across every relation artifact in the factory's category. updateDataServiceContract
 * empties the relation's list and adds a relate contract for the 'from' side when both ends are
 * set, plus a second one for the 'to' side when the relation is bidirectional. It then always adds
 * update and delete contracts. Each contract starts from a context map of name, label, data model
 * and action type handed to DataactionUtil, and the relate and update contracts also take the
 * relation's qualifying attributes as inputs.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservice.util.DataactionUtil;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.RelateActionType;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Factory to provide contract for Relation
 */
public class RelationDataActionFactory extends AbstractDataActionFactory{

     /**
      * Prefix for generated relate action names; the helper appends the relation name and the
      * target's name, so a relation "owns" targeting "car" gives "da_def_relate_owns_car".
      */
     public static final String DATAACTION_GENERATED_RELATE_PREFIX = "da_def_relate_";       //$NON-NLS-1$
    
    @Override
    public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {   
        assert(implDataModel instanceof Relation);
        Relation relation = (Relation) implDataModel;         
        // Emptying the list first means a rerun replaces the old contracts instead of adding to
        // them.
        relation.getDataActionContracts().clear();

        // Relate contracts each name a target, so both ends are needed; a relation missing either
        // end gets only update and delete contracts.
        if(relation.getFrom() != null && relation.getTo() != null){
            //create relate data action from the 'from' target
            DataActionContract createContract = createRelateDataActionContract(relation, 
                    DATAACTION_GENERATED_RELATE_PREFIX +relation.getName(), 
                    Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_RELATE") + ' ' + relation.getLabel(), 
                    relation.getFrom());
            relation.getDataActionContracts().add(createContract);
            
            //If bidirectional then create data action for 'to' as well
            if(relation.isBidirectional()){
                createContract = createRelateDataActionContract(relation, 
                        DATAACTION_GENERATED_RELATE_PREFIX +relation.getName(), 
                        Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_RELATE") + ' ' + relation.getLabel(), 
                        relation.getTo());
                relation.getDataActionContracts().add(createContract);            
            }
        }
        
        //create update data action
        DataActionContract updateContract = createUpdateDataActionContract(relation);   
        relation.getDataActionContracts().add(updateContract);
        
        //create delete data action
        DataActionContract delContract = createDeleteDataActionContract(relation);
        relation.getDataActionContracts().add(delContract);
    }
    
    private DataActionContract createRelateDataActionContract(Relation relation, String name, String label, DataModel targetDataModel) {
        Map<String, Object> contextMap = new HashMap<String, Object>();
        // The name and label in the map are built here from the relation and the target, so the
        // two relate contracts of a bidirectional relation differ by the target's name and label.
        contextMap.put("name", DATAACTION_GENERATED_RELATE_PREFIX + relation.getName() + "_" + targetDataModel.getName());
        contextMap.put("label", Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_RELATE") + ' ' + relation.getLabel() + " " +  targetDataModel.getLabel());
        contextMap.put("datamodel", relation);
        contextMap.put("actionType", ActionTypeValue.RELATE);

        DataActionContract createContract = DataactionUtil.createDataActionContract(contextMap);
        // A RelateActionType replaces the action type on the new contract so that the target data
        // model is recorded on it.
        RelateActionType actionType = DataservicecontractFactory.eINSTANCE.createRelateActionType();
        actionType.setType(ActionTypeValue.RELATE);
        actionType.setTarget(targetDataModel);
        createContract.setActionType(actionType);

        relation.getDataActionContracts().add(createContract);
        ActionType relateActonType = createContract.getActionType();
        relateActonType.setType(ActionTypeValue.RELATE);
        
        addQualifyingAttributesAsInputs(relation, createContract);
        return createContract;
    }
    
    private DataActionContract createUpdateDataActionContract(Relation relation) {
        Map<String, Object> contextMap = new HashMap<String, Object>();
        // Update names are da_def_update_ plus the relation name, for example
        // "da_def_update_owns"; the label is the localized edit prefix, a space and the relation
        // label.
        contextMap.put("name", "da_def_update_" + relation.getName());
        contextMap.put("label", Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_EDIT") + ' ' + relation.getLabel());
        contextMap.put("datamodel", relation);
        contextMap.put("actionType", ActionTypeValue.UPDATE);
        DataActionContract updateContract = DataactionUtil.createDataActionContract(contextMap);
        
        // Update takes the relation instance's id as a string input, followed by one input per
        // qualifying attribute.
        updateContract.addInputElement("id", ValueType.STRING);
        addQualifyingAttributesAsInputs(relation, updateContract);
        return updateContract;
    }
    
    private void addQualifyingAttributesAsInputs(Relation relation, DataActionContract contract){
        // A null or empty list adds no inputs; otherwise each qualifying attribute becomes one
        // input element carrying its name, value type, label and repeating flag.
        List<Attribute> qualifyingAttributes = relation.getQualifyingAttributes();
        if(qualifyingAttributes == null || qualifyingAttributes.size() <= 0){
            return;
        }
        for(Attribute attr : qualifyingAttributes){
            AttributeDataType dataType = attr.getType();
            AttributeElement el = contract.addInputElement(attr.getName(), dataType.getValueType());
            el.setLabel(attr.getLabel());
            el.setRepeating(attr.isRepeating());                                      
            // Picklist types are deep-copied with EcoreUtil.copy, so the input element holds its
            // own picklist object rather than the one the attribute refers to.
            if(dataType instanceof PickListType){
                el.setAttributeType((AttributeDataType)EcoreUtil.copy((PickListType)dataType));
            } 
        }
    }    
    
    private DataActionContract createDeleteDataActionContract(Relation relation) {
        Map<String, Object> contextMap = new HashMap<String, Object>();
        contextMap.put("name", "da_def_delete_" + relation.getName());
        contextMap.put("label", Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_DELETE") + ' ' + relation.getLabel());
        contextMap.put("datamodel", relation);
        contextMap.put("actionType", ActionTypeValue.DELETE);
        DataActionContract delContract = DataactionUtil.createDataActionContract(contextMap);
        
        // Delete takes only the "id" string input; unlike update, it carries no qualifying
        // attributes.
        delContract.addInputElement("id", ValueType.STRING);
        return delContract;
    }
  
    
    @Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
        Collection<DataActionContract> contracts = new ArrayList<DataActionContract>();        
        // implCategoryId comes from the superclass; every artifact in that category is cast to
        // Relation, so a different model type there fails with a ClassCastException, and no
        // artifacts yields an empty collection.
        Collection<IArtifact> datasourceArtifacts= artifactManager.getArtifactsByCategory(implCategoryId);
        for(IArtifact artifact: datasourceArtifacts){
            Relation relation = (Relation)artifact.getDataModel();
            contracts.addAll(relation.getDataActionContracts());
        }
        return contracts;		
	}
	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(
			IArtifactManager artifactManager, DataModel implDataModel) {
		// Non-relation models get null rather than an empty collection, so callers must check for
		// it.
		return (implDataModel instanceof Relation) ? ((Relation)implDataModel).getDataActionContracts() : null;
	}   
}
