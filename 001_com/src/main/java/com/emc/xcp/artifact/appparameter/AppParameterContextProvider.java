package com.emc.xcp.artifact.appparameter;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.CachedExpiringHashMap;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class AppParameterContextProvider extends ArtifactContextProvider {

	private static final ResourceBundle messageBundle = ResourceBundle
			.getBundle("internal.com.emc.xcp.artifact.appparameter.Message"); //$NON-NLS-1$

	/**
	 * Both caches are static, so every provider instance shares them; keys are built from the
	 * locator name.
	 */
	private static CachedExpiringHashMap<String, HashMap<String, List<IArtifact>>> cacheNamespaceToAppParam = null;
	private static CachedExpiringHashMap<String, List<ContextNode>> cacheNodes = null;
	private static final String CACHE_EXPIRY_ARG = "cache.relation.context.expiry";

	static
	{
		// Expiry for both caches comes from the system property cache.relation.context.expiry,
		// defaulting to 2000 when unset or not an integer.
		int expiry = Integer.getInteger(CACHE_EXPIRY_ARG, 2000);
		cacheNamespaceToAppParam = new CachedExpiringHashMap<>(expiry);
		cacheNodes = new CachedExpiringHashMap<>(expiry);
	}

	public AppParameterContextProvider() {
		super();
	}

	@Override
	public String getContextType() {
		return AppParameterConstants.CATEGORY_ID;
	}

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel dataModel, ContextNodeFilter... filters) {
		Map<String, List<IArtifact>> nsAppParamMap = getNamespaceToAppParamMap(locator);

		return new CompositeNode.Builder(locator).setName("parameters")
				.setLabel(getLocalizedMessage("PARAMETERS")).setFilters(filters)
				.setChildNodes(createNamespaceCompositeNodes(locator, nsAppParamMap)).build();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		assert doesProvideChildNodes(locator, parentNode, filters) == true;

		// With no filters there is nothing to request, so no children are returned even when the
		// assert above is disabled.
		if (filters == null || filters.length == 0) {
			return Collections.emptyList();
		}

		//Checks if PROCESS_APP_PARAM filter is used
		List<ContextNodeFilter> allFilters = new ArrayList<>(Arrays.asList(filters));

		// PROCESS_APP_PARAM only signals that parameters are wanted, so it is removed before the
		// remaining filters are passed on to the tree builder.
		if (allFilters.contains(AppParameterFilter.PROCESS_APP_PARAM)) {
			//The PROCESS_APP_PARAM filter is only used here,
			//we remove it before calling getContextTree()
			allFilters.remove(AppParameterFilter.PROCESS_APP_PARAM);
			// The whole parameters tree, built with a null data model, becomes the single child
			// node of the process data model.
			return Arrays.asList(this.getContextTree(locator, null,
					allFilters.toArray(new ContextNodeFilter [0])));
		}
		//There is no other child the context filtering interrupts here
		return Collections.emptyList();
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {

		if (filters == null) {
			return false;
		}

		//Only process data models provide application parameter children
		if (filters.length > 0 && parentNode.getData() instanceof DataModel) {
			DataModel dataModel = (DataModel) parentNode.getData();
			if (!dataModel.eIsProxy() && dataModel.getCategoryId().equals("com.emc.ide.artifact.process")) {
				return Arrays.asList(filters).contains(AppParameterFilter.PROCESS_APP_PARAM);
			}
		}
		return false;
	}

	@Override
	public String getLabel(ContextSelection selection) {
		if (selection.getDataRef() instanceof AppParameter) {
			AppParameter appParam = (AppParameter) selection.getDataRef();
			return appParam.getLabel();
		}
		return null;
	}

	@Override
	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof AppParameter) {
			AppParameter appParam = (AppParameter) selection.getDataRef();
			return appParam.getName();
		}
		return null;
	}

	@Override
	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof AppParameter) {
			AppParameter appParam = (AppParameter) selection.getDataRef();
			return appParam.getType().getValueType();
		}
		return null;
	}

	@Override
	public boolean isRepeatingType(ContextSelection selection) {
		return false;
	}

	/**
	 * Gets the apparameters of the locator and group them per namespace,
	 * returns a map.
	 *
	 * @param locator
	 * @return a map where the key is the namespace of the locator the value is
	 *        a list of all the apparameter value under that namespace.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, List<IArtifact>> getNamespaceToAppParamMap(IArtifactLocator locator) {
		// A cache miss returns null and triggers a rebuild from the locator's artifacts of this
		// provider's category, which is then stored under the locator name.
		HashMap<String, List<IArtifact>> namespaceToArtifactMap = cacheNamespaceToAppParam.get(locator,
				locator.getName());

		if (namespaceToArtifactMap == null) {
			namespaceToArtifactMap = new HashMap<>();
			Set<IArtifact> appParamArtifacts = locator.getArtifactsByCategory(this.getContextType());

			for (IArtifact artifact : appParamArtifacts) {
				// Artifacts are grouped by the namespace of their own locator, which can differ
				// from the locator passed in.
				String namespace = artifact.getArtifactLocator().getNamespace();

				if (!namespaceToArtifactMap.containsKey(namespace)) {
					namespaceToArtifactMap.put(namespace, new ArrayList<IArtifact>());
				}
				namespaceToArtifactMap.get(namespace).add(artifact);
			}
			cacheNamespaceToAppParam.put(locator.getName(), namespaceToArtifactMap);
			return namespaceToArtifactMap;
		}

		return namespaceToArtifactMap;
	}

	/**
	 * Create the nodes to be displayed using composite node.
	 *
	 * @param locator
	 * @param nsAppParamMap,
	 *            map containing namespace as key and all apparameter contained
	 *            in that namespace as value.
	 * @return ContextNode describing the namespaces composite nodes.
	 */
	private List<ContextNode> createNamespaceCompositeNodes(IArtifactLocator locator,
			Map<String, List<IArtifact>> nsAppParamMap) {
		List<ContextNode> contextNode = new ArrayList<>();

		// Each namespace becomes one composite node whose name and label are both the namespace
		// string; iteration order follows the HashMap and is not sorted.
		for (Map.Entry<String, List<IArtifact>> entry : nsAppParamMap.entrySet()) {
			contextNode.add(new CompositeNode.Builder(locator).setName(entry.getKey()).setLabel(entry.getKey())
					.setChildNodes(createAppParamNodes(locator, entry.getKey(), entry.getValue())).build());
		}
		return contextNode;
	}

	/**
	 * Create the nodes to be displayed using leaf node.
	 *
	 * @param locator
	 * @param namespace
	 * @param artifacts
	 * @return the leaf nodes of the apparameters of the namespace
	 */
	@SuppressWarnings("unchecked")
	private List<ContextNode> createAppParamNodes(IArtifactLocator locator, String namespace,
			List<IArtifact> artifacts) {
		// The key is locator name and namespace joined with no separator, so for example "ab"+"c"
		// and "a"+"bc" both give "abc" and share a cache entry.
		String key = locator.getName() + namespace;
		List<ContextNode> appParamsLeafNode = cacheNodes.get(locator, key);

		if (appParamsLeafNode == null) {
			appParamsLeafNode = new ArrayList<>();

			for (IArtifact artifact : artifacts) {
				// Every artifact in this category is expected to carry an AppParameter data model;
				// any other type throws ClassCastException.
				AppParameter appParam = (AppParameter) artifact.getArtifactDataModel();
				appParamsLeafNode.add(new LeafNode.Builder().setLabel(appParam.getLabel()).setName(appParam.getName())
						.setType(appParam.getType().getValueType()).setData(appParam).build());
			}
			cacheNodes.put(key, appParamsLeafNode);
			return appParamsLeafNode;
		}
		return appParamsLeafNode;
	}

	/**
	 * Get translated message by ResourceBundle
	 *
	 * @param property
	 * @return String
	 */
	public static String getLocalizedMessage(String property, Object... objects) {
		MessageFormat formatter = new MessageFormat(""); //$NON-NLS-1$
		formatter.applyPattern(messageBundle.getString(property));
		return formatter.format(objects);
	}
}
