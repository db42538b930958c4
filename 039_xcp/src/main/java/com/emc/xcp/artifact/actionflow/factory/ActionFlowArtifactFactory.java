/*
 * Builds and renames action flow artifact models from a context map supplied by the artifact
 * manager. Creation reads a name, label, primary data model and optional data service from the
 * map, and generates a name when none is given. It then assembles the EMF ActionFlow, referencing
 * the primary model and recording the data service both in its data action or data source list and
 * as an action instance property. Copying only resolves the name the same way and applies it to an
 * existing model.
 */
package com.emc.xcp.artifact.actionflow.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;

import java.util.Map;

public class ActionFlowArtifactFactory implements IArtifactDataModelFactory {

  public static final String NAME = "NAME";
  public static final String LABEL = "LABEL";
  public static final String PRIMARY_MODEL = "PrimaryModel";
  public static final String CATEGORY_ID = "com.emc.xcp.artifact.actionFlow";
  public static final String DATA_ACTION = "dataAction";
  public static final int DEFAULT_ACTION_FLOW_WIZARD_HEIGHT = 450;
  public static final int DEFAULT_ACTION_FLOW_WIZARD_WIDTH = 640;
  public static final String NUM_OF_STEPS = "numOfSteps";

  public static final String ACTION_TYPE = "actionType";

  @Override
  public DataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {

    String name = (String) context.get(NAME);
    final String label = (String) context.get(LABEL);
    final DataModel primaryModel = (DataModel) context.get(PRIMARY_MODEL);
    // The DATA_ACTION key may hold either a data action or a data source; both are read through
    // their common DataService type.
    final DataService dataService = (DataService) context.get(DATA_ACTION);

    // A null or empty name is replaced by one that ActionFlowUtility builds from the label and the
    // manager.
    if (name == null || name.length() == 0) {
      name = ActionFlowUtility.createValidActionFlowName(name, label, manager);
    }
    ActionFlow actionflow = ActionFlowFactory.eINSTANCE.createActionFlow();
    actionflow.setName(name);
    actionflow.setLabel(label);
    if (primaryModel != null) {
      ReferenceElement primaryElement =
          DataservicecontractFactory.eINSTANCE.createReferenceElement();
      primaryElement.setDataModel(primaryModel);
      actionflow.setPrimaryElement(primaryElement);
    }

    if (dataService != null) {
      // A service that is neither a DataAction nor a DataSource joins no list but still gets an
      // action instance property below.
      if (dataService instanceof DataAction) {
        actionflow.getDataActions().add((DataAction) dataService);
      } else if (dataService instanceof DataSource) {
        actionflow.getDataSources().add((DataSource) dataService);
      }
      ActionInstanceProperty aiProperty =
          ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
      aiProperty.setActionInstance(dataService);
      actionflow.getActionInstanceProperty().add(aiProperty);
    }

    return actionflow;
  }

  @Override
  public void registerEPackage() {
    // Calling eClass forces the EMF package singleton to initialise, which registers the action
    // flow model types.
    ActionFlowPackage.eINSTANCE.eClass();
  }

  @Override
  public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context,
      ArtifactDataModel dataModel) {
    String name = (String) context.get(NAME);
    final String label = (String) context.get(LABEL);
    if (name == null || name.length() == 0) {
      name = ActionFlowUtility.createValidActionFlowName(name, label, manager);
    }
    dataModel.setName(name);
  }

}
