/*
 * Builds, looks up and deletes context-menu artifacts tied to a primary data model.
 * createContextMenu reads the "PrimaryModel" entry from the context map and deletes any existing
 * menu artifact whose primary model has the same URN. For a supported category it then makes a
 * bare menu with newContextMenu and passes it to a category-specific builder, which fills it
 * through DefaultContextMenus. Every lookup scans the full set of artifacts in the context-menu
 * category. Task contracts are matched by name plus the URN of their owning process, not by their
 * own URN. The remaining helpers find action properties by name and keep only the menu items whose
 * action names appear in the menu's own action list.
 */
package com.emc.xcp.artifact.contextmenu.factory;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.ContextMenuFactory;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import internal.com.emc.xcp.artifact.contextmenu.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ContextMenuUtil. contains util method for context menu
 * 
 */
public class ContextMenuUtil extends ContextMenuBase {

	/**
	 * Filled once in the static block; a contains() check on this list decides whether
	 * createContextMenu builds a menu at all or returns null.
	 */
	public static final List<String> parentCategories;
	static {
		parentCategories = new ArrayList<String>();
		parentCategories.add("com.emc.xcp.artifact.folder");
		parentCategories.add("com.emc.xcp.artifact.doc");
		parentCategories.add("com.emc.xcp.artifact.lightweight.doc");
		parentCategories.add("com.emc.xcp.artifact.bo");
		parentCategories.add("com.emc.xcp.artifact.lightweight.bo");
		parentCategories.add("com.emc.xcp.artifact.cabinet");
		parentCategories.add("com.emc.xcp.artifact.relation");
		parentCategories.add("com.emc.ide.artifact.process");
		parentCategories.add("com.emc.ide.artifact.process.activity.taskcontract");
	}

	public static ContextMenu createContextMenu(IArtifactManager artifactManager, Map<String, Object> context) {

		// Snapshot of every context-menu artifact; later lookups and all builders work from this
		// set.
		Set<IArtifact> contactMenuArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.contextmenu");

		// Precondition: the context must map "PrimaryModel" to a DataModel; a missing entry leaves
		// primaryModel null and the getUrn call below throws a NullPointerException.
		DataModel primaryModel = (DataModel) context.get("PrimaryModel");

		IArtifact existingContextMenuArtifact = getContextMenuForArtifact(primaryModel.getUrn(), contactMenuArtifacts);

		// The old menu is deleted before the category check, so a model of an unlisted category
		// still loses its menu and gets null back. The set is re-read so the builders never see
		// the deleted artifact.
		if (existingContextMenuArtifact != null) {
			artifactManager.deleteArtifact(existingContextMenuArtifact.getUrn());
			contactMenuArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.contextmenu");
		}

		if (parentCategories.contains(primaryModel.getCategoryId())) {

			// The new menu is created only for listed categories and already carries the primary
			// model, its name and the default label.
			ContextMenu retVal = newContextMenu(artifactManager, context);
			// Folders and cabinets share one builder, which picks the base or full folder menu
			// from the data type hierarchy.
			if (primaryModel.getCategoryId().equals("com.emc.xcp.artifact.folder")
					|| primaryModel.getCategoryId().equals("com.emc.xcp.artifact.cabinet")) {
				return createFolderMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.xcp.artifact.doc")) {
				return createDocumentMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.xcp.artifact.lightweight.bo")) {
				return createLWBusinessObjectMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.xcp.artifact.bo")) {
				return createBusinessObjectMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.xcp.artifact.lightweight.doc")) {
				return createLWDocumentMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.ide.artifact.process")) {
				// Processes and task contracts both get the default process menu, with the same
				// optional label override.
				return createProcessTaskMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.ide.artifact.process.activity.taskcontract")) {
				return createProcessTaskMenu(artifactManager, context, contactMenuArtifacts, retVal);

			} else if (primaryModel.getCategoryId().equals("com.emc.xcp.artifact.relation")) {
				return createRelationMenu(artifactManager, context, contactMenuArtifacts, retVal);

			}

		}

		// Reached only for categories missing from parentCategories, because every listed category
		// has a branch above.
		return null;
	}

	/**
	 * Linear scan that returns the first menu whose primary model URN equals primaryModelId. Menus
	 * with no primary model or a null URN are skipped, and null is returned when nothing matches.
	 */
	static IArtifact getContextMenuForArtifact(String primaryModelId, Set<IArtifact> contactMenuArtifacts) {
		IArtifact existingContextMenuArtifact = null;
		for (IArtifact contextMenuArtifact : contactMenuArtifacts) {
			ContextMenu contextMenu = (ContextMenu) contextMenuArtifact.getArtifactDataModel();
			if (contextMenu.getPrimaryModel() != null
					&& contextMenu.getPrimaryModel().getUrn() != null
					&& contextMenu.getPrimaryModel().getUrn().equals(primaryModelId)) {
				existingContextMenuArtifact = contextMenuArtifact;
				break;
			}
		}
		return existingContextMenuArtifact;
	}

	/**
	 * Builds a ContextMenu named after the primary model and labelled Messages.CONTEXT_MENU;
	 * nothing here registers it with the artifact manager.
	 */
	public static ContextMenu newContextMenu(IArtifactManager artifactManager, Map<String, Object> context) {

		DataModel primaryModel = (DataModel) context.get("PrimaryModel");

		ContextMenu retVal = ContextMenuFactory.eINSTANCE.createContextMenu();
		retVal.setPrimaryModel(primaryModel);
		retVal.setName(retVal.getPrimaryModel().getName());
		retVal.setLabel(Messages.CONTEXT_MENU);

		return retVal;

	}

	/**
	 * Task contracts take a separate path because their menus are matched by name and owning
	 * process rather than by URN.
	 */
	public static IArtifact getContextMenuForDataModel(IArtifactLocator artifactManager, ArtifactDataModel dataModel) {
		Set<IArtifact> contactMenuArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.contextmenu");

		if (dataModel.getCategoryId().equals("com.emc.ide.artifact.process.activity.taskcontract")) {
			return getTaskContextMenu(dataModel, contactMenuArtifacts);
		} else {
			return getContextMenuForArtifact(dataModel.getUrn(), contactMenuArtifacts);
		}

	}

	/**
	 * The argument must be a TaskContract, since it is cast below. Two contracts both named
	 * "Review" in different processes therefore map to different menus, while the same name in the
	 * same process matches.
	 */
	public static IArtifact getTaskContextMenu(ArtifactDataModel taskContract, Set<IArtifact> contactMenuArtifacts) {
		for (IArtifact contextMenuArtifact : contactMenuArtifacts) {
			ContextMenu existingContextMenu = (ContextMenu) contextMenuArtifact.getArtifactDataModel();
			DataModel existingPrimaryModel = existingContextMenu.getPrimaryModel();
			if (existingPrimaryModel != null && TaskContractModelUtils.isTaskContract(existingPrimaryModel)) {
				if (existingPrimaryModel.getName().equals(taskContract.getName())) {
					com.emc.xcp.model.processmodel.process.Process taskProcess = TaskContractModelUtils
							.getProcess((TaskContract) taskContract);
					com.emc.xcp.model.processmodel.process.Process existingTaskProcess = TaskContractModelUtils
							.getProcess((TaskContract) existingPrimaryModel);
					// The name alone is not unique across processes, so the owning process URNs
					// must also agree.
					if (taskProcess.getUrn().equals(existingTaskProcess.getUrn())) {
						return contextMenuArtifact;
					}
				}
			}
		}

		return null;
	}

	private static ContextMenu createProcessTaskMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {
		// An optional "LABEL" context entry replaces the default label; only process and task
		// menus honour it.
		if (context.get("LABEL") != null) {
			retVal.setLabel((String) context.get("LABEL"));
		}
		return DefaultContextMenus.getDefaultProcessContextMenu(artifactManager, retVal);
	}

	private static ContextMenu createRelationMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {

		return DefaultContextMenus.getDefaultRelationContextMenu(artifactManager, retVal);

	}

	private static ContextMenu createBusinessObjectMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {

		return DefaultContextMenus.getDefaultBOContextMenu(artifactManager, retVal);

	}

	private static ContextMenu createLWBusinessObjectMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {
		return DefaultContextMenus.getDefaultLWBOContextMenu(artifactManager, retVal);
	}

	private static ContextMenu createLWDocumentMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {

		return DefaultContextMenus.getLWContentContextMenu(artifactManager, retVal);
	}

	private static ContextMenu createFolderMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {

		// Root data types get the base folder menu and types with a super type get the full folder
		// menu; any other type falls back to the base menu.
		if (isBaseType(retVal.getPrimaryModel())) {
			return DefaultContextMenus.getDefaultBaseFolderContextMenu(artifactManager, retVal);
		} else if (((DataType) retVal.getPrimaryModel()).getSuperType() != null) {
			return DefaultContextMenus.getDefaultFolderContextMenu(artifactManager, retVal);
		} else {
			return DefaultContextMenus.getDefaultBaseFolderContextMenu(artifactManager, retVal);
		}
	}

	private static ContextMenu createDocumentMenu(IArtifactManager artifactManager,
			Map<String, Object> context, Set<IArtifact> contactMenuArtifacts, ContextMenu retVal) {

		// Same choice as for folders: the full content menu applies only to non-root documents
		// that have a super type.
		if (isBaseType(retVal.getPrimaryModel())) {
			return DefaultContextMenus.getDefaultBaseContentContextMenu(artifactManager, retVal);
		} else if (((Document) retVal.getPrimaryModel()).getSuperType() != null) {
			return DefaultContextMenus.getDefaultContentContextMenu(artifactManager, retVal);
		} else {
			return DefaultContextMenus.getDefaultBaseContentContextMenu(artifactManager, retVal);
		}
	}

	/**
	 * A model that is not a DataType is never treated as a base type.
	 */
	private static boolean isBaseType(DataModel primaryModel) {
		return primaryModel instanceof DataType ? DataTypeUtil.isRootDataType((DataType) primaryModel) : false;
	}

	/**
	 * Called when an artifact is deleted so that its menu goes with it; only the first matching
	 * menu is removed.
	 */
	public static void removeContextMenuFromArtifactDeletion(IArtifactManager artifactManager, IArtifact artifact) {
		Set<IArtifact> contactMenuArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.contextmenu");
		IArtifact existingContextMenuArtifact = getContextMenuForArtifact(artifact.getUrn(), contactMenuArtifacts);
		if (existingContextMenuArtifact != null) {
			artifactManager.deleteArtifact(existingContextMenuArtifact.getUrn());
		}
	}

	/**
	 * Returns the position of the first action property named xcpKey, or -1 when there is none, so
	 * callers can replace or remove it in place.
	 */
	public static int getPropertyIndex(String xcpKey, Item menuItem) {
		List<Property> props = menuItem.getActionProperties();
		for (int index = 0; index < props.size(); index++) {
			if (props.get(index).getName().equals(xcpKey)) {
				return index;
			}
		}
		return -1;
	}

	
	/**
	 * Returns the first action property with the given name, or null when the item has no
	 * properties or none match.
	 */
	public static Property getActionProperty(Item menuItem, String propertyName) {
		Property retVal = null;
		if(menuItem.getActionProperties().size()>0){	
			for(Property actionProp: menuItem.getActionProperties()){
				if (actionProp.getName().equals(propertyName)) {
					retVal = actionProp;
					break;
				}
			}	
		}
		return retVal;
	}
	
	/**
	 * Keeps, in menu.getItems() order, only the action items whose action instance shares a name
	 * with an entry in menu.getActions(). Items of other types and items with no action are
	 * dropped.
	 */
	public static List<ContextMenuActionItem> getMenuItemsWithDataService(ContextMenu menu){
		List<ContextMenuActionItem> menuItems = new ArrayList<ContextMenuActionItem>();
		List<ActionInstance> meunuActionInstancesAdded = new ArrayList<ActionInstance>();
		
		meunuActionInstancesAdded.addAll(menu.getActions());
		
		for(Item menuItem: menu.getItems()) {
			if(menuItem instanceof ContextMenuActionItem) {
				ContextMenuActionItem actionItem = (ContextMenuActionItem)menuItem;
				ActionInstance actionInstance = actionItem.getAction();
				if(actionInstance != null) {
					if(isActionInstanceInList(meunuActionInstancesAdded, actionInstance)){
						menuItems.add(actionItem);
					}
				}
			}
		}
		
		return menuItems;
	}
	
	/**
	 * Matches by name only, not by identity; an empty list yields false.
	 */
	public static boolean isActionInstanceInList(List<ActionInstance> actionInstances, ActionInstance actionInstanceCheck ) {
		boolean result = false;
		for(ActionInstance actionInstance: actionInstances) {
			if(actionInstanceCheck.getName().equals(actionInstance.getName())) {
				result = true;
				break;
			}
		}
		return result;
	}
}
