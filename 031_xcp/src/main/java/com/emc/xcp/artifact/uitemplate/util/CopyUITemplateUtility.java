package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.ConfigurationType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.expr.UICompExpressionUtility;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;
import com.emc.xcp.uicomp.common.actioninstance.util.ActionInstanceContainerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Utility class to support copy of uitemplate
 * 
 */
public final class CopyUITemplateUtility {

	/**
	 * Copies all the widgets from the specified UI template and adds them to the
	 * UI template supplied as input.
	 * <p>
	 * This method does not clear the existing root widgets in the UI Template.
	 * </p>
	 * <p>
	 * References to the parent page model in the expressions of the copied
	 * widgets are replaced by the model of the input page.
	 * </p>
	 * 
	 * @param artifactManager
	 *            the artifact manager.
	 * @param page
	 *            the UI template to which the widgets are to be added
	 * @param parentPage
	 *            the UI template from which the widgets are to be copied
	 * @param pageContextNode
	 *            the root context node of the input page to which the widgets are
	 *            added.
	 */
	public static void copyAllWidgetsFromParentPage(IArtifactManager artifactManager,
			UITemplate page, UITemplate parentPage, ContextNode pageContextNode) {

		Container rootContainer = (Container) EcoreUtil.copy(parentPage
				.getRootContainer());
		// model that may be used in Expression
		DataModel dm = parentPage.getPrimaryModel();
		DataType inheritedObj = (DataType) dm;

		// create Data Service Instances in current page
		fixDataServiceInstances(artifactManager, parentPage, page);

		List<Widget> wl = rootContainer.getChildren();
		// On a null child list no widgets are copied, but the data service and action instances
		// have already been added to the page by this point.
		if (wl != null) {
			CompositeNode parentRootNode = (CompositeNode)UICompContextProviderUtils
					.getContextTree(artifactManager, inheritedObj);
			for (Widget w : wl) {
				if (w == null) {
					continue;
				}
				// Each root child is copied a second time so that the widget added to the page is
				// a separate object from the one in the copied container.
				Widget w1 = EcoreUtil.copy(w);
				// The index -1 is passed on to postInsert unchanged; the copy is inserted before
				// its IDs and expressions are rewritten.
				NewWidgetFactoryUtils.postInsert(page.getRootContainer(), w1,
						-1);
				fixWidgetID(page, w1);
				fixWidgetExpression(artifactManager, page, w1, (CompositeNode)pageContextNode,
						parentRootNode, inheritedObj);
				// The data service and action instances this rebinds to were created by
				// fixDataServiceInstances above, so that call must stay before this loop.
				fixDataService(artifactManager, page, w1);
				fixActionModel(artifactManager, page, w1);
			}
		}
	}
	
	/**
	 * This function initializes map of widgets using the xcpId.
	 * 
	 * @param uiTemplate
	 *            Page where widget map is to be initialized.
	 * @param widget
	 *            Widget whose Id is to be populated.
	 *
	 */

	private static void fixWidgetID(UITemplate uiTemplate, Widget widget) {
		// Registration is keyed by the xcpId carried over in the copy, so a widget whose id is
		// already in the page map replaces that entry.
		String id = widget.getProperty("xcpId");
		uiTemplate.getWidgetMap().put(id, widget);
		if (widget instanceof Container) {
			List<Widget> wl = ((Container) widget).getChildren();
			for (Widget w2 : wl) {
				fixWidgetID(uiTemplate, w2);
			}
		}
	}
	
	public static void fixWidgetExpression(IArtifactManager artifactManager,
			UITemplate uiTemplate, Widget widget, CompositeNode pageRootNode, 
			CompositeNode parentRootNode, DataType parentDataType) {
		// Children are processed before the widget's own properties. The early return for unknown
		// component ids further down affects only this widget, not its children.
		if (widget instanceof Container) {
			List<Widget> wl = ((Container) widget).getChildren();
			for (Widget w2 : wl) {
				fixWidgetExpression(artifactManager, uiTemplate, w2, pageRootNode, parentRootNode, parentDataType);
			}
		}
		// Value display, viewer and comments widgets use a fixed list of expression properties.
		// Every other widget is rewritten only for the properties its loaded configuration
		// declares as EXPRESSION.
		if ("xcp_value_display".equals(widget.getComponentDefinitionId())) {
			String value = widget.getProperty("value");
			if (value != null && value.length() > 0) {
				substituteExprProperty(artifactManager, uiTemplate, widget,
						parentRootNode, parentDataType, value, "value");
			}
			
			String value1 = widget.getProperty("hidden");
			if (value1 != null && value1.length() > 0) {
				substituteExprProperty(artifactManager, uiTemplate, widget,
						parentRootNode, parentDataType, value1, "hidden");
			}
		}else if ("xcp_viewer".equals(widget.getComponentDefinitionId())) {			
			String value = widget.getProperty("contentType");
			if (value != null && value.length() > 0) {
				substituteExprProperty(artifactManager, uiTemplate, widget,
						parentRootNode, parentDataType, value, "contentType");
			}
			
			String value1 = widget.getProperty("objectId");
			if (value1 != null && value1.length() > 0) {
				substituteExprProperty(artifactManager, uiTemplate, widget,
						parentRootNode, parentDataType, value1, "objectId");
			}
		} else if ("xcp_comments".equals(widget.getComponentDefinitionId())) {			
			String value1 = widget.getProperty("objectId");
			if (value1 != null && value1.length() > 0) {
				substituteExprProperty(artifactManager, uiTemplate, widget,
						parentRootNode, parentDataType, value1, "objectId");
			}
		} else{
			String compDefId = widget.getComponentDefinitionId();
			WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(compDefId); // NOTE: is it an XCP widget?
			// A component id that the ComponentLoader does not know leaves the widget's properties
			// untouched.
			if ( widgetType == null ) {
				return;
			}
			ConfigurationType configuratinType = widgetType.getConfiguration();
			  if (configuratinType != null) {
				  // substitute every property declared as an expression
				  for (PropertyInfoType proInfo : configuratinType
						  .getPropertyInfo()) {
					  if (proInfo == null) {
						  continue;
					  }
					  PropertyDataType dataType = proInfo.getType();
					  if (dataType != null) {
						  if (PropertyDataType.EXPRESSION.equals(dataType)) {
							  String value = widget.getProperty(proInfo.getName());
							  if (value != null && value.length() > 0) {
								  substituteExprProperty(artifactManager, uiTemplate, widget,
												parentRootNode, parentDataType, value,
												proInfo.getName());
								  }
						  }
					  }
				  } 
			} 
		}
	}
	private static void substituteExprProperty(
			IArtifactManager artifactManager, UITemplate uiTemplate,
			Widget widget, CompositeNode parentRootNode, DataType parentDataType, String value, String property) {
		String newExpr = substituteExpression(artifactManager, uiTemplate,
				parentRootNode, parentDataType, value);
		// The property is written only when substitution changed the text, so values that did not
		// change keep their existing property entry.
		if (newExpr != null && !newExpr.equals(value)) {
			String valueTypeString = widget.getProperty("valueType");
			// The value type comes from the widget's own "valueType" property and applies to
			// whichever property is being rewritten.
			ValueType valueType = UICompExprHelper.getValueType(valueTypeString, artifactManager);
			widget.setProperty(property, newExpr.toString(), valueType);
		}
	}

	/**
	 * A new data service instance is created for every data service instance of the parent page
	 * There maybe multiple widgets referencing a data service instance. Thus, the copy of DataService is added
	 * to the UITemplate DataService collection. The widget refers to the converted instance
	 * 
	 * @param artifactManager
	 *            the artifact manager
	 * @param parentPage
	 *            The page whose instances are copied
	 * @param page
	 *            The page to convert
	 */
	private static void fixDataServiceInstances(IArtifactManager artifactManager, UITemplate parentPage, UITemplate page) {
		// Data actions, data sources and action instances of the parent page are recreated in this
		// order. Each new instance is appended to the page collections, which are the collections
		// the widget lookups later search.
		for (DataAction da : parentPage.getDataActions()) {
			fixDataServiceInstance(artifactManager, parentPage, page, da);
		}
		
		for (DataSource dm : parentPage.getDataSources()) {
			fixDataServiceInstance(artifactManager, parentPage, page, dm);
		}
		
		for (ActionInstance ai : parentPage.getActions()) {
			fixActionInstance(artifactManager, parentPage, page, ai);
		}	
	}

	private static void fixDataServiceInstance(IArtifactManager artifactManager,
			UITemplate parentPage, UITemplate page, DataService dataService) {
		
		DataServiceContract parentContract = dataService.getDataServiceContract();
		
		ActionInstanceProperty parentAIProperty = ActionInstanceContainerUtil
				.getActionInstanceProperty(parentPage, dataService);		
		
		
		/* get current page contract from current page model and ds, ai name
		 	Note: Actual ds contract may be different from the one in data model 
		*/
		if (parentContract instanceof DataActionContract || parentContract instanceof DataSourceContract) {
			// Without an implementation category no provider can be located, so this instance is
			// not recreated.
			String implCatId = parentContract.getImplCategoryId();
			if ( implCatId == null || implCatId.length() <= 0) {
				return;
			}
			DataServiceProvider provider = DataServiceProviderLocator.INSTANCE
					.getDataServiceProvider(implCatId);
			if (provider != null) {
				// Create a new Data Service in page from the contract in parent page
				DataModel parentDataModel = parentPage.getPrimaryModel();
				DataModel currentDataModel = page.getPrimaryModel();
				DataServiceContract currentContract = (DataServiceContract) dataService.getContract();
				// A data action is looked up again by action type in the current page's model,
				// because that contract can differ from the parent's. Data sources keep the
				// contract they already have.
				if (dataService instanceof DataAction) {
					// get the contract via data model and action Id
					currentContract = provider.findDataActionContract(artifactManager, currentDataModel, ((DataActionContract)parentContract).getActionType().getType());
                   }
				// When no contract is found, nothing is added to the page, and a widget bound to
				// this instance will later resolve to null.
				if (currentContract == null) {
					// contract may have been removed from the data model.
					return;
				}		
				CompositeNode parentRootNode = (CompositeNode) UICompContextProviderUtils.getContextTree(artifactManager, parentDataModel);

				Map<String, Object> context = new HashMap<String, Object>();
				context.put("name", dataService.getName());
				context.put("label", dataService.getLabel());
				// The new instance keeps the parent's name and label, which is what
				// findDataServiceInstance later matches on, together with the category ids.
				context.put("CONTRACT", currentContract);

				DataService ds = provider.getDataServiceFactory()
						.createDataServiceInstance(artifactManager, context);	

				/*
				 * propagate mappings to current page
				 * No changes needed for OutputMappings as no data service is attached to Outputs. 
				 */
				ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(ds, parentAIProperty.isInvokeOnChange(), parentAIProperty.isInvokeOnPageLoad());
				for (DsiMappingRule rule : dataService.getInputMappings()) {
					DsiMappingRule newRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
					newRule.setName(rule.getName());
	
					Expression expr = rule.getExpression();
					
					// A mapping rule without an expression is dropped instead of being copied
					// empty.
					if (expr != null) {
						Expression newExpr = CommonFactory.eINSTANCE.createExpression();
						String newExprStr = substituteExpression(artifactManager,
								page, parentRootNode, parentDataModel, expr.getExprStr());
						newExpr.setExprStr(newExprStr);
						newRule.setExpression(newExpr);

						// Add the new mapping rule to the new data service
						ds.getInputMappings().add(newRule);
					}
				}
				
					// Add the created DS to the collection
					if (ds instanceof DataAction) {
						page.getDataActions().add((DataAction) ds);
					} else if (ds instanceof DataSource) {
						page.getDataSources().add((DataSource) ds);
					}
	
					
					// add action instance name and ai property to page
					page.getActionInstanceProperty().add(aiProperty);
			}
		}
		
	}
	
	private static void fixActionInstance(IArtifactManager artifactManager,
			UITemplate parentPage, UITemplate page, ActionInstance actionInstance) {

		actionInstance.getContract();
		
		ActionInstanceProperty parentAIProperty = ActionInstanceContainerUtil
				.getActionInstanceProperty(parentPage, actionInstance);		
		DataModel parentDataModel = parentPage.getPrimaryModel();
			
		/* get action instance contract from parent. Current contract from the current page model may have different operation defs
		 *  the current contract will be used for transforming the Action
		 */		
		ActionContract currentContract = actionInstance.getContract();
		// A missing contract means no instance is created, and buttons that point to this action
		// instance lose their binding.
		if (currentContract == null) {
			// contract may have been removed from the data model.
			return;
		}		
		CompositeNode parentRootNode = (CompositeNode) UICompContextProviderUtils.getContextTree(artifactManager, parentDataModel);

		ActionInstance newActionInstance = ActionInstanceUtility.createActionInstanceFromContract(artifactManager, page, currentContract);     
		newActionInstance.setName(actionInstance.getName());
		
		ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(newActionInstance, parentAIProperty.isInvokeOnChange(), parentAIProperty.isInvokeOnPageLoad());
		for (DsiMappingRule rule : actionInstance.getInputMappings()) {
			DsiMappingRule newRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
			newRule.setName(rule.getName());

			Expression expr = rule.getExpression();
			
			// Unlike the data service path, this one also skips rules whose expression string is
			// null.
			if (expr != null && expr.getExprStr() != null ) {
				Expression newExpr = CommonFactory.eINSTANCE.createExpression();
				String newExprStr = substituteExpression(artifactManager,
						page, parentRootNode, parentDataModel, expr.getExprStr());
				newExpr.setExprStr(newExprStr);
				newRule.setExpression(newExpr);

				// Add the new mapping rule to the new action instance
				newActionInstance.getInputMappings().add(newRule);
			}
		}
		
			// Add the created action instance to the collection	
		    page.getActions().add(newActionInstance);
			
			// add action instance name and ai property to page
			page.getActionInstanceProperty().add(aiProperty);
	}

	private static String substituteExpression(IArtifactManager artifactManager,
			UITemplate uiTemplate, CompositeNode parentRootNode, 
			DataModel parentDataModel, String expr) {

		boolean isExprChanged = false;
		String dataTypeName = uiTemplate.getPrimaryModel().getName();

		// find model name used by parent
	
		String parentModelName = parentDataModel.getName();
		StringBuilder newExpr = new StringBuilder();

		List<String> tokens = UICompExpressionUtility.getTokenStrings(expr);
		int i = 0;

		// replace "<parentModel>.<attribute>" by the current model name when the attribute exists
		for (String token : tokens) {
			// A token is renamed only when it equals the parent model name, is followed by "." and
			// the token after that names a child of the parent context tree. For example, with
			// parent model "Order", page model "Invoice" and an "amount" child, "Order.amount"
			// becomes "Invoice.amount"; "Order.missing" and a bare "Order" stay as written.
			if (token.equals(parentModelName)) {
				// i + 2 < size guarantees that both the dot and the attribute token exist before
				// they are read.
				if (i + 2 < tokens.size()
						&& tokens.get(i + 1).equals(".")) {
					String attributeName = tokens.get(i + 2);
					ContextNode parentAttrContextNode = parentRootNode
							.getChildNode(attributeName);
					if (parentAttrContextNode != null) {
						token = dataTypeName;
						isExprChanged = true;
					}
				}
			}
			newExpr.append(token);
			// i must advance once per token, including unchanged ones, so that it keeps pointing
			// at the current token.
			i++;
		}

		// Returning the input string itself when nothing was replaced lets substituteExprProperty
		// skip the write, since it only sets the property when the result differs.
		return isExprChanged ? newExpr.toString() : expr;
	}


	/**
	 * Associate the data service created from the current page model with the widget
	 * 
	 * @param artifactManager
	 * @param uiTemplate
	 * @param widget
	 */
	private static void fixDataService(IArtifactManager artifactManager,
			UITemplate uiTemplate, Widget widget) {

		// Handle Actions. Button is the only one with action
		if ("xcp_button"
				.equals(widget.getComponentDefinitionId())) {
			// The widget still references the parent page's instance after EcoreUtil.copy, so it
			// is pointed at the page instance that has the same name and the same category ids.
			DataService dataService = widget.getDataService();
			// All Data service objects that are Actions/Operations are going to be Data Action
			if (dataService instanceof DataAction ) {
				// Find the dataService in the newly created page
				DataServiceContract contract =  dataService.getDataServiceContract();
				if (contract != null) {
					DataService newDataService = findDataServiceInstance(
						uiTemplate, dataService.getName(), contract.getCategoryId(),
							contract.getImplCategoryId());
	
					// Point widget to the new data service
					widget.setDataService(newDataService);
				}
				
			}
			
			if (widget.getAction() != null) {
				ActionInstance actionInstance = widget.getAction();
				ActionContract contract = actionInstance.getContract();
				if (contract != null) {
				// Find the actionInstance in the newly created page
					ActionInstance actionInstance2 = findActionInstance(uiTemplate,
							actionInstance.getName(), contract.getCategoryId());

				// Point widget to the new action instance
					widget.setAction(actionInstance2);
				}
			}
		}

		// Results list refers to a data source
		if ("xcp_results_list".equals(widget.getComponentDefinitionId())) {
			DataService dataService = widget.getDataService();
			if (dataService instanceof DataSource) {
				// Find the dataService in the newly created page
				DataServiceContract contract =  dataService.getDataServiceContract();
				if (contract != null) {
					DataService newDataService = findDataServiceInstance(
						uiTemplate, dataService.getName(), contract.getCategoryId(),
							contract.getImplCategoryId());
	
					// Point widget to the new data service
					widget.setDataService(newDataService);
				}
			}
			
		}
		
		// Column Line has Data service defined by default as widget property
		if ("xcp_column_line_chart".equals(widget.getComponentDefinitionId())) {
			// The chart always gets a freshly created data source, built from its existing
			// contract, instead of looking up a copied one. The model name is updated to match the
			// new source.
			DataSourceContract dataSourceContract = (DataSourceContract) widget.getDataService().getDataServiceContract();
			DataService dataSource = WidgetDataServiceUtility.createDataServiceInstanceFromContract(
					artifactManager, uiTemplate, dataSourceContract);
		
			ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(dataSource);
			// If the created service is not a DataSource, the widget keeps its old data service
			// and nothing is added to the page.
			if (dataSource instanceof DataSource) {	
				uiTemplate.getDataSources().add((DataSource) dataSource);
				uiTemplate.getActionInstanceProperty().add(aiProperty);		
		
				widget.setDataService(dataSource);
		
				Property modelNameProperty = (Property) widget.getPropertyMap().get("modelName");		
				modelNameProperty.setValue(dataSource.getName());
			}    	
		}

		if (widget instanceof Container) {
			List<Widget> wl = ((Container) widget).getChildren();
			for (Widget w2 : wl) {
				fixDataService(artifactManager, uiTemplate, w2);
			}

		}
	}
	
	/**
	 * Copies Data service contract id for button widgets whose value is pointing parent page DS contract id
	 * @param artifactManager
	 * @param uiTemplate
	 * @param widget
	 */
	private static void fixActionModel(IArtifactManager artifactManager,
			UITemplate uiTemplate, Widget widget) {

		// Handle Actions. Button is the only one with action
		if ("xcp_button"
				.equals(widget.getComponentDefinitionId())) {
			// This runs after fixDataService, so the contract name written here comes from the
			// data service the widget was rebound to.
			Action action = UITemplateUtility.getAction(widget);
			
			if (action != null) {
				for (Property property : action.getProperties()) {
					// The property name is compared without regard to case.
					if (property.getName().equalsIgnoreCase("actionModel")) { //$NON-NLS-1$
						// Find the dataService in the newly created page
						DataService dataService = widget.getDataService();
						if (dataService != null) {
							DataServiceContract contract = dataService.getDataServiceContract();
							
							property.setValue(contract.getName());
						}
					}
				}
			}
		}
	

		if (widget instanceof Container) {
			List<Widget> wl = ((Container) widget).getChildren();
			for (Widget w2 : wl) {
				fixActionModel(artifactManager, uiTemplate, w2);
			}

		}
	}

	private static DataService findDataServiceInstance(UITemplate uiTemplate, String name, String categoryId, String implCategoryId) {
		
		for (DataAction da : uiTemplate.getDataActions() ) {
			// Name comes first, and category and implementation category must also match. Data
			// actions are searched before data sources, and the first hit wins.
			if (name.equals(da.getName())) {
				DataActionContract contract = da.getDataActionContract();

				if (contract != null && categoryId.equals(contract.getCategoryId())
						&& implCategoryId.equals(contract.getImplCategoryId())) {
					return da;
				}
			}
		}
		for (DataSource ds : uiTemplate.getDataSources() ) {
			if (name.equals(ds.getName())) {
				DataSourceContract contract = ds.getDataSourceContract();

				if (contract != null && categoryId.equals(contract.getCategoryId())
						&& implCategoryId.equals(contract.getImplCategoryId())) {
					return ds;
				}
			}
		}	
		// Null means that no instance with this name and these categories was created in the page.
		return null;
	}
	
	private static ActionInstance findActionInstance(UITemplate uiTemplate, String name, String categoryId) {
		
		for (ActionInstance ai : uiTemplate.getActions() ) {
			if (name.equals(ai.getName())) {
				ActionContract contract = ai.getContract();

				// Action instances are matched by name and category id only.
				if (contract != null && categoryId.equals(contract.getCategoryId())) {
					return ai;
				}
			}
		}
			
		return null;
	}
}
