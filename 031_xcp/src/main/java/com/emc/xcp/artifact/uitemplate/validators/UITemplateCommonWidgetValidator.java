/*
 * Checks one widget of a UI template against its component definition and records each problem as
 * an error or warning in a DiagnosticChain, returning false when the widget is judged invalid.
 * validate looks the definition up by component id, runs the definition's own validation rules,
 * then walks its property infos, sending each to the event-based, databound or plain expression
 * check. Those checks share one path: the model validator supplies an expression validator and
 * context trees, this class sets the expected type and repeating flag on it, and appends the
 * app-parameter tree. After the property loop, a single branch chosen by component id adds checks
 * for images, navigation links, buttons, dropdowns, charts, Crystal reports, fragments or
 * selectors. The app-parameter tree is the only state kept between calls; it is looked up once per
 * instance and then reused.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.documentum.ui.model.schema.ConfigurationType;
import com.emc.documentum.ui.model.schema.DataboundPropertyInfoType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.PropertyValidations;
import com.emc.documentum.ui.model.schema.PropertyValidatorRule;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.util.UICompExprHelper;
import com.emc.xcp.artifact.uitemplate.validators.rule.evaluator.ValidationRuleEvaluator;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.component.IPropertyConfigConstants;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.WidgetEvent;
import com.emc.xcp.model.uievent.validation.DefaultValueExpressionValidator;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.FragmentInputMapping;
import com.emc.xcp.model.uitemplate.FragmentWidget;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds a model validator and a lazily cached app-parameter context tree, so one instance can be
 * reused for many widgets and templates.
 */
public class UITemplateCommonWidgetValidator implements UITemplateWidgetValidator,UITemplateConstants, IPropertyConfigConstants {
	/**
	 * Filled on the first expression check from the app-parameter context provider and reused by
	 * every later check on this instance; because it is only assigned while still null, later
	 * changes to app parameters are seen only by a new instance.
	 */
	private CompositeNode appParameterCompositeNode;
	/**
	 * Supplies the ExprPropertyEditorInfo (expression validator plus context trees) for a given
	 * template, widget and property; it is dereferenced without a null check on every expression
	 * check.
	 */
	private UITemplateModelValidator modelValidator = null;

	public UITemplateCommonWidgetValidator(UITemplateModelValidator modelValidator) {
		this.modelValidator = modelValidator;
	}
	
	/**
	 * Returns an aggregate result, but the diagnostics added to the chain carry their own
	 * severity, so a false result may come from warnings alone (for example an empty expression
	 * property). Only one component-specific branch runs after the property loop, chosen by an
	 * exact match on the component id.
	 */
	@Override
	public boolean validate(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, Map<Object, Object> context, IArtifactLocator locator) {
		boolean isValid = true;
		ModelDiagnostic modelDiagnotic;

		String componentId = widget.getComponentDefinitionId();

		// A widget with no component definition is not validated at all and counts as valid; only
		// the page root is expected to lack one, so any other widget is logged as an error but
		// still passes.
		if (componentId == null) {
			if (!"root".equals(widget.getProperty("xcpId"))) {
				ILogger.INSTANCE.error("the widget:" + widget.getProperty("xcpId") + " doesn't have component Id in page " + uiTemplate.getLabel(), null);
			}
			return true;
		}

		// An unknown component id is the only case that stops validation early with false, since
		// no property metadata exists to check the widget against.
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(componentId);
		if (null == widgetType) {

			modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					MessagesUtils.messageBundle,
					Diagnostic.ERROR, "VALIDATION_ERR_MSG_MISSING_WIDGET",
					componentId);
			diagnosticChain.add(modelDiagnotic);
			return false;
		}
		ConfigurationType configuration = widgetType.getConfiguration();
		// The widget-level rules are evaluated before the property loop; their diagnostics go
		// straight into the chain and have no effect on the returned flag.
		List<PropertyInfoType> propertyInfos = configuration.getPropertyInfo();

		/* Evaluating Validation Rules */
		evaluatePropertyValidationRules(widget, uiTemplate, diagnosticChain, widgetType);
		// Each property goes through these branches in order: the event-based check when explicit
		// subscription is enabled and the widget marks this property as event-based, then either
		// the databound check or, for EXPRESSION-typed properties only, the plain expression
		// check. Properties of other types get only the event-based check.
		for (PropertyInfoType propertyInfo : propertyInfos) {
			/*
			 * Checking if this widget is an event based widget and then process
			 * its UIEventBasedExpression
			 */
			if (propertyInfo.getExpression() != null && propertyInfo.getExpression().isEnableExplicitEventSubscription() != null && propertyInfo.getExpression().isEnableExplicitEventSubscription()) {
				// The subscription flag is a Boolean that was null-checked above before unboxing,
				// so a missing flag means the property is never treated as event-based.
				if (widget.isIsEventBased(propertyInfo.getName())) {
					boolean isEventBasedExpression = validateEventBasedWidget(widget, uiTemplate, diagnosticChain, locator, propertyInfo);
					isValid = isValid && isEventBasedExpression;
				}
			}
			// Databound properties are checked with validateEmpty false inside
			// validateDataboundProperty; the continue keeps them from being checked a second time
			// as plain expressions.
			if (propertyInfo instanceof DataboundPropertyInfoType) {
				boolean isDataboundPropertyValid = validateDataboundProperty(widget, uiTemplate, diagnosticChain, locator, propertyInfo);
				isValid = isValid && isDataboundPropertyValid;
				continue;
			}

			PropertyDataType dataType = propertyInfo.getType();
			if (!PropertyDataType.EXPRESSION.equals(dataType)) {
				continue;
			}

			// dataIndex is left unchecked where it is typed by hand: on pages named
			// manage_app_role or role_member, and for any child of an xcp_folder_list widget. A
			// dataIndex on a widget without a parent is always checked.
			if ("dataIndex".equals(propertyInfo.getName())) {
				// dataIndex is special, it is a expression widget in general,
				// in some cases, it has to be manually input
				if (widget.getParent() != null) {
					if ("manage_app_role".equals(uiTemplate.getName()) || "role_member".equals(uiTemplate.getName()) || "xcp_folder_list".equals(widget.getParent().getComponentDefinitionId())) {
						continue;
					}
				}
			}

			// validateEmpty is true here, so a blank value yields a warning and makes the widget
			// invalid, except for the optional property names listed in validateExpression.
			boolean isExpressionValid = validateExpression(widget, uiTemplate, diagnosticChain, locator, propertyInfo, true);
			isValid = isValid && isExpressionValid;
		}

		/* additional validations for specific widget */
		if ("xcp_image".equals(componentId)) {
			// A missing or empty imageSource is accepted; only a URN that is set but cannot be
			// resolved by the locator is an error.
			String imageSourceURN = widget.getProperty("imageSource");
			if (imageSourceURN != null && imageSourceURN.length() > 0) {
				IArtifact artifact = locator.getArtifact(imageSourceURN);
				if (artifact == null) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
							ArtifactPackage.eINSTANCE.getDataModel_Name(),
							MessagesUtils.messageBundle,
							Diagnostic.ERROR, "IMAGE_WIDGET_IMAGE_SOURCE_NOT_EXIST",
							widget.getProperty("xcpId"));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				}
			}
		} else if ("xcp_nav_button".equals(componentId) || "xcp_nav_menuitem".equals(componentId)) {
			// Only links of type application are checked. A blank URL is accepted; a set URL must
			// match a project page, and if that page has a primary model and instance scope, the
			// widget must also give redirectObjectId.
			String type = widget.getProperty("xcp_link_type");

			if ("application".equals(type)) {

				String redirectUrl = widget.getProperty("xcp_nav_url");
				if (redirectUrl != null && redirectUrl.trim().length() > 0) {
					// getPageByURL matches on the page URL, including a suffix match, so the first
					// matching page decides which scope and primary model are checked.
					Page page = getPageByURL(locator, redirectUrl);
					if (page == null) {
						modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
								ArtifactPackage.eINSTANCE.getDataModel_Name(),
								MessagesUtils.messageBundle,
								Diagnostic.ERROR,
								"LINK_PAGE_MISSING_ERROR", widget.getProperty("text"));
						diagnosticChain.add(modelDiagnotic);
						isValid = false;
					} else if (page.getPrimaryModel() != null && page.getTemplateScope().equals(ScopeType.INSTANCE)) {
						// Instance-scoped pages need an object to open, so a missing object id is
						// an error here, and the message shows both the widget id and its text.
						if (StringUtils.isEmpty(widget.getProperty("redirectObjectId"))) {
							modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
									ArtifactPackage.eINSTANCE.getDataModel_Name(),
									MessagesUtils.messageBundle,
									Diagnostic.ERROR,
									"OBJECTID_EXPR_MISSING_ERROR_APP_PAGE",
									widget.getProperty("xcpId") + " (" + widget.getProperty("text") + ")");
							diagnosticChain.add(modelDiagnotic);
							isValid = false;
						}
					}
				}
			}
		} else if ("xcp_button".equals(componentId)) {

			// The datasource check looks at the action property but also at the widget's own
			// action and data service; it fails only when both of those are null.
			Action action = UITemplateUtility.getAction(widget);
			if (action != null){
				String actionType = action.getProperty("actionType");
				if ("datasource".equals(actionType) && widget.getAction() == null && widget.getDataService() == null) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
							ArtifactPackage.eINSTANCE.getDataModel_Name(),
							MessagesUtils.messageBundle,
							Diagnostic.ERROR, "DATASOURCE_MISSING_ERROR",
							widget.getProperty("xcpId"));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				}

				// A redirect model without an object id is accepted on pages whose primary model
				// is dm_document or dm_folder. Elsewhere, pages with no primary model get an error
				// and all other pages a warning, and in both cases the widget is reported invalid.
				if (checkIfObjectIDMissingForInstancePage(action)) {
					if (!checkIfBasePage(uiTemplate)) {
						modelDiagnotic = null;

						// If its a application based page.
						if (checkIfAppPage(uiTemplate)) {
							modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
									ArtifactPackage.eINSTANCE.getDataModel_Name(),
									MessagesUtils.messageBundle,
									Diagnostic.ERROR,
									"OBJECTID_EXPR_MISSING_ERROR_APP_PAGE",
									widget.getProperty("xcpId"));
						} else {
							modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate,
									ArtifactPackage.eINSTANCE.getDataModel_Name(),
									MessagesUtils.messageBundle,
									Diagnostic.WARNING,
									"OBJECTID_EXPR_MISSING_WARNING_INST_PAGE",
									widget.getProperty("xcpId"));
						}
						diagnosticChain.add(modelDiagnotic);
						isValid = false;
					}
				}

			}
		} else if ("xcp_dropdown_list".equals(componentId) || "xcp_dropdown_list_multi".equals(componentId)) {
			// validateDropdownList is called before the AND, so its diagnostics are added even
			// when the widget is already invalid.
			isValid = validateDropdownList(uiTemplate, widget, diagnosticChain, locator) && isValid;
		} else if ("xcp_column_line_chart".equals(componentId) || "xcp_pie_chart".equals(componentId) || "xcp_gauge_chart".equals(componentId) || "xcp_bar_chart".equals((componentId)) || "xcp_results_list".equals(componentId)) {

			// checking model & report
			isValid = validateMissingProperty(widget, uiTemplate, diagnosticChain, "modelName", Diagnostic.ERROR, "WIDGET_NOT_BOUND_DATA_SERVICE", widget.getProperty("xcpId"), widgetType.getName());
			// Charts and results lists must be bound to a data service through modelName.
			// validateReports only inspects the four chart ids, so for xcp_results_list it always
			// returns true and only the modelName check applies.
			boolean isReportValid = validateReports(widget, uiTemplate, diagnosticChain);
			// Only the column/line chart carries SLA values; an empty one adds a single warning
			// and leaves the result unchanged.
			if ("xcp_column_line_chart".equals(componentId))
				validateMissingSLAValue(widget, uiTemplate, diagnosticChain, "WIDGET_EMPTY_SLA_VALUE");
			isValid = isValid && isReportValid;
		} else if ("xcp_crystal_report".equals(componentId)) {

			// Check for crArtifact property.
			boolean crArtifactPropertyExists = validateMissingProperty(widget, uiTemplate, diagnosticChain, "crArtifact", Diagnostic.ERROR, "CRYSTAL_WIDGET_NOT_BOUND_TO_ARTIFACT", widget.getProperty("xcpId"), widgetType.getName());
			// The artifact lookup below runs only when crArtifact is set, so an unbound widget
			// gets exactly one diagnostic instead of two.
			isValid = isValid && crArtifactPropertyExists;

			// check if crArtifact is a valid urn or not.
			if (crArtifactPropertyExists) {
				// The message shows the artifact name taken from the URN, since the artifact
				// itself could not be loaded.
				String urn = widget.getProperty("crArtifact");
				IArtifact crArtifact = locator.getArtifact(urn);
				if (null == crArtifact) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "CRYSTAL_ARTIFACT_NOT_FOUND", widget.getProperty("xcpId"), UrnUtils.getArtifactName(urn));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				}
			}

		} else if ("xcp_fragment".equals(componentId)) {
			// The fragment check decides the result for this branch on its own.
			isValid = validateFragmentWidget(widget, uiTemplate, diagnosticChain, locator);
		} else if ("xcp_selector".equals(componentId)) {
			// Two binding modes are checked: packageRadio binds to a process package of the page's
			// primary model, modelRadio binds directly to a model artifact; both need a non-blank
			// objectType. packageRadio, modelRadio, objectType and fromRepository are dereferenced
			// without null checks, so selector widgets must carry all of them.
			if (widget.getProperty("packageRadio").equals("true") && widget.getProperty("objectType").trim().length() > 0) {
				// If the primary model yields no context tree, validate returns true at once,
				// which also skips the action-flow check further down.
				CompositeNode contextNode = (CompositeNode) UICompContextProviderUtils.getContextTree(locator, uiTemplate.getPrimaryModel());
				if (contextNode == null) {
					return true;
				}
				// Packages are looked up under processPackages first, then under Packages; if
				// neither exists the child list is empty, so both the package and the package-type
				// errors are reported.
				ContextNode packagesNode = contextNode.getChildNode("processPackages");

				if (packagesNode == null) {
					packagesNode = contextNode.getChildNode("Packages");
				}

				CompositeNode packageCompositeNode = (CompositeNode) packagesNode;
				List<ContextNode> childNodes = packageCompositeNode == null ? new ArrayList<ContextNode>() : packageCompositeNode.getChildNodes(new ContextNodeFilter[] {});
				boolean pkgExists = false;
				boolean pkgTypeExists = false;
				String pkgProperty = widget.getProperty("package");
				// Only the text before the first '(' of the package property is compared, trimmed
				// and case-insensitively, with the node labels. Example: "order (Order)" gives
				// "order", which matches a node labelled "Order". The property must contain '(',
				// because indexOf returning -1 makes substring throw.
				String widgetpkgName = pkgProperty.substring(0, pkgProperty.indexOf('(')).trim();
				for (ContextNode packageNode : childNodes) {
					if (packageNode instanceof CompositeNode) {
						String pkgName = ((CompositeNode) packageNode).getLabel();
						if (widgetpkgName.trim().equalsIgnoreCase(pkgName))
							pkgExists = true;
					}
					// Children that are not composite nodes carry no package type and are skipped.
					if (!(packageNode instanceof CompositeNode))
						continue;
					// The name match and the type match are tracked separately over all package
					// nodes, so they may be satisfied by different packages.
					CompositeNode pkgNode = (CompositeNode) packageNode;
					String pkgType = UITemplateUtility.getQualifiedName(locator, (DataModel) pkgNode.getData());
					// modelUrn is the same for every package node, so a missing artifact leaves
					// pkgTypeExists false for all of them and the package-type error is reported.
					IArtifact artifact = locator.getArtifact(widget.getProperty("modelUrn"));
					if (artifact == null) {
						pkgTypeExists = false;
						continue;
					}
					String widgetPkgType = UITemplateUtility.getQualifiedName(locator, (DataModel) artifact.getArtifactDataModel());
					if (widgetPkgType.equals(pkgType))
						pkgTypeExists = true;
				}

				if (!pkgExists) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "SELECTOR_PACKAGE_NOT_FOUND", widget.getProperty("xcpId"), widget.getProperty("fieldLabel"));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				}
				if (!pkgTypeExists) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "SELECTOR_PACKAGE_TYPE_NOT_FOUND", widget.getProperty("xcpId"), widget.getProperty("objectType"));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				}
				// The display field is only checked when the model artifact resolves; the
				// missing-artifact case is already covered by the package-type error above.
				IArtifact artifact = locator.getArtifact(widget.getProperty("modelUrn"));
				if (artifact != null)
					validateSelectorAttribute(widget, uiTemplate, diagnosticChain, artifact, widget.getProperty("displayField"), widget.getProperty("xcpId"));
			} else if (widget.getProperty("modelRadio").equals("true") && widget.getProperty("objectType").trim().length() > 0) {
				// In model mode the model artifact itself must exist before its attributes can be
				// checked for the display field.
				IArtifact artifact = locator.getArtifact(widget.getProperty("modelUrn"));
				if (artifact == null) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "SELECTOR_MODEL_NOT_FOUND", widget.getProperty("xcpId"), widget.getProperty("objectType"));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				} else if (artifact != null)
					validateSelectorAttribute(widget, uiTemplate, diagnosticChain, artifact, widget.getProperty("displayField"), widget.getProperty("xcpId"));
			}
			// Independently of the binding mode, a selector filled from the repository with a
			// non-blank action flow id must name an action flow whose primary element model also
			// resolves.
			if (widget.getProperty("fromRepository").equals("true") && widget.getProperty("actionFlowId").trim().length() > 0) {
				if (!validateActionFlowSelector(widget.getProperty("actionFlowId"), locator, widget.getProperty("objectType"))) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "SELECTOR_ACTION_FLOW_NOT_FOUND", widget.getProperty("xcpId"), widget.getProperty("actionFlowId"));
					diagnosticChain.add(modelDiagnotic);
					isValid = false;
				}
			}
		}
		return isValid;
	}

	/**
	 * Method to Evaluate the Validation Rules defined for this Property and
	 * report corresponding Warning Message if all the rules get fulfilled.
	 * 
	 * @param widget
	 * @param uiTemplate
	 * @param diagnosticChain
	 * @param widgetType
	 */
	private void evaluatePropertyValidationRules(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, WidgetType widgetType) {
		// Each rule that has both a non-empty expression and a non-empty message gets its own
		// ValidationRuleEvaluator, which writes to the diagnostic chain itself; rules are
		// evaluated in the order the widget type lists them.
		PropertyValidations propertyValidations = widgetType.getValidations();
		if (propertyValidations == null || propertyValidations.getRule() == null) {
			return;
		}
		// Lets process the validation rules now
		List<PropertyValidatorRule> propertyValidatorRules = propertyValidations.getRule();
		for (PropertyValidatorRule rule : propertyValidatorRules) {
			if (isValidRule(rule)) {
				new ValidationRuleEvaluator(uiTemplate, widget, diagnosticChain, rule).validate();
			}
		}
	}

	/**
	 * To check validity of Rule
	 * 
	 * @param rule
	 * @return
	 */
	private boolean isValidRule(PropertyValidatorRule rule) {
		/*
		 * If rule is having Expression and this expression is having the
		 * expression value as part of PCDATA(Not as part of Attribute). Ignore
		 * the rule having empty expression
		 */
		if (rule.getExpression() != null && rule.getExpression().getValue().length() > 0) {
			// If rule is having message to be displayed when rule gets
			// satisfied.
			if (rule.getMessage() != null && rule.getMessage().length() > 0) {
				return true;
			}
		}
		// A rule missing either the expression text or the message reaches this line and is
		// skipped without any diagnostic.
		return false;
	}

	/**
	 * Function to check if page is base page
	 * 
	 * @param uiTemplate
	 * @return
	 */
	private boolean checkIfBasePage(UITemplate uiTemplate) {

		// Only the two built-in type names dm_document and dm_folder count as base pages; a null
		// template, primary model or model name gives false.
		if (uiTemplate != null && uiTemplate.getPrimaryModel() != null && uiTemplate.getPrimaryModel().getName() != null) {
			if (!uiTemplate.getPrimaryModel().getName().equals("dm_document") && !uiTemplate.getPrimaryModel().getName().equals("dm_folder")) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Function to check if page is app page
	 * 
	 * @param uiTemplate
	 * @return
	 */
	private boolean checkIfAppPage(UITemplate uiTemplate) {

		// A page without a primary model counts as an application page; a null template gives
		// false, so it is then treated like an instance page by the caller.
		if (uiTemplate != null && uiTemplate.getPrimaryModel() == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check if object ID is missing for navigation button in instance page
	 * based on url model
	 * 
	 * @param action
	 * @return
	 */
	public boolean checkIfObjectIDMissingForInstancePage(Action action) {
		// True only when redirectUrlModel is non-empty and redirectObjectId is present but empty.
		// Example: model set and id "" gives true; model set and id null gives false, so a missing
		// property is not reported.
		if (action.getProperty("redirectUrlModel") != null && action.getProperty("redirectUrlModel").length() > 0) {
			if (action.getProperty("redirectObjectId") != null && action.getProperty("redirectObjectId").length() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * to Validate Event Based Widget
	 * 
	 * @param widget
	 * @param uiTemplate
	 * @param diagnosticChain
	 * @param locator
	 * @param propertyInfo
	 * @return
	 */
	private boolean validateEventBasedWidget(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, IArtifactLocator locator, PropertyInfoType propertyInfo) {
		boolean isValid = true;
		String propertyName = propertyInfo.getName();
		// The expected return type and repeating flag come from the property info, with fallbacks
		// in the two helpers. They are set on the shared validator before any expression is
		// checked, so every event expression of this property is validated against the same
		// expectations.
		ValueType valueType = getWidgetPropertyValueType(widget, locator, propertyInfo, propertyName);
		Boolean isRepeating = isWidgetPropertyRepeating(widget, propertyInfo, propertyName);
		ExprPropertyEditorInfo exprEditorInfo = modelValidator.getExprPropertyEditorInfo(uiTemplate, widget, propertyInfo, locator);
		List<UIEventBasedExpression> list = widget.getEventBasedExpressions(propertyInfo.getName());

		// Built once per property and reused for every event expression: the editor's context
		// trees followed by the cached app-parameter tree.
		CompositeNode[] validationContexts = addParametersValidationContexts(exprEditorInfo.getContextAsCompositeNodes(false), locator);

		exprEditorInfo.getExpValidator().setExpectedExpressionReturnType(valueType);
		exprEditorInfo.getExpValidator().setIsRepeating(isRepeating);
		if (list != null && list.size() > 0) {
			for (UIEventBasedExpression eventExpr : widget.getEventBasedExpressions(propertyInfo.getName())) {
				List<SourceEvent> srcEventList = new ArrayList<SourceEvent>();
				srcEventList.addAll(eventExpr.getUiEvent());
				srcEventList.addAll(eventExpr.getWidgetEvent());
				// All UI events are checked before widget events. The expression is validated even
				// when a source event is missing, so both kinds of problem can be reported for the
				// same event expression.
				isValid = validateSourceWidgetEvents(uiTemplate, widget, srcEventList, eventExpr, propertyInfo.getName(), diagnosticChain, locator);
				isValid = validateEventExpression(widget, eventExpr.getExpression(), eventExpr, diagnosticChain, propertyInfo.getName(), exprEditorInfo.getExpValidator(), validationContexts) && isValid;

			}
			return isValid;
		}
		return isValid;

	}

	/**
	 * @param widget
	 * @param propertyInfo
	 * @param propertyName
	 * @return
	 */
	private Boolean isWidgetPropertyRepeating(Widget widget, PropertyInfoType propertyInfo, String propertyName) {
		// Property metadata decides first. When it gives no answer, hidden, readOnly and disabled
		// are single-valued, as is the root property of the attachment component; any other
		// property uses the widget's isRepeating property, where a missing value means false.
		Boolean isRepeating = UICompExprHelper.isRepeatingProperty(propertyInfo);
		if (isRepeating == null) {
			if ("hidden".equals(propertyName) || "readOnly".equals(propertyName) || "disabled".equals(propertyName)) {
				isRepeating = false;
			} else {
				if (widget.getComponentDefinitionId().equals("xcp_attachment") && propertyInfo.getName().equals("root")) {
					// Attachment component's root property is never treated
					// as repeating.
					isRepeating = false;
				} else {
					String isRepeatingString = widget.getProperty("isRepeating");
					isRepeating = isRepeatingString != null && Boolean.valueOf(isRepeatingString);
				}
			}
		}
		return isRepeating;
	}

	/**
	 * @param widget
	 * @param locator
	 * @param propertyInfo
	 * @param propertyName
	 * @return
	 */
	private ValueType getWidgetPropertyValueType(Widget widget, IArtifactLocator locator, PropertyInfoType propertyInfo, String propertyName) {
		// When the property metadata gives no type, hidden, readOnly and disabled are taken as
		// BOOLEAN and every other property uses the widget's valueType property, resolved through
		// the locator.
		ValueType valueType = UICompExprHelper.getValueType(propertyInfo);
		if (valueType == null) {
			if ("hidden".equals(propertyName) || "readOnly".equals(propertyName) || "disabled".equals(propertyName)) {
				valueType = ValueType.BOOLEAN;
			} else {

				// Note : For backward compatibility of templates which will not
				// have value type saved in xcp_properties
				String valueTypeString = widget.getProperty("valueType");
				valueType = UICompExprHelper.getValueType(valueTypeString, locator);
			}
		}
		return valueType;
	}

	/**
	 * to validate events
	 * 
	 * @param aiContainer
	 * @param widget
	 * @param diagnostics
	 * @param eventExpr
	 * @param propertyBehaviour
	 * @param locator
	 * @param event
	 */
	private boolean validateEvent(ActionInstanceContainer aiContainer, Widget widget, DiagnosticChain diagnostics, UIEventBasedExpression eventExpr, String propertyBehaviour, IArtifactLocator locator, SourceEvent event) {
		// Widget events must point to a widget or data service of the template (see isEventExist);
		// any other source event is cast to UIEvent and must exist as an application-level UI
		// event artifact. Both failures use the same message key, with the widget id or the UI
		// event label as the first argument.
		if (event instanceof WidgetEvent) {
			WidgetEvent widEvent = (WidgetEvent) event;
			boolean isExist = isEventExist(aiContainer, widEvent.getWidgetId());
			if (!isExist) {
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "MANAGE_UIEVENT_SOURCE_WIDGET_NOTFOUND", widEvent.getWidgetId(),widget.getProperty("xcpId"), propertyBehaviour, getEventsByCommaSeparator(eventExpr)));
				return false;
			}
		} else {
			// Every SourceEvent that is not a WidgetEvent is assumed to be a UIEvent; another
			// subtype would fail this cast.
			UIEvent uiEvent = (UIEvent) event;
			if(	!isValidUIEvent(locator, uiEvent) ){
				diagnostics.add(ModelDiagnostic.createModelDiagnostic(aiContainer, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "MANAGE_UIEVENT_SOURCE_WIDGET_NOTFOUND",uiEvent.getLabel(), widget.getProperty("xcpId"), propertyBehaviour, getEventsByCommaSeparator(eventExpr)));
				return false;				
			}
			
		}
		return true;
	}

	/**
	 * if the uievent is present in the app level
	 * @param locator 
	 * @param event 
	 * 
	 * @return true if uievent present otherwise false
	 */
	protected boolean isValidUIEvent(IArtifactLocator locator, UIEvent event) {
		// Compares the event's URN with the URN of each artifact in the uievent category and stops
		// at the first match; artifacts whose model is not a UIEvent are ignored. The event's URN
		// must be non-null.
		Set<IArtifact> appParamArtifacts = locator.getArtifactsByCategory("com.emc.xcp.artifact.uievent");
		boolean uieventFound = false;
		for (IArtifact artifact : appParamArtifacts) {
			ArtifactDataModel dataModel = artifact.getArtifactDataModel();
			if( dataModel instanceof UIEvent){
				if(event.getUrn().equals(dataModel.getUrn())){
					uieventFound = true;
					break;
				}
			}
			
		}
		return uieventFound;
	}
	/**
	 * get the widget name by appending the event name by dot(".") operator
	 * 
	 * @param widEvent
	 * @return
	 */
	public String getFormattedWidgetName(WidgetEvent widEvent) {
		// Example: widget id grid1 and event select give "grid1.select", the same format
		// getEventsByCommaSeparator uses for widget events.
		return widEvent.getWidgetId() + "." + widEvent.getEventName();
	}

	/**
	 * if the event is present in the template
	 * @param aiContainer 
	 * 
	 * @return true else false
	 */

	public boolean isEventExist(ActionInstanceContainer aiContainer, String widgetId) {
		// Ids starting with dataservices are matched against the names of the container's data
		// actions, then data sources, then action instances. contains() means any name that is a
		// substring of the id counts as a match, so a short name such as "ds" matches every id
		// that includes it.
		if (widgetId.startsWith("dataservices")) {
			List<DataAction> dataActions = aiContainer.getDataActions();
			for (DataAction da : dataActions) {
				if (widgetId.contains(da.getName())) {
					return true;
				}
			}
			List<DataSource> dataSources = aiContainer.getDataSources();
			for (DataSource ds : dataSources) {
				if (widgetId.contains(ds.getName())) {
					return true;
				}
			}

			List<ActionInstance> actionInstances = aiContainer.getActions();
			for (ActionInstance ai : actionInstances) {
				if (widgetId.contains(ai.getName())) {
					return true;
				}

			}
		} else {
			// Any other id must be a key in the template's widget map; containers that are not
			// UITemplates have no widget map, so such ids are never found there.
			if (aiContainer instanceof UITemplate) {
				Widget mapWidget = ((UITemplate) aiContainer).getWidgetMap().get(widgetId);
				if (mapWidget != null)
					return true;
			}
		}
		return false;
	}

	/**
	 * to validate source widgets
	 * 
	 * @param uiTemplate
	 * @param widget
	 * @param srcEventList
	 * @param eventExpr
	 * @param propertyBehaviour
	 * @param diagnostics
	 * @param locator
	 */
	private boolean validateSourceWidgetEvents(UITemplate uiTemplate, Widget widget, List<SourceEvent> srcEventList, UIEventBasedExpression eventExpr, String propertyBehaviour, DiagnosticChain diagnostics, IArtifactLocator locator) {
		boolean isValid = true;
		for (SourceEvent srcEvent : srcEventList) {
			// The && short-circuits, so once one source event is missing the rest are not checked
			// and at most one source diagnostic is added per event expression.
			isValid = isValid && validateEvent(uiTemplate, widget, diagnostics, eventExpr, propertyBehaviour, locator, srcEvent);
		}
		return isValid;
	}

	/**
	 * to get the events At Comma Separator
	 * 
	 * @param eventBasedExpr
	 * @return
	 */
	private String getEventsByCommaSeparator(UIEventBasedExpression eventBasedExpr) {
		// Lists UI event labels first and then widgetId.eventName entries, joined by ", ".
		// Example: UI event Refresh and widget event grid1.select give "Refresh, grid1.select"; no
		// events give the empty string.
		StringBuilder eventList = new StringBuilder();
		List<UIEvent> uiEventList = eventBasedExpr.getUiEvent();
		List<WidgetEvent> widgetEventList = eventBasedExpr.getWidgetEvent();
		String separator = ", ";
		for (UIEvent uiEvent : uiEventList) {
			if (eventList != null && !eventList.toString().equals("")) {
				eventList.append(separator);
			}
			eventList.append(uiEvent.getLabel());
		}
		for (WidgetEvent widgetEvent : widgetEventList) {
			if (eventList != null && !eventList.toString().equals("")) {
				eventList.append(separator);
			}
			eventList.append(widgetEvent.getWidgetId() + "." + widgetEvent.getEventName());
		}
		return eventList.toString();
	}

	/**
	 * it validate all the UIEventBasedExpression expression.
	 * 
	 * @param widget
	 * @param defaultValueExpression
	 * @param eventExpr
	 * @param diagnosticChain
	 * @param propertyBehaviour
	 * @param validator
	 * @param contextNode
	 * @return
	 */
	private boolean validateEventExpression(Widget widget, Expression defaultValueExpression, UIEventBasedExpression eventExpr, DiagnosticChain diagnosticChain, String propertyBehaviour, ExpressionValidator validator, CompositeNode... contextNode) {
		boolean isValid = true;
		// An absent or empty expression is accepted. Non-empty ones are run through the validator
		// that validateEventBasedWidget has already configured, and the diagnostic is attached to
		// the widget rather than to the template.
		if (defaultValueExpression == null || StringUtils.isEmpty(defaultValueExpression.getExprStr())) {
			return isValid;
		}
		isValid = validator.validate(defaultValueExpression, contextNode);
		if (!isValid) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(widget, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "MANAGE_UIEVENT_INVALID_EXPRESSION", widget.getProperty("xcpId"), propertyBehaviour, getEventsByCommaSeparator(eventExpr));
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		}
		return isValid;
	}

	/**
	 * @param widget
	 * @param uiTemplate
	 * @param diagnosticChain
	 * @param locator
	 * @return
	 */
	private boolean validateFragmentWidget(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, IArtifactLocator locator) {
		boolean isValid = true;
		// Only FragmentWidget instances carry fragment data; any other widget with the fragment
		// component id passes unchecked.
		if (!(widget instanceof FragmentWidget)) {
			return isValid;
		}

		// The first three checks exclude one another: no fragment and no fragment id expression is
		// an error; otherwise id expressions with an empty string are an error; otherwise an
		// instance-scoped fragment must receive exactly one of its model and id inputs.
		FragmentWidget fragmentWidget = (FragmentWidget) widget;

		// Check if fragment is not there and also fragment id
		// expression
		// is not available
		if (fragmentWidget.getFragment() == null && !isFragmentExprIdExist(fragmentWidget)) {
			isValid = false;
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "FRAGMENT_NOT_SELECTED", widget.getProperty("xcpId"));
			diagnosticChain.add(modelDiagnotic);
		} else if (fragmentWidget.getFragmentIdExpr() != null && !isFragmentExprIdSet(fragmentWidget)) {
			isValid = false;
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "FRAGMENT_EXPRESSION_NOT_SET", widget.getProperty("xcpId"));
			diagnosticChain.add(modelDiagnotic);
		} else if (fragmentWidget.getFragment() != null && fragmentWidget.getFragment().getTemplateScope().equals(ScopeType.INSTANCE)) {
			boolean foundModelValue = false;
			boolean foundIdValue = false;
			boolean isModelValueSet = false;
			boolean isIdValueSet = false;
			// A mapping counts as set when it has a value expression, whatever that expression
			// contains; the scan stops once both names are seen. Example: model and id both set
			// gives the "both" error, neither set gives the "not set" error, and exactly one set
			// passes.
			for (FragmentInputMapping inputMapping : fragmentWidget.getInputs()) {
				if (inputMapping.getName().equals("model")) {
					foundModelValue = true;
					if (inputMapping.getValue_2() != null) {
						isModelValueSet = true;
					}
				}
				if (inputMapping.getName().equals("id")) {
					foundIdValue = true;
					if (inputMapping.getValue_2() != null) {
						isIdValueSet = true;
					}
				}

				if (foundModelValue && foundIdValue) {
					break;
				}

			}
			if (isModelValueSet && isIdValueSet) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "FRAGMENT_INSTANCE_BOTH_MODEL_AND_ID_SET", widget.getProperty("xcpId"));
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}
			if (!isModelValueSet && !isIdValueSet) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "FRAGMENT_INSTANCE_MODEL_OR_ID_NOT_SET", widget.getProperty("xcpId"));
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}
		}
		// The id expression's data template is only checked when no earlier error was found, and
		// it must exist as an artifact.
		if (isValid && fragmentWidget.getFragmentIdExpr() != null && fragmentWidget.getFragmentIdExpr().getDataTemplate() != null) {
			boolean validDataTemplate = ArtifactUtils.doesExist(fragmentWidget.getFragmentIdExpr().getDataTemplate());
			if (!validDataTemplate) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "FRAGMENT_EXPRESSION_DATA_HINT_NOT_VALID", widget.getProperty("xcpId"));
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}

		}
		// Input mappings are validated against a context built for fragment widget inputs that
		// leaves out this widget and includes app parameters. Errors found there go into the chain
		// but do not change the returned result, and mappings the selected fragment does not
		// declare are removed from the widget.
		if (isValid && fragmentWidget.getInputs().size() > 0) {
			validateFragmentInputs(uiTemplate, fragmentWidget.getFragment(), fragmentWidget.getInputs(), "FRAGMENT_INPUT_MAPPING_NOT_VALID", diagnosticChain, locator, ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance().setProperty("xcp_fragment", "fragmentWidgetInputs").setArtifactLocatorCtx(locator).excludeWidget(fragmentWidget).setUITemplateCtx(uiTemplate).includeAppParameter()));

		}
		return isValid;

	}

	/**
	 * @param fragmentWidget
	 * @return
	 */
	private boolean isFragmentExprIdExist(FragmentWidget fragmentWidget) {
		// True when there is at least one fragment id expression, whether or not its text is
		// filled in.
		if (fragmentWidget.getFragmentIdExpr() == null || fragmentWidget.getFragmentIdExpr().getFragmentId() == null || fragmentWidget.getFragmentIdExpr().getFragmentId().size() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * If fragment exist check if expressions are set
	 * 
	 * @param fragmentWidget
	 * @return
	 */
	private boolean isFragmentExprIdSet(FragmentWidget fragmentWidget) {
		// Unlike isFragmentExprIdExist, this also needs every id expression to have non-empty
		// text.
		if (fragmentWidget.getFragmentIdExpr() == null || fragmentWidget.getFragmentIdExpr().getFragmentId() == null) {
			return false;
		}
		if (fragmentWidget.getFragmentIdExpr().getFragmentId().size() <= 0) {
			return false;
		}
		return checkAllExprExists(fragmentWidget.getFragmentIdExpr().getFragmentId());
	}

	/**
	 * Method to validate whether every expression in the given list has a
	 * non-empty expression string
	 * 
	 * @param eventBasedExpressions
	 * @return
	 */
	private boolean checkAllExprExists(EList<UIEventBasedExpression> eventBasedExpressions) {
		// An empty list returns true; the caller checks the size first, so that case is never
		// reached from there.
		for (UIEventBasedExpression uiEventBasedExpression : eventBasedExpressions) {
			if (uiEventBasedExpression.getExpression() == null || uiEventBasedExpression.getExpression().getExprStr() == null || uiEventBasedExpression.getExpression().getExprStr().equals("")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each mapping is matched by name to an input declared by the selected fragment. Undeclared
	 * mappings are reported as warnings and removed through the iterator so the loop can continue,
	 * which changes the widget model during validation. Declared mappings with non-empty text are
	 * checked against the input's value type and repeating flag. Nothing is checked when no
	 * fragment is selected.
	 */
	private void validateFragmentInputs(UITemplate page, Fragment selectedFragment, List<FragmentInputMapping> inputMappings, String errorMessage, DiagnosticChain diagnosticChain, IArtifactLocator locator, CompositeNode... compositeNodes) {
		boolean isValid;
		EventBasedExpression expression = null;
		Expression expressionValue = null;
		for (Iterator<FragmentInputMapping> iterator = inputMappings.iterator(); iterator.hasNext();) {
			FragmentInputMapping fragmentInputMapping = iterator.next();
			FragmentAttribute fragmentAttribute = null;
			if (selectedFragment != null) {
				for (FragmentAttribute inputPropertyType : selectedFragment.getInputs()) {
					if (inputPropertyType.getName().equals(fragmentInputMapping.getName())) {
						fragmentAttribute = inputPropertyType;
						break;
					}
				}
				// The warning names the page and the mapping, and it is raised before the removal,
				// so the name in the message is still correct.
				if (fragmentAttribute == null) {
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(page, UITemplatePackage.eINSTANCE.getFragmentWidget_Inputs(), MessagesUtils.messageBundle, Diagnostic.WARNING, "FRAGMENT_INPUT_INVALID_REMOVED", page.getName(), fragmentInputMapping.getName());
					diagnosticChain.add(modelDiagnotic);
					iterator.remove();
				} else {
					expression = fragmentInputMapping.getValue_2();
					if (expression != null) {
						expressionValue = expression.getExpression();
						// Inputs of type ANY are validated as STRING.
						ValueType valueType = fragmentAttribute.getType().getValueType().equals(ValueType.ANY) ? ValueType.STRING : fragmentAttribute.getType().getValueType();
						if (expressionValue != null && !StringUtils.isEmpty(expressionValue.getExprStr())) {
							// A new validator per mapping is needed because each declared input
							// has its own value type and repeating flag.
							DefaultValueExpressionValidator validator = new DefaultValueExpressionValidator(locator, valueType, fragmentAttribute.isRepeating());
							isValid = validator.validate(expressionValue, compositeNodes);
							if (!isValid) {
								ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(page, UITemplatePackage.eINSTANCE.getFragmentWidget_Inputs(), MessagesUtils.messageBundle, Diagnostic.ERROR, errorMessage, page.getName(), fragmentInputMapping.getName());
								diagnosticChain.add(modelDiagnotic);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Walks every action flow artifact and sets doesExist when one whose qualified name equals the
	 * given name has a primary element data model that resolves in the locator. Every action
	 * flow's model is cast to both DataModel and ActionContract.
	 */
	private boolean validateActionFlowSelector(String name, IArtifactLocator locator, String model) {
		IArtifact artifact;
		Set<IArtifact> artifacts = locator.getArtifactsByCategory("com.emc.xcp.artifact.actionFlow");
		boolean doesExist = false;
		for (IArtifact iArtifact : artifacts) {
			DataModel actionFlow = (DataModel) iArtifact.getArtifactDataModel();
			if (name.equals(UITemplateUtility.getQualifiedName(locator, actionFlow))) {
				ActionContract actionContract = (ActionContract) iArtifact.getArtifactDataModel();

				artifact = locator.getArtifact(actionContract.getPrimaryElement().getDataModel().getUrn());
				if (artifact != null) {
					doesExist = true;
				}
			}
		}
		return doesExist;
	}

	/**
	 * A dropdown gets its options from a store or a data source instance. A selected picklist is
	 * checked before a data source instance; the picklist's value type, or the type of the data
	 * source's value column, is compared at the end with the widget's valueType property.
	 */
	protected boolean validateDropdownList(UITemplate uiTemplate, Widget widget, DiagnosticChain diagnosticChain, IArtifactLocator locator) {
		boolean isValid = true;

		// 1. checking store
		String plStore = widget.getProperty("store");
		String selectedPL = widget.getProperty("selectedPickList");
		String selectedDSI = widget.getProperty("datasourceInstance");
		String xcpID = widget.getProperty("xcpId");
		ValueType dataValueType = ValueType.ANY;

		// Missing properties become empty strings so the length checks below need no null checks.
		if (plStore == null)
			plStore = "";
		if (selectedPL == null)
			selectedPL = "";
		if (selectedDSI == null)
			selectedDSI = "";

		// report if nothing is populated
		if (plStore.length() == 0 && selectedDSI.length() == 0) {
			// This tests only the store and the data source instance; a picklist alone does not
			// satisfy it.
			reportError(uiTemplate, diagnosticChain, "DROPDOWN_NOTHING_SELECTED", xcpID);
			isValid = false;
		}

		// if pick list is selected, validate it's type consistency
		if (selectedPL.length() > 0) {
			// A picklist that cannot be found is an error and leaves the data type at ANY, so no
			// type mismatch is reported for it.
			Picklist picklist = UICompExprHelper.getPicklistByURN(locator, selectedPL);
			if (picklist == null) {
				reportError(uiTemplate, diagnosticChain, "DROPDOWN_PICKLIST_DOES_NOT_EXIST", xcpID);
				isValid = false;
			} else {
				dataValueType = picklist.getType().getValueType();
			}
		}
		// if data source instance is selected, check it's value and display
		else if (selectedDSI.length() > 0) {
			// valueField and displayField are dereferenced without null checks, so a dropdown
			// bound to a data source instance must carry both properties.
			String valueField = widget.getProperty("valueField");
			String displayField = widget.getProperty("displayField");
			if (valueField.length() == 0) {
				reportError(uiTemplate, diagnosticChain, "DROPDOWN_PICKLIST_NO_VALUE_SELECTED", xcpID);
				isValid = false;
			}
			if (displayField.length() == 0) {
				reportError(uiTemplate, diagnosticChain, "DROPDOWN_PICKLIST_NO_DISPLAY_SELECTED", xcpID);
				isValid = false;
			}

			// an empty field is already reported above, so it counts as found
			boolean valueFound = valueField.length() == 0;
			boolean displayFound = displayField.length() == 0;

			// get data source and check columns in it
			DataSource dsInUse = null;
			// The data source instance is found by exact name among the template's own data
			// sources; the first match is used.
			for (DataSource ds : uiTemplate.getDataSources()) {
				if (selectedDSI.equals(ds.getName())) {
					dsInUse = ds;
					break;
				}
			}
			if (dsInUse == null) {
				reportError(uiTemplate, diagnosticChain, "DROPDOWN_SELECTED_DSI_NOT_FOUND", xcpID);
				isValid = false;
			} else if (!valueFound || !displayFound) {
				// Only output attribute elements are searched; the type of the value column
				// becomes the data type compared below. Each missing column gets its own error.
				List<AttributeElement> attrElemList = DatasourceUtil.getOutputAttributeElements(dsInUse.getContract().getOutputs());
				for (AttributeElement attrElem : attrElemList) {
					if (!valueFound) {
						if (valueField.equals(attrElem.getName())) {
							valueFound = true;
							dataValueType = attrElem.getAttributeType().getValueType();
						}
					}
					if (!displayFound) {
						if (displayField.equals(attrElem.getName())) {
							displayFound = true;
						}
					}
				}
				if (!valueFound) {
					reportError(uiTemplate, diagnosticChain, "DROPDOWN_UNABLE_TO_FIND_VALUE", xcpID);
					isValid = false;
				}
				if (!displayFound) {
					reportError(uiTemplate, diagnosticChain, "DROPDOWN_UNABLE_TO_FIND_DISPLAY", xcpID);
					isValid = false;
				}
			}
		}

		// compare data value type with value type
		String valueTypeStr = widget.getProperty("valueType");
		// The widget's valueType must resolve to a non-null type, because it is dereferenced in
		// the comparison below.
		ValueType valueType = UICompExprHelper.getValueType(valueTypeStr, locator);
		// A mismatch is reported unless the data type is ANY, the types are equal, or the widget
		// expects FLOAT and the data is INTEGER. Example: widget FLOAT with INTEGER data passes;
		// widget INTEGER with FLOAT data is reported. This diagnostic leaves the returned result
		// unchanged.
		if (!ValueType.ANY.equals(dataValueType) && !valueType.equals(dataValueType) && !(ValueType.FLOAT.equals(valueType) && ValueType.INTEGER.equals(dataValueType))) {
			reportError(uiTemplate, diagnosticChain, "DROPDOWN_DATA_TYPES_MISMATCH", xcpID);
		}
		return isValid;
	}

	/**
	 * Always an ERROR attached to the template, with the widget id as the only message argument.
	 */
	protected void reportError(UITemplate uiTemplate, DiagnosticChain diagnosticChain, String errorMsg, String xcpID) {
		ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, errorMsg, xcpID);
		diagnosticChain.add(modelDiagnotic);
	}

	/**
	 * Collects the model's own attributes plus those of every super type, then requires the chosen
	 * display field to equal one attribute name. A blank displayField property skips the check;
	 * both callers pass that same property as selectedAttribute.
	 */
	private boolean validateSelectorAttribute(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, IArtifact artifact, String selectedAttribute, String widgetId) {

		boolean isValid = true;
		Boolean dispAttrPresent = false;
		DataType model = (DataType) artifact.getArtifactDataModel();
		List<Attribute> attributes = new ArrayList<Attribute>();

		attributes.addAll(model.getAttributes());
		getSuperTypes(model, attributes);
		ModelDiagnostic modelDiagnotic;
		if (widget.getProperty("displayField").trim().length() > 0) {
			for (Attribute attribute : attributes) {
				String attr = attribute.getName();
				if (selectedAttribute.equals(attr)) {
					dispAttrPresent = true;
				}

			}

			if (!dispAttrPresent) {
				modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "SELECTOR_DISPLAY_NOT_FOUND", widgetId, widget.getProperty("displayField"));
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Walks up the supertype chain, appending each level's attributes after the ones already
	 * collected; it stops at the first null or proxy supertype.
	 */
	private void getSuperTypes(DataType dataType, List<Attribute> attributes) {
		DataType superdataType = getSuperType(dataType);

		if (superdataType != null) {
			attributes.addAll(superdataType.getAttributes());
			getSuperTypes(superdataType, attributes);
		}
	}

	/**
	 * Only business objects, documents and folders have super types; an unresolved EMF proxy
	 * counts as having none, so its attributes are never read.
	 */
	public static DataType getSuperType(DataType dataType) {
		if (dataType == null || ((EObject) dataType).eIsProxy()) {
			return null;
		}
		if (dataType instanceof BusinessObject)
			return ((BusinessObject) dataType).getSuperType();
		else if (dataType instanceof Document)
			return ((Document) dataType).getSuperType();
		else if (dataType instanceof Folder)
			return ((Folder) dataType).getSuperType();
		else
			return null;
	}

	/**
	 * The message uses the property label, falling back to its name. Both checks always run: a
	 * blank value adds a warning, and the value is still passed through expression validation with
	 * validateEmpty false, so an unparsable binding is reported as an error.
	 */
	protected boolean validateDataboundProperty(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, IArtifactLocator locator, PropertyInfoType propertyInfoType) {
		boolean isValid = true;
		String propertyLabel = propertyInfoType.getLabel();
		if (propertyLabel == null || propertyLabel.length() == 0) {
			propertyLabel = propertyInfoType.getName();
		}
		// 1. Check if the property is populated
		isValid = validateMissingProperty(widget, uiTemplate, diagnosticChain, propertyInfoType.getName(), Diagnostic.WARNING, "WIDGET_PROPERTY_EMPTY", widget.getProperty("xcpId"), propertyLabel);
		// 2. Check if property binding can be evaluated.
		isValid = validateExpression(widget, uiTemplate, diagnosticChain, locator, propertyInfoType, false) && isValid;
		return isValid;
	}

	protected boolean validateMissingProperty(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, String propertyId, int severity, String msg, Object... messageParams) {
		boolean isValid = true;
		String value = widget.getProperty(propertyId);
		// Blank means null or whitespace only. The user_preferences page is exempt, so on that
		// page this check never adds a diagnostic and always returns true.
		if ((value == null || value.trim().length() <= 0) && !"user_preferences".equals(uiTemplate.getName())) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, severity, msg, messageParams);
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		}
		return isValid;
	}

	protected boolean validateExpression(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, IArtifactLocator locator, PropertyInfoType propertyInfoType, boolean validateEmpty) {
		boolean isValid = true;
		String propertyName = propertyInfoType.getName();
		String value = widget.getProperty(propertyName);
		// With validateEmpty, a blank value gets a warning and is not parsed; in every other case
		// the value is resolved to an expression string and validated against the property's
		// expected type and repeating flag.
		if (validateEmpty && (value == null || value.trim().length() <= 0)) {
			// These properties are optional, so an empty value is not reported
			if ("hidden".equals(propertyName) || "readOnly".equals(propertyName) || "disabled".equals(propertyName) || "externalURL".equals(propertyName) || "redirectPageUrlName".equals(propertyName) || "redirectObjectId".equals(propertyName)) {
				return true;
			}

			// Show empty property warning message
			String emptyWarningMessage = "WIDGET_PROPERTY_EMPTY";
			// Viewer and comments widgets get their own message keys for the object id (and, for
			// the viewer, the content type); every other blank property uses the generic key.
			if (widget.getComponentDefinitionId().equals("xcp_viewer")) {
				if ("objectId".equals(propertyInfoType.getName())) {
					emptyWarningMessage = "VIEWER_WIDGET_NOT_BOUND";
				} else if ("contentType".equals(propertyInfoType.getName())) {
					emptyWarningMessage = "VIEWER_WIDGET_NOT_MAPPED";
				}
			} else {

				if (widget.getComponentDefinitionId().equals("xcp_comments")) {
					if ("objectId".equals(propertyInfoType.getName()))
						emptyWarningMessage = "COMMENTS_WIDGET_NOT_BOUND";
				}
			}

			String propertyLabel = propertyInfoType.getLabel();
			if (propertyLabel == null || propertyLabel.length() == 0) {
				propertyLabel = propertyName;
			}
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.WARNING, emptyWarningMessage, widget.getProperty("xcpId"), propertyLabel);
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		} else {
			// The validator from the editor info is configured before use and its error message is
			// read after a failure to fill in the diagnostic.
			ExprPropertyEditorInfo exprEditorInfo = modelValidator.getExprPropertyEditorInfo(uiTemplate, widget, propertyInfoType, locator);

			ValueType valueType = getWidgetPropertyValueType(widget, locator, propertyInfoType, propertyName);
			Boolean isRepeating = isWidgetPropertyRepeating(widget, propertyInfoType, propertyName);

			exprEditorInfo.getExpValidator().setExpectedExpressionReturnType(valueType);
			exprEditorInfo.getExpValidator().setIsRepeating(isRepeating);
			CompositeNode[] validationContexts = addParametersValidationContexts(exprEditorInfo.getContextAsCompositeNodes(false), locator);

			Expression expression = CommonFactory.eINSTANCE.createExpression();
			// The stored value may name a context node, in which case its selection string is
			// validated instead of the raw value.
			expression.setExprStr(getExpressionString(widget, value, exprEditorInfo));
			if (!exprEditorInfo.getExpValidator().validate(expression, validationContexts)) {
				ModelDiagnostic modelDiagnotic = null;
				// Result list columns are reported under their parent list's id and the column
				// text so the message points to the list; this branch needs the widget to have a
				// parent.
				if ("xcp_results_list_column".equals(widget.getComponentDefinitionId()) && "xcp_results_list".equals(widget.getParent().getComponentDefinitionId())) {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "RESULT_LIST_COLUMN_INVALID_EXPRESSION", widget.getParent().getProperty("xcpId"), widget.getProperty("text"), exprEditorInfo.getExpValidator().getErrorMessage());
				} else {
					modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "WIDGET_INVALID_EXPRESSION", widget.getProperty("xcpId"), exprEditorInfo.getExpValidator().getErrorMessage());
				}
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}

		}
		return isValid;
	}

	/**
	 * Returns the context selection string of the first context tree that has a child node named
	 * by the property value; when no tree has one, the raw value is treated as the expression
	 * itself.
	 */
	protected String getExpressionString(Widget widget, String propertyValue, ExprPropertyEditorInfo exprEditorInfo) {

		CompositeNode[] compositeNodes = exprEditorInfo.getContextAsCompositeNodes(false);
		for (CompositeNode compositeNode : compositeNodes) {
			ContextNode node = compositeNode.getChildNode(propertyValue);
			if (node != null) {
				return ContextSelectionUtils.getContextSelectionAsString(node.getAsContextSelectionNode());
			}
		}

		return propertyValue;
	}

	/**
	 * Get App parameters composite node
	 * 
	 * @param validationContexts
	 * @param artifactLocator
	 * @return
	 */
	private CompositeNode[] addParametersValidationContexts(CompositeNode[] validationContexts, IArtifactLocator artifactLocator) {
		// Copies the given trees, treating null as none, and appends the app-parameter tree last
		// when it exists.
		List<CompositeNode> results = new ArrayList<CompositeNode>();

		if (validationContexts != null) {
			for (int i = 0; i < validationContexts.length; i++) {
				results.add(validationContexts[i]);
			}
		}

		// Lookup and assignment of the cache happen under the instance lock. If the provider
		// returns something other than a CompositeNode, nothing is cached and the lookup is
		// repeated on the next call.
		synchronized (this) {
			if (appParameterCompositeNode == null) {
				ContextNode contextNode = ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, "com.emc.xcp.artifact.appparameter", null);
				if (contextNode instanceof CompositeNode) {
					appParameterCompositeNode = (CompositeNode) contextNode;
				}
			}
		}

		if (appParameterCompositeNode != null) {
			results.add(appParameterCompositeNode);
		}
		return results.toArray(new CompositeNode[results.size()]);
	}

	private boolean validateReports(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain) {

		boolean isValid = true;
		// Only the four chart ids are checked. The field lists are cast to ArrayProperty; a
		// missing or differently typed property throws, and the catch logs it and returns whatever
		// result was reached before the exception.
		if ("xcp_column_line_chart".equals(widget.getComponentDefinitionId()) || "xcp_pie_chart".equals(widget.getComponentDefinitionId()) || "xcp_gauge_chart".equals(widget.getComponentDefinitionId()) || "xcp_bar_chart".equals(widget.getComponentDefinitionId())) {
			// get all fields
			try {
				List<String> xAllFields = ((ArrayProperty) widget.getPropertyMap().get("xAxisFields")).getValues();
				List<String> xSelFields = ((ArrayProperty) widget.getPropertyMap().get("xAxisSelectedFields")).getValues();

				List<String> yAllFields = ((ArrayProperty) widget.getPropertyMap().get("yAxisFields")).getValues();
				List<String> ySelFields = ((ArrayProperty) widget.getPropertyMap().get("yAxisSelectedFields")).getValues();

				List<String> xAllFieldsNames = ((ArrayProperty) widget.getPropertyMap().get("xAxisFieldsNames")).getValues();
				List<String> yAllFieldsNames = ((ArrayProperty) widget.getPropertyMap().get("yAxisFieldsNames")).getValues();

				// Both lists are built in the same order, x then y, so index i of allFields
				// matches index i of allFieldsNames. Example: x fields [a] with names [A] and y
				// fields [b, c] with names [B, C] give [a, b, c] and [A, B, C]; this relies on
				// each axis having as many names as fields.
				List<String> allFields = new ArrayList<String>();
				List<String> allFieldsNames = new ArrayList<String>();
				if (xAllFields != null)
					allFields.addAll(xAllFields);
				if (yAllFields != null)
					allFields.addAll(yAllFields);
				if (xAllFieldsNames != null)
					allFieldsNames.addAll(xAllFieldsNames);
				if (yAllFieldsNames != null)
					allFieldsNames.addAll(yAllFieldsNames);

				// get data source contract and fields
				DataService dataService = widget.getDataService();
				// Without a bound data service no field checks are made; the missing binding is
				// reported by the modelName check in validate.
				if (dataService != null) {

					// Report Categories is mandatory except of gauge chart.
					if (!"xcp_gauge_chart".equals(widget.getComponentDefinitionId()) && (xSelFields == null || xSelFields.size() == 0)) {
						// Gauge charts have no category axis, so only they may leave the x
						// selection empty; every chart needs at least one selected value field.
						ModelDiagnostic modelDiagnostic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "CHART_CATEGORIES_INVALID", widget.getProperty("xcpId"));
						diagnosticChain.add(modelDiagnostic);
						isValid = false;
					}

					if (ySelFields == null || ySelFields.size() == 0) {
						ModelDiagnostic modelDiagnostic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "CHART_VALUES_INVALID", widget.getProperty("xcpId"));
						diagnosticChain.add(modelDiagnostic);
						isValid = false;
					}

					DataServiceContract ds = dataService.getDataServiceContract();
					if (ds != null) {
						List<String> dsFields = new ArrayList<String>();
						// The contract is cast to DataSourceContract, and only the names of its
						// output attribute elements count as valid columns; blank field entries
						// are skipped.
						List<Element> elementList = ((DataSourceContract) ds).getOutputs();
						for (AttributeElement element : DatasourceUtil.getOutputAttributeElements(elementList)) {
							dsFields.add(element.getName());
						}
						for (int i = 0; i < allFields.size(); i++) {
							String field = allFields.get(i);
							if (field != null && field.trim().length() > 0) {
								if (!dsFields.contains(field)) {
									String fieldLabel = allFieldsNames.get(i);
									// An empty display name falls back to the field id. Example:
									// field amount with name "" is reported as the contract label
									// followed by ".amount".
									if (fieldLabel.equals("")) {
										fieldLabel = field;
									}
									ModelDiagnostic modelDiagnostic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.ERROR, "CHART_COLUMN_INVALID", widget.getProperty("xcpId"), ds.getLabel() + "." + fieldLabel);
									diagnosticChain.add(modelDiagnostic);
									isValid = false;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				ILogger.INSTANCE.error(e.getMessage(), e);
			}

		}

		return isValid;
	}

	private Page getPageByURL(IArtifactLocator manager, String url) {

		if (manager == null) {
			return null;
		}
		// Searches all project pages except application_master templates, and skips pages whose
		// DataType primary model no longer resolves. The first page that matches is returned, cast
		// to Page; a null locator gives null.
		List<UITemplate> pages = UITemplateUtility.getProjectAllPages(manager);

		for (UITemplate page : pages) {

			if ("application_master".equals(page.getTemplateType())) {
				continue;
			}

			if (page.getPrimaryModel() instanceof DataType) {
				IArtifact artifact = manager.getArtifact(NamespaceUtils.getUrn(page.getPrimaryModel()));
				if (artifact == null) {
					continue;
				}
			}

			String uiTemplateURL = UITemplateUtility.getUITemplateURL(manager, page);

			// A page matches when its URL equals the given URL, or when the given URL ends with
			// the page URL with every '#' removed. Example: page URL "#orders" matches
			// "/app/orders", and also "/app/myorders".
			if (uiTemplateURL.equals(url) || url.endsWith(uiTemplateURL.replace("#", ""))) {
				return (Page) page;

			}
		}
		return null;
	}

	private void validateMissingSLAValue(Widget widget, UITemplate uiTemplate, DiagnosticChain diagnosticChain, String msg) {
		// slaAllValues must exist as an ArrayProperty, since it is cast without a check. At most
		// one warning is added per widget, at the first blank value, and the result of validate is
		// unchanged.
		List<String> values = ((ArrayProperty) widget.getPropertyMap().get("slaAllValues")).getValues();
		for (String value : values) {
			if (value.trim().equals("")) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(uiTemplate, ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle, Diagnostic.WARNING, msg, widget.getProperty("xcpId"));
				diagnosticChain.add(modelDiagnotic);
				break;
			}
		}
	}
}
