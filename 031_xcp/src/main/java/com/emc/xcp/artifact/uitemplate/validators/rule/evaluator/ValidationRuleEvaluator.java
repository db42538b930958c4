/*
 * Checks one property validator rule against a UI component and, when the rule's expression
 * evaluates to false, adds a diagnostic to the given chain. The constructors pass the rule's
 * expression to the base evaluator and keep the rule, component, container and chain. validate()
 * starts evaluation with no condition, and the result is handled in evaluationComplete. Property
 * lookups, both during evaluation and while formatting the message, read from the component. On
 * failure, property references in the rule's message are replaced with current values, and the
 * rule's severity is turned into a numeric diagnostic severity.
 */
package com.emc.xcp.artifact.uitemplate.validators.rule.evaluator;

import com.emc.documentum.ui.model.schema.PropertyValidatorRule;
import com.emc.documentum.ui.model.schema.ValidationSeverity;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.uitemplate.validators.ComponentResourceBundleAdapter;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.uitemplate.AbstractComponent;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;
import com.emc.xcp.propertyeditor.markup.builder.definitions.IEventStackTrace;
import com.emc.xcp.propertyeditor.markup.builder.script.BaseExpressionEvaluator;
import com.emc.xcp.propertyeditor.markup.builder.script.ExpressionScriptUtil;

import java.util.Set;

/**
 * Evaluator for validation rule.
 */
public class ValidationRuleEvaluator extends BaseExpressionEvaluator {

    // Resource bundle key of the diagnostic message.
    private static final String COMP_KEY = "COMP_KEY";
    private Widget widget;
    protected AbstractComponent component;
    private PropertyValidatorRule rule;
    private DiagnosticChain diagnosticChain;
    private ActionInstanceContainer uiTemplate;
    private ComponentResourceBundleAdapter componentResourceBundleAdapter;

    /**
     * Constructor for ValidationRuleEvaluator
     * @param uiTemplate UI Template.
     * @param widget Widget.
     * @param diagnosticChain Diagnostic Chain.
     * @param rule Validation rule.
     */
    public ValidationRuleEvaluator(UITemplate uiTemplate, Widget widget, DiagnosticChain diagnosticChain, PropertyValidatorRule rule) {
        // The rule must be non-null, because its expression is handed to the base evaluator before
        // any field is set.
        super(rule.getExpression());
        this.uiTemplate = uiTemplate;
        this.widget = widget;
        // The widget is also stored as the component, so single-argument property lookups read
        // from the same widget.
        this.component = widget;
        this.diagnosticChain = diagnosticChain;
        this.rule = rule;
    }

    /**
     * Constructor for a rule on any component (an action, for example) of a container; a subclass
     * then gives the values of parent references.
     */
    public ValidationRuleEvaluator(ActionInstanceContainer aiContainer, AbstractComponent component, DiagnosticChain diagnosticChain, PropertyValidatorRule rule) {
        // This constructor leaves the widget field unset; only the component and container are
        // stored.
        super(rule.getExpression());
        this.uiTemplate = aiContainer;
        this.component = component;
        this.diagnosticChain = diagnosticChain;
        this.rule = rule;
    }

    /**
     * Runs the evaluation without a condition.
     */
    public void validate() {
        // No condition is given; the outcome arrives through evaluationComplete.
        executeEvaluationCondition(null);
    }

    /**
     * Nothing to prepare, since every value the evaluator needs comes from the constructor.
     */
    @Override
    protected void initExpressionEvaluator() {
        // Not required.
    }

    @Override
    protected String getPropertyValue(String propName, int parentRef) {
        Widget parentWidget = widget;
        while (parentRef-- == 0) {
            parentWidget = parentWidget.getParent();
        }
        // A null property name gives an empty string instead of a lookup.
        return propName != null ? parentWidget.getProperty(propName) : "";
    }

    @Override
    public String getPropertyValue(String propName) {
        // Reads from the component, which is the widget when the first constructor was used.
        return component.getProperty(propName);
    }

    @Override
    protected void evaluationComplete(Object evaluationResult, IEventStackTrace changeHistory) {
        // The result is cast to Boolean; true adds nothing, and only false produces a diagnostic.
        Boolean valid = (Boolean) evaluationResult;
        if (!valid) {
            // The adapter wraps the formatted message and is replaced in the field on each failed
            // evaluation.
            componentResourceBundleAdapter = new ComponentResourceBundleAdapter(formatMessage(rule.getMessage()));
            // The diagnostic is attached to the container's data model name feature, with COMP_KEY
            // as the bundle key and the value of the rule's property as its only message argument.
            ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), componentResourceBundleAdapter,
                    getSeverity(), COMP_KEY, new Object[] { getWidgetProperty() });
            diagnosticChain.add(modelDiagnotic);
        }
    }

    /**
     * Returns the widget property
     *
     * @return the widget property
     */
    private String getWidgetProperty() {
        String widgetPropertyValue = null;
        // With no property on the rule, the message argument stays null.
        if (rule.getProperty() != null) {
            widgetPropertyValue = getPropertyValue(rule.getProperty());
        }
        return widgetPropertyValue;
    }

    /**
     * Returns the severity based on xui severity.
     *
     * @return the severity based on xui severity.
     */
    private int getSeverity() {
        // Diagnostic severities: 0 ok, 1 info, 2 warning, 4 error.
        int severity = 4;
        // A null severity keeps the default of 4, so the rule is reported as an error.
        if (rule.getSeverity() != null) {
            switch (rule.getSeverity()) {
            case OK:
                severity = 0;
                break;
            case INFO:
                severity = 1;
                break;
            case WARNING:
                severity = 2;
                break;
            // Any severity other than OK, INFO or WARNING maps to 4; for example, WARNING gives 2.
            default:
                severity = 4;
            }
        }
        return severity;
    }

    /**
     * Formats message format based on property name.
     *
     * @param message message format.
     * @return formatted message.
     */
    private String formatMessage(String message) {
        // Each name the utility finds is substituted wherever "#" plus that name appears. For a
        // name label, the text #label becomes the component's label value.
        Set<String> widgetProperties = ExpressionScriptUtil.getWidgetProperties(message);
        String formattedMessage = message;
        for (String propName : widgetProperties) {
            formattedMessage = ExpressionScriptUtil.substituteExpression(formattedMessage, "#" + propName, getPropertyValue(propName));
        }

        // Parent references are collected from the original message, but substitution continues on
        // the already partly formatted text.
        Set<String> parentWidgetProperties = ExpressionScriptUtil.getParentWidgetProperties(message);
        for (String propName : parentWidgetProperties) {
            formattedMessage = ExpressionScriptUtil.substituteExpression(formattedMessage, "#" + propName, getParentWidgetPropertyValue(propName));
        }
        return formattedMessage;
    }

}
