/*
 * Validates a page (UITemplate) model and adds errors and warnings to a diagnostic chain, as an
 * abstract base that subclasses extend. validate proceeds only when the context supplies an
 * IArtifactLocator; validateUITemplate then runs the checks in a fixed order: role-version
 * binding, the master page content area, each widget through the widget validators, each action
 * instance's input mappings and invocation, widget ID uniqueness, unreferenced data service
 * instances, session variable expressions and published UI events. The expression checks share one
 * UICompExpressionValidator per pass, and its expected return type and repeating flag are reset
 * before each expression. Subclasses supply their own expression editor info through
 * createExprPropertyEditorInfo.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.seldevia.fc.impl.util.StringUtil;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifact.uitemplate.util.SessionVariableUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.ArtifactCategoryExtensions;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.SessionVariableData;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;

/**
 * UITemplateModelValidator.
 * 
 */
@SuppressWarnings("restriction")
public abstract class UITemplateModelValidator extends PublishUIEventModelValidator {
    /**
     * Validators run on every non-null widget of the page, in list order; the constructor
     * registers the common widget validator.
     */
    private List<UITemplateWidgetValidator> widgetValidators = null;

    public UITemplateModelValidator() {
        widgetValidators = new ArrayList<UITemplateWidgetValidator>();
        // The common widget validator is given this model validator instance.
        widgetValidators.add(new UITemplateCommonWidgetValidator(this));
    } // UITemplateModelValidator()

    @Override
    public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        IArtifactLocator locator = null;

        if (context != null && !context.isEmpty()) {
            // The locator is read under the interface's class name key; without it no check runs
            // at all.
            locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());
        }

        // validate UITemplate after uiTemplate model properly loaded
        if (locator != null) {
            // The caller must pass a UITemplate here; any other model type fails the cast once a
            // locator is present.
            UITemplate uiTemplate = (UITemplate)model;
            validateUITemplate(uiTemplate, diagnosticChain, context, locator);
        }
    } // validate()

    protected void validateUITemplate(UITemplate uiTemplate, DiagnosticChain diagnostics, Map<Object, Object> context,
            IArtifactLocator locator) {
        if (uiTemplate.isIsRoleVersion()) {
            validateRoleVersionPage(uiTemplate, diagnostics);
        }
        // Only templates of type "application_master" get the content area check.
        if ("application_master".equals(uiTemplate.getTemplateType())) {
            validateMasterPage(uiTemplate, diagnostics);
        }
        // validate all widgets
        Collection<Widget> widgets = uiTemplate.getWidgetMap().values();
        for (Widget widget : widgets) {
            // The widget map may hold null values; they are skipped here and in
            // validateDSInstanceReference.
            if (widget == null) {
                continue;
            }
            // Every validator sees every widget; their boolean results are not used here.
            for (UITemplateWidgetValidator widgetValidator : widgetValidators) {
                widgetValidator.validate(widget, uiTemplate, diagnostics, context, locator);
            }
        }

        // validate all data service instances
        List<ActionInstance> actionInstances = new ArrayList<ActionInstance>();
        // Data sources, then data actions, then actions, so their diagnostics appear in that
        // order.
        actionInstances.addAll(uiTemplate.getDataSources());
        actionInstances.addAll(uiTemplate.getDataActions());
        actionInstances.addAll(uiTemplate.getActions());

        if (actionInstances.size() > 0) {
            // The expression validator is built only when there is at least one action instance
            // and is reused for all of them, since its settings are reset per expression.
            UICompExpressionValidator uiCompExpressionValidator = new UICompExpressionValidator(locator);
            for (ActionInstance actionInstance : actionInstances) {
                validateActionInstance(actionInstance, uiTemplate, uiCompExpressionValidator, diagnostics, locator);
                // The invocation check runs for each action instance even after its mapping check
                // has reported errors.
                validateActionInstanceInvocation(actionInstance, uiTemplate, diagnostics, locator);
            }
        }

        // validate widget is duplicated or not
        validateWidgetIDUniqueness(uiTemplate, diagnostics);

        // validate the reference dataService instances are all in the dataService list
        validateDSInstanceReference(uiTemplate, diagnostics);


        //validate session variable data
        validateSessionVariableData(locator, uiTemplate, diagnostics);

        //validate published UI events
        validatePublishUIEvent(locator, uiTemplate, diagnostics, context);
    }

    @Override
    public List<PublishEvent> getPublishEvents(ActionInstanceContainer aiContainer) {
        // Any container other than a UITemplate yields null, which callers must handle.
        if (aiContainer instanceof UITemplate) {
            UITemplate uiTemplate = (UITemplate)aiContainer;
            return uiTemplate.getPublishedEvents();
        }
        return null;
    }

    private void validateSessionVariableData(IArtifactLocator locator, UITemplate uiTemplate, DiagnosticChain diagnostics) {
        // The source contexts are built once and shared by every session variable's expression
        // check.
        List<ContextNode> srcNodes = SessionVariableUtils.getSourceContextsForValidation(uiTemplate, locator);
        UICompExpressionValidator uiCompExpressionValidator = new UICompExpressionValidator(locator);
        List<SessionVariableData> sessionVariableData = uiTemplate.getSessionVariables();
        for (SessionVariableData svData : sessionVariableData) {
            SessionVariable sessionVariable = svData.getSessionVariable();
            // A session variable that is null, has no URN or does not resolve through the locator
            // is skipped without any diagnostic.
            boolean isValidSessionVariable = validateSessionVariable(locator, sessionVariable);
            if (isValidSessionVariable) {
                // The value holder of each session variable entry is dereferenced without a null
                // check.
                Expression expr = svData.getValue_2().getExpression();
                ValueType expectedType = sessionVariable.getType().getValueType();
                // If a ValueType has not been set we assign it to STRING
                if (expectedType.equals(ValueType.ANY))
                {
                    expectedType = ValueType.STRING;
                }
                uiCompExpressionValidator.setExpectedExpressionReturnType(expectedType);
                uiCompExpressionValidator.setIsRepeating(sessionVariable.isRepeating());
                // An expression that is null or has an empty string passes, because
                // UICompExpressionValidator accepts empty expressions before delegating.
                boolean isExprValid = uiCompExpressionValidator.validate(expr, srcNodes.toArray(new CompositeNode[srcNodes.size()]));
                // The label is used when present, otherwise the variable name, for both
                // diagnostics below.
                String svLabel = StringUtil.isEmptyOrNull(sessionVariable.getLabel()) ? sessionVariable.getName() : sessionVariable.getLabel();
                if (!isExprValid) {
                    ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                            uiTemplate,
                            ArtifactPackage.eINSTANCE.getDataModel_Name(),
                            MessagesUtils.messageBundle, 
                            Diagnostic.ERROR, 
                            "SESSION_PARAMS_INVALID_EXPRESSION", 
                            new Object[] { svLabel });
                    diagnostics.add(modelDiagnotic);
                }

               // Validate that the session variable expression does not reference the session variable itself.
                String sessionVariableNS = new StringBuilder(String.valueOf(locator.getNamespace())).append(".")
                                                                .append(sessionVariable.getName()).toString();
                // A plain substring test on the expression text; it runs independently of the
                // validity check, so one variable can get both errors.
                if (expr != null && expr.getExprStr() != null && expr.getExprStr().contains(sessionVariableNS))
                {
                    ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                        uiTemplate,
                        ArtifactPackage.eINSTANCE.getDataModel_Name(),
                        MessagesUtils.messageBundle, 
                        Diagnostic.ERROR, 
                        "SESSION_PARAMS_INVALID_EXPRESSION_REFERENCE", 
                        new Object[] { svLabel });
                    diagnostics.add(modelDiagnotic);
                }
            }
        }

    }

    /**
     * Valid only when the variable is non-null, has a URN and the locator returns an artifact for
     * that URN.
     */
    private boolean validateSessionVariable(IArtifactLocator locator, SessionVariable sessionVariable) {
        boolean isValid = false;
        if (sessionVariable != null) {
            String urn = sessionVariable.getUrn();
            if (urn != null) {
                IArtifact artifact = locator.getArtifact(urn);
                if (artifact != null) {
                    isValid = true;
                }
            }
        }
        return isValid;

    }

    /**
     * validate the dataService instance reference must be in the dataService list
     * 
     * @param uiTemplate
     * @param diagnostics
     */
    private void validateDSInstanceReference(UITemplate uiTemplate, DiagnosticChain diagnostics) {
        // Collects the data service each widget references; actions are not part of the checked
        // list, only data sources and data actions.
        List<DataService> refDataActions = new ArrayList<DataService>();
        List<DataService> templateDataServices = new ArrayList<DataService>();
        templateDataServices.addAll(uiTemplate.getDataSources());
        templateDataServices.addAll(uiTemplate.getDataActions());

        Collection<Widget> widgets = uiTemplate.getWidgetMap().values();
        // With no data sources or data actions there is nothing to report.
        if (!templateDataServices.isEmpty()) {
            for (Widget widget : widgets) {
                DataService refService = widget == null ? null : widget.getDataService();
                if (refService != null) {
                    refDataActions.add(refService);
                }
            }

            for (DataService dataService : templateDataServices) {
                // List contains uses equals; each data source or action that no widget references
                // gets one warning.
                if (!refDataActions.contains(dataService)) {
                    ModelDiagnostic modelDiagnostic = ModelDiagnostic.createModelDiagnostic(
                        uiTemplate,
                        ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                        MessagesUtils.messageBundle, 
                        Diagnostic.WARNING,
                        "UNREFERENCED_DATA_SERVICE_INSTANCE", 
                        new Object[] { dataService.getLabel() });
                    diagnostics.add(modelDiagnostic);
                }
            }
        }
    }

    private void validateActionInstance(ActionInstance actionInstance, UITemplate uiTemplate,
            UICompExpressionValidator uiCompExpressionValidator, DiagnosticChain diagnostics, IArtifactLocator locator) {
        // create context node list for widget expression validator
        // context nodes from data mapping from page to data service instance
        List<ContextNode> nodes = getSourceContexts(uiTemplate, locator, actionInstance);
        for (DsiMappingRule rule : actionInstance.getInputMappings()) {
            boolean isExprValid = true;
            Element contractElement = DataServiceUtility.getContractElement(rule);
            // A mapping rule without a contract element gets an error, and its expression is not
            // checked.
            if (contractElement == null) {
                String actionInstanceLabel = StringUtil.isEmptyOrNull(actionInstance.getLabel()) ? actionInstance.getName() : actionInstance.getLabel();
                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                        uiTemplate, 
                        ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                        MessagesUtils.messageBundle, 
                        Diagnostic.ERROR, 
                        "DATA_SERVICE_INSTANCE_INVALID_ELEMENT", 
                        new Object[] { actionInstanceLabel, rule.getName() });
                diagnostics.add(modelDiagnotic);
                continue;
            }
            Expression expression = rule.getExpression();
            // Whitespace-only expressions are treated as empty here and skipped, leaving
            // isExprValid true.
            if (expression != null && expression.getExprStr() != null && expression.getExprStr().trim().length()>0) {
                ValueType valueType = ValueType.STRING;
                boolean isRepeating = false;
                // Only attribute elements carry a type and repeating flag; any other element kind
                // is checked as a single STRING.
                if (contractElement instanceof AttributeElement) {
                    valueType = ((AttributeElement)contractElement).getAttributeType().getValueType();
                    isRepeating = ((AttributeElement)contractElement).isRepeating();
                }

                // If a ValueType has not been set we assign it to STRING
                if (valueType.equals(ValueType.ANY))
                {
                    valueType = ValueType.STRING;
                }
                uiCompExpressionValidator.setExpectedExpressionReturnType(valueType);
                uiCompExpressionValidator.setIsRepeating(isRepeating);
                isExprValid = uiCompExpressionValidator.validate(expression, nodes.toArray(new CompositeNode[nodes.size()]));
            }

            // The error names the action instance and the contract element label.
            if (!isExprValid) {
                String actionInstanceLabel = StringUtil.isEmptyOrNull(actionInstance.getLabel()) ? actionInstance.getName() : actionInstance.getLabel();
                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                    uiTemplate, 
                    ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                    MessagesUtils.messageBundle, 
                    Diagnostic.ERROR, 
                    "DATA_SERVICE_WIDGET_INVALID_EXPRESSION", 
                    new Object[] { actionInstanceLabel, contractElement.getLabel() });
                diagnostics.add(modelDiagnotic);
            }
        }
    }

    private void validateRoleVersionPage(UITemplate uiTemplate, DiagnosticChain diagnostics) {
        // A role-version page bound to no application role gets a warning, not an error.
        if (uiTemplate.getAppRoles().isEmpty()) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                uiTemplate,
                ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                MessagesUtils.messageBundle, 
                Diagnostic.WARNING, 
                "ROLE_VERSION_PAGE_NOT_BOUND_ROLE", 
                new Object[] { uiTemplate.getLabel() });
            diagnostics.add(modelDiagnotic);
        }
    }

    private void validateMasterPage(UITemplate uiTemplate, DiagnosticChain diagnostics) {
        // A master page must contain at least one "xcp_page" widget, otherwise an error is
        // reported.
        if (UITemplateUtility.getWidgetCount(uiTemplate, "xcp_page") == 0) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                uiTemplate,
                ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                MessagesUtils.messageBundle, 
                Diagnostic.ERROR, 
                "MASTER_PAGE_MISSING_CONTENTAREA", 
                new Object[] { uiTemplate.getLabel() });
            diagnostics.add(modelDiagnotic);
        }
    }

    /**
     * This API is used to get urnParts (artifactName, category name and namespace) from urn.
     * 
     * @param urn urn string.
     * @return String[] urnParts in a string array.
     */
    protected static String[] getUrnParts(String urn) {
        // Only null is rejected; a blank URN goes on to UrnUtils.
        if (urn == null) {
            throw new IllegalArgumentException("urn must not be null or blank");
        }

        // The result order is artifact name, category display name, namespace.
        String[] urnParts = new String[3];
        urnParts[0] = UrnUtils.getArtifactName(urn);
        urnParts[1] = UrnUtils.getCategoryId(urn);
        // The category id extracted from the URN is replaced by the registered category's name.
        IArtifactCategory artifaCategory = ArtifactCategoryExtensions.INSTANCE.getArtifactCategory(urnParts[1]);
        urnParts[1] = artifaCategory.getName();
        urnParts[2] = UrnUtils.getNamespace(urn);
        return urnParts;
    }

    @Override
    public List<ContextNode> getSourceContexts(ActionInstanceContainer aiContainer, IArtifactLocator locator, ActionInstance actionInstance) {
        // Page context tree including application parameters, scoped to the locator, the given
        // container and the action instance.
        return ExprContextTreeBuilder.getContextNodesAsList(ExprContextTreeConfig.getInstance()
                .setTreeConfig(ContextTreeConfigDirEntry.PAGE_CONTEXT).includeAppParameter()
                .setArtifactLocatorCtx(locator).setUITemplateCtx(aiContainer)
                .setDataServiceInstanceCtx(actionInstance));

    }

    /**
     * validate the duplicated widget ID issue. If the Page is inconsistent, report an "inconsistent" error message. If one widget ID has been used for more than one time, report
     * "ID duplicated" error and list all duplicated IDs.
     * 
     * @param uiTemplate uiTemplate artifact which need to be checked
     * @param diagnostics diagnostic chain
     */
    private void validateWidgetIDUniqueness(UITemplate uiTemplate, DiagnosticChain diagnostics) {
        List<String> duplicatedIDs = new ArrayList<String>();
        // duplicatedIDs is filled by the walk, while the return value reports only inconsistency.
        boolean isInconsistent = validatePageWidgetIDs(uiTemplate, duplicatedIDs);

        if (isInconsistent) {
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                    uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                    MessagesUtils.messageBundle, 
                    Diagnostic.ERROR, 
                    "UITEMPLATE_INCONSISTENT", 
                    new Object[] {});
            diagnostics.add(modelDiagnotic);
        }

        // One error per entry, so an ID shared by three widgets, one of them the map's entry,
        // gives two entries and two identical errors.
        if (duplicatedIDs.size() > 0) {
            for (String duplicatedID : duplicatedIDs) {
                ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                        uiTemplate,
                        ArtifactPackage.eINSTANCE.getDataModel_Name(), 
                        MessagesUtils.messageBundle, 
                        Diagnostic.ERROR, 
                        "WIDGET_ID_DUPLICATED",
                        new Object[] { duplicatedID });
                diagnostics.add(modelDiagnotic);
            }
        }

    }

    /**
     * check widget IDs in widget map and the one set in xcpID metadata.
     * 
     * @param uiTemplate uiTemplate artifact which need to be checked
     * @param duplicatedIDs duplicated IDs
     * @return true if uiTemplate is inconsistent, means widget map and the widget ID doesn't match.
     */
    public boolean validatePageWidgetIDs(UITemplate uiTemplate, List<String> duplicatedIDs) {
        Container root = uiTemplate.getRootContainer();

        // The walk covers the root container's descendants; the root itself is not checked against
        // the map.
        return validateWidgetIDs(root, uiTemplate, duplicatedIDs);
    }

    private boolean validateWidgetIDs(Container container, UITemplate uiTemplate, List<String> duplicatedIDs) {
        boolean pageIsInconsistent = false;
        for (Widget widget : container.getChildren()) {
            // Each widget's ID comes from its "xcpId" property and is looked up in the widget map.
            String widgetID = widget.getProperty("xcpId");
            Widget mapWidget = uiTemplate.getWidgetMap().get(widgetID);
            // A widget whose ID has no map entry makes the page inconsistent; nothing is added to
            // duplicatedIDs for it.
            if (null == mapWidget) {
                pageIsInconsistent = true;
            }
            else {
                // When the map entry for this ID is a different widget, another widget owns the
                // ID, so this one is a duplicate.
                if (!widget.equals(mapWidget)) {
                    duplicatedIDs.add(widgetID);
                }
            }
            if (widget instanceof Container) {
                // The recursive call is on the left of || so nested containers are always walked,
                // even after inconsistency has been found, and their duplicates are still
                // collected.
                pageIsInconsistent = validateWidgetIDs((Container)widget, uiTemplate, duplicatedIDs) || pageIsInconsistent;
            }
        }
        return pageIsInconsistent;
    }

    public ExprPropertyEditorInfo getExprPropertyEditorInfo(
        UITemplate uiTemplate, Widget widget, PropertyInfoType property, IArtifactLocator locator) {
        // The base editor info is built without page context.
        return createExprPropertyEditorInfo(uiTemplate, widget, property, locator, false);
    }

    /**
     * The editor info for an expression property of a widget; subclasses give their own kind.
     */
    protected ExprPropertyEditorInfo createExprPropertyEditorInfo(UITemplate uiTemplate, Widget widget,
        PropertyInfoType property, IArtifactLocator locator, boolean addPageContext) {
        // The third constructor argument is passed as null.
        return new ExprPropertyEditorInfo(uiTemplate, widget, null, property, locator, addPageContext);
    }

} // class UITemplateModelValidator
