/*
 * Gathers what an expression property editor needs: the widget or action instance, the edited
 * property, the artifact locator and the container. It creates a validator and an expression
 * context-tree config that later builds the composite nodes shown as context. Every constructor
 * ends in init. The page-context constructor sets addPageContext before init, because
 * configContextTree reads that flag. getContextAsCompositeNodes builds from the config held in the
 * field, while the event and data-source methods set up their own settings chains from
 * getInstance().
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.documentum.ui.model.schema.ContextTreeIncludeChildType;
import com.emc.documentum.ui.model.schema.ExpressionType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.List;

/**
 * 
 * Container to carry all relevant information required by Composite Property Editors.
 *
 */
public class ExprPropertyEditorInfo {

	/**
	 * Null when the object is built for an action instance instead of a widget.
	 */
	protected Widget widget;
	/**
	 * Excluded from the context tree; the widget-only constructors pass null.
	 */
	protected String srcProperty;	
	protected UICompExpressionValidator expValidator;
	protected List<ContextNode> contextNodes;
	protected IArtifactLocator artifactLocator;
	
	private ContextNode dataSourceContractOutputContextNode;
	/**
	 * Taken from the widget in init; stays null without a widget.
	 */
	private DataService dataServiceInstance;
	/**
	 * Set only by the action-instance constructor and passed on to the event tree.
	 */
	private ActionInstance actionInstance;
	private ActionInstanceContainer aiContainer;
	protected ExprContextTreeConfig exprContextTreeConfig;
	/**
	 * Defaults to false; only the page-context constructors set it.
	 */
	protected boolean addPageContext;
	
	public ExprPropertyEditorInfo(ActionInstanceContainer actionInstanceContainer, Widget widget, String srcProperty, PropertyInfoType propType, IArtifactLocator artifactLocator) {
		init(actionInstanceContainer, widget, srcProperty, propType, artifactLocator);
	}
	

	/**
	 * The context tree is configured only when the property has an expression with a context tree;
	 * otherwise the field keeps whatever getInstance() returned.
	 */
	private void init(ActionInstanceContainer actionInstanceContainer, Widget widget, String srcProperty, PropertyInfoType propType, IArtifactLocator artifactLocator) {
		this.aiContainer = actionInstanceContainer;
		this.widget = widget;
		this.srcProperty = srcProperty;		
		this.artifactLocator = artifactLocator;
		
		ExpressionType expType = null;
		if(propType!=null)
			expType = propType.getExpression();
		
		// Must be set before configContextTree runs, because that method reads it for the
		// data-service and contract context.
		if(widget!=null)
			this.dataServiceInstance = widget.getDataService();
	
		expValidator = new UICompExpressionValidator(artifactLocator);

		exprContextTreeConfig = ExprContextTreeConfig.getInstance();
		
		if(expType!=null){
			if(expType.getContextTree()!=null){
				configContextTree(propType);
			}
		}
	}
	
	/**
	 * With addPageContext the tree also holds the contexts of the page the widget is on.
	 */
	public ExprPropertyEditorInfo(ActionInstanceContainer aiContainer, Widget widget, String srcProperty, PropertyInfoType propType, IArtifactLocator artifactLocator, boolean addPageContext) {
		// Assigned before init so configContextTree sees the flag.
		this.addPageContext = addPageContext;
		init(aiContainer, widget, srcProperty, propType, artifactLocator);
	}

	public ExprPropertyEditorInfo(ActionInstanceContainer aiContainer, Widget widget, PropertyInfoType propType, IArtifactLocator artifactLocator, boolean addPageContext) {
		this(aiContainer, widget, null, propType, artifactLocator, addPageContext);
	}

	/**
	 * No widget is passed, so no data service or action contract is added to the context.
	 */
	public ExprPropertyEditorInfo(ActionInstanceContainer aiContainer, ActionInstance selAi, String propName, PropertyInfoType propType, IArtifactLocator artifactLocator){
		this.actionInstance=selAi;
		init(aiContainer,null, propName,propType,artifactLocator );
	}

	protected void configContextTree(PropertyInfoType propType){
		exprContextTreeConfig.setProperty(propType);
		// Page context is added on top of the property's own tree configuration.
		if (addPageContext) {
			exprContextTreeConfig.setTreeConfig(ContextTreeConfigDirEntry.PAGE_CONTEXT);
		}
	
		exprContextTreeConfig.excludeProperty(srcProperty);
		
		exprContextTreeConfig.setArtifactLocatorCtx(this.artifactLocator);
		
		// The UI template context is set only when the container is a UITemplate.
		if(this.aiContainer instanceof UITemplate){
			exprContextTreeConfig.setUITemplateCtx((UITemplate)this.aiContainer);
		}

		exprContextTreeConfig
		.setArtifactLocatorCtx(artifactLocator);
		
		exprContextTreeConfig.setDataServiceInstanceCtx(dataServiceInstance);
		
		// The contract context is added only when the widget has a data service.
		if(this.dataServiceInstance!=null) {

			exprContextTreeConfig
			.setActionContractCtx(this.dataServiceInstance.getDataServiceContract());
		}
	}
	
	/**
	 * Same as the named-property constructor with no property excluded.
	 */
	public ExprPropertyEditorInfo(ActionInstanceContainer aiContainer, Widget widget, PropertyInfoType propType, IArtifactLocator artifactLocator) {		
		//call existing constructor, excluding/setting properties required for a widget
		this(aiContainer, widget, null, propType, artifactLocator);
	}
	
	
	public UICompExpressionValidator getExpValidator() {
		return expValidator;
	}



	/**
	 * Returns the composite nodes which can be used to build the context hierarchy.
	 * The widget specified for this property editor info object is excluded from the context tree.
	 *
	 * @return Composite Nodes
	 */
	public CompositeNode[] getContextAsCompositeNodes(){
		return getContextAsCompositeNodes(true);
	}

	/**
	 * Excluding the source widget changes the config held in the field, not a copy made for this
	 * call.
	 */
	public CompositeNode[] getContextAsCompositeNodes(boolean excludSrcWidget){
		
		if(excludSrcWidget){
			exprContextTreeConfig.excludeWidget(widget);
		}
		
		return ExprContextTreeBuilder.getCompositeNodes(exprContextTreeConfig);
		
	}
	
	/**
	 * The event tree holds widget events, UI events without payload and data-service events,
	 * leaves out this widget, and passes the container and this action instance as named context
	 * entries.
	 */
	public CompositeNode[] getEventContextAsCompositeNodes(){
		
		ExprContextTreeConfig eventExprContextTreeConfig = ExprContextTreeConfig.getInstance()
			.add(ContextTreeIncludeChildType.WIDGET_EVENTS)
			.add(ContextTreeIncludeChildType.UI_EVENTS_WITHOUT_PAYLOAD)
			.setArtifactLocatorCtx(this.artifactLocator)
			.setUITemplateCtx(this.aiContainer)
			.excludeWidget(widget)
			.add(ContextTreeIncludeChildType.DATA_SERVICE_EVENTS)
			.setArtifactLocatorCtx(this.artifactLocator) 
			.setContext("actioninstancecontainer", this.aiContainer)
			.setContext("exculdedActionInstance", this.actionInstance);

		return ExprContextTreeBuilder.getCompositeNodes(eventExprContextTreeConfig);
	}
	
	/**
	 * Returns the context node for datasource contract
	 *
	 * @return context node for datasource contract.
	 */
	public ContextNode getDSContractContextNode(){
		
		// Stays null when the builder returns no root nodes.
		CompositeNode ctxNode = null;
		
		ExprContextTreeConfig dsCtxTreeConfig = ExprContextTreeConfig.getInstance()
		.add(ContextTreeIncludeChildType.DATASOURCE_OUTPUT)
		.setArtifactLocatorCtx(this.artifactLocator)
		.setUITemplateCtx(this.aiContainer)
		.excludeWidget(widget);
		
		CompositeNode[] rootNodes = ExprContextTreeBuilder.getCompositeNodes(dsCtxTreeConfig);
		
		// Only the first root node is used; any further roots are dropped.
		if(rootNodes.length>0)
			ctxNode = rootNodes[0];
		
		return ctxNode;
	}
	
}
