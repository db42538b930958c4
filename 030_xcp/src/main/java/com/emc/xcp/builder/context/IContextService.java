package com.emc.xcp.builder.context;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

/**
 * System service responsible for managing context providers and tree content.
 */
public interface IContextService {

	/**
	 * Adds a context provider with the service
	 * 
	 * @param provider
	 *            provider instance
	 */
	void addProvider(ContextProvider provider);

	/**
	 * Wrapper method uses the context service to delegate request to configured context provider for
	 * that context. The behavior for service level call is that if model the provider is missing for
	 * that modelType, it would return null.
	 * 
	 * @param context
	 *            context
	 * @param model
	 *            model
	 * @param modelType
	 *            model type
	 * @param filters
	 *            optional
	 * @return tree hierarchy of nodes in the model
	 * @see ContextProviderLocator#getTreeNode(Object, Object, String, ContextNodeFilter[])
	 */
	ContextNode getTreeNode(Object context, Object model, String modelType, ContextNodeFilter... filters);

	/**
	 * Wrapper method uses the context service to delegate request to configured context provider for
	 * the {@link ArtifactDataModel#getCategoryId()} category ID. the behavior for service level call
	 * is that if model the provider is missing for that modelType, it would return null.
	 * 
	 * @param locator
	 *            locator
	 * @param model
	 *            artifact DataModel
	 * @param filters
	 *            optional
	 * @return tree hierarchy of nodes in the model
	 * @see ContextProviderLocator#getTreeNode(Object, Object, String, ContextNodeFilter[])
	 */
	ContextNode getTreeNode(IArtifactLocator locator, ArtifactDataModel model, ContextNodeFilter... filters);

	/**
	 * Wrapper method uses the context service to delegate request to configured context provider for
	 * the artifactType Id. the behavior for service level call is that if model the provider is
	 * missing for that artifactType, it would return null.
	 * 
	 * @param locator
	 *            locator
	 * @param artifactType
	 *            artifact type
	 * @param filters
	 *            optional
	 * @return tree hierarchy of nodes in the model
	 * @see ContextProviderLocator#getTreeNode(Object, Object, String, ContextNodeFilter[])
	 */
	ContextNode getTreeNode(IArtifactLocator locator, String artifactType, ContextNodeFilter... filters);

	/**
	 * gets the list of children nodes based on the parent node
	 * 
	 * @param locator
	 *            locator
	 * @param parentNode
	 *            parent node
	 * @param filters
	 *            optional
	 * @return child nodes of the parent node
	 * @throws IllegalArgumentException
	 *             if locator is null
	 */
	List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
	        ContextNodeFilter... filters);

	/**
	 * This method retrieves the Label name of the Context Node Represented by the ContextSelection
	 * Object
	 * 
	 * @param currentSelection
	 *            {@link ContextSelection} selection
	 * @return label string
	 * @throws IllegalArgumentException
	 *             if currentSelection is null
	 */
	String getLabel(ContextSelection currentSelection);

	/**
	 * This method retrieves the Name of the Context Node Represented by the ContextSelection Object
	 * 
	 * @param currentSelection
	 *            the current selection
	 * @return the name of the context node
	 */
	String getName(ContextSelection currentSelection);

	/**
	 * This method retrieves the Object Type of the Context Node Represented by the ContextSelection
	 * Object
	 * 
	 * @param currentSelection
	 *            the current selection
	 * @return {@link ValueType} of the context node
	 * @throws IllegalArgumentException
	 *             if currentSelection is null
	 */
	ValueType getType(ContextSelection currentSelection);

	/**
	 * Returns true if the Context Node represented by the ContextSelection Object is repeatable
	 * 
	 * @param currentSelection
	 *            ContextSelection
	 * @return true if it can repeat itself
	 * @throws IllegalArgumentException
	 *             if currentSelection is null
	 */
	boolean isRepeating(ContextSelection currentSelection);

}
