/*
 * Builds an expression context tree that lists the widgets of a UI template, and the values they
 * output, so that expressions can refer to them. getContextTree walks the template's root
 * container depth-first and keeps each widget whose component definition declares expression
 * properties. It then turns each kept widget into a composite node. Plain output properties become
 * typed leaves, while MODEL properties and fragments become nested subtrees. The source widget, or
 * only its source property, is left out, and so is any results list bound to the tracked data
 * service. Value types named by a widget's "valueType" property are resolved through a static
 * expiring cache that every instance shares.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.DataboundPropertyInfoType;
import com.emc.documentum.ui.model.schema.ExpressionPropertiesType;
import com.emc.documentum.ui.model.schema.ExpressionPropertyDataType;
import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.datatypes.provider.BaseTypeContextProvider;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.util.UICompExprHelper;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.CachedExpiringHashMap;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.provider.DSCOutputFilter;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.FragmentWidget;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WidgetExpressionTreeContextProvider {
    public static final String WIDGETS_ROOT_NAME = "widgets";
    public static final String WIDGETS_ROOT_LABEL = "CONTEXT_TREE_WIDGETS";
    /**
     * Component definition ids whose widgets count as repeating even when their "isRepeating"
     * property is not "true"; filled once by the static block below.
     */
    private final static List<String> REPEATING_WIDGET_IDS;   
    private static final String RESULT_LIST_ROW_PROPERTY_NAME="selected_row_model";
    /**
     * Filled on the first call of getResultListSelectedModelExpressionPropertyInfoType and then
     * reused by every instance as the data of row-selection nodes.
     */
    private static ExpressionPropertyInfoType RESULT_LIST_ROW_PROPERTYINFO=null;
    private static final String COMPONENT_ID= "xcp_expression_lib";
    
    static{
        String[] string = {"xcp_multivalue_date_input", "xcp_multivalue_number_input", "xcp_multivalue_text_input", "xcp_attachment"};
        REPEATING_WIDGET_IDS = Arrays.asList(string);
    }
	
	private final IArtifactLocator locator;
	//exclude current widget from context tree, it should not refer to itself to avoid circular dependency 
	private UITemplate uiTemplate;
	/**
	 * The widget whose expression is being edited. With srcPropertyName null the whole widget is
	 * dropped from the tree; otherwise only that one output property of it is dropped.
	 */
	private Widget origWidget;
	private String srcPropertyName;
    //a results list bound to this data service is left out of the tree, hence the bound data service is tracked
	private DataService dataService; 
	
	private static final String CACHE_EXPIRY_ARG = "cache.widget.expression.expiry";
    /**
     * Shared by all instances; maps a "valueType" string to its resolved ValueType so repeated
     * lookups skip UICompExprHelper.
     */
    private static CachedExpiringHashMap<String, ValueType> cacheValueType =null;
    static{
        // The expiry comes from the system property if it is set to an integer, and is 5000
        // otherwise.
        int expiry = Integer.getInteger(CACHE_EXPIRY_ARG, 5000);
        cacheValueType = new CachedExpiringHashMap<String, ValueType>(expiry);
    }
	
	public WidgetExpressionTreeContextProvider(IArtifactLocator locator, UITemplate uiTemplate, Widget srcWidget, String srcPropertyName, DataService dataService) {
		super();
		this.locator = locator;
		this.uiTemplate= uiTemplate;
		this.origWidget=srcWidget;
		this.srcPropertyName=srcPropertyName;
		this.dataService= dataService;
	}
	
	/**
	 * Passes a null property name, so getContextTree removes the whole source widget instead of a
	 * single property.
	 */
	public WidgetExpressionTreeContextProvider(IArtifactLocator locator, UITemplate uiTemplate, Widget srcWidget, DataService dataService) {
	    this(locator, uiTemplate, srcWidget, null, dataService);
	}

	
	
    /**
     * Looks the info up from the component's output properties once and returns the same object on
     * later calls.
     */
    public static ExpressionPropertyInfoType getResultListSelectedModelExpressionPropertyInfoType(){
        if (RESULT_LIST_ROW_PROPERTYINFO == null){
            RESULT_LIST_ROW_PROPERTYINFO= ComponentUtility.getOutputPropertyInfo(COMPONENT_ID, RESULT_LIST_ROW_PROPERTY_NAME);
        }
        
        return RESULT_LIST_ROW_PROPERTYINFO;
    }
	   

            
	/**
	 * A widget may contain any number of child widgets, and each widget may have zero or more output
	 * parameters that can be consumed.
	 * 
	 * What we do here is get all of the widgets loaded from the required components and load them into
	 * the context tree.
	 * 
	 * ExpressionPropertyInfoType schema file contains all out parameter types.
	 * 
	 */
	public CompositeNode getContextTree() {
	    
		// The root is built first so that it can be the parent of each widget node; its data is
		// the template's root container.
		CompositeNode root = new CompositeNode.Builder()
		.setLabel(
				MessagesUtils.getLocalizedMessage(WIDGETS_ROOT_LABEL))
		.setName(WIDGETS_ROOT_NAME).setNamePreferred(true)
		.setData(getRootWidgetContainer()).setLocator(locator).build();
		
		ComponentLoader componentLoader = ComponentLoader.getInstance();
		// Widgets come back in depth-first pre-order, each container ahead of its children, but
		// the sort below sets the final order anyway.
		List<Widget> widgetsForContextTree = getWidgetsForContextTree(componentLoader);
		
		// remove relies on Widget.equals; when a property name is given, the widget stays and
		// buildWidgetNode skips just that property.
		if (origWidget != null && srcPropertyName == null){
		    //exclude self
		    widgetsForContextTree.remove(origWidget);
		}
			
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		
		for (Widget widget : widgetsForContextTree) {
			CompositeNode node = buildWidgetNode(root, componentLoader,
					widget);
			
			childNodes.add(node);
			
		}
		
		//sort the childNodes;
		Collections.sort(childNodes, new Comparator<ContextNode>() {

			@Override
			public int compare(ContextNode o1, ContextNode o2) {
				
				return o1.getLabel().compareTo(o2.getLabel());
			}
		});
		// The root is rebuilt through its builder because its children exist only after the loop.
		return root.getBuilder().setChildNodes(childNodes).build();
	}

	private CompositeNode buildWidgetNode(CompositeNode parent,
			ComponentLoader componentLoader, Widget widget) {
		// The xcpId serves as both label and name of the widget node.
		String widgetId = (String) widget.getProperty("xcpId");

		// The widget already passed shouldShowInContextTree, so its component has a non-empty
		// property list here.
		List<ExpressionPropertyInfoType> widgetOutputProperties = getWidgetOutputProperties(
				widget, componentLoader);
		
		CompositeNode node = new CompositeNode.Builder()
		.setLabel(widgetId).setName(widgetId)
		.setParent(parent).setData(widget).setNamePreferred(true).setLocator(locator).build();

		List<ContextNode> widgetChildren = new ArrayList<ContextNode>();
		for (ExpressionPropertyInfoType property : widgetOutputProperties) {
		    // Only the property being edited on the source widget is skipped; its other outputs
		    // stay available.
		    if (origWidget != null && widget.equals(origWidget) && srcPropertyName !=null){
		        if (property.getName().equals(srcPropertyName)){
		            continue;//ignore self
		        }
		    }
		    
		    
		    // A MODEL property stands for a selected row, so it becomes a subtree of row fields
		    // rather than a single leaf. Folder views take their fields from the base type, and
		    // other widgets take them from their data service.
		    if (property.getType() == ExpressionPropertyDataType.MODEL){
		        if (widget.getComponentDefinitionId().equals("xcp_folder_view")){
		            bulidLeafNodesForSelectionRowOfFolderView(widget, property, node, widgetChildren);
		        } else{
		            bulidLeafNodesForSelectionRowOfResultList(widget, property, node, widgetChildren);
		        }
		    } else{
    			// Any other property becomes a leaf, with its type from getWidgetValueType and its
    			// repeating flag from the widget.
    			ValueType valueType = getWidgetValueType(componentLoader, widget, property);
    			boolean isRepeating = isRepeatingWidget(widget);
    			LeafNode leaf = new LeafNode.Builder()
    			.setLabel(property.getLabel())
    			.setName(property.getName()).setType(valueType)
    			.setRepeating(isRepeating)
    			.setData(property)
    			.setParent(node).build();
    			widgetChildren.add(leaf);
		    }
		}
		
		// A fragment widget also exposes its fragment's outputs. A directly set fragment is used
		// first; otherwise the data template of the fragment id expression is used. A null result
		// adds nothing.
		if(widget instanceof FragmentWidget){
			FragmentWidget fragmentWidget = (FragmentWidget) widget;
			if(fragmentWidget.getFragment() != null){
				CompositeNode fragmentInputNode = ExpressionTreeContextFactory.INSTANCE.getFragmentOuputContext(locator, fragmentWidget.getFragment());
				if(fragmentInputNode != null)
				widgetChildren.add(fragmentInputNode);
			}
			else if(fragmentWidget.getFragmentIdExpr() != null 
			    && fragmentWidget.getFragmentIdExpr().getDataTemplate() != null){
			    CompositeNode fragmentOutputNode = ExpressionTreeContextFactory.INSTANCE.getFragmentOuputContext(locator,fragmentWidget.getFragmentIdExpr().getDataTemplate());
                if (fragmentOutputNode != null)
                    widgetChildren.add(fragmentOutputNode);
			}
		}
		
		// As with the root, children are attached by rebuilding the node.
		node = node.getBuilder().setChildNodes(widgetChildren).build();
		return node;
	}

	/**
	 * Return true if the widget is "repeating". In other words, each property
	 * that is an output parameter will be repeated for each value that is input
	 * into the widget.
	 */
	private boolean isRepeatingWidget(Widget widget) {
		// Only the exact string "true" marks the widget as repeating; any other value falls
		// through to the id list.
		String isRepeating = (String) widget.getProperty("isRepeating");
		if (isRepeating != null && "true".equals(isRepeating)) {
			return true;
		}

		return REPEATING_WIDGET_IDS.contains(widget.getComponentDefinitionId());
	}

	private ValueType getWidgetValueType(ComponentLoader componentLoader,
			Widget widget, ExpressionPropertyInfoType property) {
		// STRING is the fallback whenever no branch below assigns a type.
		ValueType valueType = ValueType.STRING;
		WidgetType componentConfig = getComponentConfig(widget, componentLoader);
		DataboundPropertyInfoType databoundType = componentConfig.getConfiguration().getDatabound();
		// For value display and dropdown widgets, the "value" output takes the type named by the
		// widget's "valueType" property. If that property is missing, the type stays STRING rather
		// than using the declared data type.
		if ((widget.getComponentDefinitionId().equals("xcp_value_display") || widget.getComponentDefinitionId().equals("xcp_dropdown_list"))
				&& property.getName().equals("value")) {
            	String type = (String) widget.getProperty("valueType");
            	if(type != null) {
        	    	valueType = getCacheValueType(type, locator);
            	}
		} else if(databoundType != null && databoundType.getName().equals(property.getName())){
			Property databoundProperty = widget.getPropertyMap().get(databoundType.getName());
			if(databoundProperty instanceof DataboundProperty){
	            	String type = (String) widget.getProperty("valueType");
        	    	if(type != null){
            	    	valueType = getCacheValueType(type, locator);
                	}else if(property.getType() != null){
                		valueType = convertExpressionPropertyDataTypeToValueType(property.getType());
                	}
			}
		
       	} else if (property.getType() != null) {
           	// All other outputs map their declared data type, for example DATE to DATETIME.
           	valueType = convertExpressionPropertyDataTypeToValueType(property.getType());
       	}
    	return valueType;
	}

	/**
	 * Static and synchronized, so all instances serialize on the shared cache. On a miss the type
	 * is resolved through UICompExprHelper and stored under its type string.
	 */
	private static synchronized ValueType getCacheValueType(String type, IArtifactLocator locator) {
    	ValueType valueType = cacheValueType.get(locator,type);
        if (valueType == null) {
           	valueType = UICompExprHelper.getValueType(type, locator);
       		cacheValueType.put(type, valueType);
     	}
    	return valueType;
   	}
	/**
	 * A null or unmatched type yields STRING, and DATE becomes DATETIME. For example, INTEGER maps
	 * to INTEGER and BOOLEAN maps to BOOLEAN.
	 */
	private ValueType convertExpressionPropertyDataTypeToValueType(
			ExpressionPropertyDataType type) {

		if (type == null)
			type = ExpressionPropertyDataType.STRING;
		switch (type) {
		case STRING:
			return ValueType.STRING;
		case INTEGER:
			return ValueType.INTEGER;
		case FLOAT:
			return ValueType.FLOAT;
		case DATE:
			return ValueType.DATETIME;
		case BOOLEAN:
			return ValueType.BOOLEAN;
		default:
			return ValueType.STRING;

		}
	}
	
	
    /**
     * Adds nothing when the widget has no data service. Otherwise it builds the output tree of the
     * service's contract, updates its leaf metadata from the MODEL property, and re-parents the
     * resulting children under a node named after that property.
     */
    private void bulidLeafNodesForSelectionRowOfResultList(Widget resultListWidget, ExpressionPropertyInfoType property, CompositeNode parent, List<ContextNode> widgetChildren){
        
        DataService dataServiceInstance = resultListWidget.getDataService();
        if (dataServiceInstance!=null){
            
            DataServiceContract dataServiceContract= dataServiceInstance.getDataServiceContract();
            CompositeNode context= (CompositeNode)UICompContextProviderUtils.
                    getContextTree(locator, (DataSourceContract)dataServiceContract, DSCOutputFilter.INSTANCE);
            
            context= ExpressionTreeContextUtils.updateLeafNodeMetaData(property, context.getChildNodes(), context);
            CompositeNode selectionNode = new CompositeNode.Builder().setLabel(property.getLabel())
                    .setName(property.getName()).setParent(parent)
                    .setChildNodes(context.getChildNodes())
                    .setNamePreferred(true).setLocator(locator)
                    .setData(getResultListSelectedModelExpressionPropertyInfoType()).build();
            widgetChildren.add(selectionNode);
        }
     
     
    }
    
    
    /**
     * Same shape as the results-list case, but the row fields come from the base type artifact
     * found by its fixed URN and filtered with the data type context filters.
     */
    private void bulidLeafNodesForSelectionRowOfFolderView(Widget folderviewWidget, ExpressionPropertyInfoType property, CompositeNode parent, List<ContextNode> widgetChildren){
        BaseTypeContextProvider provider= new BaseTypeContextProvider();
        
        IArtifact artifact = locator.getArtifact("urn:xcp:com.emc.xcp.artifact.basetype:Artifacts/Base Type/basetype.basetype");
        DataModel model =(DataModel)artifact.getArtifactDataModel();
        CompositeNode uiEventPropLeafNode=(CompositeNode) provider.getContextTree(locator, model, UIContextTreeUtils.getDataTypeContextFilters());
        uiEventPropLeafNode= ExpressionTreeContextUtils.updateLeafNodeMetaData(property, uiEventPropLeafNode.getChildNodes(), uiEventPropLeafNode);
        CompositeNode selectionNode = new CompositeNode.Builder().setLabel(property.getLabel())
                .setName(property.getName()).setParent(parent)
                .setChildNodes(uiEventPropLeafNode.getChildNodes())
                .setNamePreferred(true).setLocator(locator)
                .setData(getResultListSelectedModelExpressionPropertyInfoType()).build();
        widgetChildren.add(selectionNode);
    }

	

	/**
	 * Returns a list of widgets to be added to the context tree, excluding ...
	 * <ul>
	 * <li>Those whose component definition has no output parameters we can
	 * consume
	 * <li>Results lists bound to the tracked data service
	 * </ul>
	 */
	private List<Widget> getWidgetsForContextTree(
			ComponentLoader componentLoader) {
		// Filled by recursion starting at the template's root container.
		List<Widget> widgets = new ArrayList<Widget>();

		Widget rootWidgetContainer = getRootWidgetContainer();
		addWidgetsForContextTree(rootWidgetContainer, widgets, componentLoader);

		return widgets;
	}

	private void addWidgetsForContextTree(Widget widget, List<Widget> widgets,
			ComponentLoader componentLoader) {
		// The container test and its recursion run even when the widget itself is not added, so
		// the children of a container that has no outputs are still visited.
		WidgetType componentConfig = getComponentConfig(widget, componentLoader);
		if (componentConfig != null
				&& shouldShowInContextTree(componentConfig)
				&& !isDataServiceOutput(widget)) {
			widgets.add(widget);
		}

		if (widget instanceof Container) {
			Container container = (Container) widget;
			for (Widget childWidget : container.getChildren()) {
				addWidgetsForContextTree(childWidget, widgets,
						componentLoader);
			}
		}
	}
	
	/**
	 * Returns true only for a results list whose data service equals the tracked one; with no
	 * tracked service, nothing is excluded.
	 */
	private boolean isDataServiceOutput(Widget widget){
	    if (dataService == null){
	        return false;
	    }
	    
	    DataService widgetDataService = widget.getDataService();
	    if (widgetDataService ==null){
	        return false;
	    }
	    String componentId = widget.getComponentDefinitionId();
	    if ("xcp_results_list".equals(componentId)){
	        return dataService.equals(widgetDataService);
	    }
	    
	    return false;
	}

	private WidgetType getComponentConfig(Widget widget,
			ComponentLoader componentLoader) {

		WidgetType component = componentLoader.getWidgetById(widget
				.getComponentDefinitionId());
		return component;
	}

	/**
	 * True only when the component declares at least one expression property; a null or empty list
	 * hides the widget.
	 */
	private boolean shouldShowInContextTree(WidgetType component) {
		ExpressionPropertiesType expressionProperties = component
				.getExpressionProperties();

		if (expressionProperties != null) {
			List<ExpressionPropertyInfoType> outputPropertyInfoList = expressionProperties
					.getPropertyInfo();

			if (outputPropertyInfoList != null
					&& outputPropertyInfoList.size() > 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	private List<ExpressionPropertyInfoType> getWidgetOutputProperties(
			Widget widget, ComponentLoader componentLoader) {

		WidgetType component = getComponentConfig(widget, componentLoader);
		// Does no null checks; callers pass only widgets that passed shouldShowInContextTree,
		// which ensures the component and its list exist.
		return component.getExpressionProperties().getPropertyInfo();
	}

	private Widget getRootWidgetContainer() {
		
		return uiTemplate.getRootContainer();
	}

	
}
