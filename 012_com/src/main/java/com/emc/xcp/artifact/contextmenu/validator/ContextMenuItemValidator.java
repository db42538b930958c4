/*
 * Validates one context-menu action item and appends ModelDiagnostic errors to the chain. validate
 * resolves the item's Action and its action type id, then loads the action definition from
 * ComponentLoader. It checks each EXPRESSION-typed property, then the isHidden and isDisabled
 * properties, the definition's declared validation rules and the static page navigation settings.
 * Expressions are checked against source contexts from the ContextMenuModelValidator given to the
 * constructor. Rule evaluation uses an inner ValidationRuleEvaluator subclass that resolves
 * "xcpId" to the id of the enclosing action item.
 */
package com.emc.xcp.artifact.contextmenu.validator;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.PropertyValidations;
import com.emc.documentum.ui.model.schema.PropertyValidatorRule;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuActionUtil;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuUtil;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompExprHelper;
import com.emc.xcp.artifact.uitemplate.validators.UICompExpressionValidator;
import com.emc.xcp.artifact.uitemplate.validators.rule.evaluator.ValidationRuleEvaluator;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.Property;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.AbstractComponent;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * This class contains methods for validating action items in context menus.
 * 
 */
public class ContextMenuItemValidator {

	/**
	 * Supplies the source contexts that every expression check validates against.
	 */
	private ContextMenuModelValidator contextMenuModelValidator;

	public ContextMenuItemValidator(ContextMenuModelValidator contextMenuModelValidator) {
		this.contextMenuModelValidator = contextMenuModelValidator;
	}

	/**
	 * Validates menu action item.
	 * 
	 * @param contextMenuItem
	 * @param contextMenu
	 * @param diagnostics
	 * @param locator
	 */
	public void validate(ContextMenuActionItem contextMenuItem, ContextMenu contextMenu, DiagnosticChain diagnostics,
			IArtifactLocator locator) {

			Action action = ContextMenuActionUtil.getAction(contextMenuItem);
			if (action != null) {
				
				String actionId = DataServiceUtility.getActionTypeValue(contextMenuItem.getAction(), action.getProperty("actionType"));
				// An item with no action type id is skipped without any diagnostic.
				if(StringUtils.isEmpty(actionId)) return;
				
				// A "datasource" action needs an action instance; when it is missing the error is
				// reported and the remaining checks are skipped.
				if("datasource".equals(actionId) && contextMenuItem.getAction() == null) {
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(contextMenu,
								ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
								Diagnostic.ERROR, "CONTEXTMENU_DATASERVICEINSTANCE_MISSING", new Object[] { contextMenuItem.getId() });
					diagnostics.add(modelDiagnotic);
					return;
				}
				ActionType actionDef = ComponentLoader.getInstance().getActionById(actionId);
				// An action id with no known definition ends validation silently, because the
				// property metadata and rules come from that definition.
				if (actionDef == null) return;
				
				List<PropertyInfoType> propertyInfos = actionDef.getConfiguration().getPropertyInfo();
				// Each expression property is checked against its declared value type and
				// repeating flag.
				for (PropertyInfoType propertyInfo : propertyInfos) {
					PropertyDataType dataType = propertyInfo.getType();
					if (PropertyDataType.EXPRESSION.equals(dataType)) {
						// Validate the expression value the action holds for this property
						String propertyName = propertyInfo.getName();
						String value = action.getProperty(propertyName);
						ValueType valueType = UICompExprHelper.getValueType(propertyInfo);
						Boolean isRepeating = UICompExprHelper.isRepeatingProperty(propertyInfo);
						validateExpression(action, contextMenuItem, contextMenu, diagnostics, locator, propertyName, value, valueType,
								isRepeating);
					}
				}
				
				// Both properties are dereferenced directly, so the item must carry isHidden and
				// isDisabled action properties. They are validated as single-valued expressions of
				// their own declared type.
				Property hiddenProp = ContextMenuUtil.getActionProperty(contextMenuItem, "isHidden");
				Property disabledProp = ContextMenuUtil.getActionProperty(contextMenuItem, "isDisabled");
				validateExpression(action, contextMenuItem, contextMenu, diagnostics, locator, "isHidden", hiddenProp.getValue(),
						hiddenProp.getType(), false);
				validateExpression(action, contextMenuItem, contextMenu, diagnostics, locator, "isDisabled", disabledProp.getValue(),
						disabledProp.getType(), false);
				evaluatePropertyValidationRules(action, contextMenu,
						diagnostics, actionDef);
				validateNavProps(action, contextMenuItem, contextMenu, locator, diagnostics);
			}
		
	}

	/**
	 * Blank expressions count as valid. A null value type defaults to STRING and a null repeating
	 * flag to false. A failure adds CONTEXTMENU_INVALID_EXPRESSION with the item id, property name
	 * and validator message, and returns false.
	 */
	private boolean validateExpression(Action action, ContextMenuActionItem contextMenuItem, ContextMenu contextMenu,
			DiagnosticChain diagnostics, IArtifactLocator locator, String propertyName, String exprValue,
			ValueType valueType, Boolean isRepeating) {
		boolean isValid = true;
		if (StringUtils.isBlank(exprValue)) {
			return isValid;
		}

		UICompExpressionValidator validator = new UICompExpressionValidator(locator);
		validator.setIsRepeating(isRepeating == null ? false : isRepeating);
		validator.setExpectedExpressionReturnType(valueType == null ? ValueType.STRING : valueType);
		// Source contexts are recomputed on each call from the whole context menu.
		CompositeNode[] validationContexts = contextMenuModelValidator
				.getSourceContexts(contextMenu, locator, null).toArray(new CompositeNode[0]);
		Expression expression = CommonFactory.eINSTANCE.createExpression();
		expression.setExprStr(exprValue);

		if (!validator.validate(expression, validationContexts)) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(contextMenu,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
					Diagnostic.ERROR, "CONTEXTMENU_INVALID_EXPRESSION",
					new Object[] { contextMenuItem.getId(), propertyName, validator.getErrorMessage() });
			diagnostics.add(modelDiagnotic);
			isValid = false;
		}
		return isValid;

	}

	private boolean validateNavProps(Action action,ContextMenuActionItem contextMenuItem, ContextMenu contextMenu,
			IArtifactLocator locator, DiagnosticChain diagnosticChain) {
		boolean isValid = true;
		// Only static page navigation is checked. An empty navPageId passes, but a URL that
		// matches no page is reported.
		if ("page_static".equals(action.getProperty("navType"))) {
			// Validate that the linked page exists and has an object id where it needs one
			String pageUrl = action.getProperty("navPageId");
			if (pageUrl  != null &&  pageUrl.trim().length() > 0) {
				Page page = getPageByUrl(locator, pageUrl);
				if (page == null) {
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(contextMenu,
							ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
							Diagnostic.ERROR, "CONTEXTMENU_LINK_PAGE_MISSING", new Object[] { contextMenuItem.getId() });
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				} else {
					// An instance-scoped page with a primary model needs an object to open, so
					// navObjectId must be set.
					if (page.getPrimaryModel() != null && page.getTemplateScope().equals(ScopeType.INSTANCE)) {
						if (StringUtils.isEmpty(action.getProperty("navObjectId"))) {
								ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(contextMenu,
										ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
										Diagnostic.ERROR, "CONTEXTMENU_OBJID_EXPR_MISSING", new Object[] { contextMenuItem.getId() });
								diagnosticChain.add(modelDiagnotic);
								isValid = false;
						}
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Returns the first page whose computed URL equals url, or null when the locator is null or
	 * nothing matches. Application master templates are skipped, as are templates whose primary
	 * data type artifact can no longer be found.
	 */
	private Page getPageByUrl(IArtifactLocator manager, String url) {
		if (manager == null)
			return null;
		List<UITemplate> pages = UITemplateUtility.getProjectAllPages(manager);
		for (UITemplate template : pages) {
			if ("application_master".equals(template.getTemplateType())) {
				continue;
			}
			if (template.getPrimaryModel() instanceof DataType) {
				// Skip pages whose data type artifact can no longer be found.
				IArtifact artifact = manager.getArtifact(NamespaceUtils.getUrn(template.getPrimaryModel()));
				if (artifact == null) {
					continue;
				}
			}
			String pageUrl = UITemplateUtility.getUITemplateURL(manager, template);
			if (pageUrl.equals(url)){
				return (Page) template;
			}
		}
		return null;
	}

	/**
	 * Rules without an expression or message are logged as warnings and skipped; each usable rule
	 * is checked by a fresh evaluator bound to this menu and action.
	 */
	private void evaluatePropertyValidationRules(Action action, ContextMenu contextMenu, DiagnosticChain diagnosticChain,
			ActionType actionType) {
		PropertyValidations propertyValidations = actionType.getValidations();
		if (propertyValidations != null && propertyValidations.getRule() != null) {
			List<PropertyValidatorRule> propertyValidatorRules = propertyValidations.getRule();
			for (PropertyValidatorRule rule : propertyValidatorRules) {
				if (isValidRule(rule)) {
					ContextMenuRuleEvaluator ruleEvaluator = new ContextMenuRuleEvaluator(contextMenu, action, diagnosticChain, rule);
					ruleEvaluator.validate();
				} else {
					ILogger.INSTANCE.warn("Invalid validation rule provided for component with id '"
							+ actionType.getId() + "' and property '" + rule.getProperty() + "'");
				}
			}
		}
	}

	/**
	 * A rule is usable only when both its expression value and its message are non-null and
	 * non-empty.
	 */
	private boolean isValidRule(PropertyValidatorRule rule) {
		if (rule.getExpression() == null || rule.getExpression().getValue().length() == 0) {
			return false;
		}

		if (rule.getMessage() == null || rule.getMessage().length() == 0) {
			return false;
		}
		return true;
	}

	private class ContextMenuRuleEvaluator extends ValidationRuleEvaluator {

		public ContextMenuRuleEvaluator(ActionInstanceContainer aiContainer, AbstractComponent component,
				DiagnosticChain diagnosticChain, PropertyValidatorRule rule) {
			super(aiContainer, component, diagnosticChain, rule);
		}

		@Override
		protected String getPropertyValue(String property, int hierarchyIndex) {
			String value = "";
			if (!StringUtils.isEmpty(property)) {				
				if ("xcpId".equals(property)) {// if the property is xcpId
												// retrieve the corresponding action item id.
					EObject parent = component;
					while (hierarchyIndex > 0) {
						do {
							parent = parent.eContainer();
							if (parent == null)
								break;
						} while (parent instanceof Property);
						hierarchyIndex--;
					}
					// If the container chain runs out before the requested level, the value stays
					// empty rather than failing.
					if (parent != null) {
						ContextMenuActionItem actionItem = (ContextMenuActionItem) parent;
						value = actionItem.getId();
						if (StringUtils.isBlank(value)) {
							value = "";
						}
					} else {
						value = "";
					}
				}
			}
			return value;
		}
	}
}
