/*
 * Builds the default entries of a context menu for each kind of primary model (folders, content,
 * lightweight content, business objects, processes and relations). Each builder appends items in
 * display order to the ContextMenu passed in and returns that same instance. The builders combine
 * shared helpers: page navigation items from the model's page artifacts, action flow items, fixed
 * cut/copy/paste actions, and data action items resolved from contracts or from fixed action flow
 * URNs. Whenever a helper here turns an action instance into a menu entry, it also appends that
 * instance to the menu's action list and wraps it in a new ActionInstanceProperty. Calling a
 * builder twice on one menu appends every entry again, since nothing is cleared.
 */
package com.emc.xcp.artifact.contextmenu.factory;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.contextmenu.contexttree.ContextMenuModelTreeContextProvider;
import com.emc.xcp.artifact.datatypes.provider.RelationContextProvider;
import com.emc.xcp.artifact.datatypes.provider.filter.RelationIdInclusionFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.activity.impl.TaskContractImpl;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;

import internal.com.emc.xcp.artifact.contextmenu.Messages;

import java.util.List;
import java.util.Set;

/**
 * This class provides different default context menus input arguments. These can
 * be used as basis for advanced menu definitions
 * */
class DefaultContextMenus extends ContextMenuBase {

	/**
	 * Method creates the default context menu for base folder
	 * 
	 * @param artifactLocatorCtx
	 *            to locate artifact
	 * @param contextFolderMenu
	 *            base context menu
	 * @return menu containing the actions for the base folder
	 * 
	 * */
	static ContextMenu getDefaultBaseFolderContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		// The page artifacts are looked up once and reused for both the view entry, placed before
		// the folder actions, and the edit entry, placed after them.
		Set<IArtifact> artifactsForPrimaryModel = getPageArtifactsForPrimaryModel(artifactLocatorCtx, contextFolderMenu.getPrimaryModel());
		// createGotoPageItemForArtifacts may return null; the check below then skips the entry, so
		// the menu simply has no view item.
		ContextMenuActionItem gotoPageItem = createGotoPageItemForArtifacts(contextFolderMenu, artifactsForPrimaryModel, "view", artifactLocatorCtx);
		if (gotoPageItem != null) {
			contextFolderMenu.getItems().add(gotoPageItem);
		}
		// Resulting order: view page, create folder, import, separator, cut and copy (only for
		// Folder models), paste, separator, edit page, separator, delete, create from template.
		createCommonFolderMenuItems(contextFolderMenu, artifactLocatorCtx);
		gotoPageItem = createGotoPageItemForArtifacts(contextFolderMenu, artifactsForPrimaryModel, "edit", artifactLocatorCtx);
		if (gotoPageItem != null) {
			contextFolderMenu.getItems().add(gotoPageItem);
		}
		contextFolderMenu.getItems().add(createSeperator());
		// Delete and create-from-template close the base folder menu, after the last separator.
		addDeleteDataActionMenuItem(artifactLocatorCtx, contextFolderMenu);
		// Added only when the default create-document action flow artifact can be found.
		addCreateFromTemplateMenuItem(artifactLocatorCtx, contextFolderMenu);
		return contextFolderMenu;
	}

	/**
	 * Method creates the default context menu for folder
	 * 
	 * @param artifactLocatorCtx
	 *            to locate artifact
	 * @param contextFolderMenu
	 *            base context menu
	 * @return menu containing the actions for the folder
	 * 
	 * */
	static ContextMenu getDefaultFolderContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		// Unlike the base folder menu, every page artifact of the model gets its own goto item,
		// followed by the action flow items. Each group is closed by a separator only when it is
		// non-empty.
		addGotoMenuItems(artifactLocatorCtx, contextFolderMenu);
		addActionFlowMenuItems(artifactLocatorCtx, contextFolderMenu);

		createCommonFolderMenuItems(contextFolderMenu, artifactLocatorCtx);
		addDeleteDataActionMenuItem(artifactLocatorCtx, contextFolderMenu);
		addCreateFromTemplateMenuItem(artifactLocatorCtx, contextFolderMenu);
		return contextFolderMenu;
	}

	

	/**
	 * Method creates the default context menu for base content
	 * 
	 * @param artifactLocatorCtx
	 *            to locate artifact
	 * @param contextFolderMenu
	 *            base context menu
	 * @return menu containing the actions for the base content
	 * 
	 * */
	static ContextMenu getDefaultBaseContentContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		// Follows the same pattern as the base folder menu, but places content actions between the
		// view and edit entries and adds no create-from-template item.
		Set<IArtifact> artifactsForPrimaryModel = getPageArtifactsForPrimaryModel(artifactLocatorCtx, contextFolderMenu.getPrimaryModel());
		ContextMenuActionItem gotoPageItem = createGotoPageItemForArtifacts(contextFolderMenu, artifactsForPrimaryModel, "view", artifactLocatorCtx);
		if (gotoPageItem != null) {
			contextFolderMenu.getItems().add(gotoPageItem);
		}
		createCommonContentMenuItems(contextFolderMenu, artifactLocatorCtx);
		contextFolderMenu.getItems().add(createSeperator());
		gotoPageItem = createGotoPageItemForArtifacts(contextFolderMenu, artifactsForPrimaryModel, "edit", artifactLocatorCtx);
		if (gotoPageItem != null) {
			contextFolderMenu.getItems().add(gotoPageItem);
		}
		contextFolderMenu.getItems().add(createSeperator());
		addDeleteDataActionMenuItem(artifactLocatorCtx, contextFolderMenu);
		return contextFolderMenu;
	}

	/**
	 * Method creates the default context menu for content
	 * 
	 * @param artifactLocatorCtx
	 *            to locate artifact
	 * @param contextFolderMenu
	 *            base context menu
	 * @return menu containing the actions for the content
	 * 
	 * */
	static ContextMenu getDefaultContentContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		// Content order: page items, action flow items, download, edit and cancel-edit file
		// actions where their contracts exist, import new version, cut, copy, then delete.
		addGotoMenuItems(artifactLocatorCtx, contextFolderMenu);
		addActionFlowMenuItems(artifactLocatorCtx, contextFolderMenu);

		createCommonContentMenuItems(contextFolderMenu, artifactLocatorCtx);
		addDeleteDataActionMenuItem(artifactLocatorCtx, contextFolderMenu);
		return contextFolderMenu;
	}

	/**
	 * Method creates the default context menu for light weight object.
	 * 
	 * @param artifactLocatorCtx
	 *            to locate artifact
	 * @param contextFolderMenu
	 *            base context menu
	 * @return menu containing the actions for the light weight content
	 * 
	 * */
	static ContextMenu getLWContentContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		// Shares its first three steps with getDefaultContentContextMenu; only the source of the
		// delete entry differs.
		addGotoMenuItems(artifactLocatorCtx, contextFolderMenu);
		addActionFlowMenuItems(artifactLocatorCtx, contextFolderMenu);

		createCommonContentMenuItems(contextFolderMenu, artifactLocatorCtx);

		// Delete comes from the data action contracts of the lightweight content root type rather
		// than from getDeleteActionContract. If that root artifact or a DELETE contract is
		// missing, no delete entry is added.
		String deleteLWContentActionURN = "urn:xcp:com.emc.xcp.artifact.lightweight.doc:Artifacts/Lightweight Content/rootlightweightcontent.lwcontent";
		addDataActionMenuItemFromRootArtifact(artifactLocatorCtx, contextFolderMenu, ActionTypeValue.DELETE, deleteLWContentActionURN, "delete");
		return contextFolderMenu;
	}

	/**
	 * Create context menu for Business Objects
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextMenu
	 *            {@link ContextMenu} instance for which the closure needs to be
	 *            computed
	 * @return instance of (@link ContextMenu} containing actions
	 */
	static ContextMenu getDefaultBOContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextMenu) {
		// Business objects get no common content or folder items. Cut and copy are built directly
		// from their action type ids, with null as the second argument.
		addGotoMenuItems(artifactLocatorCtx, contextMenu);
		addActionFlowMenuItems(artifactLocatorCtx, contextMenu);
		contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_cut", Messages.LABEL_CUT));
		contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_copy", Messages.LABEL_COPY));
		contextMenu.getItems().add(createSeperator());
		addDeleteDataActionMenuItem(artifactLocatorCtx, contextMenu); 
		return contextMenu;
	}

	/**
	 * Create context menu for Lightweight Business Objects
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextMenu
	 *            {@link ContextMenu} instance for which the closure needs to be
	 *            computed
	 * @return instance of (@link ContextMenu} containing actions for light weight object
	 */
	public static ContextMenu getDefaultLWBOContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextMenu) {
		addGotoMenuItems(artifactLocatorCtx, contextMenu);
		addActionFlowMenuItems(artifactLocatorCtx, contextMenu);
		String deleteLWBusinessObjectActionURN = "urn:xcp:com.emc.xcp.artifact.lightweight.bo:Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj";
		// As in the lightweight content menu, delete is resolved from the DELETE contract of the
		// lightweight business object root type, and it is omitted when none is found.
		addDataActionMenuItemFromRootArtifact(artifactLocatorCtx, contextMenu, ActionTypeValue.DELETE, deleteLWBusinessObjectActionURN, "delete");
		return contextMenu;
	}

	/**
	 * Create context menu for processes
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextMenu
	 *            {@link ContextMenu} instance for which the closure needs to be
	 *            computed
	 * @return instance of (@link ContextMenu} containing actions
	 */
	static ContextMenu getDefaultProcessContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextMenu) {
		// Process menus get no action flow or delete items; all task actions come from
		// createCommonProcessMenuItems.
		addGotoMenuItems(artifactLocatorCtx, contextMenu);
		createCommonProcessMenuItems(contextMenu, artifactLocatorCtx);
		return contextMenu;
	}

	/**
	 * Create context menu for Relations
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextMenu
	 *            {@link ContextMenu} instance for which the closure needs to be
	 *            computed
	 * @return instance of (@link ContextMenu} containing actions
	 */
	static ContextMenu getDefaultRelationContextMenu(IArtifactManager artifactLocatorCtx, ContextMenu contextMenu) {
		// The relation delete item is created inside createCommonRelationMenuItems, which then
		// remaps its id input from the relation context tree.
		addGotoMenuItems(artifactLocatorCtx, contextMenu);
		createCommonRelationMenuItems(contextMenu, artifactLocatorCtx);
		return contextMenu;
	}

	/**
	 * Adds one item per action flow artifact found for the primary model, each mapping its "id"
	 * input, then adds a separator only if the set was non-empty. Example: two action flows give
	 * two items, two actions, two action instance properties and one separator; an empty set adds
	 * nothing.
	 */
	private static void addActionFlowMenuItems(IArtifactManager artifactLocatorCtx, ContextMenu contextMenu) {
		Set<IArtifact> actionFlowArtifacts = getActionFlowArtifactsForPrimaryModel(artifactLocatorCtx, contextMenu.getPrimaryModel());
		addActionFlowMenuItem(artifactLocatorCtx, contextMenu, actionFlowArtifacts);
		if (!actionFlowArtifacts.isEmpty()) {
			contextMenu.getItems().add(createSeperator());
		}
	}

	/**
	 * Example: three page artifacts give three goto items followed by one separator. An empty set
	 * adds nothing, so the menu starts directly with the next group.
	 */
	private static void addGotoMenuItems(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		Set<IArtifact> artifactsForPrimaryModel = getPageArtifactsForPrimaryModel(artifactLocatorCtx, contextFolderMenu.getPrimaryModel());
		addGotoMenuItems(contextFolderMenu, artifactsForPrimaryModel, artifactLocatorCtx);
		if (!artifactsForPrimaryModel.isEmpty()) {
			contextFolderMenu.getItems().add(createSeperator());
		}
	}

	/**
	 * The menu order of action flow items follows the iteration order of the set returned by
	 * getActionFlowArtifactsForPrimaryModel.
	 */
	private static void addActionFlowMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu, Set<IArtifact> actionFlowArtifacts) {
		for (IArtifact artifact : actionFlowArtifacts) {
			addActionFlowMenuItem(artifactLocatorCtx, contextFolderMenu, artifact, "id");
		}
	}

	/**
	 * Method creates the menu item to trigger the artifact and adds that item
	 * to menu.
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextFolderMenu
	 *            base context menu
	 * @return {@link ContextMenuActionItem} containing the action for the
	 *         action flow.
	 * 
	 * */
	public static ContextMenuActionItem addActionFlowMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu, IArtifact artifact, String inputFieldName) {
		// Builds the item and maps the action's inputFieldName input to the primary model's id. It
		// then registers the action on the menu, wraps it in an ActionInstanceProperty, tags the
		// item as an action flow, and appends it. Callers pass "id" for model action flows,
		// "folder_id" or "parent_folder_id" for import, create-folder and template flows, and
		// "r_object_id" for import new version.
		ContextMenuActionItem menuActionFlowItem = createActionFlowItem(artifactLocatorCtx, artifact, contextFolderMenu);
		ContextMenuActionUtil.updateIDInputMapping(artifactLocatorCtx, contextFolderMenu.getPrimaryModel(), menuActionFlowItem.getAction(), inputFieldName);

		contextFolderMenu.getActions().add(menuActionFlowItem.getAction());

		// Each action registered on the menu gets its own ActionInstanceProperty that refers to
		// that same action instance.
		ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
		aiProperty.setActionInstance(menuActionFlowItem.getAction());
		contextFolderMenu.getActionInstanceProperty().add(aiProperty);

		menuActionFlowItem.getActionProperties().add(getStringProperty("menu_action_name", "action_flow"));
		contextFolderMenu.getItems().add(menuActionFlowItem);
		return menuActionFlowItem;
	}

	/**
	 * Overload that takes the already resolved set and adds one goto item per artifact. It adds no
	 * separator; the calling overload decides that.
	 */
	private static void addGotoMenuItems(ContextMenu contextFolderMenu, Set<IArtifact> artifactsForPrimaryModel, IArtifactManager locatorCtx) {
		for (IArtifact artifact : artifactsForPrimaryModel) {
			ContextMenuActionItem item = createGotoMenuItem(contextFolderMenu, artifact, locatorCtx);
			contextFolderMenu.getItems().add(item);
		}
	}

	/**
	 * Builds the delete item from the action returned by getDeleteActionContract, registers it
	 * like the other helpers, and returns the item so createCommonRelationMenuItems can adjust its
	 * input mapping.
	 */
	private static ContextMenuActionItem addDeleteDataActionMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		DataAction deleteAction = getDeleteActionContract(artifactLocatorCtx, contextFolderMenu);

		ContextMenuActionItem menuDeleteItem = getContextMenuActionItemForAction(contextFolderMenu, deleteAction, "delete");
		menuDeleteItem.setLabel(Messages.LABEL_DELETE);

		Action action = ContextMenuActionUtil.getAction(menuDeleteItem);
		action.setProperty("redirectStyle", "none", ValueType.STRING);

		// The item only references the action; the action must also be registered in the menu's
		// action list and wrapped in the property below.
		contextFolderMenu.getActions().add(deleteAction);

		ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
		aiProperty.setActionInstance(deleteAction);
		contextFolderMenu.getActionInstanceProperty().add(aiProperty);

		contextFolderMenu.getItems().add(menuDeleteItem);
		return menuDeleteItem;

	}

	/**
	 * Method creates the menu item based on root artifact data contract
	 * {@code DataActionContract}, its actionType and adds same to menu
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextFolderMenu
	 *            base context menu
	 * @param action
	 *            reference to {@code ActionTypeValue}
	 * @param urn
	 *            root artifact contract urn
	 * @param actionID
	 * 
	 * @return {@link ContextMenuActionItem} for the data action created from
	 *         root artifact data contract, or null if none was found
	 * 
	 * */

	private static ContextMenuActionItem addDataActionMenuItemFromRootArtifact(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu, ActionTypeValue action, String urn,
			String actionID) {

		// Looks up the root artifact by URN and scans its type's data action contracts for the
		// first whose action type equals the requested one; the break ignores later matches.
		// Returns null and adds nothing when the artifact is missing, its data model is not a
		// DataType, or no contract matches.
		ContextMenuActionItem menuItem = null;
		DataAction dataAction = null;

		IArtifact rootArtifact = artifactLocatorCtx.getArtifact(urn);

		// instanceof also rejects a null data model.
		if (rootArtifact != null && rootArtifact.getArtifactDataModel() instanceof DataType) {

			DataType type = (DataType) rootArtifact.getArtifactDataModel();
			List<DataActionContract> rootArtifactDataContracts = type.getDataActionContracts();

			for (DataActionContract contract : rootArtifactDataContracts) {
				if (action.equals(contract.getActionType().getType())) {
					dataAction = (DataAction) ContextMenuActionUtil.createDataServiceInstanceFromContract(artifactLocatorCtx, contract, contextFolderMenu);
					// The contract's id input is mapped to the primary model's id before the menu
					// item is built from the action.
					ContextMenuActionUtil.updateIDInputMapping(artifactLocatorCtx, contextFolderMenu.getPrimaryModel(), dataAction);
					break;
				}
			}
		}
		if (dataAction == null)
			return null;
		menuItem = getContextMenuActionItemForAction(contextFolderMenu, dataAction, actionID);
		// The label is the delete label whatever action type was requested; both callers in this
		// class pass ActionTypeValue.DELETE.
		menuItem.setLabel(Messages.LABEL_DELETE);

		Action action1 = ContextMenuActionUtil.getAction(menuItem);
		action1.setProperty("redirectStyle", "none", ValueType.STRING);

		contextFolderMenu.getActions().add(dataAction);

		ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
		aiProperty.setActionInstance(dataAction);
		contextFolderMenu.getActionInstanceProperty().add(aiProperty);

		contextFolderMenu.getItems().add(menuItem);

		return menuItem;
	}

	/**
	 * Method creates the menu item based on core task action contract
	 * {@code DataActionContract}, its actionType and adds same to menu
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextFolderMenu
	 *            base context menu
	 * @param label
	 * 
	 * @param actionId
	 *            core task data action id
	 * 
	 * @return {@link ContextMenuActionItem} for the custom data action, or
	 *         null if no contract exists for the action id
	 * 
	 * */

	private static ContextMenuActionItem addCustomTaskDataActionMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu, String label, String actionId) {
		// Resolves a custom data action contract by its action id. When none exists, nothing is
		// added and null is returned, which createCommonContentMenuItems checks before mapping
		// inputs. No input mapping is done here.
		ContextMenuActionItem menuActionItem = null;

		DataActionContract dataActionContract = DataServiceUtility.getCustomDataActionFromActionId(artifactLocatorCtx, actionId);
		if (dataActionContract != null) {
			ActionInstance actionInstance = null;

			// Both trailing arguments are null here, whereas addTaskDataActionMenuItem passes the
			// primary model as the fourth argument.
			actionInstance = WidgetDataServiceUtility.createDataServiceInstanceFromContract(artifactLocatorCtx, contextFolderMenu, dataActionContract, null, null);

			menuActionItem = getContextMenuActionItemForAction(contextFolderMenu, actionInstance, actionId);
			menuActionItem.setLabel(label);

			contextFolderMenu.getActions().add(actionInstance);

			ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
			aiProperty.setActionInstance(actionInstance);
			contextFolderMenu.getActionInstanceProperty().add(aiProperty);

			contextFolderMenu.getItems().add(menuActionItem);
			return menuActionItem;
		} else {
			return null;
		}
	}

	/**
	 * Method creates the menu item based on core task action contract
	 * {@code DataActionContract}, its actionType and adds same to menu
	 * 
	 * @param artifactLocatorCtx
	 *            instance of {@link IArtifactManager}
	 * @param contextFolderMenu
	 *            base context menu
	 * @param actionType
	 * @param label
	 * 
	 * @param contextTree
	 *            context tree for the task
	 * 
	 * */

	private static void addTaskDataActionMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu, ActionTypeValue actionType, String label, CompositeNode contextTree) {
		// Finds a contract for the action type and turns it into a menu item, then maps its "id"
		// input from the task node of the given context tree. If no contract is found, the menu is
		// left unchanged.
		DataActionContract dataActionContract = null;

		DataModel primaryModel = contextFolderMenu.getPrimaryModel();

		// if there are data action contracts in TaskContract of Task Definition that take priority over those from the Package/Process
		if (isTaskContractModel(primaryModel)) {
			dataActionContract = TaskContractModelUtils.getDataActionContract(((TaskContract) primaryModel).getDataServiceContracts(), actionType);
		}

		// Fallback: the contract defined for the current task, used when the model is not a task
		// contract or its own contracts have no entry for this action type.
		if (dataActionContract == null) {
			dataActionContract = TaskContractModelUtils.getDataActionContractFromCurrentTask(actionType, artifactLocatorCtx);
		}

		if (dataActionContract != null) {
			ContextMenuActionItem menuActionItem;
			ActionInstance actionInstance = null;

			// If an action flow is bound to the contract, the item triggers that flow. Otherwise a
			// data service instance is created from the contract, and its datasource action type
			// value becomes the item's action id.
			IArtifact artifact = ActionFlowUtility.findActionFlowForDataActionContract(artifactLocatorCtx, dataActionContract);
			if (artifact != null) {
				ActionFlow actionFlow = (ActionFlow) artifact.getArtifactDataModel();
				menuActionItem = createActionFlowItem(artifactLocatorCtx, contextFolderMenu, actionFlow);
				actionInstance = menuActionItem.getAction();
			} else {
				actionInstance = WidgetDataServiceUtility.createDataServiceInstanceFromContract(artifactLocatorCtx, contextFolderMenu, dataActionContract, primaryModel, null);
				menuActionItem = getContextMenuActionItemForAction(contextFolderMenu, actionInstance, DataServiceUtility.getActionTypeValue(actionInstance, "datasource"));
			}

			// The "id" input is mapped from the task/id node only when both the tree and its
			// "task" child exist; otherwise no id mapping is added here.
			if (contextTree != null) {
				CompositeNode dataContextNode = (CompositeNode) contextTree.getChildNode("task");
				if (dataContextNode != null) {
					final ContextNode modelFieldContextNode = dataContextNode.getChildNode("id");
					ContextMenuActionUtil.updateInputMapping(artifactLocatorCtx, primaryModel, actionInstance, "id", modelFieldContextNode);
				}
			}

			// The label is set after either branch, so action flow items and data service items
			// both carry the caller's label.
			menuActionItem.setLabel(label);
			contextFolderMenu.getActions().add(actionInstance);

			ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
			aiProperty.setActionInstance(actionInstance);
			contextFolderMenu.getActionInstanceProperty().add(aiProperty);

			contextFolderMenu.getItems().add(menuActionItem);
		}
	}

	/**
	 * Identifies a task contract model by its category id; a match lets addTaskDataActionMenuItem
	 * read contracts directly from the model first.
	 */
	private static boolean isTaskContractModel(DataModel primaryModel) {
		return primaryModel.getCategoryId().equals("com.emc.ide.artifact.process.activity.taskcontract"); //$NON-NLS-1$
	}

	/**
	 * Adds the create-from-template action flow with its folder_id input mapped to the model id,
	 * but only when that action flow artifact can be found.
	 */
	private static void addCreateFromTemplateMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		IArtifact actionFlow = artifactLocatorCtx.getArtifact("urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/default_create_docu.actionflow");
		if (actionFlow != null) {
			addActionFlowMenuItem(artifactLocatorCtx, contextFolderMenu, "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/default_create_docu.actionflow", "folder_id",
					Messages.LABEL_CREATE_FROM_TEMPLATE);
		}
	}

	/**
	 * Resolves the artifact by URN, delegates to the four-argument overload, then replaces the
	 * label on the returned item.
	 */
	private static ContextMenuActionItem addActionFlowMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu, String actionFlowUrn, String inputIdField, String menuItemLabel) {
		ContextMenuActionItem newMenuItem = addActionFlowMenuItem(artifactLocatorCtx, contextFolderMenu, artifactLocatorCtx.getArtifact(actionFlowUrn), inputIdField);
		newMenuItem.setLabel(menuItemLabel);
		return newMenuItem;
	}

	/**
	 * Adds the import-new-version action flow, mapping r_object_id to the model id and
	 * r_object_type and object_name from fields of the same names. It then sets the redirect to
	 * "none" through setRedirectProperty and labels the item.
	 */
	private static ContextMenuActionItem createImportNewVersionTemplateMenuItem(IArtifactManager artifactLocatorCtx, ContextMenu contextFolderMenu) {
		IArtifact actionFlow = artifactLocatorCtx.getArtifact("urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/def_inv_af.actionflow");
		ContextMenuActionItem menuCreateItem = addActionFlowMenuItem(artifactLocatorCtx, contextFolderMenu, actionFlow, "r_object_id");
		ContextMenuActionUtil.updateInputMapping(artifactLocatorCtx, contextFolderMenu.getPrimaryModel(), menuCreateItem.getAction(), "r_object_type", "r_object_type");
		ContextMenuActionUtil.updateInputMapping(artifactLocatorCtx, contextFolderMenu.getPrimaryModel(), menuCreateItem.getAction(), "object_name", "object_name");
		Action action = ContextMenuActionUtil.getAction(menuCreateItem);
		WidgetDataServiceUtility.setRedirectProperty(action, "none", null, null, null, null, null, false, null, null, artifactLocatorCtx);
		menuCreateItem.setLabel(Messages.LABEL_IMPORTNEWVERSION);
		return menuCreateItem;
	}

	/**
	 * Folder group: create folder, import, a separator, cut and copy only when the primary model
	 * is a Folder, paste always, and a closing separator. Example: a non-Folder model gets create
	 * folder, import, separator, paste, separator.
	 */
	private static void createCommonFolderMenuItems(ContextMenu contextMenu, IArtifactManager artifactLocatorCtx) {

		addCreateFolderMenuItem(contextMenu, artifactLocatorCtx);
		addImportMenuItem(contextMenu, artifactLocatorCtx);
		contextMenu.getItems().add(createSeperator());
		if (contextMenu.getPrimaryModel() instanceof Folder) {
			contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_cut", Messages.LABEL_CUT));
			contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_copy", Messages.LABEL_COPY));
		}
		contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_paste", Messages.LABEL_PASTE));
		contextMenu.getItems().add(createSeperator());
	}

	/**
	 * Content group: download, edit and cancel-edit file are each added only when their custom
	 * contract exists, and each gets its id input mapped only then. Import new version, cut and
	 * copy follow, with separators.
	 */
	private static void createCommonContentMenuItems(ContextMenu contextMenu, IArtifactManager artifactLocatorCtx) {
		ContextMenuActionItem dnldFileItem = addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_DOWNLOADFILE, "xcp_downloadfile");
		if (dnldFileItem != null)
			ContextMenuActionUtil.updateIDInputMapping(artifactLocatorCtx, contextMenu.getPrimaryModel(), dnldFileItem.getAction());
		ContextMenuActionItem editFileItem = addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_EDITFILE, "xcp_editfile");
		if (editFileItem != null)
			ContextMenuActionUtil.updateIDInputMapping(artifactLocatorCtx, contextMenu.getPrimaryModel(), editFileItem.getAction());
		ContextMenuActionItem cnlEditFileItem = addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_CANCELEDIT, "xcp_canceledit");
		if (cnlEditFileItem != null)
			ContextMenuActionUtil.updateIDInputMapping(artifactLocatorCtx, contextMenu.getPrimaryModel(), cnlEditFileItem.getAction());
		addImportNewVersionMenuItem(contextMenu, artifactLocatorCtx);
		contextMenu.getItems().add(createSeperator());

		contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_cut", Messages.LABEL_CUT));
		contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_copy", Messages.LABEL_COPY));
		contextMenu.getItems().add(createSeperator());
	}

	/**
	 * Builds the context-menu expression context tree for the primary model once and shares it
	 * with every task action added below, so each one can map its id from the same task node.
	 */
	private static void createCommonProcessMenuItems(ContextMenu contextMenu, IArtifactManager artifactLocatorCtx) {
		ContextMenuModelTreeContextProvider provider = new ContextMenuModelTreeContextProvider();
		final CompositeNode contextTree = (CompositeNode) provider.createContextTreeNode(ExprContextTreeConfig.getInstance().setTreeConfig(ContextTreeConfigDirEntry.CONTEXT_MENU_CONTEXT)
				.setArtifactLocatorCtx(artifactLocatorCtx).setContextMenuCtx(contextMenu));

		contextMenu.getItems().add(createActionForActionType(contextMenu, null, "xcp_task_gotopage", Messages.VIEW));

		// isTask becomes true only when the tree's root data is a TaskContractImpl. It decides
		// whether complete, reject, repeat and delegate come from task contracts or from the
		// custom invoker actions.
		boolean isTask = false;

		Object data = contextTree.getData();
		if (null != data && data instanceof TaskContractImpl) {
			isTask = true;
		}

		// Acquire is attempted in both cases; each call here adds an item only if a contract is
		// found.
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.ACQUIRE_TASK, Messages.LABEL_ACQUIRE_TASK, contextTree);
		if (isTask) {
			addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.COMPLETE_TASK, Messages.LABEL_COMPLETE_TASK, contextTree);
			addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.REJECT_TASK, Messages.LABEL_REJECT_TASK, contextTree);
			addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.REPEAT_TASK, Messages.LABEL_REPEAT_TASK, contextTree);
			addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.DELEGATE_TASK, Messages.LABEL_DELEGATE_TASK, contextTree);
		} else {
			addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_COMPLETE_TASK, "xcp_invoker_complete_task");
			addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_REJECT_TASK, "xcp_invoker_reject_task");
			addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_REPEAT_TASK, "xcp_invoker_repeat_task");
			addCustomTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, Messages.LABEL_DELEGATE_TASK, "xcp_invoker_delegate_task");
		}

		// Assign, unassign, reassign, hold, change work queue and unhold are attempted whatever
		// isTask is, and appear in this order after the branch above.
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.ASSIGN_TASK, Messages.LABEL_ASSIGN_TASK, contextTree);
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.UNASSIGN_TASK, Messages.LABEL_UNASSIGN_TASK, contextTree);
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.REASSIGN_TASK, Messages.LABEL_REASSIGN_TASK, contextTree);
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.HOLD_TASK, Messages.LABEL_HOLD_TASK, contextTree);
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.CHANGE_WORK_QUEUE, Messages.LABEL_CHANGE_WORKQUEUE_TASK, contextTree);
		addTaskDataActionMenuItem(artifactLocatorCtx, contextMenu, ActionTypeValue.UNHOLD_TASK, Messages.LABEL_UNHOLD_TASK, contextTree);

	}

	/**
	 * Creates the delete item, then builds the relation context tree restricted by the id
	 * inclusion filter, and remaps the delete action's "id" input from that tree's "id" child
	 * node.
	 */
	private static void createCommonRelationMenuItems(ContextMenu contextMenu, IArtifactManager artifactLocatorCtx) {
		ContextMenuActionItem menuDeleteItem = addDeleteDataActionMenuItem(artifactLocatorCtx, contextMenu);
		RelationContextProvider provider = new RelationContextProvider();
		CompositeNode contextNode = provider.getContextTree(artifactLocatorCtx, contextMenu.getPrimaryModel(),
				new ContextNodeFilter[] { RelationIdInclusionFilter.ID_INCLUSION_FILTER });
		contextNode.getChildNodes(new ContextNodeFilter[0]);
		final ContextNode modelFieldContextNode = contextNode.getChildNode("id");
		ContextMenuActionUtil.updateInputMapping(artifactLocatorCtx, contextMenu.getPrimaryModel(), menuDeleteItem.getAction(), "id", modelFieldContextNode);

	}

	/**
	 * Ignores the item returned by createImportNewVersionTemplateMenuItem, which has already
	 * appended it to the menu.
	 */
	private static void addImportNewVersionMenuItem(ContextMenu contextFolderMenu, IArtifactManager artifactLocatorCtx) {
		createImportNewVersionTemplateMenuItem(artifactLocatorCtx, contextFolderMenu);
	}

	/**
	 * Adds the import action flow with folder_id mapped to the model id, then flags the item with
	 * the boolean property isDropDefaultAction set to true.
	 */
	private static void addImportMenuItem(ContextMenu contextFolderMenu, IArtifactManager artifactLocatorCtx) {
		ContextMenuActionItem createActionItem = addActionFlowMenuItem(artifactLocatorCtx, contextFolderMenu, "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/def_imp_af.actionflow", "folder_id",
				Messages.LABEL_IMPORTFILE);
		createActionItem.getActionProperties().add(ContextMenuUtil.getBooleanProperty("isDropDefaultAction", "true"));
	}

	/**
	 * Adds the create-folder action flow, mapping its parent_folder_id input to the primary model
	 * id.
	 */
	private static void addCreateFolderMenuItem(ContextMenu contextFolderMenu, IArtifactManager artifactLocatorCtx) {
		addActionFlowMenuItem(artifactLocatorCtx, contextFolderMenu, "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/def_create_folder.actionflow", "parent_folder_id", Messages.LABEL_CREATEFOLDER);
	}

}
