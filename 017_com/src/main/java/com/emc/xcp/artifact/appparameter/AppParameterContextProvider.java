/*
 * Builds the builder's context tree of application parameters. It asks the locator for every
 * artifact in its own category, groups them by namespace, and returns a root "parameters" node
 * that holds one composite node per namespace, each with one leaf node per parameter. Child nodes
 * are offered only under a process data model, and only when the PROCESS_APP_PARAM filter is
 * passed; getChildNodes then drops that filter and returns the whole tree. The label, name and
 * type accessors read an AppParameter held by a selection and return null for any other data.
 */
package com.emc.xcp.artifact.appparameter;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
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

public class AppParameterContextProvider  extends ArtifactContextProvider{
    /**
     * Loaded once when the class initialises; if the bundle cannot be found, getBundle throws
     * MissingResourceException and class initialisation fails.
     */
    private static final ResourceBundle messageBundle = ResourceBundle.getBundle("internal.com.emc.xcp.artifact.appparameter.Message");
    
    @Override
    public String getContextType() {
                // The same string serves as the artifact category queried in
                // getNamespaceToAppParamMap, so changing it changes which artifacts are found.
                return "com.emc.xcp.artifact.appparameter";
        }

        @Override
        public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
            
            Map<String, List<IArtifact>> nsAppParamMap = getNamespaceToAppParamMap(locator);

            // The model argument is not read; getChildNodes passes null for it. Only the root node
            // receives the filters.
            return new CompositeNode.Builder(locator).setName("parameters").setLabel(getLocalizedMessage("PARAMETERS")).setFilters(filters)
                    .setChildNodes(createNamespaceCompositeNodes(locator, nsAppParamMap)).build();
        }

        @Override
        public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
            // Callers are expected to check doesProvideChildNodes first. The assertion runs only
            // with -ea, and the checks below still return an empty list when no filters are given.
            assert doesProvideChildNodes(locator, parentNode, filters);

            if (filters == null || filters.length == 0)
                return Collections.emptyList();

            List<ContextNodeFilter> allFilters = new ArrayList<>(Arrays.asList(filters));

            // Removing the marker before building the tree leaves only the caller's other filters
            // on the root. For example, filters {PROCESS_APP_PARAM, F} yield a single root node
            // filtered by F.
            if (allFilters.contains(AppParameterFilter.PROCESS_APP_PARAM)) {
                allFilters.remove(AppParameterFilter.PROCESS_APP_PARAM);
                return Arrays.asList(getContextTree(locator, null, allFilters.toArray(new ContextNodeFilter[0])));
            }
            return Collections.emptyList();
        }

        @Override
        public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
            // A null array and an empty array both end in false.
            if (filters == null)
                return false;

            if (filters.length > 0) {
                if (parentNode.getData() instanceof DataModel) {
                    DataModel dataModel = (DataModel) parentNode.getData();
                    // Only a parent whose data is a DataModel of the process category qualifies;
                    // equals is called on the category id, so it must not be null.
                    if (dataModel.getCategoryId().equals("com.emc.ide.artifact.process")) {
                        return Arrays.asList(filters).contains(AppParameterFilter.PROCESS_APP_PARAM);
                    }
                }
            }

            return false;
        }

        @Override
        public String getLabel(ContextSelection selection) {
            // Any data reference other than an AppParameter yields null.
            if (selection.getDataRef() instanceof AppParameter) {
                AppParameter appParam = (AppParameter) selection.getDataRef();
                return appParam.getLabel();
            } else {
                return null;
            }
        }

        @Override
        public String getName(ContextSelection selection) {
            if (selection.getDataRef() instanceof AppParameter) {
                AppParameter appParam = (AppParameter) selection.getDataRef();
                return appParam.getName();
            } else {
                return null;
            }

        }

        @Override
        public ValueType getType(ContextSelection selection) {
            if (selection.getDataRef() instanceof AppParameter) {
                AppParameter appParam = (AppParameter) selection.getDataRef();
                // Assumes the parameter has a type; a null getType() would throw here.
                return appParam.getType().getValueType();
            } else {
                return null;
            }
        }

        @Override
        public boolean isRepeatingType(ContextSelection selection) {
            // Parameters are always reported as single-valued.
            return false;
        }

        private Map<String, List<IArtifact>> getNamespaceToAppParamMap(IArtifactLocator locator) {
            // A HashMap, so the order of namespace nodes in the tree is not defined.
            Map<String, List<IArtifact>> namespaceToArtifactMap = new HashMap<>();
            Set<IArtifact> appParamArtifacts = locator.getArtifactsByCategory(getContextType());

            for (IArtifact artifact : appParamArtifacts) {
                String namespace = artifact.getArtifactLocator().getNamespace();
                // The first artifact of a namespace creates its list and later ones append.
                // Artifacts in namespaces a, a and b give {a: [1st, 2nd], b: [3rd]}.
                if (!namespaceToArtifactMap.containsKey(namespace))
                    namespaceToArtifactMap.put(namespace, new ArrayList<IArtifact>());

                namespaceToArtifactMap.get(namespace).add(artifact);
            }
            return namespaceToArtifactMap;
        }

        private List<ContextNode> createNamespaceCompositeNodes(IArtifactLocator locator, Map<String, List<IArtifact>> nsAppParamMap) {

            List<ContextNode> contextNode = new ArrayList<>();

            for (Map.Entry<String, List<IArtifact>> entry : nsAppParamMap.entrySet()) {
                // The namespace string is used as both name and label, so namespace nodes are not
                // localised.
                contextNode.add(new CompositeNode.Builder(locator).setName(entry.getKey()).setLabel(entry.getKey())
                        .setChildNodes(createAppParamNodes(locator, entry.getValue())).build());
            }

            return contextNode;
        }

        private List<ContextNode> createAppParamNodes(IArtifactLocator locator, List<IArtifact> artifacts) {
            List<ContextNode> appParamsLeafNode = new ArrayList<>();

            for (IArtifact artifact : artifacts) {
                // The cast assumes every artifact in this category carries an AppParameter model;
                // anything else throws ClassCastException.
                AppParameter appParam = (AppParameter) artifact.getArtifactDataModel();
                appParamsLeafNode.add(new LeafNode.Builder().setLabel(appParam.getLabel()).setName(appParam.getName())
                        .setType(appParam.getType().getValueType()).setData(appParam).build());
            }

            return appParamsLeafNode;

        }
        
        public static String getLocalizedMessage(String messageConstant, Object... params) {
            MessageFormat formatter = new MessageFormat("");
            // The pattern follows MessageFormat rules, so a literal apostrophe in bundle text must
            // be doubled. An unknown key throws MissingResourceException.
            formatter.applyPattern(messageBundle.getString(messageConstant));
            return formatter.format(params);
        }

}
