package com.emc.xcp.artifact.sessionvariable;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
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
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ModelType;
import com.emc.xcp.model.types.ValueType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Builds the context tree of session variables, grouped under one composite node per namespace,
 * for the expression builder and other pickers.
 */
public class SessionVariableContextProvider extends ArtifactContextProvider {

	public static final String SESSION_PARAMETER_PROPERTYINFONAME = "sessionParameter";
	public static final String SESSION_PARAMETER_MODEL_PROPERTYINFONAME = "sessionParameterModel";
	public static final String SESSION_PARAMETER_ROOT_NODE_NAME = "sessionparameters";

	private static final String COMPONENT_ID = "xcp_expression_lib";
	
	private static final ResourceBundle messageBundle = ResourceBundle
			.getBundle("internal.com.emc.xcp.artifact.sessionvariable.Message");

	
	/**
	 * Filled lazily on first use and then reused; the unsynchronized check means two threads may
	 * both fetch it, which only repeats the lookup.
	 */
	private static ExpressionPropertyInfoType SESSION_PARAMETER_PROPERTYINFO = null;
	private static ExpressionPropertyInfoType SESSION_PARAMETER_MODEL_PROPERTYINFO = null;

	/** Store the session variable for which the context tree is to be fetched. */
	private SessionVariable origSessionVariable;
	
	/**
	 * @see com.emc.xcp.builder.context.IContextProvider#getContextType()
	 */
	@Override
	public String getContextType() {
		return SessionVariableConstants.CATEGORY_ID;
	}

	/**
	 * Returns the cached property info for plain session variables, looking it up once through the
	 * expression component.
	 */
	public static ExpressionPropertyInfoType getExpressionPropertyInfoType() {
		if (null == SESSION_PARAMETER_PROPERTYINFO) {
			SESSION_PARAMETER_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(COMPONENT_ID,
					SESSION_PARAMETER_PROPERTYINFONAME);
		}
		return SESSION_PARAMETER_PROPERTYINFO;
	}
	
	/**
	 * Same lazy lookup as above, for session variables typed by a data model.
	 */
	private static ExpressionPropertyInfoType getModelExpressionPropertyInfoType() {
		if (null == SESSION_PARAMETER_MODEL_PROPERTYINFO) {
			SESSION_PARAMETER_MODEL_PROPERTYINFO = ComponentUtility.getOutputPropertyInfo(COMPONENT_ID,
					SESSION_PARAMETER_MODEL_PROPERTYINFONAME);
		}
		return SESSION_PARAMETER_MODEL_PROPERTYINFO;
	}


	/**
	 * @see com.emc.xcp.builder.context.IContextProvider#getContextTree(IArtifactLocator,
	 *      DataModel, ContextNodeFilter[])
	 */
	@Override
	public ContextNode getContextTree(final IArtifactLocator locator, final DataModel model,
			final ContextNodeFilter... filters) {

		return getContextTree(locator, model, true, filters);
	}

	/**
	 * @see com.emc.xcp.builder.context.IContextProvider#getContextTree(IArtifactLocator, DataModel,
	 *      boolean, ContextNodeFilter[])
	 */
	@Override
	public ContextNode getContextTree(final IArtifactLocator locator, final DataModel model, final boolean forExpression,
			final ContextNodeFilter... filters) {
		// Built fresh on every call, so artifacts added or removed since the last call are
		// reflected.
		final Map<String, List<IArtifact>> nsSessionVariableMap = getNamespaceToSessionVariableMap(locator);

		return new CompositeNode.Builder(locator).setName(SESSION_PARAMETER_ROOT_NODE_NAME)
				.setLabel(getLocalizedMessage("SESSIONVARIABLES")).setType(ValueType.NONE).setFilters(filters)
				.setChildNodes(createNamespaceCompositeNodes(locator, nsSessionVariableMap, forExpression)).build();
	}

	/**
	 * @see com.emc.xcp.builder.context.IContextProvider#getChildNodes(IArtifactLocator, CompositeNode,
	 *      ContextNodeFilter[])
	 */
	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		// With assertions enabled this always fails, because doesProvideChildNodes never returns
		// true.
		assert doesProvideChildNodes(locator, parentNode, filters);

		// Without filters there is nothing to narrow the tree by, so no child nodes are returned.
		if ((null == filters) || (0 == filters.length)) {
			return Collections.emptyList();
		}

		// Copied into a list before converting back to an array, so the array passed on is not the
		// caller's own.
		final List<ContextNodeFilter> allFilters = new ArrayList<>(Arrays.asList(filters));

		// The whole session variable tree is returned as the single child; no data model is
		// passed.
		return Arrays.asList(getContextTree(locator, null,
				allFilters.toArray(new ContextNodeFilter[0])));
	}

	/**
	 * @see com.emc.xcp.builder.context.IContextProvider#doesProvideChildNodes(IArtifactLocator, CompositeNode,
	 *      ContextNodeFilter[])
	 */
	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		// Every path here returns false, so this provider never supplies child nodes on demand;
		// the process category check changes nothing.
		if (null == filters) {
			return false;
		}

		if ((filters.length > 0) && (parentNode.getData() instanceof DataModel)) {
			final DataModel dataModel = ((DataModel) parentNode.getData());
			if (dataModel.getCategoryId().equals("com.emc.ide.artifact.process")) {
				return false;
			}
		}

		return false;
	}

	/**
	 * @see com.emc.xcp.builder.context.ContextProvider#getLabel(ContextSelection)
	 */
	@Override
	public String getLabel(ContextSelection selection) {
		if (selection.getDataRef() instanceof SessionVariable) {
			final SessionVariable appParam = (SessionVariable) selection.getDataRef();
			return appParam.getLabel();
		}
		return null;
	}

	/**
	 * @see com.emc.xcp.builder.context.ContextProvider#getName(ContextSelection)
	 */
	@Override
	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof SessionVariable) {
			final SessionVariable appParam = (SessionVariable) selection.getDataRef();
			return appParam.getName();
		}
		return null;
	}

	/**
	 * @see com.emc.xcp.builder.context.ContextProvider#getType(ContextSelection)
	 */
	@Override
	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof SessionVariable) {
			final SessionVariable sessParam = (SessionVariable) selection.getDataRef();
			// A variable without a type reports NONE rather than null; null is only returned for
			// selections that are not session variables.
			return ((sessParam.getType() == null) ? ValueType.NONE : sessParam.getType().getValueType());
		}
		return null;
	}

	/**
	 * @see com.emc.xcp.builder.context.ContextProvider#isRepeatingType(com.emc.xcp.model.common.ContextSelection)
	 */
	@Override
	public boolean isRepeatingType(final ContextSelection selection) {
		return selection.isRepeating();
	}
	
	/**
	 * Set the original session variable whose context tree is being rendered. It is necessary to call this method so
	 * that next time when a change from this session variable is in progress then original session variable Urn can be
	 * used to identify the source artifact.
	 * 
	 * @param sessionVariable
	 *            the sessionVariable artifact
	 */
	public void setSourceSessionVariable(final SessionVariable sessionVariable) {
		// Must be set before building the tree so the variable being edited is left out of its own
		// tree; while null, every variable is listed.
		this.origSessionVariable = sessionVariable;
	}

	/** Method to get all the session variables artifact organized as NamespaceToArtifactMap. */
	private Map<String, List<IArtifact>> getNamespaceToSessionVariableMap(final IArtifactLocator locator) {
		final Map<String, List<IArtifact>> namespaceToArtifactMap = new HashMap<>();
		final Set<IArtifact> sessionVariableArtifacts = locator.getArtifactsByCategory(getContextType());

		for (final IArtifact artifact : sessionVariableArtifacts) {
			final String namespace = artifact.getArtifactLocator().getNamespace();

			// The namespace key is added even when its only artifact is the source, so an empty
			// namespace node can still appear.
			if (!namespaceToArtifactMap.containsKey(namespace)) {
				namespaceToArtifactMap.put(namespace, new ArrayList<>());
			}

			// Ignore the source artifact. If origSessionVariable is null then better
			// include it rather than exclude it
			if (!checkIfSource(artifact)) {
				namespaceToArtifactMap.get(namespace).add(artifact);
			}
		}

		return namespaceToArtifactMap;
	}

	/**
	 * Check if an artifact is the source artifact, to which change is being performed.
	 * 
	 * @param artifact
	 *            The artifact to check.
	 * @return true if the artifact is the source artifact, otherwise false.
	 */
	private boolean checkIfSource(final IArtifact artifact) {
		// With no source set nothing counts as the source, so every artifact is kept.
		if (origSessionVariable == null) {
			return false;
		}

		// Artifacts are matched by URN, not by object identity.
		return (artifact.getUrn().equals(origSessionVariable.getUrn()));
	}

	/**
	 * Create composite node under which the child tree will be organized. The child nodes will be sessionVariable
	 * artifacts and namespace key is the parent. The namespace is only rendered for composite nodes, not for leaf nodes.
	 * Hence, the child nodes of the composite node should only have attribute field name and NOT the name with
	 * components ':'.
	 * 
	 * @param locator
	 *            The locator context.
	 * @param nsSessionVariableMap
	 *            The map of the namespace vs. the session parameter artifact list.
	 * @return The list of composite node containing sessionVariable nodes under each namespace.
	 */
	private List<ContextNode> createNamespaceCompositeNodes(final IArtifactLocator locator,
			final Map<String, List<IArtifact>> nsSessionVariableMap, boolean forExpression) {

		final List<ContextNode> contextNode = new ArrayList<>();

		// HashMap order, so namespace nodes come out in no fixed order; only the variables inside
		// each namespace are sorted.
		for (final Map.Entry<String, List<IArtifact>> entry : nsSessionVariableMap.entrySet()) {
			contextNode
					.add(new CompositeNode.Builder(locator).setName(entry.getKey()).setLabel(entry.getKey())
							.setType(ValueType.NONE)
							.setChildNodes(createSessionVariableNodes(locator, entry.getValue(), forExpression))
							.setAdditionalData(ArtifactContextProvider.NODE_TYPE.class.getName(),
									ArtifactContextProvider.NODE_TYPE.NAMESPACE)
							.build());
		}

		return contextNode;
	}

	/**
	 * Create the leafnode for the sessionVariable artifact.
	 * 
	 * @param locator
	 *            The locator context.
	 * @param artifacts
	 *            List of session parameter artifacts.
	 * @param forExpression
	 *            If context tree is made for the expression builder.
	 * @return list of context node providing all the child nodes.
	 */
	private List<ContextNode> createSessionVariableNodes(final IArtifactLocator locator,
			final List<IArtifact> artifacts, boolean forExpression) {
		final List<ContextNode> sessionVariableLeafNode = new ArrayList<>();
		
		for (final IArtifact artifact : artifacts) {
			// Assumes every artifact in this category carries a SessionVariable data model; any
			// other model throws ClassCastException.
			final SessionVariable sessionVariable = (SessionVariable) artifact.getArtifactDataModel();
			
			final AttributeDataType type = sessionVariable.getType();
			Map<String, Object> additionalData = new HashMap<String, Object>();
			// The property info is attached only for the expression builder, so other consumers
			// get an empty map.
			if (forExpression) {
				additionalData.put("exprPropertyInfoType", getExpressionPropertyInfoType());
			}

			if (type instanceof ModelType) {
				final ModelType modelType = (ModelType) type;
				
				// In the expression builder a model-typed variable expands into its model's
				// attributes, so a field can be picked; elsewhere it stays a single leaf.
				if(forExpression) {
					final DataModel dataModel = modelType.getDataModel();				
									
					final ContextNode sessionVariableCompositeNode = UIContextTreeUtils.createDataTypeAttributeNode(locator, getExpressionPropertyInfoType(),
							getModelExpressionPropertyInfoType(), dataModel, sessionVariable.getLabel(), sessionVariable.getName(), true,
							true, UIContextTreeUtils.getDataTypeContextFilters());
					
					// The shared helper builds the node; it is rebuilt here to carry the
					// variable's repeating flag, its type and the variable itself as data.
					sessionVariableLeafNode.add(((CompositeNode) sessionVariableCompositeNode)
							.getBuilder().setRepeating(sessionVariable.isRepeating()).setType(type.getValueType()).setData(sessionVariable).build());
				}
				else {
					// Creating a Leaf node
					sessionVariableLeafNode.add(new LeafNode.Builder().setLabel(sessionVariable.getLabel())
							.setName(sessionVariable.getName())
							.setType(type.getValueType())
							.setRepeating(sessionVariable.isRepeating())
							.setNamePreferred(true)
							.setData(sessionVariable).setAdditionalData(additionalData).build());
				}
			} else {
				// Unlike the model branch, the type may be null here and then falls back to NONE.
				sessionVariableLeafNode.add(new LeafNode.Builder().setLabel(sessionVariable.getLabel()).setName(sessionVariable.getName())
						.setType((type == null) ? ValueType.NONE : type.getValueType())
						.setRepeating(sessionVariable.isRepeating()).setData(sessionVariable).setAdditionalData(additionalData)
						.setNamePreferred(true).build());
			}
			
			
			// sort
			Collections.sort(sessionVariableLeafNode, new Comparator<ContextNode>() {

						// Sorts by label, so a node with a null label throws NullPointerException.
						// Sorting inside the loop gives the same final order, just repeated once
						// per artifact.
						@Override
						public int compare(ContextNode o1, ContextNode o2) {
							return o1.getLabel().compareTo(o2.getLabel());
						}

						

					});
		}
		
		return sessionVariableLeafNode;
	}

	/**
	 * Get the localized message
	 * 
	 * @param messageConstant
	 *            the constant to be localized
	 * @param params
	 *            the message params
	 * @return the localized text
	 */
	public static String getLocalizedMessage(String messageConstant, Object... params) {
		// The bundle text is used as a MessageFormat pattern, so any single quote in it must be
		// doubled to show up literally.
		MessageFormat formatter;
		formatter = new MessageFormat("");
		formatter.applyPattern(messageBundle.getString(messageConstant));
		return formatter.format(params);
	}
	
	/**
	 * @see com.emc.xcp.builder.context.ArtifactContextProvider#getContextNodeForChange(com.emc.xcp.artifactmanager.IArtifact,
	 *      com.emc.xcp.builder.context.ChangeType)
	 */
	@Override
	public ContextNode getContextNodeForChange(final IArtifact artifact, final ChangeType changeType) {
		// Only a rename produces a node; it is a one-variable tree with the same root and
		// namespace layout as the full tree, built without expression data.
		if (ChangeType.ARTIFACT_NAME.equals(changeType)) {
			final Map<String, List<IArtifact>> nsSessionVariableMap = new HashMap<>(2);
			final List<IArtifact> list = new ArrayList<>(1);
			list.add(artifact);
			nsSessionVariableMap.put(artifact.getArtifactLocator().getNamespace(), list);
			return new CompositeNode.Builder(artifact.getArtifactLocator()).setName(SESSION_PARAMETER_ROOT_NODE_NAME)
							.setLabel(getLocalizedMessage("SESSIONVARIABLES")).setType(ValueType.NONE)
							.setChildNodes(createNamespaceCompositeNodes(artifact.getArtifactLocator(),nsSessionVariableMap, false))
							.build();
		}
		// No node is produced for any change other than a rename.
		return null;
	}

	/**
	 * This overload ignores the model and expression and returns the UI events context tree for
	 * the locator.
	 */
	@Override
	public List<ContextNode> getContextTree(IArtifactLocator locator, DataModel model, IExpressionWrapper expression) {
		return ExprContextTreeBuilder.getContextNodesAsList(
				ExprContextTreeConfig.getInstance().setTreeConfig(ContextTreeConfigDirEntry.UIEVENTS_CONTEXT)
						.setArtifactLocatorCtx(locator));
	}
}
