package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.sessionvariable.SessionVariableContextProvider;
import com.emc.xcp.artifact.uievent.UIEventContextProvider;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless facade that creates a new provider per call and returns its context tree; use
 * INSTANCE.
 */
public class ExpressionTreeContextFactory {

	public static final ExpressionTreeContextFactory INSTANCE = new ExpressionTreeContextFactory();

	/** singleton class with private constructor */
	private ExpressionTreeContextFactory() {}


	public CompositeNode getDataModelContext(IArtifactLocator locator,
		DataModel dataModel) {
		return new DataModelExpressionTreeContextProvider(locator, dataModel).getContextTreeNode();
	}
	
	public CompositeNode getDataDataServiceContractContext(IArtifactLocator locator,
		DataServiceContract contract) {
		return new DataServiceContractExpressionTreeContextProvider(locator, contract).getContextTreeNode();
	}
	
	public CompositeNode getApplicationContext(IArtifactLocator locator) {
		return new ApplicationExpressionTreeContextProvider(locator).getContextTreeNode();
	}
	
	public CompositeNode getParameterContext(IArtifactLocator locator) {
		return new ParameterExpressionTreeContextProvider(locator).getContextTreeNode();
	}
	
	/**
	 * Retrieves a context tree of the data model attributes for a widget.
	 * 
	 * @param locator
	 * @param uiTemplate
	 * @param widget
	 * @param dataService
	 * 
	 * @return A composite context with data models leaf nodes. 
	 */
	public CompositeNode getWidgetContext(IArtifactLocator locator, UITemplate uiTemplate, Widget widget, 
		DataService dataService) {
		return getWidgetContext(locator, uiTemplate, widget, null, dataService);
	}
	
	/**
	 * Retrieve a context tree of the data model attributes for a widget.
	 * 
	 * This method accepts an optional srcPropertyId argument, which is used for container/widget config forms.
	 * 
	 * @param locator
	 * @param uiTemplate
	 * @param widget
	 * @param srcPropertyId
	 * @param dataService
	 * 
	 * @return A composite context with data models leaf nodes. 
	 */
    public CompositeNode getWidgetContext(IArtifactLocator locator, UITemplate uiTemplate,
            Widget widget, String srcPropertyId, DataService dataService) {
        return new WidgetExpressionTreeContextProvider(locator, uiTemplate, widget, srcPropertyId, dataService)
                .getContextTree();
    }

	public CompositeNode getWidgetEventContext(IArtifactLocator locator, UITemplate uiTemplate, Widget widget){
		return new WidgetEventTreeContextProvider(locator, uiTemplate, widget).getContextTree();
	}
	
	/**
	 * Retrieves a context tree of the data model attributes for a dataService.
	 * 
	 * @param locator
	 * @param aiContainer
	 * @param actionInstance
	 * 
	 * @return A composite context with data models leaf nodes. 
	 */
	public CompositeNode getDataServiceEventContext(IArtifactLocator locator,
		ActionInstanceContainer aiContainer, ActionInstance actionInstance){
		return new UITempateDataServiceEventContextProvider(locator, aiContainer, actionInstance).getContextTree();		
	}

	public CompositeNode getDataServicesContext(IArtifactLocator locator, List<? extends ActionInstance> dataSources) {
		// Uses the expression variant, so leaf metadata is replaced with the data source property
		// info.
		return new DataSourcesContextProvider(locator, dataSources).getContextTreeForExpression();
	}

	/**
	 * As getDataServicesContext, with the inputs of each data service added under its node.
	 */
	public CompositeNode getDataServicesContextWithInputs(IArtifactLocator locator, List<? extends ActionInstance> dataSources) {
		CompositeNode root = getDataServicesContext(locator, dataSources);
		List<ContextNode> dataServiceNodes = new ArrayList<ContextNode>();
		for (ContextNode node : root.getChildNodes()) {
			CompositeNode dataServiceNode = (CompositeNode) node;
			List<ContextNode> children = new ArrayList<ContextNode>(dataServiceNode.getChildNodes());
			ContextNode inputs = UICompContextProviderUtils.getContextTree(locator,
					((ActionInstance) dataServiceNode.getData()).getContract(), DSCInputFilter.INSTANCE);
			if (inputs != null) {
				children.add(inputs);
			}
			dataServiceNodes.add(dataServiceNode.getBuilder().setChildNodes(children).build());
		}
		return root.getBuilder().setChildNodes(dataServiceNodes).build();
	}
	
	public CompositeNode getFragmentInputContext(IArtifactLocator locator, Fragment fragment) {
		return new FragmentInputExpressionTreeContextProvider(locator, fragment).getContextTreeForExpression();
	}
	
	public CompositeNode getFragmentOuputContext(IArtifactLocator locator, Fragment fragment) {
		// Same tree shape as the input context, but over the fragment's outputs and with the
		// output property infos.
		return new FragmentOutuptExpressionTreeContextProvider(locator, fragment)
				.getContextTreeForExpression();	  
	}

	/**
	 * Returns null when the provider gives no tree or a node that is not composite. Callers must
	 * handle null.
	 */
	public CompositeNode getSessionVariableContext(IArtifactLocator locator) {
		ContextNode contextTree = new SessionVariableContextProvider().getContextTree(locator, null);
		// instanceof is false for null, so the null check is redundant but harmless.
		if( contextTree != null && contextTree instanceof CompositeNode) {
			return (CompositeNode)contextTree;
		}	
		
		return null;
	}
	
	/**
	 * Same contract as getSessionVariableContext: null unless the provider returns a composite
	 * node.
	 */
	public CompositeNode getUIEventContext(IArtifactLocator locator) {
		ContextNode contextTree = new UIEventContextProvider().getContextTree(locator, null);
		if( contextTree != null && contextTree instanceof CompositeNode) {
			return (CompositeNode)contextTree;
		}	
		
		return null;
	}
}
