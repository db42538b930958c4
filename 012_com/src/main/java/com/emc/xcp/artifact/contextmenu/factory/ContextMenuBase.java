/*
 * Builds and copies the model objects behind a context menu: generic action items, items that
 * launch an action flow or run a data-service action, delete actions matched to the menu's primary
 * model, and go-to-page items for view or edit pages. Pages and action flows become candidates
 * through artifact filters that match their primary model to a given data model by URN. Every
 * builder starts from getContextMenuActionItem, then attaches an action instance, applies defaults
 * from the action type and sets a label. IDs come from generateUniqueID, which only sees items
 * already in the menu, so each new item must be added to the menu before the next ID is made.
 * sortStringUtil orders items by label with a locale collator.
 */
package com.emc.xcp.artifact.contextmenu.factory;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.xcp.artifact.datatypes.dataactions.DataTypeDataActionUtility;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.ContextMenuFactory;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.contextmenu.SeperatorItem;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.model.datatypes.LightWeightDocument;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;

import internal.com.emc.xcp.artifact.contextmenu.Messages;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Base class for ContextMenu operations
 */
public abstract class ContextMenuBase implements UITemplateConstants {
    /**
     * Base for every item ID; generateUniqueID adds a numeric suffix when the bare prefix is
     * taken, for example contextmenu_action2.
     */
    private static final String ID_PREFIX = "contextmenu_action";

    public static final String SHOW_SUCCESS = "showSuccess";
    public static final String SHOW_CONFIRMATION = "showConfirmation";

    protected static final String VIEW = "view";
    protected static final String EDIT = "edit";

    public static final String MENU_ACTION_NAME = "menu_action_name";

    public static final String ACTION_FLOW = "action_flow";

    public static final String DEFAULT_LINK = "default_link";
    public static final String ENABLE_DND = "isDropDefaultAction";

    protected static final String LABEL_VIEW = "View";
    protected static final String LABEL_EDIT = "Edit Info";

    public final static String REDIRECT_STYLE = "redirect_style";

    /**
     * Names of the two boolean properties that getContextMenuActionItem adds to every new item,
     * each with an empty value.
     */
    public static final String EXP_IS_HIDDEN = "isHidden";
    public static final String EXP_IS_DISABLED = "isDisabled";

    /**
     * Creates a {@link ContextMenuActionItem}.
     */
    static ContextMenuActionItem createContextMenuActionItem() {
        ContextMenuActionItem contextMenuItem = ContextMenuFactory.eINSTANCE.createContextMenuActionItem();
        return contextMenuItem;
    }

    /**
     * Creates a {@link SeperatorItem}.
     */
    public static SeperatorItem createSeperator() {
        return ContextMenuFactory.eINSTANCE.createSeperatorItem();
    }

    /**
     * Builds the default item: a fixed label, the bare ID prefix, the isHidden and isDisabled
     * properties, and an object property named action whose Action has actionType xcp_none. The ID
     * is not checked against any menu, so callers that need a distinct ID must replace it, as
     * getContextMenuActionItemForAction does.
     */
    public static ContextMenuActionItem getContextMenuActionItem() {
        // Create a context menu item
        ContextMenuActionItem menuItem = createContextMenuActionItem();
        menuItem.setLabel(Messages.LABEL_CONTEXT_MENU_ACTION);
        // Callers that add the item to a menu must overwrite this ID, since it is the same for
        // every item built here.
        menuItem.setId(ID_PREFIX);

        // Boolean property for hideWhen
        menuItem.getActionProperties().add(getBooleanProperty(EXP_IS_HIDDEN, ""));

        // Boolean property for disableWhen
        menuItem.getActionProperties().add(getBooleanProperty(EXP_IS_DISABLED, ""));

        // Property to indicate action type as none
        ObjectProperty objProp = UITemplateFactory.eINSTANCE.createObjectProperty();
        objProp.setName("action");
        Action action = UITemplateFactory.eINSTANCE.createAction();
        action.setProperty("actionType", "xcp_none", ValueType.STRING);
        objProp.setAction(action);
        menuItem.getActionProperties().add(objProp);

        return menuItem;
    }

    // Populates the context menu item with the data from action contract
    public static ContextMenuActionItem getContextMenuActionItemForAction(ContextMenu contextMenu,
            ActionInstance actionInstance, String actionId) {
        // Starts from the default item, so the result also carries the isHidden, isDisabled and
        // action properties.
        ContextMenuActionItem item = getContextMenuActionItem();

        // Generate/retrieve the context menu objects with populated properties from
        // action contract/type
        // Generate an unique ID for the action item
        item.setId(generateUniqueID(contextMenu));

        // The instance may be null; createGotoMenuItem passes null, and the item then has no
        // action instance.
        item.setAction(actionInstance);

        // Get the UI object
        Action action = ContextMenuActionUtil.getAction(item);

        // Get action type to populate the fields
        ActionType actionType = ComponentLoader.getInstance().getActionById(actionId);
        // Applies the defaults of the action type looked up by its ID, such as xcp_gotopage, to
        // the Action read from the item.
        ContextMenuActionUtil.setDefaultsToAction(actionType, action);

        // Mark the action as backed by a data source
        if (actionInstance != null) {
            // Only items with an action instance have their type overwritten to datasource. Items
            // without one keep whatever actionType the defaults or the initial xcp_none left.
            action.setProperty("actionType", "datasource", ValueType.STRING);
        }
        // Set a default label
        item.setLabel(Messages.LABEL_CONTEXT_MENU_ACTION);
        // Return the context menu item
        return item;
    }

    /**
     * Finds the delete contract whose primary element's data model name matches the menu's primary
     * model, and turns the first match into a new DataAction with its ID inputs mapped. Returns
     * null if no contract matches. The primary model must not be null, because the else branch
     * calls getName on it.
     */
    public static DataAction getDeleteActionContract(IArtifactManager manager, ContextMenu ctxMenu) {
        DataModel primaryModel = ctxMenu.getPrimaryModel();
        List<DataActionContract> deleteActionContracts = DataTypeDataActionUtility.getDeleteDataActionsContracts(manager);

        // compare the actionContract's primary model's datamodel name with the primary
        // model's name.
        // if they match then this is the one to use
        String modelName = null;
        // Lightweight business objects and documents are matched by fixed root model names, not by
        // their own names, so every model of one lightweight kind resolves to the same contract.
        if (primaryModel instanceof LightWeightBusinessObject) {
            modelName = "rootlightweightbo";
        } else if (primaryModel instanceof LightWeightDocument) {
            modelName = "rootlightweightcontent";
        } else {
            modelName = primaryModel.getName();
        }
        // The first matching contract in the utility's list wins; any later matches are ignored.
        for (DataActionContract deleteAction : deleteActionContracts) {
            if (modelName.equals(deleteAction.getPrimaryElement().getDataModel().getName())) {
                DataAction dataAction = (DataAction) ContextMenuActionUtil.createDataServiceInstanceFromContract(manager, deleteAction,
                        ctxMenu);
                ContextMenuActionUtil.updateIDInputMapping(manager, ctxMenu.getPrimaryModel(), dataAction);
                return dataAction;
            }
        }
        return null;
    }

    // Get a property with name and boolean value
    public static Property getBooleanProperty(String name, String value) {
        // The value is stored as text with BOOLEAN type, for example "" for an unset expression or
        // "true"/"false".
        return getProperty(name, value, ValueType.BOOLEAN);
    }

    // Get a property with name and String value
    public static Property getStringProperty(String name, String value) {
        return getProperty(name, value, ValueType.STRING);
    }

    // Get a property with name, value and value type
    static Property getProperty(String name, String value, ValueType type) {
        Property prop = ActionInstanceFactory.eINSTANCE.createProperty();
        prop.setName(name);
        prop.setValue(value);
        prop.setType(type);
        return prop;
    }

    // Get an object property
    static Property getObjectProperty(ObjectProperty oldProperty) {
        // Makes a new ObjectProperty with a new Action, and copies only the property name plus
        // each property of the old action. Databound properties get their own copy of their
        // selection; all others are re-set by name, value and type.
        ObjectProperty newProp = UITemplateFactory.eINSTANCE.createObjectProperty();
        newProp.setName(oldProperty.getName());

        Action action = UITemplateFactory.eINSTANCE.createAction();
        newProp.setAction(action);
        for (Property prop : oldProperty.getAction().getProperties()) {
            if (prop instanceof DataboundProperty) {
                DataboundProperty dataBound = getDataBoundProperty((DataboundProperty) prop);
                action.addProperty(dataBound);
            } else {
                action.setProperty(prop.getName(), prop.getValue(), prop.getType());
            }
        }
        return newProp;
    }

    // Get data bound property
    private static DataboundProperty getDataBoundProperty(DataboundProperty dataBoundProp) {
        // Copies name, value and type, then builds a new ContextSelection with the same data ref,
        // selection name and label, so the copy does not share the original's selection object.
        // The bound data must be a ContextSelectionImpl for the casts to succeed.
        DataboundProperty clonedDataBoundProp = UITemplateFactory.eINSTANCE.createDataboundProperty();

        clonedDataBoundProp.setName(dataBoundProp.getName());
        clonedDataBoundProp.setValue(dataBoundProp.getValue());
        clonedDataBoundProp.setType(dataBoundProp.getType());

        ContextSelectionImpl clonedContextSelection = (ContextSelectionImpl) CommonFactory.eINSTANCE.createContextSelection();
        ContextSelectionImpl contextSelection = (ContextSelectionImpl) dataBoundProp.getData();
        clonedContextSelection.setDataRef(contextSelection.getDataRef());
        clonedContextSelection.setSelectionName(contextSelection.getSelectionName());
        clonedContextSelection.setSelectionLabel(contextSelection.getSelectionLabel());
        clonedDataBoundProp.setData(clonedContextSelection);
        return clonedDataBoundProp;
    }

    /**
     * Returns an item for the first page whose name starts with pageType ("view" or "edit"), or
     * null if none does. When several pages match, the Set's iteration order decides which one is
     * used.
     */
    static ContextMenuActionItem createGotoPageItemForArtifacts(ContextMenu contextMenu, Set<IArtifact> pageArtifacts, String pageType,
            IArtifactManager manager) {
        ContextMenuActionItem gotoItem = null;

        // Iterator over the pages and get the page with required name
        for (IArtifact artifact : pageArtifacts) {
            // The cast assumes every artifact is a Page, as produced by
            // getPageArtifactsForPrimaryModel.
            Page page = (Page) artifact.getArtifactDataModel();
            if (page.getName().startsWith(pageType)) {
                gotoItem = createGotoMenuItem(contextMenu, artifact, manager);
                break;
            }
        }
        if (gotoItem == null) {
            return null;
        }

        // Set the label based on whether its a view or edit page
        if (pageType.equals(VIEW)) {
            // Set default link for view page
            int ind = ContextMenuUtil.getPropertyIndex(DEFAULT_LINK, gotoItem);
            if (ind > -1) {
                Property defaultLinkProp = gotoItem.getActionProperties().get(ind);
                defaultLinkProp.setValue("true");
            }
            gotoItem.setLabel(LABEL_VIEW);
        } else {
            gotoItem.setLabel(LABEL_EDIT);
        }

        return gotoItem;
    }

    /**
     * Unwraps the artifact's ActionFlow and delegates to the overload below.
     */
    public static ContextMenuActionItem createActionFlowItem(IArtifactManager artifactManager, IArtifact actionFlowArtifact,
            ContextMenu contextMenu) {
        ActionFlow actionFlow = (ActionFlow) actionFlowArtifact.getArtifactDataModel();
        return createActionFlowItem(artifactManager, contextMenu, actionFlow);

    }

    /**
     * Creates an action instance for the flow inside the menu, wraps it in an item for the
     * flow-launcher action type, maps its ID inputs from the menu's primary model, and labels the
     * item with the flow's label.
     */
    public static ContextMenuActionItem createActionFlowItem(IArtifactManager artifactManager, ContextMenu contextMenu,
            ActionFlow actionFlow) {
        // The properties of a context menu item are inside the UI object, which is
        // accessible in the action instance
        // Create an action instance within the context menu
        ActionInstance instance = ContextMenuActionUtil.createInstanceFromContract(contextMenu, actionFlow);
        ContextMenuActionItem actionFlowItem = getContextMenuActionItemForAction(contextMenu, instance, "xcp_base_action_flow_launcher");

        ContextMenuActionUtil.updateIDInputMapping(artifactManager, contextMenu.getPrimaryModel(), instance);

        // Set the label
        actionFlowItem.setLabel(actionFlow.getLabel());
        return actionFlowItem;
    }

    /**
     * Same as getContextMenuActionItemForAction, except the default label is replaced by the given
     * one.
     */
    public static ContextMenuActionItem createActionForActionType(ContextMenu contextMenu, DataAction dataAction, String actionId, String label) {
        ContextMenuActionItem actionItem = getContextMenuActionItemForAction(contextMenu, dataAction, actionId);
        // Set the label
        actionItem.setLabel(label);

        return actionItem;
    }

    public static ContextMenuActionItem createGotoMenuItem(ContextMenu contextMenu, IArtifact artifact, IArtifactManager artifactManager) {
        UITemplate page = (UITemplate) artifact.getArtifactDataModel();
        return createGotoMenuItem(contextMenu, page, artifactManager);
    }

    /**
     * Builds a go-to-page item with no action instance, so its actionType is not forced to
     * datasource. The page is set as a static redirect target, any redirectStyle property is
     * removed from the action, and a DEFAULT_LINK property starting at "false" is appended.
     */
    public static ContextMenuActionItem createGotoMenuItem(ContextMenu contextMenu, UITemplate page, IArtifactManager artifactManager) {
        ContextMenuActionItem gotoPageItem = ContextMenuBase.getContextMenuActionItemForAction(contextMenu, null, "xcp_gotopage");
        Action action = ContextMenuActionUtil.getAction(gotoPageItem);

        // Object id expression for instance pages
        String objIdExpr = null;
        // Only instance-scoped pages get an object ID expression. A primary model named Customer,
        // for example, gives "Customer[0].id", and the menu's primary model must then be non-null.
        // Other scopes pass null.
        if (page.getTemplateScope().equals(ScopeType.INSTANCE)) {
            objIdExpr = contextMenu.getPrimaryModel().getName() + "[0].id";
        }

        WidgetDataServiceUtility.setRedirectProperty(action, "specified", "page_static", page, null, objIdExpr,
                null, false, null, null, artifactManager);

        action.removeProperty("redirectStyle");
        gotoPageItem.setLabel(page.getLabel());

        // Set default link false
        gotoPageItem.getActionProperties().add(ContextMenuUtil.getBooleanProperty(DEFAULT_LINK, "false"));

        return gotoPageItem;
    }

    public static Set<IArtifact> getPageArtifactsForPrimaryModel(IArtifactManager manager, final DataModel dataModel) {
        // Keeps only pages that are instance-scoped, are not role versions, and have a primary
        // model whose non-null URN equals the given model's URN. Everything else, including
        // artifacts with no page model, is rejected.
        IArtifactFilter filter = new IArtifactFilter() {
            @Override
            public boolean accept(IArtifact artifact) {
                DataModel pageModel = (DataModel) artifact.getArtifactDataModel();
                // instanceof is false for a null model too, so artifacts without a data model are
                // dropped here.
                if (pageModel instanceof Page == false) {
                    return false;
                }
                // Only pages with type ScopeType.INSTANCE are allowed in context menu
                Page page = (Page) pageModel;
                if (!ScopeType.INSTANCE.equals(page.getTemplateScope())) {
                    return false;
                }
                // Remove role versions
                if (page.isIsRoleVersion()) {
                    return false;
                }

                // if primary model is null we want a filter for that
                if (page.getPrimaryModel() == null) {
                    return false;
                } else if (page.getPrimaryModel().getUrn() != null && page.getPrimaryModel().getUrn().equals(dataModel.getUrn())) {
                    return true;
                }
                return false;
            }

        };

        return manager.getArtifactsByFilter(filter);
    }

    public static Set<IArtifact> getActionFlowArtifactsForPrimaryModel(IArtifactManager manager, final DataModel dataModel) {
        // Keeps only action flows that have a data action, a contract and an action type that is
        // not IMPORT, CREATE or SELECTOR, and whose primary model's non-null URN equals the given
        // model's URN.
        IArtifactFilter filter = new IArtifactFilter() {
            @Override
            public boolean accept(IArtifact artifact) {
                DataModel dataModel2 = (DataModel) artifact.getArtifactDataModel();

                if (dataModel2 == null) {
                    return false;
                }

                if (dataModel2 instanceof ActionFlow == false) {
                    return false;
                }

                // Import, create and selector actions are not allowed in context menu
                ActionFlow actionFlow = (ActionFlow) dataModel2;
                DataAction dataAction = actionFlow.getDataAction();
                if (dataAction == null || dataAction.getDataActionContract() == null) {
                    return false;
                }

                DataActionContract dataActionContract = dataAction.getDataActionContract();
                if (dataActionContract.getActionType() == null) {
                    return false;
                }

                if (dataActionContract.getActionType().getType() == ActionTypeValue.IMPORT
                        || dataActionContract.getActionType().getType() == ActionTypeValue.CREATE
                        || dataActionContract.getActionType().getType() == ActionTypeValue.SELECTOR
                        ) {
                    return false;
                }

                // if primary model is null we want a filter for that
                if (actionFlow.getPrimaryModel() == null) {
                    return false;
                } else if (actionFlow.getPrimaryModel().getUrn() != null && actionFlow.getPrimaryModel().getUrn().equals(dataModel.getUrn())) {
                    return true;
                }
                return false;
            }
        };
        return manager.getArtifactsByFilter(filter);
    }
    
    
    /**
     * The copy does not share the original's action instance. A fresh instance is created from the
     * same contract, added to the menu's actions with an ActionInstanceProperty pointing to it,
     * and its ID inputs are remapped. Label and action properties are copied, and the ID is
     * generated against the menu's current items. The copy itself is not added to the menu's items
     * here.
     */
    public static Item cloneContextMenuActionItem(IArtifactManager iArtifactManager, ContextMenuActionItem item, ContextMenu ctxMenu) {
        ContextMenuActionItem newContextMenuAction = createContextMenuActionItem();
        ActionInstance clonedActionInstance = getActionFromitem(iArtifactManager, item, ctxMenu);

        // An item without an action gives a copy with a null action and leaves the menu's actions
        // unchanged.
        if (null != clonedActionInstance) {
            ctxMenu.getActions().add(clonedActionInstance);
            // now create an Instance Property that maps this instance to the context menu
            ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
            aiProperty.setActionInstance(clonedActionInstance);
            ctxMenu.getActionInstanceProperty().add(aiProperty);
            ContextMenuActionUtil.updateIDInputMapping(iArtifactManager, ctxMenu.getPrimaryModel(), clonedActionInstance);
        }
        newContextMenuAction.setAction(clonedActionInstance);
        newContextMenuAction.setLabel(item.getLabel());
        newContextMenuAction.setId(generateUniqueID(ctxMenu));
        cloneActionProperties(item, newContextMenuAction);

        return newContextMenuAction;
    }

    /**
     * Data actions are rebuilt from their data action contract and other instances from their
     * generic contract. Both are created in the target menu.
     */
    private static ActionInstance getActionFromitem(IArtifactManager manager, ContextMenuActionItem item, ContextMenu ctxMenu) {
        ActionInstance instance = item.getAction();
        if (null == instance) {
            return null;
        }
        if (instance instanceof DataAction) {
            return ContextMenuActionUtil.createDataServiceInstanceFromContract(manager, ((DataAction) instance).getDataActionContract(), ctxMenu);
        } else {
            return ContextMenuActionUtil.createActionInstanceFromContract(manager, ctxMenu, instance.getContract());
        }
    }

    /**
     * Copies only the label and action properties into a plain Item. No ID or action instance is
     * carried over.
     */
    public static Item cloneMenuItem(Item menuItem) {
        Item newMenuItem = ContextMenuFactory.eINSTANCE.createItem();
        newMenuItem.setLabel(menuItem.getLabel());
        cloneActionProperties(menuItem, newMenuItem);
        return newMenuItem;

    }

    /**
     * Appends copies of the source properties to the target's existing list. Object properties are
     * deep-copied through getObjectProperty; all others become new Property objects with the same
     * name, value and type.
     */
    private static void cloneActionProperties(Item menuItem, Item newMenuItem) {
        // if there are no action properties, then nothing to do
        if (null == menuItem.getActionProperties() || 0 == menuItem.getActionProperties().size()) {
            return;
        }
        // iterate through the properties and copy to the new item
        for (Property property : menuItem.getActionProperties()) {
            // object properties carry a UI action and need to be cloned specially
            if (property instanceof ObjectProperty) {
                newMenuItem.getActionProperties().add(getObjectProperty((ObjectProperty) property));
            } else {
                newMenuItem.getActionProperties().add(getProperty(property.getName(), property.getValue(), property.getType()));
            }
        }

    }

    /**
     * Sorts by label with repeated passes over the input list, which it empties. Each pass removes
     * every item whose label collates at or below cur and records the smallest label above cur as
     * the next threshold. For labels b, A, c and a starting cur of "0": pass one takes nothing and
     * finds A, pass two takes A and finds b, then b, then c, giving A, b, c. With reverse set,
     * each item is put at the front, giving c, b, A.
     */
    public static List<Item> sortStringUtil(List<Item> preSortingList, boolean reverse) {
        Collator collator = Collator.getInstance(Locale.getDefault());
        // At SECONDARY strength, labels differing only in case compare equal. Such items are taken
        // in the same pass, in their list order.
        collator.setStrength(Collator.SECONDARY);
        String cur = "0";
        String nextR = null;
        List<Item> tmpSet = new ArrayList<Item>(preSortingList.size()); // Populate the sorted menu items
        while (preSortingList.size() > 0) {
            int pos1 = 0;
            Item item = null;
            while (pos1 < preSortingList.size()) {
                item = preSortingList.get(pos1);
                String g = item.getLabel();
                // After a remove, the next item shifts into pos1, so pos1 is not advanced. The
                // contains checks keep an item that appears twice in the input from being added
                // twice.
                if (collator.compare(g, cur) <= 0) {
                    if (reverse && !tmpSet.contains(item)) {
                        tmpSet.add(0, item);
                    } else if (!reverse && !tmpSet.contains(item)) {
                        tmpSet.add(item);
                    }
                    preSortingList.remove(pos1);
                } else {
                    if (nextR == null) {
                        nextR = g;
                    } else {
                        // Keeps the smaller of the two labels, preferring g on a tie, so after a
                        // full pass nextR is the lowest label still above cur.
                        nextR = collator.compare(nextR, g) < 0 ? nextR : g;
                    }
                    pos1++;
                }
            }
            // nextR is null only when the pass emptied the list, because any item left over is
            // above cur and sets nextR. This ends the outer loop.
            cur = nextR;
            nextR = null;
        }
        return tmpSet;
    }

    /**
     * Tries the bare prefix, then prefix1 to prefix999, and finally appends the current time in
     * milliseconds. If the menu already holds contextmenu_action and contextmenu_action1, the
     * result is contextmenu_action2. Items not yet in the menu's item list are not seen, so two
     * calls made before adding either item return the same ID.
     */
    public static String generateUniqueID(ContextMenu ctxMenu) {
        List<Item> items = ctxMenu.getItems();
        String idPrefix = ID_PREFIX;
        if (checkIfIDExists(items, idPrefix) == false) {
            return idPrefix;
        }

        // Add number suffix to the ID
        for (int i = 1; i < 1000; ++i) {
            if (checkIfIDExists(items, idPrefix + i) == false) {
                return idPrefix + i;
            }
        }

        return idPrefix + System.currentTimeMillis();
    }

    private static boolean checkIfIDExists(List<Item> items, String generatedID) {
        for (Item item : items) {
            // Only ContextMenuActionItem IDs are compared; other item kinds cannot block an ID.
            if (item instanceof ContextMenuActionItem) {
                ContextMenuActionItem actionItem = (ContextMenuActionItem) item;
                String id = actionItem.getId();
                // Each action item's ID must be non-null, since equals is called on it.
                if (id.equals(generatedID)) {
                    return true;
                }
            }

        }

        return false;

    }

}
