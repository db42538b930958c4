/*
 * Keeps one shared registry mapping context-type strings to ContextProvider instances and forwards
 * tree, child-node and selection queries to them. Tree requests pick the provider by the given
 * type or by the model's category id, and return null when none is registered. Child-node requests
 * merge results from every artifact provider that claims the parent, with the one registered for
 * the parent's category placed first. Selection queries find the provider by walking up the
 * selection's parent chain to a DataModel reference, falling back to a provider that echoes the
 * selection's own stored values.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of context providers keyed by their context type. Requests for context trees, child
 * nodes and selection details are delegated to the provider registered for the matching type.
 */
@Deprecated
public class ContextProviderLocator implements IContextService {

	/**
	 * The constructor is private, so this is the only registry; CompositeNode and
	 * ContextSelectionUtils reach it directly.
	 */
	@Deprecated
	public static final ContextProviderLocator INSTANCE = new ContextProviderLocator();

	/**
	 * One provider per type key; HashMap iteration order is unspecified, and it sets the order of
	 * non-primary providers in getChildNodes.
	 */
	private Map<String, ContextProvider> elementToContextProviderMap;

	private ContextProviderLocator() {
		elementToContextProviderMap = new HashMap<>();
	}

	@Override
	public void addProvider(ContextProvider provider) {
		if (provider == null) {
			throw new IllegalArgumentException("provider must not be null");
		}
		addProviderInternal(provider);
	}

	@Override
	public ContextNode getTreeNode(Object context, Object model, String modelType, ContextNodeFilter... filters) {
		if (context == null) {
			throw new IllegalArgumentException("context must not be null");
		}
		if (model == null) {
			throw new IllegalArgumentException("model must not be null");
		}
		if (modelType == null) {
			throw new IllegalArgumentException("modelType must not be null");
		}
		if (getContextProviderMap().containsKey(modelType)) {
			return getContextProviderMap().get(modelType).getContextTree(context, model, modelType, filters);
		}
		return null;
	}

	/**
	 * The tree type comes from the model's category id; the locator is passed through unchecked
	 * and may be null.
	 */
	@Override
	public ContextNode getTreeNode(IArtifactLocator locator, ArtifactDataModel model, ContextNodeFilter... filters) {
		if (model == null) {
			throw new IllegalArgumentException("model must not be null");
		}
		String artifactType = model.getCategoryId();
		if (getContextProviderMap().containsKey(artifactType)) {
			return getContextProviderMap().get(artifactType).getContextTree(locator, model, artifactType, filters);
		}
		return null;
	}

	/**
	 * No model is given, so the provider receives null in the model slot and must build the tree
	 * from the type alone.
	 */
	@Override
	public ContextNode getTreeNode(IArtifactLocator locator, String artifactType, ContextNodeFilter... filters) {
		if (artifactType == null) {
			throw new IllegalArgumentException("atifactType must not be null");
		}
		if (getContextProviderMap().containsKey(artifactType)) {
			return getContextProviderMap().get(artifactType).getContextTree(locator, null, artifactType, filters);
		}
		return null;
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		if (parentNode == null) {
			throw new IllegalArgumentException("parentNode must not be null");
		}
		assert parentNode.getData() instanceof DataModel;
		if (locator == null) {
			throw new IllegalArgumentException("Locator cannot be null for composite node: " + parentNode.toString());
		}
		DataModel parentDataModel = (DataModel) parentNode.getData();
		// Example: if the parent's category id maps to provider A, and A and B both report that
		// they provide children, the result is A's children followed by B's.
		List<ArtifactContextProvider> availableProviders = new ArrayList<>();
		for (ContextProvider provider : getContextProviderMap().values()) {
			if (provider instanceof ArtifactContextProvider) {
				ArtifactContextProvider artifactProvider = (ArtifactContextProvider) provider;
				if (artifactProvider.doesProvideChildNodes(locator, parentNode, filters)) {
					availableProviders.add(artifactProvider);
				}
			}
		}
		// The provider registered for the category is always asked first, even if its
		// doesProvideChildNodes returned false.
		ArtifactContextProvider artifactPrimaryProvider = (ArtifactContextProvider) getContextProviderMap().get(
		        parentDataModel.getCategoryId());
		List<ContextNode> childNodes = new ArrayList<>();
		if (artifactPrimaryProvider != null) {
			childNodes.addAll(artifactPrimaryProvider.getChildNodes(locator, parentNode, filters));
			// Removing it from the list keeps its children from being added a second time.
			availableProviders.remove(artifactPrimaryProvider);
		}
		for (ArtifactContextProvider provider : availableProviders) {
			childNodes.addAll(provider.getChildNodes(locator, parentNode, filters));
		}
		return childNodes;
	}

	@Override
	public String getLabel(ContextSelection currentSelection) {
		if (currentSelection == null) {
			throw new IllegalArgumentException("currentSelection cannot be null");
		}
		// getProvider never returns null, so no check is needed before delegating.
		ContextProvider provider = getProvider(currentSelection);
		return provider.getLabel(currentSelection);
	}

	@Override
	public String getName(ContextSelection currentSelection) {
		if (currentSelection == null) {
			throw new IllegalArgumentException("currentSelection cannot be null");
		}
		ContextProvider provider = getProvider(currentSelection);
		return provider.getName(currentSelection);
	}

	@Override
	public ValueType getType(ContextSelection currentSelection) {
		if (currentSelection == null) {
			throw new IllegalArgumentException("currentSelection cannot be null");
		}
		ContextProvider provider = getProvider(currentSelection);
		return provider.getType(currentSelection);
	}

	@Override
	public boolean isRepeating(ContextSelection currentSelection) {
		if (currentSelection == null) {
			throw new IllegalArgumentException("currentSelection cannot be null");
		}
		ContextProvider provider = getProvider(currentSelection);
		return provider.isRepeatingType(currentSelection);
	}

	private Map<String, ContextProvider> getContextProviderMap() {
		return elementToContextProviderMap;
	}

	/**
	 * A provider with a null type is dropped without error; one whose type is already registered
	 * replaces the earlier provider.
	 */
	private void addProviderInternal(ContextProvider provider) {
		String supportedElement = provider.getContextType();
		if (supportedElement != null) {
			elementToContextProviderMap.put(provider.getContextType(), provider);
		}
	}

	/**
	 * Example: for a selection whose dataRef is not a DataModel and whose parent's dataRef is a
	 * DataModel with category "x", the provider under "x" answers. A DataModel reference whose
	 * category has no provider ends the walk there instead of trying further parents.
	 */
	private ContextProvider getProvider(ContextSelection contextSelection) {
		ContextProvider provider = null;
		if (contextSelection.getDataRef() instanceof DataModel) {
			DataModel model = (DataModel) contextSelection.getDataRef();
			provider = getContextProviderMap().get(model.getCategoryId());
		}
		else if (contextSelection.getParentRef() != null) {
			provider = getProvider(contextSelection.getParentRef());
		}
		if (provider == null) {
			provider = new NullContextProvider();
		}
		return provider;
	}

	/**
	 * Only the four selection getters are reached through getProvider; the tree and type methods
	 * throw UnsupportedOperationException.
	 */
	private class NullContextProvider implements ContextProvider {

		@Override
		public ContextNode getContextTree(Object context, Object model, String contextType, ContextNodeFilter... filter) {
			throw new UnsupportedOperationException();
		}

		@Override
		public String getContextType() {
			throw new UnsupportedOperationException();
		}

		@Override
		public String getLabel(ContextSelection selection) {
			return selection.getSelectionLabel();
		}

		@Override
		public String getName(ContextSelection selection) {
			return selection.getSelectionName();
		}

		@Override
		public ValueType getType(ContextSelection selection) {
			return selection.getSelectionType();
		}

		@Override
		public boolean isRepeatingType(ContextSelection selection) {
			return selection.isRepeating();
		}

	}
}
