/*
 * Builds the context trees that alert expressions and mappings browse. getContextTree makes one
 * mappable root node for an alert, and getChildNodes expands that root into leaf nodes. The shared
 * base alert's output columns come first, unless a BaseAlertFilter is passed, followed by the
 * alert's own output columns. The base alert is fetched once through the locator and cached in a
 * static field that every instance shares. The expression-based getContextTree picks either the
 * source's tree or the alert's own tree, depending on which model class declares the expression's
 * feature.
 */
package com.emc.xcp.artifact.alert.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.ChangeType;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Context provider for Alert.  Extends ArtifactContextProvider
 * 
 * 
 *
 */
public class AlertContextProvider extends ArtifactContextProvider {

	/**
	 * Looked up through the locator the first time base alert columns are needed.
	 */
	private static final String BASE_ALERT_URN = "urn:xcp:com.emc.xcp.artifact.alert:Artifacts/Alerts/dmc_xcp_alert.alert";
	/**
	 * Static cache filled by the first getChildrenFromBaseAlert call and reused by every later
	 * call, whatever locator those calls pass.
	 */
	private static BaseAlert BASEALERT;

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.alert";
	}

	@Override
	public String getLabel(ContextSelection selection) {
		// Alerts and attributes give their own label; any other data reference gives null, and
		// getName and getType follow the same pattern.
		if (selection.getDataRef() instanceof Alert) {
			return ((Alert)selection.getDataRef()).getLabel();
		} else if (selection.getDataRef() instanceof Attribute) {
			return ((Attribute)selection.getDataRef()).getLabel();
		}
		return null;
	}
	
	@Override
	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof Alert) {
			return ((Alert)selection.getDataRef()).getName();
		} else if (selection.getDataRef() instanceof Attribute) {
			return ((Attribute)selection.getDataRef()).getName();
		}
		return null;
	}

	@Override
	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Alert) {
			// An alert itself is typed as a string, matching the STRING type given to the root
			// node in getContextTree.
			return ValueType.STRING;
		} else if (selection.getDataRef() instanceof Attribute) {
			return ((Attribute)selection.getDataRef()).getType().getValueType();
		}
		return null;
	}
	
	@Override
	public boolean isRepeatingType(ContextSelection selection) {
		return false;
	}
	

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model,
										ContextNodeFilter ... filters) {

		// Only the root is built here, with no parent and the name preferred over the label; its
		// children come later from getChildNodes.
		CompositeNode compositeNode = new CompositeNode.Builder(locator)
											.setName(model.getName())
											.setParent(null)
											.setLabel(model.getLabel())
											.setMappable(true)
											.setType(ValueType.STRING)
											.setFilters(filters)
											.setData(model)
											.setNamePreferred(true)
											.build();

		return compositeNode;
	}
	
	
	/**
	 * @see ArtifactContextProvider#getChildNodes(IArtifactLocator, CompositeNode, ContextNodeFilter...)
	 */
	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
													ContextNodeFilter ... filters) 
	{
		List<ContextNode> returnNodes = new ArrayList<ContextNode>();

		// check whether we are filtering the base alert columns from this request
		boolean filterBaseAlert = false;
		// A single BaseAlertFilter anywhere in the filters is enough to drop the base columns;
		// null or empty filters keep them.
		if(filters != null && filters.length > 0) {
			for(int i = 0; i < filters.length; i++) {
				if(filters[i] instanceof BaseAlertFilter) {
					filterBaseAlert = true;
					break;
				}
			}
		}

		// add the base alert columns if we are not filtering them out
		if(!filterBaseAlert) {
			// Base columns are added before the alert's own outputs, so they always lead the
			// returned list.
			getChildrenFromBaseAlert(locator, parentNode, returnNodes);
		}
		
		// finally, add the extra output columns for this alert
		if(parentNode.getData() instanceof Alert) {
			getNodesFromAlertOutputs(locator, parentNode, returnNodes);
		}

		return returnNodes;
	}

	/**
	 * Get all children of the Alert
	 */
	private void getNodesFromAlertOutputs(IArtifactLocator locator,
											CompositeNode parentNode, 
											List<ContextNode> returnNodes) 
	{
		if (parentNode.getData() instanceof Alert) 
		{
			Alert alert = (Alert) parentNode.getData();
			//Add the output fields from Alert
			for (Iterator iterator = alert.getAlertOutputs().iterator(); iterator
					.hasNext();)
			{
				// Each output column is cast to Attribute so its label, name and value type can
				// fill the leaf.
				Attribute outField = (Attribute) iterator.next();

				LeafNode leaf = new LeafNode.Builder()
				.setParent(parentNode)
				.setData(outField)
				.setLabel(outField.getLabel())
				.setName(outField.getName())
				.setType(outField.getType().getValueType())
				.build();

				returnNodes.add(leaf);
			}
		}				
		
	}

	/**
	 * Adds the output columns of the base alert, loading it on first use.
	 * @param locator
	 * @param parentNode
	 * @param returnNodes
	 */
	private void getChildrenFromBaseAlert(IArtifactLocator locator,
			CompositeNode parentNode, List<ContextNode> returnNodes) 
	{
		// Loaded on first use only; if the locator cannot resolve the URN, this line fails instead
		// of leaving the cache empty.
		if(BASEALERT == null){
			BASEALERT = (BaseAlert) locator.getArtifact(BASE_ALERT_URN).getArtifactDataModel();
		}
		
		for (Iterator iterator = BASEALERT.getAlertOutputs().iterator(); iterator
				.hasNext();)
		{
			Attribute attr = (Attribute) iterator.next();
			LeafNode leaf = new LeafNode.Builder()
								.setParent(parentNode)
								.setData(attr)
								.setLabel(attr.getLabel())
								.setName(attr.getName())
								.setType(attr.getType().getValueType())
								.build();
			returnNodes.add(leaf);
		}
	}
	
	/**
	 * @see ArtifactContextProvider#doesProvideChildNodes(IArtifactLocator, CompositeNode, ContextNodeFilter...)
	 */
	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
												ContextNodeFilter ... filters) 
	{
		// Only nodes whose data is a BaseAlert report children; a null parent node gives false.
		if (parentNode != null && parentNode.getData() instanceof BaseAlert) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns the context trees for the given expression of a historical alert.
	 */
	public List<ContextNode> getContextTree(IArtifactLocator locator,DataModel model, IExpressionWrapper expression)
	{
		/*Don't provide context for non historical alerts*/
		if(!(model instanceof HistoricalAlert))
		{
			// Non-historical alerts get null rather than an empty list, so callers must check for
			// null.
			return null;
		}
		// The class that declares the expression's feature decides the tree. If Alert declares it,
		// the list holds the source's tree. If MappingRule declares it, the list holds the alert's
		// own tree. For any other class the list stays empty.
		EStructuralFeature feat = expression.getEStructuralFeature();
		Class<?> containerClass = feat.getContainerClass();
		List<ContextNode> nodelist = new ArrayList<ContextNode>();
		/*If the expression belongs to the alert, return the tree of its source*/
		if (containerClass.equals(Alert.class))
		{
			nodelist.add(getContextTree(locator, ((Alert) model).getSource()));
		}
		/*If the expression belongs to a mapping rule, return the tree of the alert itself*/
		else if (containerClass.equals(MappingRule.class))
		{
			nodelist.add(getContextTree(locator, model));
		}
		return nodelist;
	}
	
	/**
	 * @see ArtifactContextProvider#getContextNodeForChange(IArtifact, ChangeType) 
	 */
	@Override
	public ContextNode getContextNodeForChange(IArtifact artifact,ChangeType changeType)
	{
		// Only an artifact name change yields a rebuilt root node; every other change type returns
		// null.
		if(ChangeType.ARTIFACT_NAME.equals(changeType))
		{
			return getContextTree(artifact.getArtifactLocator(),(DataModel)artifact.getArtifactDataModel());
		}
		return null;
	}

}
