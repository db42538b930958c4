package com.emc.xcp.artifact.datatypes;

import com.emc.xcp.artifact.appparameter.AppParameterContextProvider;
import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.InvokeProcessFilter;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.common.provider.IServiceProvider;
import com.emc.xcp.common.provider.IServiceProviderFactory;
import com.emc.xcp.common.validation.ReservedKeywords;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DataTypesValidator extends BaseModelValidator {

  /** supertype feature. */
  private static final EStructuralFeature SUPERTYPE_FEATURE =
      DatatypesPackage.eINSTANCE.getDataType_SuperType();
  /** the comment max length. */
  public static final int COMMENT_MAX_LENGTH = 2000;

  /** urn for rootbo. */
  private static final String ROOT_BO_URN =
      "urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj"; //$NON-NLS-N$

  /** urn for dm_document. */
  private static final String ROOT_DOCUMENT_URN =
      "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content"; //$NON-NLS-N$

  /** urn for dm_folder. */
  private static final String ROOT_FOLDER_URN =
      "urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder"; //$NON-NLS-N$
  
  /** it is used in Service provider. */
  private static final String PROCESS_CATEGORY_ID = "com.emc.ide.artifact.process"; //$NON-NLS-N$
  /** attribute validator. */
  private AttributeValidator attributeValidator;

  /** reserved names of system artifacts. */
  public static final Set<String> RESERVED_SYSTEM_NAMES = new HashSet<String>();
  
  static { // initialize the collection with Java keywords and reserved system names.
    // The reserved names are filled once at class load. The set is public and mutable, so anything
    // added later reaches every AttributeValidator built afterwards.
    RESERVED_SYSTEM_NAMES.addAll(ReservedKeywords.JAVA_KEYWORDS);
    CollectionUtils.addAll(RESERVED_SYSTEM_NAMES,
        new String[] {
          "application", "string", "integer" //$NON-NLS-N$ //$NON-NLS-N$  //$NON-NLS-N$
        }); 
  }

  public DataTypesValidator() {
    // The same bundle is used for this validator's messages and for the attribute validator, so
    // both resolve their keys from one file.
    ResourceBundle messageBundle = ResourceBundle.getBundle("DataTypesMessageBundle"); //$NON-NLS-N$
    setMessagesBundle(messageBundle);
    attributeValidator = new AttributeValidator(messageBundle, RESERVED_SYSTEM_NAMES);
  }

  /** {@inheritDoc} */
  public void validate(
      Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
    // get the artifact locator
    IArtifactLocator locator = getArtifactLocator(context);
    // The cast fails with ClassCastException for any model that is not a DataType.
    DataType dataType = (DataType) model;
    // putting a container
    this.putContainer(context, dataType);
    // Each step runs even if an earlier one reports an error, and their boolean results are
    // ignored here. Only the diagnostics carry the outcome.
    this.validateSuperType(dataType, diagnosticChain, locator);
    this.validateDefaultFolder(dataType, diagnosticChain, context, locator);
    this.validatePermissions(dataType, diagnosticChain);
    this.validateAttributes(dataType, diagnosticChain, context, locator);
    this.validateEventConfigurations(dataType, diagnosticChain, context, locator);
  }

  /**
   * Validates whether the assigned super type is valid or not.
   *
   * @param dataType the data type
   * @param diagnostics the diagnotic chain
   * @param locator the locator
   * @return true, if successful
   */
  @SuppressWarnings("boxing")
  public boolean validateSuperType(
      DataType dataType, DiagnosticChain diagnostics, IArtifactLocator locator) {
    DataType superType = dataType.getSuperType();
    // check for empty super type
    if (superType == null) {
      addError(
          diagnostics,
          dataType,
          SUPERTYPE_FEATURE,
          "INVALID_SUPERTYPE_NULL", new Object[] { dataType.getName() }); //$NON-NLS-N$
      return false;
    }

    // check for same categories
    if (!StringUtils.equals(dataType.getCategoryId(), superType.getCategoryId())) {
      addError(
          diagnostics,
          dataType,
          SUPERTYPE_FEATURE,
          "INVALID_SUPERTYPE_TYPE", new Object[] { dataType.getName(), superType.getName() }); //$NON-NLS-N$
      return false;
    }

    // Self inheritance is checked before the general cycle check so it is reported with the more
    // specific message.
    if (superType.equals(dataType)) {
      addError(
          diagnostics,
          dataType,
          SUPERTYPE_FEATURE,
          "INVALID_SUPERTYPE_SELF", new Object[] { dataType.getName() }); //$NON-NLS-N$
      return false;
    }

    List<DataType> allSupertypes = DataTypeUtil.getAllSuperTypes(dataType);
    // getAllSuperTypes walks up from dataType, so finding dataType in the result means the chain
    // loops back to it. A direct self reference is already rejected just above with its own
    // message.
    if (DataTypeUtil.doesCollectionContain(allSupertypes, dataType)) {
      String artifactType = UrnUtils.getArtifactType(dataType.getUrn());
      addError(
          diagnostics,
          dataType,
          SUPERTYPE_FEATURE,
          "INVALID_SUPERTYPE_CIRCULAR_INHERITANCE", //$NON-NLS-N$
          new Object[] { dataType.getName(), artifactType });
      return false;
    }

    // validate whether it is exists in the dependency repository
    if (locator != null) {
      String superTypeURN = superType.getUrn();
      IArtifact superTypeArtifact = locator.getArtifact(superTypeURN);
      if (superTypeArtifact == null) {
        addError(diagnostics, dataType, SUPERTYPE_FEATURE, "INVALID_SUPERTYPE_NOT_VISIBLE", //$NON-NLS-N$
            new Object[] { dataType.getName(), UrnUtils.getArtifactName(superTypeURN) });
        return false;
      }
    }
    return true;
  }

  /**
   * Validates the permissions, if the Access Control Policy is not in herited from parent folder,
   * then check wether default access is present or not.
   *
   * @param model the model
   * @param diagnostics the diagnostics
   * @return true, if successful
   */
  public boolean validatePermissions(DataType model, DiagnosticChain diagnostics) {
    // if access policy is not inherited from parent folder, then check for default access
    if (!model.getAccessControlPolicy().isInheritedFromParentFolder()
        && model.getAccessControlPolicy().getDefault() == null) {
      addError(diagnostics,
          model,
          DatatypesPackage.eINSTANCE.getAccessControlPolicy_Default(),
          "INVALID_PERMISSION_SET_EMPTY", new Object[] {}); //$NON-NLS-N$
      return false;
    }
    return true;
  }

  /** {@inheritDoc} */
  protected boolean validateAttributes(DataType dataType,
      DiagnosticChain diagnostics,
      Map<Object, Object> context,
      IArtifactLocator locator) {
    boolean isValid = true;
    // the root types rootbo, dm_document and dm_folder themselves are not validated
    if (dataType.getUrn().equals(ROOT_BO_URN)
        || dataType.getUrn().equals(ROOT_DOCUMENT_URN)
        || dataType.getUrn().equals(ROOT_FOLDER_URN)) {
      return isValid;
    }

    // get the inherited attributes from supet type and validate if any of the child attributes or
    // labels are same as inherited attribute name or label
    Map<String, String> attribNameMap = getSuperTypeAttributes(dataType, dataType.getSuperType(),
            new HashSet<DataType>());
    // now iterate thru all attributes of this type and validate duplicate
    for (Attribute attrib : dataType.getAttributes()) {
        attributeValidator.validate(attrib, diagnostics, context);
        //find the attribute name among the inherited attributes
        if (attribNameMap.containsKey(attrib.getName())) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic((EObject) attrib,
                    DatatypesPackage.eINSTANCE.getAttribute_Name(), getMessageResources(),
                    Diagnostic.ERROR, "DUPLICATE_TYPE_ATTRIB_NAME",//$NON-NLS-N$
                    new Object[] { attrib.getName(), dataType.getLabel() });
            // adding the validation message to the diagnostic chain
            diagnostics.add(modelDiagnotic);
            isValid = false;
        }
        //find the attribute Label among the inherited attributes
        if (attribNameMap.containsValue(attrib.getLabel())) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic((EObject) attrib,
                    DatatypesPackage.eINSTANCE.getAttribute_Label(), getMessageResources(),
                    Diagnostic.ERROR, "DUPLICATE_TYPE_ATTRIB_LABEL",//$NON-NLS-N$
                    new Object[] { attrib.getLabel(), dataType.getLabel() });
            // adding the validation message to the diagnostic chain
            diagnostics.add(modelDiagnotic);
            isValid = false;
        }
            // Each checked attribute is added to the map, so a later attribute of this same type
            // that reuses its name or label is reported as a duplicate too. Attributes with the
            // same name keep only the last label.
            attribNameMap.put(attrib.getName(), attrib.getLabel());
    }
    return isValid;
  }

  /**
   * Traverses through all the supertypes to get the inherited attributes
   * as a map of attrib name and label
   * @param dataType
   * @param superType
   * @param visitedTypes Set of DataTypes that are already visited
   * @return map of inherited attribute names to labels
   */
  protected Map<String, String> getSuperTypeAttributes(DataType dataType, DataType superType,
          Set<DataType> visitedTypes) {
      Map<String, String> attribNameMap = new HashMap<String, String>(0);
      //stop recursion if current super type is null or it is already visited
      if (superType == null || visitedTypes.contains(superType)
              || ((EObject) superType).eIsProxy()) {
          return attribNameMap;
      }
      //mark current super type as visited to avoid cyclic parsing of supertypes
      visitedTypes.add(superType);
      // *Note:  superType here refers to the super type of current DataType hierarchy...
      //         if it is Sysobject or folder, then add the corresponding system attributes to the map
      if (superType.getUrn().equals(ROOT_BO_URN)
              || superType.getUrn().equals(ROOT_DOCUMENT_URN)) {
          // rootbo and dm_document both contribute the same system attribute set, and the walk
          // stops here instead of recursing above a root type.
          attribNameMap.putAll(SysObjectAttributeNames.getInstance().getSysObjectAttributes());
      } else if (superType.getUrn().equals(ROOT_FOLDER_URN)) {
          // dm_folder contributes its own folder attribute set and also ends the walk.
          attribNameMap.putAll(DmFolderAttributeNames.getInstance().getSysObjectAttributes());
      } else {
          // now iterate thru all attributes of this type and add them into a map of <Name,Label>
          for (Attribute attrib : superType.getAttributes()) {
              //adding name and label to the map
              attribNameMap.put(attrib.getName(), attrib.getLabel());
          }
          // step into the super type hierarchy and get all attributes from there too.
          attribNameMap.putAll(getSuperTypeAttributes(
                  superType, superType.getSuperType(), visitedTypes));
      }

      return attribNameMap;
  }

  /**
   * Traverses thru all the events in the data type to validate them.
   * @param dataType        the data type that is getting validated
   * @param diagnostics     the diagnoctic chain to add any messages
   * @param context         the context
   * @param locator         locator for accessing any other artifact
   * @return boolean indicating whether the data type is valid or not
   */
  protected boolean validateEventConfigurations(DataType dataType,
                                                DiagnosticChain diagnostics,
                                                Map<Object, Object> context,
                                                IArtifactLocator locator) {
      boolean isValid = true;

      HashMap<String, String> attribLabelMap = new HashMap<String, String>();
      for (EventConfiguration eventConfig: dataType.getEventConfigs()) {
          // A label made only of blanks counts as empty. The duplicate check in the else branch is
          // skipped for empty labels, so several unnamed events report only the empty error.
          if (eventConfig.getLabel() == null || eventConfig.getLabel().trim().equals("")) {
              ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(eventConfig,
                      DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(), getMessageResources(),
                      Diagnostic.ERROR, "EMPTY_EVENT_NAME", //$NON-NLS-N$
                      new Object[] { dataType.getLabel() });
              // adding the validation message to the diagnostic chain
              diagnostics.add(modelDiagnotic);
              isValid = false;
          } else if (attribLabelMap.containsKey(eventConfig.getLabel())) {
              ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(eventConfig,
                      DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(), getMessageResources(),
                      Diagnostic.ERROR, "DUPLICATE_EVENT_NAME",//$NON-NLS-N$
                      new Object[] { eventConfig.getLabel(), dataType.getLabel() });
              // adding the validation message to the diagnostic chain
              diagnostics.add(modelDiagnotic);
              isValid = false;
          }
          //save the event label info
          attribLabelMap.put(eventConfig.getLabel(), eventConfig.getLabel());
          // validate event description
          boolean isDescValid = validateEventDescription(eventConfig, diagnostics, dataType);
          // validate expressions used as part of event triggers(condition) and input mapping rules
          boolean isConditionValid = validateEventExpressions(eventConfig, diagnostics, dataType,
                  locator);
          // validate actions specified for this event
          boolean isActionValid = validateEventActions(eventConfig, diagnostics, dataType, locator);
          // Using &= keeps a single failure sticky across all the events of the type.
          isValid &= isDescValid;
          isValid &= isConditionValid;
          isValid &= isActionValid;
      }
      return isValid;
  }

  /**
   * Validates any action associated with the given event
   * @param eventConfig   the event for which the action is associated
   * @param diagnostics   the diagnostic chain to add any messages
   * @param dataType      the data type that is getting validated
   * @param locator       locator to access any other artifact
   * @return              boolean indicating whether the action is valid or not
   */
  protected boolean validateEventActions(EventConfiguration eventConfig,
          DiagnosticChain diagnostics, DataType dataType, IArtifactLocator locator) {
      boolean isValid = true;
      //only service event actions are validated
      if (eventConfig.getAction() instanceof ServiceEventAction) {
          Service service = ((ServiceEventAction) eventConfig.getAction()).getServiceBinding()
                  .getService();
          DataModel artifactDataModel = null;
          // The process provider is looked up by category id, and it resolves the data model
          // currently active for the bound service.
          IServiceProvider processProvider =
                  IServiceProviderFactory.INSTANCE.getServiceProvider(PROCESS_CATEGORY_ID);
          artifactDataModel = (DataModel) processProvider.getActiveDataModel(service, locator);
          //validate that if there is a synchronous activity in the event, it should be associated
          //with a stateless process
          if (service.getRuntimeModuleName().equals(
                  "SyncInvokeService")) { //$NON-NLS-N$
               List<String> reasons = processProvider.isValidDataModel(
                       artifactDataModel, new String[] {
                           "CHECK_PROCESS_SYNCHRONOUS" //$NON-NLS-N$
                      });
              if (!reasons.isEmpty()) {
                  ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                          eventConfig, DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(),
                          getMessageResources(),
                          Diagnostic.ERROR, "PROCESS_IS_NOT_STATELESS",//$NON-NLS-N$
                          new Object[] {artifactDataModel.getLabel(), eventConfig.getLabel(),
                              ((DataType) eventConfig.eContainer()).getLabel()
                          });
                  // adding the validation message to the diagnostic chain
                  diagnostics.add(modelDiagnotic);
                  isValid = false;
              }
          }
          //check that all mandatory inputs of the process is mapped to the input mapping rule
          if (artifactDataModel != null && ArtifactUtils.doesExist(artifactDataModel)) {
              boolean isStartProcActionValid =
                      validateStartProcessAction(eventConfig, diagnostics, artifactDataModel,
                              locator);
              isValid &= isStartProcActionValid;
          }
      }
      return isValid;
  }

  /**
   * Validates the Start Process Action to ensure that the inputs are mapped correctly
   * @param eventConfig       the event for which the action is associated
   * @param diagnostics       the diagnostic chain to add any messages
   * @param process           the data model being associated to the event
   * @param locator           the locator to traverse thru process to find the packages
   * @return boolean indicating whether all mandatory packages are mapped
   */
  protected boolean validateStartProcessAction(EventConfiguration eventConfig,
          DiagnosticChain diagnostics, DataModel process, IArtifactLocator locator) {
      boolean isValid = true;
      // retrieving the service binding detail from the service event action
      ServiceEventAction eventAction = ((ServiceEventAction) eventConfig.getAction());
      ServiceBinding serviceBinding = eventAction.getServiceBinding();
      List<String> mappedAttributes = new ArrayList<String>();
      //Get the information on the attributes mapped
      for (MappingRule mappingRule : serviceBinding.getInputMappingRules()) {
          ContextSelection cntxtNode = mappingRule.getTargetNode();


          // Rules without a target node are skipped here. validateTarget reports them separately.
          if (cntxtNode != null) {
              mappedAttributes.add(cntxtNode.getSelectionName());
          }
      }
      //Retrieve the packages from the process
      CompositeNode processRootNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(
              locator, process, new ContextNodeFilter[] { InvokeProcessFilter.INSTANCE });
      // Process inputs are looked up under the child node named "Packages" of the process tree,
      // built with the invoke process filter.
      CompositeNode packages = (CompositeNode) processRootNode.getChildNode("Packages");//$NON-NLS-N$

      for (ContextNode pkgNode : packages.getChildNodes(null)) {
          //Check if the package is marked as mandatory
          if (pkgNode.isMandatory()) {
              String pkgName = pkgNode.getName();
              //Check if the Package is present in the mapped attribute list
              if (!mappedAttributes.contains(pkgName)) {
                  //Add validation error if package is not mapped to the Start Process Input
                  ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                          eventConfig, DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(),
                          getMessageResources(), Diagnostic.ERROR,
                          "MANDATORY_ATTRIB_PROCESS_EVENT_ACTION_UNMAPPED", //$NON-NLS-N$
                          new Object[] {
                                  eventConfig.getLabel(), pkgNode.getLabel()
                          });
                  diagnostics.add(modelDiagnotic);
                  isValid = false;
              }
          }
      }

      return isValid;
  }
  /**
   * Validates the event description.
   *
   * @param eventConfig     the event configuration
   * @param diagnostics     the diagnostic chain for adding any errors
   * @param dataType        the data type that is getting validated
   * @return boolean indicating whether the value is valid or not
   */
  protected boolean validateEventDescription(EventConfiguration eventConfig,
          DiagnosticChain diagnostics, DataType dataType) {
      // A null description is valid. Only text longer than 2000 characters is rejected, so exactly
      // 2000 passes.
      if (eventConfig.getDescription() != null &&
              eventConfig.getDescription().length() > COMMENT_MAX_LENGTH) { // validates the
          // event description length
          ModelDiagnostic modelDiagnotic =
                      ModelDiagnostic.createModelDiagnostic(eventConfig,
                              DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(),
                              getMessageResources(),
                              Diagnostic.ERROR,
                              "INVALID_EVENT_DESC", new Object[] { eventConfig.getDescription(), //$NON-NLS-N$
                                  eventConfig.getLabel(),
                                  dataType.getLabel() });
          diagnostics.add(modelDiagnotic);
          return false;
      }
      return true;
  }

  /**
   * Validate default folder.
   *
   * @param dataType the data type
   * @param diagnosticChain the diagnostic chain
   * @param context the context
   * @param locator the locator
   */
  protected void validateDefaultFolder(DataType dataType,
                                       DiagnosticChain diagnosticChain,
                                       Map<Object, Object> context, IArtifactLocator locator) {
    boolean isValid = true;
    // Without a locator the default folder expression is not checked at all.
    if (locator == null) {
      return;
    }
    ContextNodeFilter nullFilter = null;
    // The default folder expression can refer to the type's own tree, the application parameters
    // and the session, and it must evaluate to a single string.
    CompositeNode boRootNode =
        (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, dataType,
            nullFilter);
    CompositeNode appParamNode =
        (CompositeNode) new AppParameterContextProvider().getContextTree(locator, null,
            nullFilter);
    CompositeNode sessionNode =
        (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null, "session", null);
    Expression defaultFolderExpression = dataType.getDefaultFolderPath();
    // A missing or empty expression returns early, after the context trees above are already
    // built.
    if (defaultFolderExpression == null
        || StringUtils.isEmpty(defaultFolderExpression.getExprStr())) {
      // empty default folder is valid
      return;
    }
    DataTypeExpressionValidator validator =
        new DataTypeExpressionValidator(locator, ValueType.STRING, false);
    isValid =
        validator.validate(defaultFolderExpression, new CompositeNode[] { boRootNode,
            appParamNode, sessionNode });
    if (!isValid) {
      ModelDiagnostic modelDiagnotic =
          ModelDiagnostic.createModelDiagnostic(dataType.getDefaultFolderPath(),
              DatatypesPackage.eINSTANCE.getDataType_DefaultFolderPath(),
              getMessageResources(), Diagnostic.ERROR,
              "INVALID_DEFAULT_FOLDER_EXPR", //$NON-NLS-N$
              new Object[] { defaultFolderExpression.getExprStr(), dataType.getLabel(),
                  validator.getErrorMessage() });
      diagnosticChain.add(modelDiagnotic);
    }
  }

  /**
   * Validates the condition and the input mapping rules of the given event
   * @param eventConfig         the event for which expression has to be validated
   * @param diagnostics         the diagnostic chain to add any messages
   * @param dataType            data type that is being validated
   * @param locator             the locator to access any other artifact
   * @return boolean indicating whether the expressions are valid or not
   */
  protected boolean validateEventExpressions(EventConfiguration eventConfig,
      DiagnosticChain diagnostics, DataType dataType, IArtifactLocator locator) {
    boolean isValid = true;
    ContextNodeFilter nullFilter = null;
    // The data type tree is filtered by the event's trigger type, so a condition or mapping can
    // only reach nodes valid for that trigger.
    EventTriggerContextNodeFilter filter =
            new EventTriggerContextNodeFilter(eventConfig.getTriggerType());
    CompositeNode dataTypeRootNode =
        (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator,
                dataType, filter);
    CompositeNode appParamNode = (CompositeNode) new AppParameterContextProvider()
          .getContextTree(locator, null, nullFilter);
    CompositeNode sessionNode =  (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null,
            "session", null); //$NON-NLS-N$
    // Both the condition and the mapping rules are validated, even if the condition fails, so
    // their errors are reported together.
    boolean isEventConditionValid =  validateEventConditionExpression(eventConfig,
            dataType, diagnostics, locator, dataTypeRootNode, appParamNode, sessionNode);
    // validates event mapping rules
    boolean areMappingRulesValid =
        validateEventMappingRule(eventConfig, dataType,
                diagnostics, locator, dataTypeRootNode, appParamNode, sessionNode);
    isValid &= isEventConditionValid;
    isValid &= areMappingRulesValid;
    return isValid;
  }

  /**
   * Validates the mapping rule.
   *
   * @param eventConfig the event config
   * @param dataType the data type
   * @param diagnostics the diagnostics
   * @param locator the locator
   * @param rootNodes the root nodes
   * @return true, if successful
   */
  protected boolean validateEventMappingRule(EventConfiguration eventConfig,
                                             DataType dataType,
                                             DiagnosticChain diagnostics,
                                             IArtifactLocator locator, CompositeNode... rootNodes) {
    EventAction action = eventConfig.getAction();
    boolean isValid = true;
    if (!(action instanceof ServiceEventAction)) {
      return isValid;
    }
    ServiceEventAction svcEventAction = (ServiceEventAction) action;
    List<MappingRule> mappingRules = svcEventAction.getServiceBinding().getInputMappingRules();
    for (MappingRule mappingRule : mappingRules) {
      // The target is checked first. The expression is validated only when the target's data
      // reference resolves, because its expected type and repetition come from that target.
      boolean isMappingRuleValid =
          validateTarget(mappingRule, eventConfig, dataType, diagnostics);
      if (isMappingRuleValid) {
        Expression expression = mappingRule.getExpression();
        DataTypeExpressionValidator validator =
            new DataTypeExpressionValidator(locator, ContextSelectionUtils.getType(
                mappingRule.getTargetNode()), ContextSelectionUtils.isRepeating(mappingRule
                    .getTargetNode()));
        // The expected value type and whether it repeats are taken from the target node, so an
        // expression producing a list fits only a repeating target.
        isMappingRuleValid &= validator.validate(expression, rootNodes);
        if (!isMappingRuleValid) {
          String targetNodeName = getCotextSelectionLabel(mappingRule.getTargetNode());
          Object[] params =
              new Object[] { expression.getExprStr(), targetNodeName, eventConfig.getLabel(),
                  dataType.getLabel(),
                  validator.getErrorMessage() };
          // The error is attached to the expression itself, not to the event, so it points at the
          // offending rule.
          addError(diagnostics, expression, CommonPackage.eINSTANCE.getMappingRule_Expression(),
              "INVALID_MAPPING_RULE_EXPR", //$NON-NLS-N$
              params);
        }
      }
      isValid &= isMappingRuleValid;
    }

    return isValid;
  }

  /**
   * Validates the target on the mapping rule.
   *
   * @param mappingRule     the mapping rule to be validated
   * @param event           the event for which mapping rule to be validated
   * @param dataType        the data type that is being validated
   * @param diagnostics     the diagnostic chain
   * @return boolean indicating, whether the target expression on mapping rule is valid or not
   */
  protected boolean validateTarget(MappingRule mappingRule, EventConfiguration event,
          DataType dataType, DiagnosticChain diagnostics) {
    ContextSelection target = mappingRule.getTargetNode();
    // A target whose data reference still resolves is accepted. Otherwise the rule points at a
    // removed artifact and is reported as dangling.
    if (ContextSelectionUtils.doesDataRefExist(target)) {
      return true;
    }
    String targetName = getCotextSelectionLabel(target);
    Object[] params = new Object[] {
            event.getLabel(), dataType.getLabel(), targetName
    };
    addError(diagnostics, target, CommonPackage.eINSTANCE.getMappingRule_TargetNode(),
            "INVALID_MAPPING_RULE_DANGLING_REFERENCE", //$NON-NLS-N$
            params);
    return false;
  }

  /**
   * Returns the label of the context selection for any DataRef, it finds
   * the name of the Artifact based on the URN
   * @param selection  the context selection for which we need the name
   * @return String the name based on the selection
   */
  protected String getCotextSelectionLabel(ContextSelection selection) {
      String result = ContextSelectionUtils.getContextSelectionAsString(selection, true);
      // When the selection cannot be rendered as text, as for a bare data reference, the artifact
      // name is taken from its URN instead.
      if (result == null) {
          String urn = ContextSelectionUtils.getDataRefURN(selection);
          return UrnUtils.getArtifactName(urn);
      }
      return result;
  }

  /**
   * Validates the condition associated with the event
   * @param eventConfig        the event for which condition has to be validated
   * @param dataType           the data type that is being validated
   * @param diagnostics        the diagnostic chain to add any messages
   * @param locator            the locator to access any other artifact
   * @param rootNodes          the list of root nodes available in the context
   * @return boolean indicating whether the condition is valid or not
   */
  protected boolean validateEventConditionExpression(EventConfiguration eventConfig,
          DataType dataType, DiagnosticChain diagnostics, IArtifactLocator locator,
          CompositeNode... rootNodes) {
      boolean isValid = true;
      Expression eventCondition = eventConfig.getCondition();
      // A non-empty condition must evaluate to a single boolean.
      if (eventCondition != null && !StringUtils.isEmpty(eventCondition.getExprStr())) {
          DataTypeExpressionValidator validator =
              new DataTypeExpressionValidator(locator, ValueType.BOOLEAN, false);
          // Failing the condition sets isValid to false. An empty condition always leaves it true.
          isValid = validator.validate(eventCondition, rootNodes);
          if (!isValid) {
              ModelDiagnostic modelDiagnotic =
                  ModelDiagnostic.createModelDiagnostic(eventConfig,
                      DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(),
                      getMessageResources(),
                      Diagnostic.ERROR,
                      "INVALID_EVENT_CONDITION_EXPR", //$NON-NLS-N$
                      new Object[] { eventConfig.getLabel(),
                          dataType.getLabel(),
                          validator.getErrorMessage() });
              diagnostics.add(modelDiagnotic);
          }
      } else if (eventConfig.getTriggerType().getType() ==
              EventTriggerTypes.UPDATED && eventConfig.getAction() != null) {
          ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(eventConfig,
                  DatatypesPackage.eINSTANCE.getCommonDataModel_EventConfigs(), getMessageResources(),
                  Diagnostic.WARNING, "EMPTY_EVENT_CONDITION_EXPR_WARN",//$NON-NLS-N$
                  new Object[] { eventConfig.getLabel(), dataType.getLabel() });
          diagnostics.add(modelDiagnotic);
      }
      return isValid;
  }
}
