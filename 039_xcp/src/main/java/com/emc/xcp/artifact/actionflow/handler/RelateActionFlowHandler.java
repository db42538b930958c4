/*
 * Builds a relate action flow, in which the user picks a target object and may then fill in the
 * relationship's qualifying attributes. The first step gets one of two things, chosen by the
 * additional inputs map. If a data source contract was passed in, it gets a result list whose
 * selection feeds the data action's targetId input. Otherwise it gets a rich-text reminder naming
 * the related type. When the relationship has qualifying attributes, a second step is inserted
 * before the action state, with input widgets for the remaining data-action inputs, and those
 * inputs are remapped to read the widgets. The action flow's own inputs are rebuilt from the data
 * action contract.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RelateActionFlowHandler extends AbstractObjectActionFlowHandler
  implements IActionFlowHandler
{
  /**
   * fixValueMapping qualifies a widget value expression with "actionflow." only when the
   * expression begins with this prefix.
   */
  private static final String INPUTS_PREFIX = "Inputs.";
  private static final ILogger s_logger = ILogger.INSTANCE;

  @Override
  protected boolean hasAdditionalViewState()
  {
    // The same test guards setAdditionalViewStates, so the second step exists only when the
    // relationship carries qualifying attributes.
    return ActionFlowUtility.hasQualifyingAttributesInRelationship(getActionFlow());
  }

  /**
   * Wires the new step with CANCEL to cancelState, PREVIOUS back to previousViewState and FINISH
   * to actionState, and adds NEXT from previousViewState into it. The returned list always has one
   * element, which is null when no second step was built.
   */
  @Override
  protected List<ViewState> setAdditionalViewStates(ViewState previousViewState, ActionState actionState, EndState cancelState)
  {
    IArtifactManager artifactManager = getArtifactManager();
    ActionFlow actionFlow = getActionFlow();
    Map<String, Object> stepDataMap = new HashMap<>();
    ViewState step2ViewState = null;
    IArtifact step2Artifact = null;
    if (ActionFlowUtility.hasQualifyingAttributesInRelationship(actionFlow))
    {
      stepDataMap = new HashMap<>();
      stepDataMap.put("LABEL", UITemplateMessages.UITemplateUtility_Default_Step_Two);
      // The same name is used as the artifact name and inside the expressions built by
      // updateDAMappings, so both must receive this exact string.
      String stepName = getStepName(artifactManager, actionFlow, UITemplateMessages.UITemplateUtility_Default_Step_Two);
      stepDataMap.put("NAME", stepName);
      step2Artifact = artifactManager.createArtifact("com.emc.xcp.artifact.uistep", stepName, stepDataMap);
      UIStep uiStep = ((UIStep) step2Artifact.getArtifactDataModel());
      // Gives the second step the same primary model as the flow, so its widgets resolve against
      // the same object type.
      uiStep.setPrimaryModel(actionFlow.getPrimaryModel());
      step2ViewState = addViewState(null, uiStep, actionFlow);
      addTransition(step2ViewState, TransitionType.CANCEL, cancelState);
      addTransition(step2ViewState, TransitionType.PREVIOUS, previousViewState);
      addTransition(step2ViewState, TransitionType.FINISH, actionState);
      addTransition(previousViewState, TransitionType.NEXT, step2ViewState);
      // The widgets and the rewritten mappings must exist before saveArtifact, or the step would
      // be persisted empty.
      this.postCreateStep2(step2Artifact);
      updateDAMappings(actionFlow, stepName);
      artifactManager.saveArtifact(step2Artifact);
      getArtifacts().add(step2Artifact);
    }

    List<ViewState> additionalViewStates = new ArrayList<>();
    additionalViewStates.add(step2ViewState);
    return additionalViewStates;
  }

  /**
   * Rewrites every input mapping except id and targetId to read the second-step widget named after
   * that mapping. For example, mapping "role" on step "Step2" becomes
   * "actionflow.steps.Step2.widgets.role.value".
   */
  private void updateDAMappings(ActionFlow actionFlow, String stepName)
  {
    for (DsiMappingRule inputMapping : actionFlow.getDataAction().getInputMappings())
    {
      String mappingName = inputMapping.getName();
      // id comes from the flow input (updateIdMapping) and targetId from the first step's
      // selection, so neither is redirected to a widget.
      if (! (mappingName.equals("id") || mappingName.equals("targetId")))
      {
        inputMapping.getExpression().setExprStr(
          new StringBuilder("actionflow.steps.").append(stepName).append(".widgets.")
            .append(mappingName).append(".value")
            .toString());
      }
    }
  }

  /**
   * Only the first mapping named id is pointed at the flow's id input, because the break stops the
   * loop at the first match.
   */
  private void updateIdMapping(ActionFlow actionFlow)
  {
    for (DsiMappingRule inputMapping : actionFlow.getDataAction().getInputMappings())
    {
      String mappingName = inputMapping.getName();
      if (mappingName.equals("id"))
      {
        inputMapping.getExpression().setExprStr("actionflow.Inputs.id");
        break;
      }
    }
  }

  @Override
  protected void postCreateDefaultViewState(UIStep step, IArtifact stepArtifact)
  {
    ActionFlow actionFlow = getActionFlow();
    ActionFlowUtility.setTransitionLabels(actionFlow);

    IArtifactManager artifactManager = getArtifactManager();

    Relation relation = ActionFlowUtility.getRelationByActionFlow(actionFlow);

    try
    {
      // The related type is normally the relation's "to" end. For a bidirectional relation whose
      // "to" end is the flow's own primary model, the "from" end is the other side, so its label
      // is used instead. The label appears only in the reminder text.
      String label = relation.getTo().getLabel();
      if (relation.isBidirectional() && relation.getTo().getUrn().equals(actionFlow.getPrimaryModel().getUrn()))
      {
        label = relation.getFrom().getLabel();
      }

      // map the data action's id input to the action flow's id input
      updateIdMapping(actionFlow);

      // With no additional inputs map, the first step receives neither a result list nor a
      // reminder.
      HashMap<String, Object> additionalInputsMap = this.getAdditionalInputsMap();
      if (additionalInputsMap != null)
      {
        ActionContract dataSourceContract = (ActionContract) additionalInputsMap.get("data_source_contract");
        if (dataSourceContract != null)
        {
          ILogger.INSTANCE.debug("Data source contract selected while creation of relate action flow");
          try
          {
            Widget resultsList = generateResultList(artifactManager, step, dataSourceContract);
            // The list's selection drives the data action's targetId input on this step.
            setDataActionSelection(resultsList, actionFlow.getDataAction(), "targetId", step.getName());
          }
          catch (IOException ioex)
          {
            // An IOException is logged and creation continues, leaving the step without a result
            // list.
            ILogger.INSTANCE.error(ioex.getMessage(), ioex);
          }
        }
        else
        {
          // Without a data source contract, the step shows a rich-text widget with the reminder
          // message formatted with the related type's label.
          NewWidgetFactoryUtils.createNewWidgetWithOptions(step, step.getRootContainer(),
            ComponentLoader.getInstance().getWidgetById("xcp_rich_text"), -1, UITemplateUtility.getJSONObject(
              "{\"html\":\"" + MessageFormat.format(UITemplateMessages.ActionFlowUtility_Step1ReminderMsg, label) + "\"}"), artifactManager);
        }
      }
    }
    catch (Exception e)
    {
      // Any other failure is logged and swallowed, so the step keeps whatever widgets were added
      // before the error.
      s_logger.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Editor_Page_Error, e);
    }
  }

  /**
   * Acts only when the artifact's model is a UIStep. It adds a one-column box and fills it with
   * widgets for the data action's inputs, sorted by label.
   */
  protected void postCreateStep2(IArtifact stepArtifact)
  {
    IArtifactManager artifactManager = this.getArtifactManager();
    ActionFlow actionFlow = this.getActionFlow();
    ArtifactDataModel dataModel = stepArtifact.getArtifactDataModel();
    if (dataModel instanceof UIStep)
    {
      UIStep step = (UIStep) dataModel;
      try
      {
        Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(step, step.getRootContainer(),
          ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1, UITemplateUtility.getJSONObject(
            "{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\"}"), artifactManager);

        // DSCInputFilter limits the tree to the inputs of the data action contract.
        ContextNode dataServiceInputsContextNode = UICompContextProviderUtils.getContextTree(artifactManager, actionFlow.getDataAction().getDataActionContract(),
          new ContextNodeFilter[] { DSCInputFilter.INSTANCE });

        // The column box was created with numberOfChild 1, so its first child is the container
        // that receives the field widgets.
        Container contentColumnvbox = (Container) ((Container) contentColumnbox).getChildren().get(0);
        if (dataServiceInputsContextNode instanceof CompositeNode)
        {
          List<ContextNode> attrContextNodes = ((CompositeNode) dataServiceInputsContextNode).getChildNodes(new ContextNodeFilter[0]);
          if (attrContextNodes.size() > 0)
          {
            List<ContextNode> inputAttrContextNodesArray = new ArrayList<ContextNode>();
            for (ContextNode node : attrContextNodes)
            {
              // Matches the exclusions in updateDAMappings, because these two inputs are supplied
              // outside the second step.
              if (node.getName().equals("id") || node.getName().equals("targetId"))
              {
                continue;
              }
              inputAttrContextNodesArray.add(node);
            }
            // Sorting by label with the collator puts the fields in alphabetical order for the
            // user's locale.
            Collections.sort(inputAttrContextNodesArray, relationAttrLabelSorter);
            for (ContextNode attrContextNode : inputAttrContextNodesArray)
            {
              if (attrContextNode instanceof LeafNode)
              {
                WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attrContextNode);
                // Composite nodes, and leaf attributes whose type maps to no widget type, produce
                // no widget.
                if (widgetType != null)
                {
                  Widget newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, step, contentColumnvbox, widgetType, -1,
                    attrContextNode.getAsContextSelectionNode());
                  // Binds the widget to the data action, then rewrites its value expression to the
                  // action-flow scope.
                  newWidget.setDataService(actionFlow.getDataAction());
                  fixValueMapping(newWidget);
                  if (UITemplateUtility.isPropertyExisting(newWidget, "fieldLabel"))
                  {
                    Property labelProperty = newWidget.getPropertyObject("fieldLabel");
                    if (labelProperty != null)
                    {
                      labelProperty.setValue(attrContextNode.getLabel());
                    }
                  }
                }
              }

            }
          }
        }
      }
      catch (Exception e)
      {
        s_logger.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Editor_Page_Error, e);
      }
    }
  }

  /**
   * Adds "actionflow." in front of a value expression that starts exactly at "Inputs.". For
   * example, "Inputs.id" becomes "actionflow.Inputs.id", while "Model.id" or "x.Inputs.id" stay
   * unchanged.
   */
  private void fixValueMapping(Widget newWidget)
  {
    if (UITemplateUtility.isPropertyExisting(newWidget, "value"))
    {
      Property valueProperty = newWidget.getPropertyObject("value");
      if (valueProperty != null && valueProperty.getValue().indexOf(INPUTS_PREFIX) == 0)
      {
        valueProperty.setValue(new StringBuilder("actionflow.").append(valueProperty.getValue()).toString());
      }
    }
  }

  @Override
  protected boolean isApplicable()
  {
    return true;
  }

  /**
   * Orders context nodes by label. Null labels compare as empty strings, so they sort ahead of
   * labelled nodes.
   */
  private final Comparator<ContextNode> relationAttrLabelSorter = new Comparator<ContextNode>()
  {
    // The collator is created once per handler instance, using the default locale at construction
    // time.
    private Collator collator = Collator.getInstance(Locale.getDefault());

    @Override
    public int compare(ContextNode o1, ContextNode o2)
    {
      String label1 = o1.getLabel();
      String label2 = o2.getLabel();

      if (label1 == null) label1 = "";
      if (label2 == null) label2 = "";

      return collator.compare(label1, label2);
    }
  };

  /**
   * Clears the flow's default inputs, then adds a clone of each contract input. Structure
   * elements, the "attachments" element and excluded names are skipped, and a null exclude list
   * counts as empty.
   */
  @Override
  protected void setInputElements()
  {
    ActionFlow actionFlow = getActionFlow();
    // Clear Default Inputs
    actionFlow.getInputs().clear();

    List<String> excludeList = getActionFlowExcludeInputElementNames();
    if (excludeList == null)
    {
      excludeList = new ArrayList<String>();
    }
    DataActionContract dataActionContract = getDataActionContract();
    if (dataActionContract != null)
    {
      for (Element element : DataServiceUtility.getInputs(dataActionContract))
      {
        boolean taskContractElement = element instanceof StructureElement || element.getName().equals("attachments");
        if (taskContractElement || excludeList.contains(element.getName()))
        {
          continue;
        }
        Element clonedElement = cloneInputElement(element);
        actionFlow.getInputs().add(getActionFlowElement(clonedElement, actionFlow));
      }
    }
  }
}
