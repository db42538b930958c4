/*
 * Maps action type values to handler classes and hands create, update and delete requests to a new
 * handler instance of the matching class. Each call builds its handler by reflection, initialises
 * it with the artifact manager and inputs, then asks it to create, update or delete. Creating from
 * an artifact first looks up the data action contract for the artifact's category and action type.
 * If none is found, it regenerates the contracts once and looks again. Updates of custom action
 * flows, or of unregistered types, go to DefaultActionFlowHandler, except RELATE or SELECTOR flows
 * updated with an "actionType" input.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of action flow contract factory.
 */
public class ActionFlowHandlerFactoryImpl implements IActionFlowHandlerFactory {

    /**
     * One handler class per action type, filled only by the constructor; types without an entry
     * get no handler.
     */
    private Map<ActionTypeValue, Class> actionFlowContractContributorList;

    private static final ILogger s_logger = ILogger.INSTANCE;

    /**
     * Private, so instances come only from init.
     */
    private ActionFlowHandlerFactoryImpl() {
        actionFlowContractContributorList = new HashMap<ActionTypeValue, Class>();

        // register action flow methods
        actionFlowContractContributorList.put(ActionTypeValue.COMPLETE_TASK,
                CompleteTaskActionFlowHandler.class);
        actionFlowContractContributorList.put(ActionTypeValue.RELATE, RelateActionFlowHandler.class);
        actionFlowContractContributorList.put(ActionTypeValue.CREATE,
                CreateFolderActionFlowHandler.class);
        actionFlowContractContributorList.put(ActionTypeValue.IMPORT, ImportActionFlowHandler.class);
        actionFlowContractContributorList.put(ActionTypeValue.SELECTOR,
                SelectorActionFlowHandler.class);

        // Task types besides COMPLETE_TASK, each with its own handler class.
        actionFlowContractContributorList.put(ActionTypeValue.DELEGATE_TASK,
                DelegateTaskActionFlowHandler.class);
        actionFlowContractContributorList.put(ActionTypeValue.REJECT_TASK,
                RejectTaskActionFlowHandler.class);
        actionFlowContractContributorList.put(ActionTypeValue.REPEAT_TASK,
                RepeatTaskActionFlowHandler.class);
        // Use the default handler for custom action flows
        actionFlowContractContributorList.put(ActionTypeValue.CUSTOM,
                DefaultActionFlowHandler.class);

    }

    /**
     * Every call returns a new factory with its own registry.
     */
    public static IActionFlowHandlerFactory init() {
        return new ActionFlowHandlerFactoryImpl();
    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory#create(com.emc.xcp.artifactmanager.IArtifactManager,
     *      java.lang.String, java.lang.String,
     *      com.emc.xcp.model.dataservicecontract.DataActionContract,
     *      com.emc.xcp.model.dataservicecontract.ActionTypeValue,
     *      com.emc.xcp.artifact.model.artifact.DataModel,
     *      java.util.HashMap<String,java.lang.Object>)
     */
    @Override
    public List<IArtifact> create(IArtifactManager artifactManager, String name, String label,
            DataActionContract dataActionContract, ActionTypeValue actionType,
            DataModel primaryModel, HashMap<String, Object> additionalInputs) {
        // A new handler is built per call; null when the type is unregistered or instantiation
        // fails.
        IActionFlowHandler handler = getActionFlowHandler(actionType);
        if (handler != null) {
            s_logger.debug(new StringBuilder("Generating action flow contract for action type : ")
                    .append(actionType.getLiteral()).toString());
            // init must come before create, since it gives the handler its inputs.
            handler.init(artifactManager, name, label, dataActionContract, primaryModel,
                    additionalInputs);
            return handler.create();
        } else {
            s_logger.warn(new StringBuilder(
                    "Could not find the Action Flow handler for action type: ").append(actionType)
                    .toString());
        }
        // null tells the caller no handler was found, as opposed to a handler returning its own
        // list.
        return null;
    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory#update(com.emc.xcp.artifactmanager.IArtifactManager,
     *      com.emc.xcp.artifactmanager.IArtifact, java.util.HashMap)
     */
    @Override
    public List<IArtifact> update(IArtifactManager artifactManager, IArtifact artifact,
            HashMap<String, Object> additionalInputs) {
        // A null contract is passed on for handlers to deal with.
        return update(artifactManager, artifact, null, additionalInputs);
    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory#update(com.emc.xcp.artifactmanager.IArtifactManager,
     *      com.emc.xcp.artifactmanager.IArtifact,
     *      com.emc.xcp.model.dataservicecontract.DataActionContract, java.util.HashMap)
     */
    @Override
    public List<IArtifact> update(IArtifactManager artifactManager, IArtifact artifact,
            DataActionContract newDataActionContract, HashMap<String, Object> additionalInputs) {
        // Only artifacts whose data model is an ActionFlow are updated; anything else returns
        // null.
        ArtifactDataModel dataModel = artifact.getArtifactDataModel();
        if (dataModel instanceof ActionFlow) {
            boolean isRelateOrSelector = false;
            ActionFlow actionFlow = (ActionFlow) dataModel;
            ActionTypeValue actionTypeValue = ActionFlowUtility.getActionTypeValue(actionFlow);
            IActionFlowHandler handler = getActionFlowHandler(actionTypeValue);
            // isRelateOrSelector is true only when additionalInputs holds a non-null "actionType"
            // and the flow's own type is RELATE or SELECTOR. Example: a custom RELATE flow with
            // that entry goes to RelateActionFlowHandler; without it, the custom check sends it to
            // the default handler.
            if (additionalInputs != null && additionalInputs.get("actionType") != null) {
                if (actionTypeValue == ActionTypeValue.RELATE
                        || actionTypeValue == ActionTypeValue.SELECTOR) {
                    isRelateOrSelector = true;
                }
            }
            // custom action flows use the default handler, unless a relate or selector type is requested
            if ((handler != null && !(ActionFlowUtility.isCustomActionFlow(actionFlow)))
                    || isRelateOrSelector) {
                s_logger.debug(new StringBuilder(
                        "Generating action flow contract for action type : ").append(
                        actionTypeValue.getLiteral()).toString());
                handler.init(artifactManager, artifact, newDataActionContract, additionalInputs);
                return handler.update();
            } else {
                // Fall back to default handler
                s_logger.warn(new StringBuilder(
                        "Use default Action Flow handler for action type: ").append(
                        actionTypeValue.getLiteral()).toString());
                // Reached for custom flows and for types with no handler (handler null); a new
                // DefaultActionFlowHandler is made each time.
                handler = new DefaultActionFlowHandler();
                handler.init(artifactManager, artifact, newDataActionContract, additionalInputs);
                return handler.update();
            }

        }
        return null;
    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory#create(com.emc.xcp.artifactmanager.IArtifactManager,
     *      java.lang.String, java.lang.String, com.emc.xcp.artifactmanager.IArtifact,
     *      com.emc.xcp.model.dataservicecontract.ActionTypeValue, java.util.HashMap)
     */
    @Override
    public List<IArtifact> create(IArtifactManager artifactManager, String name, String label,
            IArtifact artifact, ActionTypeValue actionType, HashMap<String, Object> additionalInputs) {
        // Returns null when the artifact, its data model or a matching data action contract is
        // missing.
        if (artifact == null)
            return null;
        ArtifactDataModel primaryModel = artifact.getArtifactDataModel();
        if (primaryModel == null)
            return null;

        // The category id picks the data service provider that finds the contract.
        String categoryId = primaryModel.getCategoryId();
        DataActionContract dataActionContract = getDataActionContract(artifactManager, artifact,
                categoryId, actionType);
        if (dataActionContract == null)
            return null;

        // The cast assumes the artifact's data model is a DataModel.
        return create(artifactManager, name, label, dataActionContract, actionType,
                (DataModel) primaryModel, additionalInputs);
    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory#delete(com.emc.xcp.artifactmanager.IArtifactManager,
     *      com.emc.xcp.artifactmanager.IArtifact)
     */
    @Override
    public void delete(IArtifactManager artifactManager, IArtifact artifact) {
        if (artifact == null)
            return;

        ArtifactDataModel primaryModel = artifact.getArtifactDataModel();
        if (primaryModel == null)
            return;
        // Only action flows that have a data action are deleted through a handler; other artifacts
        // are left alone.
        if (primaryModel instanceof ActionFlow) {
            DataAction dataAction = ((ActionFlow) primaryModel).getDataAction();
            if (dataAction != null) {
                DataActionContract contract = dataAction.getDataActionContract();
                ActionType actionType = contract.getActionType();
                // The handler is chosen from the contract's action type.
                IActionFlowHandler actionFlowHandler = getActionFlowHandler(actionType.getType());
                if (actionFlowHandler != null) {
                    // Deletion needs only the manager and the artifact, so the contract and inputs
                    // are null.
                    actionFlowHandler.init(artifactManager, artifact, null, null);
                    actionFlowHandler.delete();
                }
            }
        }

    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.IActionFlowHandlerFactory#isActionFlowAction(com.emc.xcp.model.dataservicecontract.DataActionContract)
     */
    @Override
    public boolean isActionFlowAction(DataActionContract contract) {
        // True only when the contract's action type has a registered class that can be
        // instantiated; a handler is built just for this check.
        ActionType actionType = contract.getActionType();
        if (actionType != null) {
            IActionFlowHandler actionFlowHandler = getActionFlowHandler(actionType.getType());
            if (actionFlowHandler != null)
                return true;
        }
        return false;
    }

    /**
     * Asks the category's provider for the contract; on a miss it has the factory update the
     * model's contracts and asks once more. May still return null.
     */
    private static DataActionContract getDataActionContract(IArtifactManager artifactManager,
            IArtifact artifact, String categoryId, ActionTypeValue actionType) {

        DataServiceProvider provider = DataServiceProviderLocator.INSTANCE
                .getDataServiceProvider(categoryId);
        DataModel dataModel = (DataModel) artifact.getArtifactDataModel();
        DataActionContract contract = provider.findDataActionContract(artifactManager, dataModel,
                actionType);
        IDataServiceFactory dsfactory = provider.getDataServiceFactory();
        if (contract == null) {
            dsfactory.updateDataServiceContract(artifactManager, dataModel);
            contract = provider.findDataActionContract(artifactManager, dataModel, actionType);
        }
        return contract;
    }

    /**
     * Getter.
     * 
     * @param actionType
     *            - action type
     * @return IActionFlowHandler
     */
    @SuppressWarnings("rawtypes")
    private IActionFlowHandler getActionFlowHandler(ActionTypeValue actionType) {
        // A handler is built only when the registered class lists IActionFlowHandler among the
        // interfaces it declares itself; Class.getInterfaces does not include those inherited from
        // a superclass. Otherwise, or when the no-argument constructor fails, the error is logged
        // and null returned.
        Class clazz = actionFlowContractContributorList.get(actionType);
        IActionFlowHandler handler = null;
        if (clazz != null) {
            Class[] interfaces = clazz.getInterfaces();
            for (Class interfaceType : interfaces) {
                if (interfaceType == IActionFlowHandler.class) {
                    try {
                        handler = (IActionFlowHandler) clazz.newInstance();
                    } catch (InstantiationException e) {
                        s_logger.error("Error while instantiating IActionFlowHandler for "
                                + "action type : " + actionType.getLiteral(), e);
                    } catch (IllegalAccessException e) {
                        s_logger.error("Error while instantiating IActionFlowHandler for "
                                + "action type : " + actionType.getLiteral(), e);
                    }
                }
            }
        }
        return handler;
    }
}
