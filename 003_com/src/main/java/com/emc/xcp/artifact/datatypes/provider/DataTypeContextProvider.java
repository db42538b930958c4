/*
 * Base for data type context providers: it assembles the list of context nodes offered to an
 * expression, based on where that expression sits in the model. The containing feature's owner
 * class selects the case. Attribute, DataType and Validation owners get the data type tree.
 * EventConfiguration and MappingRule owners get an event tree filtered for the configured trigger
 * type. Every case except Validation and unmatched owners adds a session node, and the application
 * parameters node is always appended last. Subclasses supply the two-argument getContextTree that
 * builds the data type tree itself, which is also used when an artifact's name changes.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.DataTypeEventSource;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PermissionAttributeExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.TraitsInclFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.references.IExpressionWrapper;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.ChangeType;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.IContextService;
import com.emc.xcp.builder.events.EventSource;
import com.emc.xcp.common.context.ContextService;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.datatypes.Validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Subclasses must implement the two-argument getContextTree used by getDataTypeContextNode.
 */
public abstract class DataTypeContextProvider extends ArtifactContextProvider {

	/** The AppParameters categoryId. */
	public static final String APPPARAMETERS_CATEGORYID = "com.emc.xcp.artifact.appparameter";
	
	@Override
	public List<ContextNode> getContextTree(final IArtifactLocator locator,final DataModel model, final IExpressionWrapper expression) {
			
		// Only DataType and Relation models get context; anything else returns null instead of a
		// list.
		if(!(((model instanceof DataType) || (model instanceof Relation))))
		return null;
		
		         // The containing feature's container class is the Java type of the object that
		         // owns the expression, and it decides which branch runs.
		         EStructuralFeature eContainingFeature = expression.getEObject().eContainingFeature();
				 Class<?> containerClass = eContainingFeature.getContainerClass();
		         List<ContextNode> nodelist = new ArrayList<ContextNode>();
		         ContextNode node = null;

				  
				   if( (!containerClass.equals(Attribute.class)) && (!containerClass.equals(DataType.class)) ) {
					  
					   // A Validation owner gets only the data type tree, with no session node.
					   if(containerClass.equals(Validation.class)){
					   
					     node = getDataTypeContextNode(locator, model);
					   }
					   else {
						      // The event source builds trees that depend on the trigger type, and
						      // is used by both event branches.
						      EventSource event = new DataTypeEventSource();
						      EObject expr = expression.getEObject();
						      if(containerClass.equals(EventConfiguration.class)){	      
						      EventConfiguration config = (EventConfiguration)expr.eContainer();
						      EventTriggerType type = config.getTriggerType();
						      // A detached-aspect trigger additionally applies
						      // AspectExclusionFilter to the event tree.
						      if(type.getType() == EventTriggerTypes.ASPECT_DETACHED){
							      node = event.getContextTree(locator, model, type, DocumentContentRenditionExclusionFilter.INSTANCE,PermissionAttributeExclusionFilter.INSTANCE,AspectExclusionFilter.ASPECT_EXCLUSION_FILTER,TraitsInclFilter.TRAITS_INCL_FILTER);
						      }
							  else {
							      node = event.getContextTree(locator, model, type, DocumentContentRenditionExclusionFilter.INSTANCE,PermissionAttributeExclusionFilter.INSTANCE,TraitsInclFilter.TRAITS_INCL_FILTER);
								  }
						      // The session node is added before the data node, so it comes first
						      // in the returned list.
						      nodelist.add(ContextService.getInstance().getTreeNode(null, "session"));
					   }				  
						  else if(containerClass.equals(MappingRule.class)){
							  // This climbs four containment levels, through ServiceBinding and
							  // EventAction, to reach the EventConfiguration; the casts assume
							  // exactly that nesting.
							  MappingRule mappingRule = (MappingRule)expr.eContainer();
							  ServiceBinding binding = (ServiceBinding)mappingRule.eContainer(); 
							  EventAction action = (EventAction)binding.eContainer();
							  EventConfiguration config = (EventConfiguration)action.eContainer();
							  EventTriggerType type = config.getTriggerType();
							  if(type.getType() == EventTriggerTypes.ASPECT_DETACHED){
								  // Unlike the EventConfiguration branch, mapping rules never get
								  // TraitsInclFilter.
								  node = event.getContextTree(locator, model, type,DocumentContentRenditionExclusionFilter.INSTANCE,PermissionAttributeExclusionFilter.INSTANCE,AspectExclusionFilter.ASPECT_EXCLUSION_FILTER);
							  }
							  else
							   {
							      node = event.getContextTree(locator, model, type, DocumentContentRenditionExclusionFilter.INSTANCE,PermissionAttributeExclusionFilter.INSTANCE);
							  }
							  nodelist.add(ContextService.getInstance().getTreeNode(null, "session"));  
						  }
						  
					}
				   
				   }     
				   else {
					   node = getDataTypeContextNode(locator, model);
					   nodelist.add(ContextService.getInstance().getTreeNode(null, "session"));
	 		   }
					   // node stays null when the owner class matches no branch, or when the
					   // provider returns no tree.
					   if(node!= null)  {
						   nodelist.add(node);
					   }
					   // Parameters are always appended last. For example, an Attribute owner
					   // yields [session, data type tree, parameters], and an unmatched owner
					   // yields only [parameters].
					   nodelist.add(getParametersContexts(locator));
		return nodelist;	
		
	}
	
	/**
	 * Gets the context tree.
	 * 
	 * @param locator
	 *            the locator
	 * @param model
	 *            the model
	 * 
	 * @return the context tree
	 */
	private ContextNode getDataTypeContextNode(final IArtifactLocator locator,
			final DataModel model) {
		// This delegates to the subclass's two-argument getContextTree with an empty filter array.
		ContextNode conditionContextNode = getContextTree(
				locator,model);
		return conditionContextNode;
	}
	
	/**
	 * Retrieve AppParameters Context i.e com.emc.xcp.artifact.appparameter (as a ContextNode)
	 * 
	 */
	protected ContextNode getParametersContexts(final IArtifactLocator artifactLocator) {
		final IContextService contextService = ContextService.getInstance();
		// The cast makes null stand for the whole filter array rather than a single null filter
		// element.
		return contextService.getTreeNode(artifactLocator, APPPARAMETERS_CATEGORYID, (ContextNodeFilter[]) null);
		
	}

	@Override
	public ContextNode getContextNodeForChange(IArtifact artifact, ChangeType changeType) {
		// Only an artifact name change produces a node; every other change type returns null.
		if (ChangeType.ARTIFACT_NAME.equals(changeType)) {
			return getDataTypeContextNode(artifact.getArtifactLocator(), (DataModel)artifact.getArtifactDataModel());
		}
		return null;
	}
}
