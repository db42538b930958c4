/*
 * Builds a selector action flow. The default step gets labelled transitions and, when a data
 * source contract is supplied in the additional inputs, a result list whose selection feeds the
 * data action's "selection" input. The step artifact is then saved in either case.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.HashMap;

public class SelectorActionFlowHandler extends AbstractObjectActionFlowHandler
  implements IActionFlowHandler
{
  private final static String INPUT_MAPPING_SELECTION = "selection";

  @Override
  protected boolean isApplicable()
  {
    return (true);
  }

  @Override
  protected void postCreateDefaultViewState(UIStep step, IArtifact stepArtifact)
  {
    DataAction dataAction = this.getActionFlow().getDataAction();

    ActionFlowUtility.setTransitionLabels(this.getActionFlow());

    IArtifactManager artifactManager = this.getArtifactManager();
    HashMap<String, Object> additionalInputsMap = this.getAdditionalInputsMap();
    if (additionalInputsMap != null)
    {
      ActionContract dataSourceContract = (ActionContract) additionalInputsMap.get("data_source_contract");
      if (dataSourceContract != null)
      {
        ILogger.INSTANCE.debug("data source contract selected while creation of selector action flow");
        try
        {
          Widget resultsList = generateResultList(artifactManager, step, dataSourceContract);
          // The data action's "selection" input is driven by the list's selection on this step.
          setDataActionSelection(resultsList, dataAction, "selection", step.getName());
        }
        catch (IOException ioex)
        {
          // An IOException is only logged, so the step is still saved, without a result list.
          ILogger.INSTANCE.error(ioex.getMessage(), ioex);
        }
      }
    }

    // The save runs whether or not a result list was added, and the cast requires the step
    // artifact to implement IEditableArtifact.
    IEditableArtifact editableStepArtifact = ((IEditableArtifact) stepArtifact);
    editableStepArtifact.save();
  }
}
