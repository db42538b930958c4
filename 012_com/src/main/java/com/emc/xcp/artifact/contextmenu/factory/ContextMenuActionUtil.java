package com.emc.xcp.artifact.contextmenu.factory;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.ObjectProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility methods for {@link Action} instances in a {@link ContextMenuActionItem}
 */
public class ContextMenuActionUtil {
  public static final String NAME_SEPARATOR = "_";
  public static final String AUTO_LOAD = "autoLoad";

  /** Return the action in an action item */
  public static Action getAction(ContextMenuActionItem ctxitem) {
    // If several "action" object properties exist, the last one wins.
    ObjectProperty oldProperty = null;
    List<Property> itemProperties = ctxitem.getActionProperties();
    for (Property itemproperty : itemProperties) {
      if (itemproperty instanceof ObjectProperty) {
        if (itemproperty.getName().equals("action")) {
          oldProperty = (ObjectProperty) itemproperty;
        }
      }
    }
    if (oldProperty == null) {
      return null;
    }
    ObjectProperty objectProperty = oldProperty;
    Action action = objectProperty.getAction();
    return action;
  }


  /**
   * Creates an action instance from passed contract for a passed Context menu.
   * 
   * @param ctxMenu
   * @param contract
   * @return Action instance
   */
  public static ActionInstance createInstanceFromContract(ContextMenu ctxMenu,
      ActionContract contract) {
    // Any other contract type gives null, and no artifact manager is passed to either builder.
    if (contract instanceof DataServiceContract) {
      return createDataServiceInstanceFromContract(null, (DataServiceContract) contract, ctxMenu);
    } else if (contract instanceof ActionFlow) {
      return createActionInstanceFromContract(null, ctxMenu, contract);
    } else {
      return null;
    }
  }


  /**
   * Creates an instance of {@link DataService} from passed contract and context menu.
   * 
   * @param {@link IArtifactManager}
   * @param contract
   * @param ctxMenu
   * @return instance of {@link DataService}
   */
  public static DataService createDataServiceInstanceFromContract(
      IArtifactManager artifactManager, DataServiceContract contract, ContextMenu ctxMenu) {

    // Assumes a provider is registered for the contract's implementation category; otherwise this
    // throws a NullPointerException.
    DataServiceProvider provider =
        DataServiceProviderLocator.INSTANCE.getDataServiceProvider(contract.getImplCategoryId());
    IDataServiceFactory dsfactory = provider.getDataServiceFactory();
    Map<String, Object> context = generateUniqueActionInstanceContext(contract, ctxMenu);
    DataService dataService = dsfactory.createDataServiceInstance(artifactManager, context);
    // Every attribute input gets an empty mapping rule, so the instance starts with one slot for
    // each input.
    for (Element inputElement : DataServiceUtility.getInputs(contract)) {
      if (inputElement instanceof AttributeElement) {
        WidgetDataServiceUtility.addInputMappingRule(dataService, inputElement.getName(), null);
      }
    }
    return dataService;
  }

  /**
   * Generate a unique name for a passed data service contract.
   * 
   * @param contract
   * @param ctxMenu
   * @return Map of context
   */
  private static Map<String, Object> generateUniqueActionInstanceContext(ActionContract contract,
      ContextMenu ctxMenu) {
    // The name is the contract name, an optional sequence number and the primary model suffix, for
    // example "getDoc_2_Order"; the label uses "-" instead, for example "Get Doc-2".
    String contractBaseName = contract.getName();
    // Generate unique name for instances of same contract type
    String seqNo =
        generateDataServiceInstanceSeqNo(ctxMenu, contractBaseName, NAME_SEPARATOR,
            getPrimaryModelID(ctxMenu));

    String name =
        appendSequenceNumber(contractBaseName, seqNo, NAME_SEPARATOR)
            + getPrimaryModelID(ctxMenu);
    String label = appendSequenceNumber(contract.getLabel(), seqNo, "-");
    Map<String, Object> context = new HashMap<String, Object>();
    context.put("name", name);
    context.put("label", label);
    context.put("CONTRACT", contract);
    return context;
  }


  /**
   * Gets primary model ID
   * 
   * @param ctxMenu
   * @return primary model ID
   */
  private static String getPrimaryModelID(ContextMenu ctxMenu) {
    // Requires the context menu to have a primary model; the result starts with the separator, for
    // example "_Order".
    return NAME_SEPARATOR + ctxMenu.getPrimaryModel().getName();
  }

  /**
   * Creates an instance of {@link ActionInstance} from passed action contract and context menu.
   * 
   * @param {@link IArtifactManager}
   * @param ctxMenu
   * @param contract
   * @return instance of {@link ActionInstance}
   */
  public static ActionInstance createActionInstanceFromContract(IArtifactManager artifactManager,
      ContextMenu ctxMenu, ActionContract contract) {
    Map<String, Object> context = generateUniqueActionInstanceContext(contract, ctxMenu);
    ActionInstance actionInstance = DataserviceFactory.eINSTANCE.createActionInstance();
    actionInstance.setCategoryId("com.emc.xcp.artifact.dataservice.actioninstance");
    actionInstance.setLabel((String) context.get("label"));
    actionInstance.setName((String) context.get("name"));
    actionInstance.setContract(contract);
    List<Element> inputElements = contract.getInputs();
    if (inputElements != null) {
      // Assumes the contract tree root is a composite node. Inputs that are missing from the tree
      // get no mapping rule.
      CompositeNode dscInputContextTree =
          (CompositeNode) UICompContextProviderUtils.getContextTree(artifactManager, contract,
              DSCInputFilter.INSTANCE);
      for (Element inputElem : inputElements) {
        ContextNode targetNode = dscInputContextTree.getChildNode(inputElem.getName());
        if (targetNode != null) {
          addAllMappingRules(targetNode, actionInstance, null);
        }
      }
    }
    return actionInstance;
  }

  /**
   * Recursively add leaf nodes to action instance as an input mapping rule.
   * 
   * @param node
   * @param actionInstance
   * @param prefix
   */
  private static void addAllMappingRules(ContextNode node, ActionInstance actionInstance,
      String prefix) {
    // Nested names are joined with dots, for example "address.city". A null or empty prefix adds
    // no leading dot.
    prefix = (prefix == null || "".equals(prefix)) ? "" : prefix + ".";
    if (node instanceof LeafNode) {
      addInputMappingRule(actionInstance, prefix + node.getName(), null);
    } else if (node instanceof CompositeNode) {
      for (ContextNode childNode : ((CompositeNode) node).getChildNodes()) {
        addAllMappingRules(childNode, actionInstance, prefix + node.getName());
      }
    }
  }


  /**
   * Adds input mapping rule to a passed action instance.
   * 
   * 
   * @param actionInstance
   * @param mappingRuleName
   * @param expr
   */
  private static void addInputMappingRule(ActionInstance actionInstance, String mappingRuleName,
      Expression expr) {
    DsiMappingRule mappingRule = null;
    if (expr == null) {
      expr = CommonFactory.eINSTANCE.createExpression();
    }
    // An existing rule with the same name is reused, and the last match wins, so names are not
    // duplicated.
    for (DsiMappingRule rule : actionInstance.getInputMappings()) {
      if (mappingRuleName.equals(rule.getName())) {
        mappingRule = rule;
      }
    }
    if (mappingRule == null) {
      mappingRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
      actionInstance.getInputMappings().add(mappingRule);
    }
    mappingRule.setExpression(expr);
    mappingRule.setName(mappingRuleName);
  }

  /**
   * append sequence number to value.
   * 
   * @param value
   * @param seqNo
   * @param separator
   * @return value with the sequence number appended
   */
  public static String appendSequenceNumber(String value, String seqNo, String separator) {
    // An empty sequence number means the base name was free, so no separator is added.
    if (!seqNo.isEmpty()) {
      return value + separator + seqNo;
    }
    return value;
  }


  /**
   * Creates a unique sequence number for data service instance with in a passed ContextMenu.
   * 
   * @param ctxMenu
   * @param namePrefix
   * @param separator
   * @param modelID
   * @return Sequence number
   */
  private static String generateDataServiceInstanceSeqNo(ContextMenu ctxMenu, String namePrefix,
      String separator, String modelID) {
    List<String> dataServiceInstanceNames = new ArrayList<String>();
    // Looks for the first free index: with "a_M" and "a_1_M" already taken, the result is "2".
    // Index 0 means the plain name is free and gives "". The name added to the local list at the
    // end is never read.
    for (ActionInstance da : ctxMenu.getActions()) {
      dataServiceInstanceNames.add(da.getName());
    }
    int index = 0;
    String name = namePrefix + modelID;
    while (dataServiceInstanceNames.contains(name)) {
      ++index;
      name = namePrefix + separator + index + modelID;
    }
    dataServiceInstanceNames.add(name);
    if (index == 0) {
      return "";
    }

    return "" + index;
  }

  /**
   * Sets action type to a passed Action and sets input properties default values to an Action.
   * 
   * @param actionType
   * @param action
   */
  public static void setDefaultsToAction(ActionType actionType, Action action) {
    // Every existing property is cleared first, so no values from the previous action type remain.
    List<String> propertyNames = action.getPropertyNames();
    for (String propertyName : propertyNames) {
      action.removeProperty(propertyName);
    }
    List<PropertyInfoType> properties = actionType.getConfiguration().getPropertyInfo();
    PropertyInfoType prop;
    for (Iterator<PropertyInfoType> iterator = properties.iterator(); iterator.hasNext();) {
      prop = iterator.next();
      String defaultValue = prop.getDefaultvalue();
      if (defaultValue != null && defaultValue.length() > 0) {
        // For the "datasource" type the autoLoad default is always forced to false; empty defaults
        // are not set.
        if (AUTO_LOAD.equals(prop.getName()) && "datasource".equals(actionType.getId())) {
          defaultValue = "false";
        }
        action.setProperty(prop.getName(), defaultValue, getDataType(prop.getType()));
      }
    }
    // Set last, after the clear, so the action always records its type.
    action.setProperty("actionType", actionType.getId(), ValueType.STRING);
  }

  /**
   * This method will update the action input mapping to the ID of the primary model
   * 
   * @param model
   * @param dataAction
   */
  public static void updateIDInputMapping(IArtifactManager agr, DataModel model,
      ActionInstance dataAction, String idField) {

    updateInputMapping(agr, model, dataAction, idField, "id");
  }

  /**
   * It will update expression for a given data object filed to related to given DataModel
   * 
   * @param agr Artifact manager
   * @param model The data model
   * @param dataAction the data service instance
   * @param inputFieldName is the field name which represents the data object field name
   * @param modelFieldName represents the input expression which UI field it refers
   */
  public static void updateInputMapping(IArtifactManager agr, DataModel model,
      ActionInstance dataAction, String inputFieldName, String modelFieldName) {
    // Assumes the model tree root is a composite node. A model field that is not found makes the
    // later update do nothing.
    ContextNode contextTree =
        UICompContextProviderUtils.getContextTree(agr, model, true, new ContextNodeFilter[0]);
    ContextNode modelFieldContextNode = ((CompositeNode) contextTree).getChildNode(modelFieldName);
    updateInputMapping(agr, model, dataAction, inputFieldName, modelFieldContextNode);
  }

  /**
   * Update the INPUT field's expression to given field node
   * 
   * @param agr
   * @param model
   * @param dataAction
   * @param inputFieldName
   * @param modelFieldContextNode
   */
  public static void updateInputMapping(IArtifactManager agr, DataModel model,
      ActionInstance dataAction, String inputFieldName, ContextNode modelFieldContextNode) {
    // Does nothing unless a rule already exists for the input and the model node was found.
    DsiMappingRule inputFieldMappingRule = getInputFieldMappingRule(dataAction, inputFieldName);
    if (inputFieldMappingRule == null) {
      return;
    }
    if (modelFieldContextNode == null) {
      return;
    }
    boolean isRepeating = isInputRepeating(dataAction.getContract(), inputFieldName);
    createModelInputFieldExpression(inputFieldMappingRule, modelFieldContextNode, isRepeating);
  }

  private static boolean isInputRepeating(ActionContract contract, String inputFieldName) {
    if (contract != null) {
      List<Element> inputs = DataServiceUtility.getInputs(contract);
      for (Element el : inputs) {
        if (el instanceof AttributeElement) {
          AttributeElement ae = (AttributeElement) el;
          if (ae.getName().equals(inputFieldName)) {
            return ae.isRepeating();
          }
        }
      }
    }
    // Inputs that are unknown, or that have no contract, are treated as single-valued.
    return false;
  }

  /**
   * Set expression to a inputMapping rule input field.
   * 
   * @param inputFieldMappingRule
   * @param modelFieldContextNode
   * @param isRepeating
   */
  private static void createModelInputFieldExpression(DsiMappingRule inputFieldMappingRule,
      ContextNode modelFieldContextNode, boolean isRepeating) {
    if (modelFieldContextNode != null) {
      Expression expr = CommonFactory.eINSTANCE.createExpression();
      ContextSelection selection = modelFieldContextNode.getAsContextSelectionNode();
      String exprStr = ContextSelectionUtils.getContextSelectionAsString(selection);
      // A single-valued input that draws from a repeating source takes element [0]. For example,
      // with a repeating model parent "items" the expression becomes "items[0].name", and a
      // repeating selection adds a further "[0]".
      if (!isRepeating) {
        boolean isRepeatingSelNode = selection.isRepeating();
        if (selection.getParentRef() != null) {
          ContextSelection parent = selection.getParentRef();
          String parentValue = null;
          if (parent.getSelectionType().equals(ValueType.MODEL) && parent.isRepeating()) {
            parentValue = ContextSelectionUtils.getContextSelectionAsString(parent).concat("[0]");
            exprStr =
                parentValue + "." + ContextSelectionUtils.getName(selection);
          }
        }
        if (isRepeatingSelNode) {
          exprStr = exprStr.concat("[0]");
        }
      }
      expr.setExprStr(exprStr);
      inputFieldMappingRule.setExpression(expr);
    }
  }

  /**
   * Gets a input field mapping instance from data service
   * 
   * @param dataAction
   * @param inputFieldName
   * @return mapping rule
   */
  private static DsiMappingRule getInputFieldMappingRule(ActionInstance dataAction,
      String inputFieldName) {
    DsiMappingRule inputFieldMappingRule = null;
    for (DsiMappingRule rule : dataAction.getInputMappings()) {
      if (inputFieldName.equals(rule.getName())) {
        inputFieldMappingRule = rule;
        break;
      }
    }
    return inputFieldMappingRule;
  }

  /**
   * Update data service instance ID input mapping.
   * 
   * @param model
   * @param dataAction
   */
  public static void updateIDInputMapping(IArtifactManager agr, DataModel model,
      ActionInstance dataAction) {
    updateIDInputMapping(agr, model, dataAction, "id");
  }

  /**
   * Gets data type value from the {@link PropertyInfoType}.
   * 
   * @return ValueType.
   */
  public static ValueType getDataType(PropertyDataType type) {
    // A null type, or any type that is not mapped, becomes a string.
    if (type == null) {
      type = PropertyDataType.STRING;
    }
    switch (type) {
      case STRING:
        return ValueType.STRING;

      case INTEGER:
        return ValueType.INTEGER;

      case FLOAT:
        return ValueType.FLOAT;

      // The DATE property type maps to DATETIME.
      case DATE:
        return ValueType.DATETIME;

      case BOOLEAN:
        return ValueType.BOOLEAN;

      default:
        return ValueType.STRING;
    }
  }
}
