/*
 * Regenerates the default data service contracts a relation model owns and returns them to
 * callers. updateDataServiceContract is the entry point: it unresolves and discards the relation's
 * existing data action and data source contracts, then rebuilds relate, update and delete actions
 * plus one read-defaults data source, each named from the relation's name. The private builders
 * share addQualifyingAttributesAsInputs and buildOutputs, so the inputs or outputs of the
 * generated contracts follow the relation's qualifying attributes. The two getAll methods only
 * read the data action lists that the update step left on each relation.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.dataservice.util.DataactionUtil;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RelateActionType;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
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

public class RelationDataActionFactory extends AbstractDataActionFactory {

  /**
   * Public prefix for generated relate actions. createRelateDataActionContract appends the
   * relation name, an underscore and the target model name, so relation "owns" targeting "Car"
   * gives "da_def_relate_owns_Car".
   */
  public static final String DATAACTION_GENERATED_RELATE_PREFIX = "da_def_relate_";
  /**
   * Name of the second string input on relate actions, added right after the "id" input.
   */
  private static final String TARGET_ID = "targetId";
  private static final String DATASOURCE_GENERATED_READ_DEFAULT_SUFFIX = "_defaults";
  /**
   * Read-defaults contracts are named with this prefix, the relation name and the suffix above, so
   * relation "owns" gives "ds_read_owns_defaults".
   */
  private static final String DATASOURCE_GENERATED_READ_PREFIX = "ds_read_";
  /**
   * The link relation, the extended model and the action id below are written into the
   * read-defaults contract's runtime configuration by createReadDefaultsContract.
   */
  private static final String LINKREL_DEFAULTS = "http://identifiers.emc.com/linkrel/defaults";
  private static final String READ_DEFAULT_MODEL = "xcp.data.ReadDefaultModel";
  private static final String READ_DEFAULTS_ACTION_ID = "readdefault";
  
  @Override
  public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
    
    // Callers must pass a Relation. With assertions disabled, any other model fails at the cast
    // below with a ClassCastException.
    assert implDataModel instanceof Relation;
    
    Relation relation = (Relation) implDataModel;
    
    // Existing contracts go to ArtifactUtils.unresolve while they are still reachable from the
    // relation. The clear that follows makes each call rebuild the list from scratch instead of
    // adding to it.
    for (DataActionContract contract : relation.getDataActionContracts()){
      ArtifactUtils.unresolve(contract, null);
    };
    
    relation.getDataActionContracts().clear();
    
    // Relate actions need both ends, so a relation missing either end gets only update, delete and
    // read-defaults contracts. A one-way relation gets one relate action targeting its from model;
    // a bidirectional one gets a second that targets its to model.
    if (relation.getFrom() != null && relation.getTo() != null) {
      DataActionContract createContract = createRelateDataActionContract(relation,
          DATAACTION_GENERATED_RELATE_PREFIX + relation.getName(),
          Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_RELATE") + ' ' + relation.getLabel(),
          relation.getFrom()
          );
      relation.getDataActionContracts().add(createContract);  
      
      if(relation.isBidirectional()){
        createContract = createRelateDataActionContract(relation,
            DATAACTION_GENERATED_RELATE_PREFIX + relation.getName(),
            Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_RELATE") + ' ' + relation.getLabel(),
            relation.getTo()
            );
        relation.getDataActionContracts().add(createContract); 
      }
        
    }

    // Update and delete contracts are generated whether or not the ends are set.
    DataActionContract updateContract = createUpdateDataActionContract(relation);
    relation.getDataActionContracts().add(updateContract);
    
    DataActionContract delContract = createDeleteDataActionContract(relation);
    relation.getDataActionContracts().add(delContract);

    //Generate Read Defaults
    for (DataServiceContract contract : relation.getDataSourceContracts()) {
      ArtifactUtils.unresolve(contract, null);
    }
    // Like the action list, the data source list is emptied after unresolving, so afterwards it
    // holds exactly one read-defaults contract.
    relation.getDataSourceContracts().clear();
    DataServiceContract readDefaultContract = createReadDefaultsContract(relation);
    relation.getDataSourceContracts().add(readDefaultContract);
    
  }

  /**
   * Method to create the default relate dataaction contract for a relation and target model
   */
  private DataActionContract createRelateDataActionContract(Relation relation, String name, String label, DataModel targetDataModel) {
    // Name and label are built here from both the relation and the target, so the two contracts of
    // a bidirectional relation differ. Relation "owns" from "Car" to "Person" yields
    // "da_def_relate_owns_Car" and "da_def_relate_owns_Person".
    Map<String, Object> contextMap = new HashMap<>();
    contextMap.put("name", DATAACTION_GENERATED_RELATE_PREFIX + relation.getName() +"_" + targetDataModel.getName());
    contextMap.put("label", Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_RELATE") + ' ' + relation.getLabel() + " " +targetDataModel.getLabel());
    contextMap.put("datamodel", relation);
    contextMap.put("actionType", ActionTypeValue.RELATE);
    DataActionContract createContract = DataactionUtil.createDataActionContract(contextMap);
    
    // A RelateActionType records the target model together with the RELATE type on the contract.
    RelateActionType actionType = DataservicecontractFactory.eINSTANCE.createRelateActionType();
    actionType.setType(ActionTypeValue.RELATE);      
    actionType.setTarget(targetDataModel);
    
    createContract.setActionType(actionType);
    relation.getDataActionContracts().add(createContract);
    
    ActionType relateActonType = createContract.getActionType();
    relateActonType.setType(ActionTypeValue.RELATE);
    // Inputs come in this order: "id", then targetId, then one input per qualifying attribute.
    createContract.addInputElement("id", ValueType.STRING);
    createContract.addInputElement(TARGET_ID, ValueType.STRING);
    addQualifyingAttributesAsInputs(relation, createContract);
    return createContract;
  }
  
  /**
  * Method to create the default update dataaction contract for a relation
  */
  private DataActionContract createUpdateDataActionContract(Relation relation) {
  	// Update actions take the relation instance id plus the qualifying attributes as inputs. For
  	// relation "owns" the name is "da_def_update_owns".
  	Map<String, Object> contextMap = new HashMap<>();
  	contextMap.put("name", "da_def_update_" + relation.getName());
  	contextMap.put("label", Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_EDIT") + ' ' + relation.getLabel());
  	contextMap.put("datamodel", relation);
  	contextMap.put("actionType", ActionTypeValue.UPDATE);
  	DataActionContract updateContract = DataactionUtil.createDataActionContract(contextMap);
  	updateContract.addInputElement("id", ValueType.STRING);
  	addQualifyingAttributesAsInputs(relation, updateContract);
  	return updateContract;
  }
  	
  /** Iterates over the qualifying attributes and adds them as input elements */
  private void addQualifyingAttributesAsInputs(Relation relation, DataActionContract contract){
    // A null or empty list adds nothing and leaves only the inputs already on the contract.
    List<Attribute> qualifyingAttributes = relation.getQualifyingAttributes();
    if (qualifyingAttributes != null && qualifyingAttributes.size() > 0) {
      for (Attribute attr : qualifyingAttributes) {
        AttributeDataType dataType = attr.getType();
        // Each input takes the attribute's name and value type, then its label and repeating flag.
        AttributeElement el = contract.addInputElement(attr.getName(), dataType.getValueType());
        el.setLabel(attr.getLabel());
        el.setRepeating(attr.isRepeating());
        // A picklist type is attached as a deep copy from EcoreUtil.copy, so the element does not
        // point at the attribute's own picklist object. Any other type is carried only as the
        // value type passed to addInputElement.
        if (dataType instanceof PickListType) {
          el.setAttributeType((AttributeDataType) EcoreUtil.copy((PickListType)dataType));
        }
      }
    }
  }
  
  /**
   * Method to create the default delete dataaction contract for a relation
   */
  private DataActionContract createDeleteDataActionContract(Relation relation) {
    // Delete needs only the instance id. Unlike relate and update, it gets no qualifying
    // attributes.
    Map<String, Object> contextMap = new HashMap<>();
    contextMap.put("name", "da_def_delete_" + relation.getName());
    contextMap.put("label", Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_DELETE") + ' ' + relation.getLabel());
    contextMap.put("datamodel", relation);
    contextMap.put("actionType", ActionTypeValue.DELETE);
    DataActionContract delContract = DataactionUtil.createDataActionContract(contextMap);
    delContract.addInputElement("id", ValueType.STRING);
    return delContract;
  }

  @Override
  public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
    // Collects the data action contracts of every artifact in implCategoryId, the category held by
    // the base factory. Each artifact's model is cast to Relation, so a non-relation model in that
    // category throws ClassCastException. Data source contracts such as read-defaults are not
    // included.
    Collection<DataActionContract> contracts = new ArrayList<DataActionContract>();
    Collection<IArtifact> datasourceArtifacts = artifactManager.getArtifactsByCategory(implCategoryId);
    for (IArtifact artifact : datasourceArtifacts) {
      Relation relation = (Relation) artifact.getArtifactDataModel();
      contracts.addAll(relation.getDataActionContracts());
    }
    return contracts;
  }

  @Override
  public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(IArtifactManager artifactManager, DataModel implDataModel) {
    // Returns the relation's own list as it is. Any model that is not a Relation gets null, not an
    // empty collection.
    return implDataModel instanceof Relation ? ((Relation) implDataModel).getDataActionContracts() : null;
  }
  
  private void buildOutputs(List<Element> outputs, Relation relation) {
    // A null relation leaves the outputs unchanged.
    if(relation != null) {
      for(Attribute attribute : relation.getQualifyingAttributes()) {
        String name = attribute.getName();
        
        // The object id attribute is never exposed as an output.
        if("r_object_id".equals(name)) {
          continue;
        }
        
        AttributeElement element = DataservicecontractFactory.eINSTANCE.createAttributeElement();        
        element.setName(name);
        element.setLabel(attribute.getLabel());
        // Only the name, the label and a type derived from the value type carry over. Repeating
        // flags and picklist types are not copied here, unlike on action inputs.
        element.setAttributeType(DatasourceUtil.getAttributeDataType(attribute.getType().getValueType()));
        outputs.add(element);
      }
    }
  }
  
  private DataServiceContract createReadDefaultsContract(Relation relation) {
    DataSourceContract contract = DataservicecontractFactory.eINSTANCE.createDataSourceContract();
    contract.setCategoryId("com.emc.xcp.artifact.dataservice.datasourcecontract");
    
    // The primary element is a reference to the relation model. The impl category id is copied
    // from the relation, while the contract's own category marks it as a data source contract.
    ReferenceElement refElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
    refElement.setDataModel(relation);
    contract.setImplCategoryId(relation.getCategoryId());
    contract.setPrimaryElement(refElement);

    String name = DATASOURCE_GENERATED_READ_PREFIX + relation.getName() + DATASOURCE_GENERATED_READ_DEFAULT_SUFFIX;
    // The label is the localized read-default message filled with the relation label. The name
    // follows the prefix, name and suffix pattern.
    String label = Messages.getLocalizedMessage("DATAACTION_NAME_PREFIX_READ_DEFAULT", relation.getLabel());
    
    contract.setLabel(label);
    contract.setName(name);
    // The runtime configuration holds the extended model, the action id and the link relation from
    // the constants above.
    RuntimeConfiguration rtConfig = DataservicecontractFactory.eINSTANCE.createRuntimeConfiguration();
    rtConfig.setExtendedFrom(READ_DEFAULT_MODEL);
    rtConfig.setActionId(READ_DEFAULTS_ACTION_ID);
    rtConfig.setLinkrel(LINKREL_DEFAULTS);
    contract.setRuntimeConfig(rtConfig);
    
    // buildOutputs appends directly into the contract's own output list, so it runs once the
    // contract exists.
    buildOutputs(contract.getOutputs(), relation);
    
    return contract;
  }

}
