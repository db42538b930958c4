/*
 * Static helpers for action flow artifacts. They find flows among the artifacts of the CATEGORY_ID
 * category, classify a flow by the action type of its data action's contract, and build data
 * actions from data service contracts. Each data action builder follows the same pattern: it picks
 * a provider and looks up the contract, refreshing the contracts and retrying once if the lookup
 * fails. It then derives a name with generateDataActionNameForActionFLow, passes a map with
 * "name", "label" and "CONTRACT" to the provider's factory, and adds an input mapping rule for
 * each attribute input. The class keeps no mutable state of its own; the only shared object is the
 * logger.
 */
package com.emc.xcp.artifact.actionflow.factory;

import com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.StateTransition;
import com.emc.xcp.model.actionflow.TransitionLabel;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RelateActionType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class ActionFlowUtility {
    /**
     * Used as the fixed data action name in createSelectorCreateDataAction, so every selector data
     * action gets the same name rather than one derived from the flow name.
     */
    private static final String SELECTOR = "Selector"; //$NON-NLS-1$

    private static final ILogger s_logger = ILogger.INSTANCE;

    /**
     * Category id used for every lookup of action flow artifacts through an artifact manager or
     * locator; each artifact in this category is cast straight to ActionFlow.
     */
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.actionFlow"; //$NON-NLS-1$

    /**
     * URN of the root business object artifact; createSelectorCreateDataAction always builds its
     * data action against this model.
     */
    private static final String ROOT_BO_URN = "urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj"; //$NON-NLS-1$

    /**
     * Name of the contract that createSelectorCreateDataAction searches for among the root
     * business object's data action contracts; if none has this name, that method logs an error
     * and returns null.
     */
    private static final String DATAACTION_SELECTOR_ROOTBO = "da_def_selector_rootbo";  //$NON-NLS-1$

    /**
     * Input name that createSelectorCreateDataAction maps, with a null value, on the new selector
     * data action.
     */
    private static final String SELECTOR_PROPERTY_NAME = "selection"; //$NON-NLS-1$

    /**
     * Returns null for a null flow or a flow with no data action; otherwise it casts the
     * contract's primary element data model to Relation without checking the type, so call it only
     * for flows built on a relation contract.
     */
    public static Relation getRelationByActionFlow(ActionFlow actionFlow) {
        if (actionFlow == null) {
            return null;
        }
        if (actionFlow.getDataAction() == null) {
            return null;
        }
        DataAction dataAction = actionFlow.getDataAction();
        DataActionContract contract = (DataActionContract)dataAction.getContract();
        return (Relation)contract.getPrimaryElement().getDataModel();
    }

    /**
     * An empty or null name falls back to the label, and the result is then made unique within the
     * manager.
     */
    public static String createValidActionFlowName(String name, String label, IArtifactManager mgr) {
        if (name == null || name.length() == 0) {
            name = label;
        }
        String systemName = FactoryUtils.labelNameToSystemName(null, name, name);
        // A system name that begins with an underscore gets the prefix "actionflow"; for example
        // "_1abc" becomes "actionflow_1abc" before the uniqueness step.
        if (systemName.startsWith("_")) {
            systemName = new StringBuilder("actionflow").append(systemName).toString();
        }
        systemName = FactoryUtils.makeUniqueSystemName(systemName, mgr, null, null);
        return systemName;
    }

    /**
     * True only when the flow resolves to a relation whose qualifying attribute list is non-null
     * and has at least one entry; flows with no data action give false.
     */
    public static boolean hasQualifyingAttributesInRelationship(ActionFlow actionFlow) {
        Relation relation = getRelationByActionFlow(actionFlow);
        if (relation != null && relation.getQualifyingAttributes() != null
                && relation.getQualifyingAttributes().size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * A flow counts only if its name matches exactly and its artifact lives in the same namespace
     * as the manager, so a flow with the same name in another namespace returns false.
     */
    public static boolean isActionFlowExists(String name, IArtifactManager artifactManager) {
        Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory(ActionFlowUtility.CATEGORY_ID);
        for (IArtifact artifact : artifacts) {
            ActionFlow actionFlow = (ActionFlow)artifact.getArtifactDataModel();
            if (name.equals(actionFlow.getName())) {
                if (artifact.getArtifactLocator().getNamespace().equals(artifactManager.getNamespace())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on the primary model URN of each flow, regardless of its action type; it returns
     * false when the category has no artifacts or the given artifact has no URN.
     */
    public static boolean isRootActionFlowExists(IArtifact primaryModel, IArtifactManager artifactManager) {
        Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory(CATEGORY_ID);
        if (artifacts == null) {
            return false;
        }
        for (IArtifact artifact : artifacts) {
            ActionFlow actionFlow = (ActionFlow)artifact.getArtifactDataModel();
            if (actionFlow != null && actionFlow.getPrimaryModel() != null) {
                if (primaryModel.getUrn() != null) {
                    if (actionFlow.getPrimaryModel().getUrn().equals(primaryModel.getUrn())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every call throws a RuntimeException, so no caller may reach this method.
     */
    @Deprecated
    public static void createRootFolderActionFlow(IArtifactManager artifactManager) {
        throw new RuntimeException("Method deprecated");
    }

    public static void createRootDocumentActionFlow(IArtifactManager artifactManager) {
        // When the document content artifact is not in the project, the method returns quietly and
        // creates nothing.
        IArtifact artifact = artifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
        if (artifact == null) {
            return;
        }
        // The flow name is derived from the content artifact's label, since a null name makes
        // createValidActionFlowName use the label.
        String name = createValidActionFlowName(null, artifact.getLabel(), artifactManager);
        IActionFlowHandlerFactory factory = IActionFlowHandlerFactory.eINSTANCE;
        // The handler factory creates an IMPORT flow with the content artifact as its primary
        // model.
        factory.create(artifactManager, name, artifact.getLabel(), artifact, ActionTypeValue.IMPORT, null);
    }

    /**
     * Relies on getActionTypeValue, so a flow with no data action counts as CUSTOM and never as a
     * relation flow.
     */
    public static boolean isRelationActionFlow(ActionFlow actionFlow) {
        ActionTypeValue actionTypeValue = getActionTypeValue(actionFlow);
        if (actionTypeValue == ActionTypeValue.RELATE) {
            return true;
        }
        return false;
    }

    /**
     * Both conditions must hold: the contract action type is CREATE and the flow's primary model
     * is a Folder.
     */
    public static boolean isCreateFolderActionFlow(ActionFlow actionFlow) {
        ActionTypeValue actionTypeValue = getActionTypeValue(actionFlow);
        if (actionTypeValue == ActionTypeValue.CREATE) {
            if (actionFlow.getPrimaryModel() instanceof Folder) {
                return true;
            }

        }
        return false;
    }

    /**
     * Returns false when the contract has no action type, for IMPORT flows, and for flows whose
     * primary model is a Task or TaskContract. Every other flow, including one with no data action
     * (reported as CUSTOM), counts as custom.
     */
    public static boolean isCustomActionFlow(ActionFlow actionFlow) {
        ActionTypeValue actionTypeValue = getActionTypeValue(actionFlow);
        if (actionTypeValue == null) {
            return false;
        }

        if (actionTypeValue == ActionTypeValue.IMPORT) {
            return false;

        }
        if (actionFlow.getPrimaryModel() instanceof Task) {
            return false;
        }
        if (actionFlow.getPrimaryModel() instanceof TaskContract) {
            return false;
        }
        return true;
    }

    /**
     * Expects a non-null flow. Three outcomes are possible: a flow with no data action gives
     * CUSTOM, a contract with no action type gives null, and otherwise the contract's declared
     * type is returned.
     */
    public static ActionTypeValue getActionTypeValue(ActionFlow actionFlow) {
        DataAction dataAction = actionFlow.getDataAction();
        if (dataAction != null) {
            DataActionContract contract = (DataActionContract)dataAction.getContract();
            ActionType actionType = contract.getActionType();
            if (actionType == null) {
                return null;
            }
            ActionTypeValue actionTypeValue = actionType.getType();
            return actionTypeValue;
        }
        else {
            return ActionTypeValue.CUSTOM;
        }
    }

    /**
     * Returns the artifact manager's set for the UI step category directly;
     * getProjectAllPagesAndSteps adds pages to this set.
     */
    public static Set<IArtifact> getProjectAllStepsAsArtifacts(IArtifactManager artifactManager) {

        Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.uistep");
        return artifacts;
    }

    /**
     * Keeps the order of the flow's states and collects only view states that have a step
     * attached; other kinds of states and empty view states are skipped.
     */
    public static List<UIStep> getAllStepsByActionflow(ActionFlow actionFlowArtifactDataModel) {
        List<UIStep> stepModels = new ArrayList<UIStep>();
        EList<State> states = actionFlowArtifactDataModel.getStates();
        for (State state : states) {
            if (state instanceof ViewState) {
                UIStep step = ((ViewState)state).getStep();
                if (step != null) {
                    stepModels.add(step);
                }
            }
        }
        return stepModels;
    }

    /**
     * A null step or a step without a URN gives an empty list, never null.
     */
    public static List<ActionFlow> getActionFlowsForUIStep(IArtifactLocator artifactLocator, UIStep step) {
        List<ActionFlow> actionFlows = new ArrayList<ActionFlow>();
        if (step != null) {
            String stepUrn = step.getUrn();
            if (stepUrn == null) {
                return actionFlows;
            }
            Set<IArtifact> artifactFlows = artifactLocator.getArtifactsByCategory(ActionFlowUtility.CATEGORY_ID);
            for (IArtifact artifactFlow : artifactFlows) {
                ActionFlow actionFlow = (ActionFlow)artifactFlow.getArtifactDataModel();
                EList<State> states = actionFlow.getStates();
                for (State state : states) {
                    if (state instanceof ViewState) {
                        UIStep viewStep = ((ViewState)state).getStep();
                        // Steps are matched by URN, not by object identity. The break stops the
                        // state loop after the first match, so each flow is added at most once
                        // even if the step appears in several of its view states.
                        if (viewStep != null && stepUrn.equals(viewStep.getUrn())) {
                            actionFlows.add(actionFlow);
                            break;
                        }
                    }
                }
            }
        }
        return actionFlows;
    }

    /**
     * A flow matches only if its data action contract equals the given contract and both
     * contracts' primary element data models are equal; flows without a primary element, data
     * action or contract are skipped.
     */
    public static IArtifact findActionFlowForDataActionContract(IArtifactLocator artifactLocator,
            DataActionContract contract) {
        Set<IArtifact> artifactFlows = artifactLocator.getArtifactsByCategory(ActionFlowUtility.CATEGORY_ID);
        for (IArtifact artifactFlow : artifactFlows) {
            ActionFlow actionFlow = (ActionFlow)artifactFlow.getArtifactDataModel();
            if (actionFlow != null && actionFlow.getPrimaryElement() != null) {
                DataActionContract actionFlowDataActionContract = null;
                if (actionFlow.getDataAction() != null) {
                    actionFlowDataActionContract = actionFlow.getDataAction().getDataActionContract();
                    if (actionFlowDataActionContract != null) {
                        DataModel actionFlowDataActionPrimaryModel = null;
                        DataModel dataActionPrimaryModel = null;
                        if (actionFlowDataActionContract.getPrimaryElement() != null) {
                            actionFlowDataActionPrimaryModel = actionFlowDataActionContract.getPrimaryElement().getDataModel();
                        }
                        if (contract.getPrimaryElement() != null) {
                            dataActionPrimaryModel = contract.getPrimaryElement().getDataModel();
                        }

                        // compareDataModel returns false when its first argument is null. If the
                        // given contract has no primary element, dataActionPrimaryModel stays null
                        // and no flow can match.
                        if (compareDataModel(actionFlowDataActionContract, contract)) {
                            if (compareDataModel(dataActionPrimaryModel, actionFlowDataActionPrimaryModel)) {
                                return artifactFlow;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null-safe only on the left: a null first model gives false even when the second is also
     * null, and otherwise the result comes from equals.
     */
    public static boolean compareDataModel(DataModel dataModel1, DataModel dataModel2) {
        return dataModel1 != null ? dataModel1.equals(dataModel2) : false;

    }

    /**
     * The index counts only view states, not all states. For example, with states [start, view A,
     * decision, view B] and step B, the result is 1. Returns -1 when no view state's step has the
     * same URN. The step must be non-null.
     */
    public static int findStepIndex(ActionFlow actionFlow, UIStep step) {
        EList<State> states = actionFlow.getStates();
        int index = 0;
        for (State state : states) {
            if (state instanceof ViewState) {
                UIStep viewStep = ((ViewState)state).getStep();
                if (viewStep != null && viewStep.getUrn() != null && viewStep.getUrn().equals(step.getUrn())) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Gets all steps and pages that are associated with artifact manager project
     * 
     * @return
     */
    public static List<UITemplate> getProjectAllPagesAndSteps(IArtifactManager artifactManager) {
        // Step artifacts and page artifacts are merged into a single set, and only entries whose
        // data model is a UITemplate are kept in the result.
        Set<IArtifact> artifacts = ActionFlowUtility.getProjectAllStepsAsArtifacts(artifactManager);
        artifacts.addAll(UITemplateUtility.getProjectAllPagesAsArtifacts(artifactManager));
        List<UITemplate> lst = new ArrayList<UITemplate>();
        for (IArtifact artifact : artifacts) {
            if (artifact.getArtifactDataModel() instanceof UITemplate) {
                UITemplate page = (UITemplate)artifact.getArtifactDataModel();
                lst.add(page);
            }
        }
        return lst;
    }

    public static DataAction createRelateActionForRelationship(IArtifactManager artifactManager, Relation relation,
            DataModel targetDataModel, String actionFlowName) {
        // Looks for an existing relate contract first; the provider for the relation category is
        // needed in either case, because its factory creates the data action.
        DataActionContract relateContract = findRelateDataActionContract(relation, targetDataModel);
        DataServiceProvider provider =
                DataServiceProviderLocator.INSTANCE.getDataServiceProvider("com.emc.xcp.artifact.relation");
        IDataServiceFactory dsfactory = provider.getDataServiceFactory();
        if (relateContract == null) {
            // Try a fresh update
            dsfactory.updateDataServiceContract(artifactManager, relation);
            relateContract = findRelateDataActionContract(relation, targetDataModel);
        }
        String dataActionName = ActionFlowUtility.generateDataActionNameForActionFLow(artifactManager, actionFlowName);
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("name", dataActionName);
        // The label comes from the contract, while the name comes from the flow name, such as
        // "da_actionflow_my_flow" for "My Flow".
        context.put("label", relateContract.getLabel());
        context.put("CONTRACT", relateContract);
        DataAction dataAction = (DataAction)dsfactory.createDataServiceInstance(artifactManager, context);
        // Each attribute input of the contract gets an input mapping rule with a null value, and
        // reference inputs get none; the same loop appears in each builder below.
        for (Element inputElement : DataServiceUtility.getInputs(relateContract)) {
            if (inputElement instanceof AttributeElement) {
                WidgetDataServiceUtility.addInputMappingRule(dataAction, inputElement.getName(), null);
            }
        }
        return dataAction;
    }

    /**
     * Returns the first relate contract whose target is the given model or one of its supertypes,
     * or null when none matches.
     */
    public static DataActionContract findRelateDataActionContract(Relation relation, DataModel target) {

        // Find out if there is already a relate contract for the target
        DataActionContract relateContract = null;
        List<DataActionContract> contracts = relation.getDataActionContracts();
        for (DataActionContract contract : contracts) {
            ActionType actionType = contract.getActionType();
            // Only contracts with a relate action type carry a target; every other contract is
            // skipped.
            if (!(actionType instanceof RelateActionType)) {
                continue;
            }
            DataModel dataModel = ((RelateActionType)actionType).getTarget();
            if (dataModel != null) {
                // The target may be a subtype. For example, a contract that targets document type
                // A matches a target C that extends B, which extends A, because isSuperType walks
                // up from C.
                if (dataModel.getUrn().equals(target.getUrn()) || isSuperType(dataModel, target)) {
                    relateContract = contract;
                    break;
                }
            }
        }

        return relateContract;
    }

    /**
     * Walks the supertype chain of objectType recursively and returns true as soon as a supertype
     * has the same URN as superType. The walk ends with false at the root types excluded by name,
     * at a model with no supertype, or at a model of any other kind.
     */
    private static boolean isSuperType(DataModel superType, DataModel objectType) {
        DataType type = null;
        if (objectType instanceof LightWeightBusinessObject && !objectType.getName().equals(
                "urn:xcp:com.emc.xcp.artifact.lightweight.bo:Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj")) {
            type = ((LightWeightBusinessObject)objectType).getSuperType();
        }
        else if (objectType instanceof BusinessObject && !objectType.getName().equals("RootBO")) {
            type = ((BusinessObject)objectType).getSuperType();
        }
        else if (objectType instanceof Document && !objectType.getName().equals("dm_document")) {
            type = ((Document)objectType).getSuperType();
        }
        else if (objectType instanceof Folder && !objectType.getName().equals("dm_folder")) {
            type = ((Folder)objectType).getSuperType();
        }
        else if (objectType instanceof Cabinet && !objectType.getName().equals("dm_cabinet")) {
            type = ((Cabinet)objectType).getSuperType();
        }
        // Example: for isSuperType(A, C) where C extends B and B extends A, B's URN does not match
        // A, so the call recurses with B, whose supertype A matches and gives true.
        if (type != null) {
            if (((DataModel)type).getUrn().equals(superType.getUrn())) {
                return true;
            }
            else {
                // Walk up the hierarchy of the object type
                return isSuperType(superType, ((DataModel)type));
            }
        }
        return false;
    }

    public static DataAction createImportDataAction(IArtifactManager artifactManager, DataModel documentModel,
            String actionFlowName) {
        // The provider for the document category supplies the IMPORT contract for the given
        // document model.
        DataServiceProvider provider =
                DataServiceProviderLocator.INSTANCE.getDataServiceProvider("com.emc.xcp.artifact.doc");
        DataActionContract contract =
                provider.findDataActionContract(artifactManager, documentModel, ActionTypeValue.IMPORT);
        IDataServiceFactory dsfactory = provider.getDataServiceFactory();
        // If the IMPORT contract is missing, the document model's contracts are regenerated once
        // and the search is repeated.
        if (contract == null) {
            // Try a fresh update
            dsfactory.updateDataServiceContract(artifactManager, documentModel);
            contract = provider.findDataActionContract(artifactManager, documentModel, ActionTypeValue.IMPORT);
        }
        String dataActionName = ActionFlowUtility.generateDataActionNameForActionFLow(artifactManager, actionFlowName);
        Map<String, Object> contextMap = new HashMap<String, Object>();
        contextMap.put("name", dataActionName);
        // Unlike the relate builder, this builder uses the generated name as the label as well.
        contextMap.put("label", dataActionName);
        contextMap.put("CONTRACT", contract);
        DataAction dataAction = (DataAction)dsfactory.createDataServiceInstance(artifactManager, contextMap);
        for (Element inputElement : DataServiceUtility.getInputs(contract)) {
            if (inputElement instanceof AttributeElement) {
                WidgetDataServiceUtility.addInputMappingRule(dataAction, inputElement.getName(), null);
            }
        }
        return dataAction;
    }

    public static DataAction createFolderCreateDataAction(IArtifactManager artifactManager, DataModel folderModel,
            String actionFlowName) {
        // Follows the same steps as createImportDataAction, but uses the folder provider and looks
        // for a CREATE contract.
        DataServiceProvider provider =
                DataServiceProviderLocator.INSTANCE.getDataServiceProvider("com.emc.xcp.artifact.folder");
        DataActionContract contract =
                provider.findDataActionContract(artifactManager, folderModel, ActionTypeValue.CREATE);
        IDataServiceFactory dsfactory = provider.getDataServiceFactory();
        // If the CREATE contract is missing, the folder model's contracts are regenerated once and
        // the search is repeated.
        if (contract == null) {
            // Try a fresh update
            dsfactory.updateDataServiceContract(artifactManager, folderModel);
            contract = provider.findDataActionContract(artifactManager, folderModel, ActionTypeValue.CREATE);
        }
        String dataActionName = ActionFlowUtility.generateDataActionNameForActionFLow(artifactManager, actionFlowName);
        Map<String, Object> contextMap = new HashMap<String, Object>();
        contextMap.put("name", dataActionName);
        contextMap.put("label", dataActionName);
        contextMap.put("CONTRACT", contract);
        DataAction dataAction = (DataAction)dsfactory.createDataServiceInstance(artifactManager, contextMap);
        for (Element inputElement : DataServiceUtility.getInputs(contract)) {
            if (inputElement instanceof AttributeElement) {
                WidgetDataServiceUtility.addInputMappingRule(dataAction, inputElement.getName(), null);
            }
        }
        return dataAction;
    }

    /**
     * Create a Selector Data Action - which takes RootBO type
     * 
     * @param artifactManager
     * @param selectorModel
     * @param actionFlowName
     * @return
     */
    public static DataAction createSelectorCreateDataAction(IArtifactManager artifactManager, DataModel selectorModel,
            String actionFlowName) {

        // The selectorModel argument is replaced by the root business object model, so the
        // caller's value has no effect on the contract or provider chosen. The root business
        // object artifact must exist.
        IArtifact artifact = artifactManager.getArtifact(ROOT_BO_URN); // Root BO ..
        selectorModel = (DataModel)artifact.getArtifactDataModel();
        DataServiceProvider provider =
                DataServiceProviderLocator.INSTANCE.getDataServiceProvider(selectorModel.getCategoryId());
        DataActionContract contract = null;
        IDataServiceFactory dsfactory = provider.getDataServiceFactory();
        List<DataActionContract> dataActionContracts = ((DataType)selectorModel).getDataActionContracts();
        String dataActionName = SELECTOR;
        // The loop does not stop at the first match, so if several contracts share the selector
        // name, the last one wins.
        for (DataActionContract dataActionContract : dataActionContracts) {
            String contractName = dataActionContract.getName();
            if (contractName.equals(DATAACTION_SELECTOR_ROOTBO)) {
                contract = dataActionContract;
            }
        }
        if (contract == null) {
            s_logger.error("NULL contract. XCP core does not contain the required data action contract, return null",
                    new NullPointerException());
            return null;
        }
        // A new reference element pointing at the root model is set as the primary element of the
        // contract object found in the root model's list; that object itself is changed, not a
        // copy.
        ReferenceElement refElement = DataservicecontractFactory.eINSTANCE.createReferenceElement();
        refElement.setName(selectorModel.getName());
        refElement.setDataModel(selectorModel);
        contract.setPrimaryElement(refElement);
        Map<String, Object> contextMap = new HashMap<String, Object>();
        contextMap.put("name", dataActionName);
        contextMap.put("label", contract.getLabel());
        contextMap.put("CONTRACT", contract);
        DataAction dataAction = (DataAction)dsfactory.createDataServiceInstance(artifactManager, contextMap);
        // Only the selection input is mapped, instead of looping over the contract's attribute
        // inputs as the other builders do.
        WidgetDataServiceUtility.addInputMappingRule(dataAction, SELECTOR_PROPERTY_NAME, null);
        return dataAction;
    }

    /**
     * Adds the "da_actionflow_" prefix, turns spaces into underscores and lowercases the result
     * with a fixed locale so it does not depend on the machine's locale. For example, "My Flow"
     * gives "da_actionflow_my_flow". A null flow name gives "da_actionflow_null".
     */
    public static String generateDataActionNameForActionFLow(IArtifactManager artifactManager, String actionFlowName) {
        String dataActionName = new StringBuilder("da_actionflow_").append(actionFlowName).toString();
        dataActionName = dataActionName.replace(' ', '_').toLowerCase(Locale.US);
        return dataActionName;
    }

    /**
     * Returns the flow inputs that have no input of the same name in the data action contract. For
     * example, contract inputs {name, title} and flow inputs {name, id, note} give [note] for a
     * relation flow and [id, note] for any other flow.
     */
    public static List<Element> getTransientInputElements(ActionFlow actionFlow) {
        DataAction dataAction = actionFlow.getDataAction();
        // The map is used only as a set of contract input names; the keys and values are the same.
        Map<String, String> names = new HashMap<String, String>();
        List<Element> transientElements = new ArrayList<Element>();

        // A flow with no data action has an empty name set, so all of its inputs count as
        // transient, except "id" for relation flows.
        if (dataAction != null) {
            EList<Element> dataActionContractInputs = dataAction.getDataActionContract().getInputs();
            for (Element daInput : dataActionContractInputs) {
                String name = daInput.getName();
                names.put(name, name);
            }
        }

        EList<Element> inputs = actionFlow.getInputs();

        boolean isRelationActionFlow = ActionFlowUtility.isRelationActionFlow(actionFlow);
        for (Element input : inputs) {
            String name = input.getName();
            if (!names.containsKey(name)) {
                // For relation flows, the "id" input is left out even though the contract does not
                // declare it.
                if (name.equals("id") && (isRelationActionFlow == true)) {
                    continue;
                }
                transientElements.add(input);
            }
        }
        return transientElements;
    }

    /**
     * Returns an empty set for a null artifact or a non-flow artifact. Otherwise it collects the
     * artifacts of the flow's steps, holding back shared steps on the flow's own model.
     */
    public static Set<IArtifact> getActionFlowOwnSteps(IArtifact artifact) {
        Set<IArtifact> steps = new HashSet<IArtifact>();
        if (artifact == null || !(artifact.getArtifactDataModel() instanceof ActionFlow)) {
            return steps;
        }
        ActionFlow actionFlow = (ActionFlow)artifact.getArtifactDataModel();
        DataModel actionFlowPrimaryModel = actionFlow.getPrimaryModel();

        IArtifactLocator artifactLocator = artifact.getArtifactLocator();
        List<UIStep> allStepsByActionflow = getAllStepsByActionflow(actionFlow);
        for (UIStep step : allStepsByActionflow) {
            DataModel stepPrimaryModel = step.getPrimaryModel();
            if (stepPrimaryModel != null && actionFlowPrimaryModel != null) {
                // A step whose primary model has the same name as the flow's model is added only
                // if exactly one flow in the project uses it. The continue skips the general path
                // below, so such a step is never added there.
                if (stepPrimaryModel.getName().equals(actionFlowPrimaryModel.getName())) {
                    List<ActionFlow> actionFlowsForUIStep = getActionFlowsForUIStep(artifactLocator, step);
                    if (actionFlowsForUIStep != null) {
                        if (actionFlowsForUIStep.size() == 1) {
                            IArtifact stepArtifact = artifactLocator.getArtifact(step.getUrn());
                            if (stepArtifact != null) {
                                steps.add(stepArtifact);
                            }
                        }
                    }
                    continue;
                }
            }
            // Steps on other models, or with no primary model, are added whenever they have a URN
            // that resolves to an artifact.
            if (step.getUrn() != null) {
                IArtifact stepArtifact = artifactLocator.getArtifact(step.getUrn());
                if (stepArtifact != null) {
                    steps.add(stepArtifact);
                }
            }
        }

        return steps;
    }

    /**
     * Get actionflow model fully qualified name.
     * 
     * @param artifactManager
     * @param dataModel
     * @return
     */
    public static String getQualifiedActionFlowModelName(IArtifactLocator artifactManager, ActionFlow dataModel) {
        // Without a primary model, the prefix is the literal of the APPLICATION scope; with one,
        // it is that model's qualified name. The result has the form "<prefix>_<flow name>_model".
        String actionFlowName = ScopeType.APPLICATION.getLiteral();
        DataModel actionFlowModel = dataModel.getPrimaryModel();
        if (actionFlowModel != null) {
            actionFlowName = UITemplateUtility.getQualifiedName(artifactManager, actionFlowModel);
        }
        return new StringBuilder(String.valueOf(actionFlowName)).append("_").append(dataModel.getName()).append("_model").toString();
    }

    /**
     * Get import actionflow for artifact
     * 
     * @param urn - model urn
     * @param artifacts
     * @return null if no import actionflow exists for the model
     */
    static IArtifact getImportActionFlowForArtifact(String urn, Set<IArtifact> artifacts) {
        // Every artifact in the set is cast to ActionFlow, so the set must contain only flow
        // artifacts. The first flow on the given URN with an IMPORT contract is returned.
        for (IArtifact artifact : artifacts) {
            ActionFlow actionflow = (ActionFlow)artifact.getArtifactDataModel();
            if (actionflow.getPrimaryModel() != null && actionflow.getPrimaryModel().getUrn() != null) {
                if (actionflow.getPrimaryModel().getUrn().equals(urn)) {
                    DataAction dataAction = actionflow.getDataAction();
                    ActionType actionType = null;
                    if (dataAction != null) {
                        if (dataAction.getDataActionContract() != null) {
                            actionType = dataAction.getDataActionContract().getActionType();
                        }
                    }
                    if (actionType != null) {
                        if (actionType.getType() == ActionTypeValue.IMPORT) {
                            return artifact;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get import actionflow for data model
     * 
     * @param manager
     * @param primaryModel
     * @return
     */
    public static IArtifact getActionFlowForDataModel(IArtifactManager manager, DataModel primaryModel) {
        // Looks only at flows in the manager's flow category and returns an IMPORT flow only, not
        // any flow on the model. The model must have a URN for a match.
        Set<IArtifact> artifacts = manager.getArtifactsByCategory(ActionFlowUtility.CATEGORY_ID);
        return ActionFlowUtility.getImportActionFlowForArtifact(primaryModel.getUrn(), artifacts);
    }

    /**
     * Create data action for custom dataaction contract
     * 
     * @param artifactManager
     * @param contract
     * @param actionflowName
     * @return
     */
    public static DataAction createCustomDataAction(IArtifactManager artifactManager, DataServiceContract contract,
            String actionflowName) {
        // The provider is chosen from the contract's implementation category, so this builder
        // works with any provider.
        DataServiceProvider provider =
                DataServiceProviderLocator.INSTANCE.getDataServiceProvider(contract.getImplCategoryId());
        IDataServiceFactory dsfactory = provider.getDataServiceFactory();
        String dataActionName =
                ActionFlowUtility.generateDataActionNameForActionFLow(artifactManager, actionflowName);
        // The contract name is appended after the lowercasing step, so it keeps its own case. For
        // example, "Review Flow" with contract "approveItem" gives
        // "da_actionflow_review_flow_approveItem".
        dataActionName = new StringBuilder(dataActionName).append('_').append(contract.getName()).toString();
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("name", dataActionName);
        context.put("label", contract.getLabel());
        context.put("CONTRACT", contract);
        DataAction dataAction = (DataAction)dsfactory.createDataServiceInstance(artifactManager, context);
        for (Element inputElement : DataServiceUtility.getInputs(contract)) {
            if (inputElement instanceof AttributeElement) {
                WidgetDataServiceUtility.addInputMappingRule(dataAction, inputElement.getName(), null);
            }
        }
        return dataAction;
    }

    /**
     * Wraps the given string in a new Expression inside a new UIEventBasedExpression; each call
     * creates fresh objects.
     */
    public static UIEventBasedExpression createUIEventBasedExpression(String expStr) {
        UIEventBasedExpression eventBasedExpr = ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression();
        Expression expr = CommonFactory.eINSTANCE.createExpression();
        expr.setExprStr(expStr);
        eventBasedExpr.setExpression(expr);

        return eventBasedExpr;
    }

    /**
     * Builds the expression context tree for the flow from the shared config instance, configured
     * with the flow context entry, the flow and the locator.
     */
    public static CompositeNode[] getActionFlowSourceContexts(IArtifactLocator locator, ActionFlow actionFlow) {
        return ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance()
                .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_CONTEXT).setActionFlowCtx(actionFlow)
                .setArtifactLocatorCtx(locator));

    }

    /**
     * Differs from getActionFlowSourceContexts only in its tree config entry and in the
     * "actionFlowEventsRemovalFilter" filter it adds with the value false.
     */
    public static CompositeNode[] getActionFlowInitialStepSourceContexts(IArtifactLocator locator,
            ActionFlow actionFlow) {

        return ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance()
                .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_INITAL_STEP_CONTEXT)
                .addFilter("actionFlowEventsRemovalFilter", false).setActionFlowCtx(actionFlow)
                .setArtifactLocatorCtx(locator));
    }

    /**
     * Returns the first transition on the state whose trigger is the given type; it returns null
     * for a null state or when no transition matches.
     */
    public static StateTransition getTransition(State state, TransitionType transitionType) {
        if (state != null) {
            EList<StateTransition> stateTransitions = state.getTransitions();
            for (StateTransition transition : stateTransitions) {
                if (transition.getOn() == transitionType) {
                    return transition;
                }
            }
        }
        return null;
    }

    /**
     * Adds the default FINISH and CANCEL labels only when the flow lacks a label for that
     * transition, so calling it again adds nothing new. Each added label gets a label expression
     * wrapper whose inner expression is null.
     */
    public static void setTransitionLabels(ActionFlow actionFlow) {
        boolean finishLable = true;
        boolean cancelLable = true;
        List<TransitionLabel> labels = actionFlow.getTransitionLabels();
        for (TransitionLabel label : labels) {
            // Each existing label must have a non-null transition, because equals is called on it.
            if (label.getTransition().equals(TransitionType.FINISH)) {
                finishLable = false;
            }
            else if (label.getTransition().equals(TransitionType.CANCEL)) {
                cancelLable = false;
            }
        }

        if (finishLable) {
            TransitionLabel finishLabel = ActionFlowFactory.eINSTANCE.createTransitionLabel();
            finishLabel.setTransition(TransitionType.FINISH);
            finishLabel.setLabel(UITemplateMessages.ActionFlowNavPage_FinishButton_Label);

            UIEventBasedExpression eventBasedExpr = ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression();
            eventBasedExpr.setExpression(null);

            finishLabel.setLabelExpression(eventBasedExpr);
            actionFlow.getTransitionLabels().add(finishLabel);
        }

        if (cancelLable) {
            TransitionLabel cancelLabel = ActionFlowFactory.eINSTANCE.createTransitionLabel();
            cancelLabel.setTransition(TransitionType.CANCEL);
            cancelLabel.setLabel(UITemplateMessages.ActionFlowNavPage_CancelButton_Label);

            UIEventBasedExpression eventBasedExpr = ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression();
            eventBasedExpr.setExpression(null);
            cancelLabel.setLabelExpression(eventBasedExpr);
            actionFlow.getTransitionLabels().add(cancelLabel);
        }
    }
}
