/*
 * Binds data services to the widgets of a UI template and keeps the template's model objects
 * consistent with them. For a results list, setDataSource first rebuilds the column children from
 * the data source contract's outputs through addResultsListColumn. It then fills the list's model,
 * type, store and facet properties, and last asks for input widgets for the contract's inputs. For
 * buttons and other action instance containers, it creates new data actions or data services from
 * a contract. Each gets a name made unique against the container's existing data actions, data
 * sources and actions, and is seeded with input mapping rules taken from form widgets or from the
 * primary model's "id" node. Every rule goes through the three-argument addInputMappingRule, which
 * drops any name that is already mapped. The class holds no state; it only reads and changes the
 * template, widget and contract objects passed in, and also sets redirect and navigation
 * properties on actions and components.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.dataservice.util.DataactionUtil;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.expr.util.impl.ContextTreeWalker;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.component.WidgetCategory;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.Facet;
import com.emc.xcp.model.dataservicecontract.IdElement;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.AbstractComponent;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

public final class WidgetDataServiceUtility
{
	/**
	 * Values written to and compared against a redirect style property. The redirect setters match
	 * them with equals, so case matters. setRedirectAction has no branch for "none", so passing it
	 * leaves the action unchanged.
	 */
	public static final String ACTION_REDIRECT_CURRENT     = "current";     //$NON-NLS-1$
	public static final String ACTION_REDIRECT_APPLICATION = "application"; //$NON-NLS-1$
	public static final String ACTION_REDIRECT_SPECIFIC    = "specified";   //$NON-NLS-1$
	public static final String ACTION_REDIRECT_NONE = "none";
	
	/**
	 * Keys that setResultsListProperties looks up in a results list's property map. It calls
	 * setValue on the result directly, so these properties must already exist on the widget.
	 */
	public static final String RESULTS_LIST_WIDGET_ATTRIBUTE_TYPE_NAME = "typeName"; //$NON-NLS-1$ NON-NLS-1$
	public static final String RESULTS_LIST_WIDGET_ATTRIBUTE_MODEL_NAME = "modelName"; //$NON-NLS-1$ NON-NLS-1$
	public static final String APP_NAME_SPACE = "appNamespace"; //$NON-NLS-1$
	
	/**
	 * Keys of two array properties that updateFacetWidgetProperty refills in parallel, one with
	 * facet names and one with facet labels.
	 */
	private static final String RESULTS_LIST_FACETS = "facets"; //$NON-NLS-1$
	private static final String RESULTS_LIST_FACET_LABELS = "facetLabels"; //$NON-NLS-1$

	
	/**
	 * Points the results list and each of its column children at the data source. It then fills
	 * "modelName", "typeName" and "storeId" and refreshes the facets. The widget must be a
	 * Container, and every column's "dataIndex" must name an output attribute of the contract,
	 * because the sortable lookup below is dereferenced without a check.
	 */
	public static void setResultsListProperties(IArtifactManager artifactManager,
												Widget widget,
												DataSource dataSource,
												String typeName)
	{
		DataSourceContract contract = dataSource.getDataSourceContract();
		
		// The model name gets the namespace prefix of the contract's artifact only when the
		// contract has a non-empty URN. For example, a contract "search1" with no URN gives
		// "search1_outputs".
		String urn = NamespaceUtils.getUrn(contract);
		String nsPrefix = "";
		if (urn != null && urn.length() > 0)
		{
			IArtifact aiArtifact = artifactManager.getArtifact(urn);
			nsPrefix = UITemplateUtility.getNSPrefix(aiArtifact);
		}
		String outputModelName = nsPrefix + contract.getName() + "_outputs";
		widget.setDataService(dataSource);
		Property modelNameProperty = widget.getPropertyMap().get(RESULTS_LIST_WIDGET_ATTRIBUTE_MODEL_NAME);
		modelNameProperty.setValue(outputModelName);
		
		Property typeNameProperty = widget.getPropertyMap().get(RESULTS_LIST_WIDGET_ATTRIBUTE_TYPE_NAME);
		typeNameProperty.setValue(typeName);
	
		Property storeIdProp = widget.getPropertyMap().get("storeId");
		storeIdProp.setValue(dataSource.getName());
		
		// Each column gets a default formatter chosen from its stored "valueType". "menuDisabled"
		// is always the inverse of "sortable", so a column offers its menu only when the matching
		// output attribute is sortable. Both are stored as BOOLEAN, replacing the STRING-typed
		// values set when the column was created.
		for (Widget columnWidget:((Container)widget).getChildren()) 
		{
			columnWidget.setDataService(dataSource);

			String valueType = columnWidget.getProperty("valueType");

			ValueType vType = UICompExprHelper.getValueType(valueType, artifactManager);
			String formatDefId = UITemplateUtility.getFormatDefId(vType);
			UITemplateUtility.initDefaultFormatter(columnWidget,formatDefId, vType);
			
			boolean sortprop = DatasourceUtil.getOutputAttributeElementByName(contract.getOutputs(),columnWidget.getProperty("dataIndex") ).isSortable();
			//set sortable property
			columnWidget.setProperty("sortable", Boolean.toString(sortprop), ValueType.BOOLEAN);
			columnWidget.setProperty("menuDisabled", Boolean.toString(!sortprop), ValueType.BOOLEAN);
		}
		
		updateFacetWidgetProperty(widget, contract);
	}

	/**
	 * Returns the new inputs container, or null. It returns null for the version history and
	 * folder queries, and when the contract yields no attribute inputs. If there are no direct
	 * attribute inputs, it looks for attributes among the process variable elements before giving
	 * up.
	 */
	public static Widget createInputWidgetsFromDataSource(IArtifactManager artifactManager, UITemplate uiTemplate, Widget widget)
	{
		String dataSourceContractName = widget.getDataService().getContract().getName();
		if (dataSourceContractName.equals("versionHistoryQuery")|| dataSourceContractName.equals("folderQuery")){
			return null;
		}
		List<Element> inputs = DataServiceUtility.getInputs(widget.getDataService().getContract());
		List<AttributeElement> inputElements = DatasourceUtil.getInputAttributeElements(inputs);
		if(inputElements.size() == 0)
		{
			List<Element> elems = TaskContractModelUtils.getProcessVariableElements(inputs);
			inputElements = DatasourceUtil.getInputAttributeElements(elems);
			
		}
		if (inputElements != null && inputElements.size() > 0)	
		{
			// The results list's position among its parent's children is passed on, so the inputs
			// container is placed relative to the list inside the same parent.
			int index = widget.getParent().getChildren().indexOf(widget);
			Widget inputsContainer = DataSourceBoundWidgetUtility.createInputs(uiTemplate, widget.getParent(), widget, index, artifactManager);
			return inputsContainer;
		}
		return null;
	}

	/**
	 * Collects the data actions bound to the template's widgets. A data action bound to several
	 * widgets appears once per widget, and widgets bound to data sources are ignored.
	 */
	public static List<DataAction> locateDataActions(UITemplate uiTemplate)
	{
		List<DataAction> dataActions = new Vector<DataAction>();
		
		for (Widget widget: uiTemplate.getWidgetMap().values())
		{
			DataService dataService = widget.getDataService();
			if(dataService instanceof DataAction)
			{
				dataActions.add((DataAction)dataService);
			}
		}
		return dataActions;
	}
	
	
	/**
	 * Keeps the button's data service when it is already a DataAction. Otherwise a new action is
	 * built only when the template has a primary model; without one, the button's current service
	 * (possibly null) is returned unchanged. Naming example: for contract "update" with no label,
	 * when "update" is already taken, the sequence number is "1", giving the name "update_1" and
	 * the label "update-1". When there is no clash, the sequence number is "" and the plain name
	 * and label are used.
	 */
	public static DataService createDataActionForButton(IArtifactManager artifactManager, UITemplate uiTemplate, Widget btnWidget, DataActionContract contract)		
	{
		DataService dataService = btnWidget.getDataService();
		if(dataService == null || !(dataService instanceof DataAction))
		{
			if(uiTemplate.getPrimaryModel() != null)
			{		
				String namePrefix = contract.getName();
				String labelPrefix = contract.getLabel();
				if(labelPrefix == null || labelPrefix.length() == 0)
				{
					labelPrefix = namePrefix;
				}
				
				String instanceSeqNo = generateDataServiceInstanceSeqNo(artifactManager, uiTemplate, namePrefix, "_");
				String instanceName = namePrefix + "_" + instanceSeqNo;
				String instanceLabel = labelPrefix + "-" + instanceSeqNo;
				if("".equals(instanceSeqNo))
				{
					instanceName = namePrefix;
					instanceLabel = labelPrefix;
				}
				dataService = DataactionUtil.createDataAction(instanceName, instanceLabel, contract);
				// The action instance property is built before initDataAction but added to the
				// template only after it, once the action is registered in getDataActions and
				// bound to the button.
				ActionInstanceProperty aiProperty = createActionInstanceProperty(dataService);
				
				initDataAction(artifactManager, uiTemplate, btnWidget, (DataAction)dataService);
	
				uiTemplate.getActionInstanceProperty().add(aiProperty);
			}
		}

		return dataService;
	}
	/**
	 * For every input or selection widget, each databound property whose value resolves in the
	 * primary model's context tree becomes a mapping rule. The rule is named by that selection's
	 * path relative to the root, and it is added only if the contract's input tree has a node with
	 * that name. The action is then registered once on the template and bound to the button.
	 */
	private static void initDataAction(IArtifactManager artifactManager, UITemplate uiTemplate, Widget btnWidget, DataAction dataAction)
	{
		DataActionContract contract = (DataActionContract)dataAction.getContract();
		ActionTypeValue actionType = contract.getActionType().getType();
		
		ContextNode inputContextTree = UICompContextProviderUtils.getContextTree(artifactManager, contract, DSCInputFilter.INSTANCE);
		ContextNode primaryModelContextTree = UICompContextProviderUtils.getContextTree(artifactManager, uiTemplate.getPrimaryModel());
		// Both trees must exist for widget mappings. If either is null, the loop is skipped, but
		// the id mapping, registration and binding below still happen.
		if (inputContextTree != null && primaryModelContextTree != null)
		{

			for (Widget widget: uiTemplate.getWidgetMap().values())
			{
		
				//Only do this for form elements
				WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widget.getComponentDefinitionId());
				if(widgetType != null && widgetType.getCategory() != null)
				{	
					if (isFormWidget(widgetType))
					{
						
						for (Property property: widget.getProperties())
						{
							if (property instanceof DataboundProperty)
							{
								String value = property.getValue_2();
								ContextSelection contextData = ContextSelectionUtils.getContextSelectionFromNodes(value, primaryModelContextTree);
								if(contextData != null)
								{
									String name = ContextSelectionUtils.getContextSelectionAsStringRelativeToRoot(contextData);
									addInputMappingRule(dataAction, name, inputContextTree, widget);
								}
							}
						}
					}
				}
			}
		}
		// Every action type except CREATE also receives an "id" input mapping taken from the
		// primary model.
		if(!ActionTypeValue.CREATE.equals(actionType))
		{
			addIDToInputMapping(artifactManager, uiTemplate.getPrimaryModel(), dataAction);
		}
		// The contains check keeps the action from being listed twice in the template when this
		// runs again for the same action.
		if (!uiTemplate.getDataActions().contains(dataAction))
		{
			uiTemplate.getDataActions().add(dataAction);
		}
		btnWidget.setDataService(dataAction);
	}
	/**
	 * True when the widget type's categories include the INPUT or the SELECTION category name.
	 * getCategory must be non-null; initDataAction checks this before calling.
	 */
	public static boolean isFormWidget(WidgetType widgetType)
	{
		List<String> categories = widgetType.getCategory();
		if(categories.contains(WidgetCategory.INPUT.getName()) || categories.contains(WidgetCategory.SELECTION.getName()))
		{
			return true;
		}
		
		return false;
		
	}

	/**
	 * Does nothing if a rule named "id" already exists. Otherwise it takes the "id" child of the
	 * model's context tree, whose root must be a CompositeNode, and maps it by its selection
	 * string. The ContextSelection overload then adds the rule only if the contract's input tree
	 * has an "id" node.
	 */
	private static void addIDToInputMapping(IArtifactManager artifactManager, DataModel model, DataAction dataAction)
	{	
		for(DsiMappingRule rule: dataAction.getInputMappings())
		{
			if("id".equals(rule.getName()))
				return;
		}

		ContextNode contextTree = UICompContextProviderUtils.getContextTree(artifactManager, model);
		ContextNode objectIdContextNode = contextTree == null ? null : ((CompositeNode)contextTree).getChildNode("id");
			
		if (objectIdContextNode != null)
		{
			ContextNode dscInputContextTree = UICompContextProviderUtils.getContextTree(artifactManager, dataAction.getContract(), DSCInputFilter.INSTANCE);
			String mappingRuleName = "id";
			addInputMappingRule(dataAction, mappingRuleName, dscInputContextTree, objectIdContextNode.getAsContextSelectionNode());
		}
	}

	/**
	 * Both array properties are cleared before anything else, so facets left over from an earlier
	 * data source disappear even when the new contract has none. Names and labels are then
	 * appended in the same order, so index i of both lists describes the same facet.
	 */
	public static  void updateFacetWidgetProperty(Widget widget, DataSourceContract contract){
		EList<Facet> facets = contract.getFacets();
		
		ArrayProperty facetsProp = (ArrayProperty)widget.getPropertyMap().get(RESULTS_LIST_FACETS);
		ArrayProperty facetLabelsProp = (ArrayProperty)widget.getPropertyMap().get(RESULTS_LIST_FACET_LABELS);
		
		EList<String> facetsPropValues = null;
		EList<String> facetLabelsPropValues = null;
		
		if(facetsProp != null ){
			facetsPropValues = (EList<String>)facetsProp.getValues();
			facetsPropValues.clear();

		}
		
		if(facetLabelsProp != null){
			facetLabelsPropValues = (EList<String>)facetLabelsProp.getValues();
			facetLabelsPropValues.clear();

		}
		
		// A null or empty facet list leaves both lists cleared and adds nothing.
		if(facets == null || !(facets.iterator().hasNext())){
			return;
		}
		
		for(Facet facet:facets){
			facetsPropValues.add(facet.getName());
			facetLabelsPropValues.add(facet.getLabel());
		}
	}
	
	/**
	 * Acts only on input or selection widgets. For each databound property it resolves the
	 * widget's first simple databound expression against the primary model, not that particular
	 * property's own value. Repeated passes therefore produce the same rule name, and the
	 * duplicate check lets only the first one through.
	 */
	public static void generateInputMappingRule(IArtifactManager artifactManager, 
			DataService dataService, UITemplate uiTemplate, Widget widget)
	{
		String mappingRuleName = null;
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widget.getComponentDefinitionId());
		List<String> categoty = widgetType.getCategory();
		if(widgetType.getCategory() != null && (categoty.contains(WidgetCategory.INPUT.getName())
				|| categoty.contains(WidgetCategory.SELECTION.getName())))
		{
			ContextSelection contextData = null;
			ContextNode contextTree = UICompContextProviderUtils.getContextTree(artifactManager, uiTemplate.getPrimaryModel());
			for (Property property: widget.getProperties())
			{
				if (property instanceof DataboundProperty && contextTree != null)
				{
					contextData = getDataBoundContextSelection(contextTree, widget);
					ContextNode dsInputContextTree = UICompContextProviderUtils.getContextTree(artifactManager, dataService.getContract(), DSCInputFilter.INSTANCE);
					mappingRuleName = ContextSelectionUtils.getName(contextData);
					addInputMappingRule(dataService, mappingRuleName, dsInputContextTree, widget);
				}
			}
		}
		
	}
	
	/**
	 * Returns the context selection of the first databound property whose value is non-empty,
	 * simple and found in the tree, or null when none qualifies. For example, "customer.name" can
	 * resolve, while "a + b" is skipped as not simple.
	 */
	private static ContextSelection getDataBoundContextSelection(ContextNode contextNode, Widget widget)
	{
		for (Property property: widget.getProperties())
		{
			if (property instanceof DataboundProperty)
			{
				String expr = property.getValue_2();
				if(expr != null && expr.length() > 0)
				{
					if(isSimpleContext(expr))
					{
						ContextNode node = UICompContextProviderUtils.findContextNodeByExpression(contextNode, expr);
						if(node != null)
						{
							return node.getAsContextSelectionNode();	
						}
					}
				}
			}
		}
		
		return null;
	}
	

	/**
	 * The rule's expression is the selection's string form. The rule is added only when
	 * findContextNodeByName finds mappingRuleName in the target tree; otherwise the call does
	 * nothing.
	 */
	public static void addInputMappingRule(DataService dataService, String mappingRuleName, ContextNode targetContextTree, ContextSelection mappedContextNode)
	{
		Expression expr = CommonFactory.eINSTANCE.createExpression();
		expr.setExprStr(ContextSelectionUtils.getContextSelectionAsString(mappedContextNode));
		ContextNode contextNode = UICompContextProviderUtils.findContextNodeByName(targetContextTree, mappingRuleName);
		if(contextNode == null)return;
		addInputMappingRule(dataService, mappingRuleName, expr);
	}	
	
	/**
	 * The expression reads the widget's value through its "xcpId". For example, the xcpId
	 * "text_input1" gives "widgets.text_input1.value". The target is checked by walking the path
	 * rootName + "." + name. With a root "inputs" and the name "customer.name", that path is
	 * "inputs.customer.name", and nothing is added if it is absent.
	 */
	public static void addInputMappingRule(DataService dataService, String mappingRuleName, ContextNode targetContextTree, Widget mappedWidget)
	{
		Expression expr = CommonFactory.eINSTANCE.createExpression();
		expr.setExprStr("widgets." + mappedWidget.getProperty("xcpId") + ".value");
		ContextTreeWalker contextTreeWalker = new ContextTreeWalker(targetContextTree);
		String nodePath = targetContextTree.getName() + "." + mappingRuleName;
		ContextNode contextNode = contextTreeWalker.getContextNode(nodePath);
		if(contextNode == null)return;
		addInputMappingRule(dataService, mappingRuleName, expr);

	}
	
	/*
	 * Adds a mapping rule unless one with the same name already exists.
	 */
	public static void addInputMappingRule(DataService dataService, String mappingRuleName, Expression expr)
	{
		
		// The first rule added for a name wins. Later calls with the same name return early and
		// never replace its expression.
		for(DsiMappingRule rule: dataService.getInputMappings())
		{
			if(mappingRuleName.equals(rule.getName()))
				return;
		}
		DsiMappingRule mappingRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
		mappingRule.setName(mappingRuleName);
		// A null expression becomes an empty Expression, so every rule carries an expression
		// object. addAllMappingRules depends on this when it passes null.
		if (expr == null)
		{
			expr = CommonFactory.eINSTANCE.createExpression();
		}
		mappingRule.setExpression(expr);
		dataService.getInputMappings().add(mappingRule);
	}
	
	public static ActionInstanceProperty createActionInstanceProperty(ActionInstance actionInstance, boolean isInvokeOnChange, boolean isInvovkeOnPageLoad)
	{
		ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
		aiProperty.setActionInstance(actionInstance);
		aiProperty.setInvokeOnChange(isInvokeOnChange);
		aiProperty.setInvokeOnPageLoad(isInvovkeOnPageLoad);
		return aiProperty;
	}
	
	/**
	 * Only a DataSource whose contract has at least one input gets invokeOnPageLoad set to false.
	 * Every other case keeps the factory default. getInputs must return a non-null list here.
	 */
	public static ActionInstanceProperty createActionInstanceProperty(ActionInstance actionInstance)
	{
		ActionInstanceProperty aiProperty = ActionInstanceFactory.eINSTANCE.createActionInstanceProperty();
		aiProperty.setActionInstance(actionInstance);
		
		if (actionInstance instanceof DataSource)
		{
			//if data source has inputs, invoke on page load is set to false.
			List<Element> inputElements = DataServiceUtility.getInputs(actionInstance.getContract());
			if (!inputElements.isEmpty()) {
				aiProperty.setInvokeOnPageLoad(false);
			}
		}
		
		return aiProperty;
	}
	
	/**
	 * Uses the template as the container and its primary model as the id source, with no prebuilt
	 * context tree.
	 */
	public static DataService createDataServiceInstanceFromContract(IArtifactManager artifactManager, UITemplate uiTemplate, DataServiceContract contract)
	{
		return createDataServiceInstanceFromContract(artifactManager, uiTemplate, contract, uiTemplate.getPrimaryModel(), null);
	}

	/**
	 * The same for any action instance container (a page or a context menu), with the primary
	 * model whose "id" feeds the id input given apart (null: no id expression). The model's
	 * context tree is built from the model unless the caller already has it.
	 */
	public static DataService createDataServiceInstanceFromContract(IArtifactManager artifactManager, ActionInstanceContainer container,
			DataServiceContract contract, DataModel primaryModel, ContextNode primaryModelContextTree)
	{
		
		// The provider is selected by the contract's implementation category. Its factory builds
		// the instance from a map holding the name, the label and the contract under the key
		// "CONTRACT".
		DataServiceProvider provider = DataServiceProviderLocator.INSTANCE.getDataServiceProvider(contract.getImplCategoryId());
		IDataServiceFactory factory = provider.getDataServiceFactory();
		String seqNo = generateDataServiceInstanceSeqNo(artifactManager, container, contract.getName(), "_");
		String name = DatasourceUtil.appendSequenceNumber(contract.getName(), seqNo,"_");
		String label = DatasourceUtil.appendSequenceNumber(contract.getLabel(),seqNo, "-");
		// When the contract name is free, the sequence number is "" and the plain contract name
		// and label are used unchanged.
		if("".equals(seqNo))
		{
			name = contract.getName();
			label = contract.getLabel();
		}
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("name", name);
		contextMap.put("label", label);
		contextMap.put("CONTRACT", contract);
		DataService dataService = factory.createDataServiceInstance(artifactManager, contextMap);
		
		List<Element> inputs = DataServiceUtility.getInputs(contract);
		
		if(inputs != null)
		{
			
			// The root of the input tree must be a CompositeNode. Each input is looked up among
			// its direct children by name, and inputs with no such child get no rule.
			CompositeNode dscInputContextTree = (CompositeNode)UICompContextProviderUtils.getContextTree(artifactManager, contract, DSCInputFilter.INSTANCE);
			boolean isIDFound = false;
			
			for(Element inputElem: inputs)
			{
				ContextNode targetNode = dscInputContextTree.getChildNode(inputElem.getName());
				if(targetNode == null)
					continue;
					
				// Only the first IdElement that finds an "id" node in the primary model receives a
				// real expression. If "id" is missing, the rule is still added with an empty
				// expression and isIDFound stays false, so a later IdElement tries again. With no
				// primary model, an IdElement goes to the else branch.
				if (inputElem instanceof IdElement && primaryModel != null && !isIDFound)
				{
					Expression expr = CommonFactory.eINSTANCE.createExpression();
					ContextNode contextTree = primaryModelContextTree != null ? primaryModelContextTree
							: UICompContextProviderUtils.getContextTree(artifactManager, primaryModel);
					if (contextTree != null)
					{
						ContextNode objectIdContextNode = UICompContextProviderUtils.findContextNodeByName(contextTree, "id");
						if (objectIdContextNode != null)
						{
							expr.setExprStr(ContextSelectionUtils.getContextSelectionAsString(objectIdContextNode.getAsContextSelectionNode()));
							isIDFound = true;
						}
					}
					addInputMappingRule(dataService, inputElem.getName(), expr);
				}
				else
				{
					
					// Every other input expands into one rule with an empty expression for each
					// leaf under its node.
					addAllMappingRules(targetNode, dataService,null);
				}
			}
		}
		return dataService;
	}

	/**
	 * Builds dotted rule names from the node path. Trace: composite "address" with leaves "city"
	 * and "zip" at the top (prefix null). The prefix becomes "", the children are visited with the
	 * prefix "address", and the leaf prefix becomes "address.", giving "address.city" and
	 * "address.zip". A top-level leaf keeps its own name.
	 */
	private static void addAllMappingRules(ContextNode node, DataService dataService,String prefix) 
	{
		
		prefix = (prefix == null || "".equals(prefix))?"": prefix + ".";
		if(node instanceof LeafNode)
		{
			addInputMappingRule(dataService, prefix+node.getName(), null);
		}else if(node instanceof CompositeNode)
		{
			for ( ContextNode childNode : ((CompositeNode)node).getChildNodes()) {
				addAllMappingRules(childNode,dataService,prefix+node.getName());
			}
		}
	
	}
	
	/**
	 * Collects the names of the container's data actions, data sources and actions. It tries
	 * namePrefix, then namePrefix + separator + 1, + 2 and so on until a name is free. It returns
	 * "" when namePrefix itself is free, otherwise the number as text. For example, with "q" and
	 * "q_1" taken and separator "_", it returns "2". Callers pass "_" and join the final name with
	 * "_" as well.
	 */
	private static String generateDataServiceInstanceSeqNo(IArtifactManager artifactManager, ActionInstanceContainer uiTemplate, String namePrefix, String seperator)
	{
		List<String> dataServiceInstanceNames = new ArrayList<String>();
		for(DataAction da: uiTemplate.getDataActions())
		{
			dataServiceInstanceNames.add(da.getName());
		}
		for(DataSource ds: uiTemplate.getDataSources())
		{
			dataServiceInstanceNames.add(ds.getName());
		}
		// A context menu keeps its instances in its actions.
		for(ActionInstance ai: uiTemplate.getActions())
		{
			dataServiceInstanceNames.add(ai.getName());
		}
		// index counts the taken candidates, so it is 0 exactly when the bare prefix is unused.
		int index = 0;
		String name = namePrefix;
		while(dataServiceInstanceNames.contains(name))
		{
			name = namePrefix + seperator + ++index;
		}
		dataServiceInstanceNames.add(name);
		if(index == 0)return "";

		return index + "";
	}
	
	/**
	 * Treats a value as a plain context path unless it contains a space, an arithmetic or
	 * comparison operator, a quote or an opening parenthesis. "customer.name" passes, "price*2"
	 * fails, and a name with a hyphen such as "a-b" also fails.
	 */
	public static boolean isSimpleContext(String value)
	{
		return !value.contains(" ") && !value.contains("+") &&!value.contains("-")
				&& ! value.contains("*") &&!value.contains("/") && !value.contains("<") && !value.contains(">")
				&& !value.contains("==") && ! value.contains("!=") && ! value.contains(" AND ") 
				&&!value.contains(" OR ") && !value.contains("'") && !value.contains("(");
	}
	
	/**
	 * The data source and columns are set before the inputs are created, because
	 * createInputWidgetsFromDataSource reads the contract back from widget.getDataService().
	 */
	public static Widget setDataSource(IArtifactManager artifactManager, UITemplate uiTemplate, Widget resultsListWidget, DataSource dataSource)
	{
		setDataSourceToResultListWithoutGeneratingInputs(artifactManager, uiTemplate, resultsListWidget, dataSource);
		Widget inputsArea = createInputWidgetsFromDataSource(artifactManager, uiTemplate, resultsListWidget);
		return inputsArea;
	}
	/**
	 * Existing columns are removed first, so repeated calls replace columns instead of adding
	 * more. One column is created for each output, except id outputs of a Relation model and
	 * "r_object_type" in the version history query. Then the list properties are filled with the
	 * model's namespace-prefixed type name.
	 */
	public static void setDataSourceToResultListWithoutGeneratingInputs(IArtifactManager artifactManager,
			UITemplate uiTemplate,
			Widget resultsListWidget,
			DataSource dataSource)
	{
		resultsListWidget.setDataService(dataSource);
		//Remove Exist output columns
		UITemplateUtility.removeAllExistingResultsListColumns(artifactManager, uiTemplate, resultsListWidget);
		
		List<AttributeElement> outputs = DatasourceUtil.getOutputAttributeElements(dataSource.getContract().getOutputs());
		ReferenceElement refElem = dataSource.getContract().getPrimaryElement();
		DataModel dataModel = refElem.getDataModel();
		
		boolean isRelation = dataModel instanceof Relation;
		boolean bFolderList = dataSource.getContract().getName().equals("folderQuery");
		boolean bIsVersionHistoryQuery = dataSource.getContract().getName().equals("versionHistoryQuery");
		Widget column = null;
		for (AttributeElement output : outputs)
		{
			if(isRelation && (output instanceof IdElement))
			{
				continue;
			}
			//in version list it is not necessary to display the object type
			if(bIsVersionHistoryQuery && output.getName().equalsIgnoreCase("r_object_type"))
			{
				continue;
			}
			column= addResultsListColumn(artifactManager, uiTemplate, resultsListWidget, output.getLabel(), 
				output.getName(), output.getAttributeType(), output.isRepeating(), output.isSortable(), bFolderList);
		}
		// Only the last column created has its width cleared. If every output was skipped or no
		// column type was registered, no width changes.
		if(column != null)
		{
			column.setProperty("width", "", ValueType.INTEGER);
		}

		// The type name gets the namespace prefix of the primary element's data model artifact,
		// which is looked up through its URN.
		IArtifact aiArtifact = artifactManager.getArtifact(NamespaceUtils.getUrn(refElem.getDataModel()));
		String nsPrefix = UITemplateUtility.getNSPrefix(aiArtifact);
	
		String typeName =dataModel.getName();
		setResultsListProperties(artifactManager, resultsListWidget, dataSource, nsPrefix + typeName);
	}
	
	/**
	 * Picks the column widget type. "r_lock_owner" gets the lock column. The first column, or the
	 * one after a lone lock column, gets a page link column in its folder or results variant. All
	 * others are plain. For example, folder outputs r_lock_owner, object_name, r_modify_date give
	 * lock, folder page link, plain. Returns null when the chosen type is not registered.
	 */
	private static Widget addResultsListColumn(IArtifactManager artifactManager,UITemplate uiTemplate,Widget widget,String label, String name,
			AttributeDataType attributeDataType,boolean isRepeating,boolean isSortable, boolean bFolderList)
	{
		Container resultsList = (Container)widget;

		String xtype = "xcp_results_list_column";
	
		if (name.equals("r_lock_owner"))//Lock status column
		{
			xtype = "xcp_folder_list_lock_column";
		}
		else if (resultsList.getChildren().size() == 0 ||(resultsList.getChildren().size() == 1 && resultsList.getChildren().get(0).getProperty("dataIndex").equals("r_lock_owner")))
		{
			//First column with file name with a page link
			if(bFolderList)
				xtype = "xcp_folder_list_page_link_column";
			else
				xtype = "xcp_results_list_page_link_column";
		}

		WidgetType childWidgetType = ComponentLoader.getInstance().getWidgetById(xtype);

		Widget column = null;
		if (childWidgetType != null)
		{
			column = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, resultsList, childWidgetType, -1);
			column.setProperty("text", label, ValueType.STRING);
			column.setProperty("dataIndex", name, ValueType.STRING);
			// These flags are stored as STRING here; setResultsListProperties later rewrites
			// "sortable" and "menuDisabled" as BOOLEAN.
			column.setProperty("isRepeating", Boolean.toString(isRepeating), ValueType.STRING);
			column.setProperty("sortable", Boolean.toString(isSortable), ValueType.STRING);
			column.setProperty("menuDisabled", Boolean.toString(!isSortable), ValueType.STRING);
			
			String valueTypeProperty;

			// A picklist column's value type is "xcp.picklist." followed by the picklist's
			// namespace prefix and name; any other attribute uses its value type literal.
			// setResultsListProperties reads this property back to choose a formatter.
			if(attributeDataType instanceof PickListType)
			{
				PickListType pickListType = (PickListType)attributeDataType;
				Picklist picklist = pickListType.getPickList();
				String picklistName = UITemplateUtility.getDataModelNSPrefix(artifactManager, picklist) + picklist.getName();
				
				valueTypeProperty = "xcp.picklist." + picklistName;//$NON-NLS-1$
			}
			else
			{
				ValueType valueType = attributeDataType.getValueType();
				valueTypeProperty = valueType.getLiteral();
			}
			column.setProperty("valueType", valueTypeProperty, ValueType.STRING);//$NON-NLS-1$			
		}

		return column;
	}
	
	/**
	 * Returns an empty list when the template has no data services in use. Otherwise it returns
	 * each widget bound to a data service that either has an action or is one of the listed
	 * dropdown, results list or chart component ids.
	 */
	public static List<Widget> getWidgetsWithDataServie(UITemplate uiTemplate) {
		List<Widget> widgets = new ArrayList<Widget>();
		
		List<DataService> dataServicesInUse = UITemplateDataSourceUtility.getDataServicesInUse(uiTemplate);
		
		if(dataServicesInUse.size() > 0)
		{
			for(Widget widget:uiTemplate.getWidgetMap().values()){
				DataService dataService = (DataService) widget.getDataService();
				if(dataService != null)
				{
					Action action = UITemplateUtility.getAction(widget);
					String widgetDefID = widget.getComponentDefinitionId();
					if( (action != null || "xcp_dropdown_list".equals(widgetDefID) || "xcp_dropdown_list_multi".equals(widgetDefID) || "xcp_results_list".equals(widgetDefID) || "xcp_column_line_chart".equals(widgetDefID) ||"xcp_pie_chart".equals(widgetDefID) ||"xcp_gauge_chart".equals(widgetDefID) || "xcp_bar_chart".equals(widgetDefID)))
					{
						widgets.add(widget);	
					}
					else if("xcp_results_list".equals(widgetDefID))
					{
						if(dataService.getContract().getName().equals("folderQuery"))
						{
							widgets.add(widget);
						}
					}
				}
				
			}
	 	}
		return widgets;	
	}
	
    /**
     * "current" stores that style and removes both URL properties. "specified", given a template,
     * reuses or creates the databound "redirectUrl" and registers a new one in both the property
     * list and the map. Its data is set to the template's context selection. An instance page adds
     * "redirectUrlModel"; any other scope switches to "application". Any other redirect type
     * leaves the action unchanged.
     */
    @Deprecated
	public static void setRedirectAction(Action action,String redirectActionType,UITemplate templateObject, IArtifactLocator artifactLocator)
	{
		 
		if(redirectActionType.equals(WidgetDataServiceUtility.ACTION_REDIRECT_CURRENT))
		{
			action.setProperty("redirectStyle", WidgetDataServiceUtility.ACTION_REDIRECT_CURRENT, ValueType.STRING);
			action.removeProperty("redirectUrl");
			action.removeProperty("redirectUrlModel");
		}
		else if (redirectActionType.equals(WidgetDataServiceUtility.ACTION_REDIRECT_SPECIFIC) && templateObject != null)
		{
			Property property = action.getPropertyMap().get("redirectUrl");
			DataboundProperty redirectURLProperty = null;
			if (property instanceof DataboundProperty)
			{
				redirectURLProperty = (DataboundProperty)property;
			}
	
			if (redirectURLProperty == null)
			{
				redirectURLProperty = UITemplateFactory.eINSTANCE.createDataboundProperty();
				redirectURLProperty.setName("redirectUrl");
				action.getProperties().add(redirectURLProperty);
				action.getPropertyMap().put("redirectUrl", redirectURLProperty);
				
			}

			redirectURLProperty.setData(UITemplateUtility.constructContextSelection(templateObject));
			String redirectURL = UITemplateUtility.getUITemplateActionURL(artifactLocator, templateObject);
			
			DataModel dataModel = templateObject.getPrimaryModel();
			// For an application-scoped page whose primary model is not a task contract, the URL
			// is rebuilt as the model's namespace prefix, the model name, "/" and the page URL
			// name minus its first character.
			if(ScopeType.APPLICATION.equals(templateObject.getTemplateScope()) && dataModel != null && !(dataModel instanceof TaskContract))
			{
				String primaryModelNS = null;
				IArtifact dataModelArtifact = artifactLocator.getArtifact(NamespaceUtils.getUrn(dataModel));
				primaryModelNS = NamespaceUtils.getNamespace(dataModelArtifact);
				redirectURL = "#" + NamespaceUtils.getNSPrefix(primaryModelNS) + dataModel.getName() + "/" + UITemplateUtility.getURLName(artifactLocator, templateObject).substring(1);
			}
			
			// Every '#' in the URL is removed, not only a leading one.
			redirectURL = redirectURL.replace("#", ""); 
			redirectURLProperty.setValue(redirectURL);

			if(ScopeType.INSTANCE.equals(templateObject.getTemplateScope()))
			{					
				action.setProperty("redirectStyle", WidgetDataServiceUtility.ACTION_REDIRECT_SPECIFIC, ValueType.STRING);
				String primaryModelNSPrefix = UITemplateUtility.getDataModelNSPrefix(artifactLocator, templateObject.getPrimaryModel());
				action.setProperty("redirectUrlModel", primaryModelNSPrefix + dataModel.getName(), ValueType.STRING);			
			}
			else
			{
				action.setProperty("redirectStyle", WidgetDataServiceUtility.ACTION_REDIRECT_APPLICATION, ValueType.STRING);
				action.removeProperty("redirectUrlModel");
			}

		
		}
	}
		
	/**
	 * Same pattern as setRedirectAction, but the style and URL property names are chosen by the
	 * caller, and "none" is handled like "current". The databound URL property is prepared by
	 * createDataboundProperty, and the URL comes from getUITemplateURL without being rebuilt. An
	 * unknown redirect type, or "specified" without a template, changes nothing.
	 */
	public static void setRedirectProperty(AbstractComponent component,String redirectTypePropertyName,String redirectType,String redirectURLPropertyName,UITemplate templateObject, IArtifactLocator artifactLocator)
	{
		
	
		if(redirectType.equals(WidgetDataServiceUtility.ACTION_REDIRECT_CURRENT))
		{
			component.setProperty(redirectTypePropertyName, WidgetDataServiceUtility.ACTION_REDIRECT_CURRENT, ValueType.STRING);
			component.removeProperty(redirectURLPropertyName);
			component.removeProperty("redirectUrlModel");
		}
		else if (redirectType.equals(WidgetDataServiceUtility.ACTION_REDIRECT_NONE))
		{
			component.setProperty(redirectTypePropertyName, WidgetDataServiceUtility.ACTION_REDIRECT_NONE, ValueType.STRING);
			component.removeProperty(redirectURLPropertyName);
			component.removeProperty("redirectUrlModel");
		}
		else if (redirectType.equals(WidgetDataServiceUtility.ACTION_REDIRECT_SPECIFIC) && templateObject != null)
		{
			
			
			DataboundProperty redirectURLProperty = createDataboundProperty(component,redirectURLPropertyName,templateObject,artifactLocator);

			String redirectURL = UITemplateUtility.getUITemplateURL(artifactLocator, templateObject);

			redirectURL = redirectURL.replace("#", ""); 
			redirectURLProperty.setValue(redirectURL);

			if(ScopeType.INSTANCE.equals(templateObject.getTemplateScope()))
			{					
				component.setProperty(redirectTypePropertyName, WidgetDataServiceUtility.ACTION_REDIRECT_SPECIFIC, ValueType.STRING);
				String primaryModelNSPrefix = UITemplateUtility.getDataModelNSPrefix(artifactLocator, templateObject.getPrimaryModel());
				// An instance-scoped template must have a primary model here, because its name is
				// read without a null check.
				component.setProperty("redirectUrlModel", primaryModelNSPrefix + templateObject.getPrimaryModel().getName(), ValueType.STRING);			
			}
			else
			{
				component.setProperty(redirectTypePropertyName, WidgetDataServiceUtility.ACTION_REDIRECT_APPLICATION, ValueType.STRING);
				component.removeProperty("redirectUrlModel");
			}
		}
	}
	
	/**
	 * The navigation form used by menu items: the redirect goes to "redirectStyle" and "redirectUrl"
	 * as above; a navigation type (such as "page_static") is kept with the target page's URL and,
	 * for an instance page, the expression giving the object id ("navType", "navPageId",
	 * "navObjectId", as the menu item validator reads them). The page expression, external URL,
	 * new-window flag, URL parameters and URL model belong to the dynamic and external kinds of
	 * navigation, which no caller sets up through this form; they are taken and not used.
	 */
	public static void setRedirectProperty(AbstractComponent component, String redirectType, String navType, UITemplate templateObject,
			String pageExpr, String objectIdExpr, String externalUrl, boolean openInNewWindow, String urlParams, String urlModel,
			IArtifactLocator artifactLocator)
	{
		setRedirectProperty(component, "redirectStyle", redirectType, "redirectUrl", templateObject, artifactLocator);
		// A null navType stops after the redirect properties. Any "navType", "navPageId" or
		// "navObjectId" already on the component is not removed, and the same holds below when the
		// template or object id expression is null.
		if (navType == null)
		{
			return;
		}
		component.setProperty("navType", navType, ValueType.STRING);
		if (templateObject != null)
		{
			component.setProperty("navPageId", UITemplateUtility.getUITemplateURL(artifactLocator, templateObject), ValueType.STRING);
		}
		if (objectIdExpr != null)
		{
			component.setProperty("navObjectId", objectIdExpr, ValueType.STRING);
		}
	}

	/**
	 * Reuses the property stored under the given name, which must be a DataboundProperty for the
	 * cast to succeed. If the name is absent, it creates a STRING-typed one and adds it to both
	 * the property list and the property map, so later lookups by name find it. Either way its
	 * data is reset to the template's context selection.
	 */
	public static DataboundProperty createDataboundProperty(AbstractComponent component,String redirectURLPropertyName,UITemplate templateObject,IArtifactLocator artifactLocator )
	{
		Property property = component.getPropertyMap().get(redirectURLPropertyName);
		DataboundProperty redirectURLProperty = (DataboundProperty)property;

		if (redirectURLProperty == null)
		{
			redirectURLProperty = UITemplateFactory.eINSTANCE.createDataboundProperty();
			redirectURLProperty.setName(redirectURLPropertyName);
			redirectURLProperty.setType(ValueType.STRING);
			component.getProperties().add(redirectURLProperty);
			component.getPropertyMap().put(redirectURLPropertyName, redirectURLProperty);
		}
		redirectURLProperty.setData(UITemplateUtility.constructContextSelection(templateObject));
		return redirectURLProperty;
	}
	
}
