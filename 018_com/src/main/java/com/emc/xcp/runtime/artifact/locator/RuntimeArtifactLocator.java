/*
 * Offers static lookups of data models and URNs for an application namespace, each going through
 * ArtifactLocatorCache with a null version, so one locator per namespace is loaded and reused.
 * Model searches scan artifacts by category and match by name and namespace, while getUrnFromType
 * first tries the cached id-to-URN map and only then resolves the namespace and model from the
 * repository type.
 */
package com.emc.xcp.runtime.artifact.locator;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.runtime.util.DataTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class RuntimeArtifactLocator {

    public static IArtifactLocator getArtifactLocator(IDfSession session, String appNameSpace) throws Exception {
        return ArtifactLocatorCache.getInstance().getArtifactLocator(session, appNameSpace, null);
    }

    public static ApplicationArtifactBundle getApplicationArtifactBundle(IDfSession session, String appNameSpace)
            throws Exception {

        return ArtifactLocatorCache.getInstance().getApplicationArtifactBundle(session, appNameSpace, null);
    }

    public static DataModel getDataModel(IDfSession session, String appNameSpace,
                                         String category, String modelName) throws Exception {

        // Wraps the single category, so validation in the array overload checks only that the
        // array and model name are present.
        return getDataModel(session, appNameSpace, new String[]{category}, modelName);
    }

    public static DataModel getDataModel(IDfSession session, String appNamespace,
                                         String[] categories, String modelName) throws Exception {

        // Rejects a null or empty category array and a null or empty model name before the locator
        // is loaded.
        if (categories == null || categories.length == 0 ||
            modelName == null || modelName.isEmpty()) {
            throw new IllegalArgumentException("Category name(s)/model name cannot be null");
        }

        IArtifactLocator locator = getArtifactLocator(session, appNamespace);

        // Categories are tried in the given order and the first artifact matching both name and
        // namespace wins; an artifact whose locator reports another namespace is skipped.
        for (String category: categories) {
            Set<IArtifact> artifacts;
            artifacts = locator.getArtifactsByCategory(category);

            for (IArtifact artifact : artifacts) {
                if (artifact.getName().equals(modelName)
                        && artifact.getArtifactLocator().getNamespace().equals(appNamespace)) {
                    return (DataModel) artifact.getArtifactDataModel();
                }
            }
        }
        // A miss in every category is logged and then raised as a RuntimeException, so this method
        // never returns null.
        DfLogger.error(RuntimeArtifactLocator.class,
                "Unable to find artifact for categories: {0} with modelName: {1} on namespace: {2}",
                new String[]{Arrays.asList(categories).toString(), modelName, appNamespace}, null);

        throw new RuntimeException("Model not found for " + modelName + " with namespace " + appNamespace);
    }

    public static String getNamespace(DataModel dataModel) {
        return getNamespace(dataModel.getUrn());
    }

    public static String getNamespace(String urn) {
        return UrnUtils.getNamespace(urn);
    }

    public static List<DataModel> getArtifactsByCategory(IDfSession session, String namespace,
                                                                String category) throws Exception {
        IArtifactLocator locator = getArtifactLocator(session, namespace);
        Set<IArtifact> artifacts = locator.getArtifactsByCategory(category);
        List<DataModel> dataModels = new ArrayList<>();
        // Returns an empty list when the locator finds nothing.
        if (artifacts != null && !artifacts.isEmpty()) {
            for (IArtifact artifact : artifacts) {
                dataModels.add((DataModel) artifact.getArtifactDataModel());
            }
        }
        return dataModels;
    }

    @Deprecated
    public static List<DataModel> getArtifactsByFilter(IDfSession session, String namespace,
                                                              IArtifactFilter filter) throws Exception {
        IArtifactLocator locator = getArtifactLocator(session, namespace);
        Set<IArtifact> artifacts = locator.getArtifactsByFilter(filter);
        // Unlike getArtifactsByCategory, an empty or null result gives null, not an empty list.
        if (artifacts != null && !artifacts.isEmpty()) {
            List<DataModel> dataModels = new ArrayList<>();
            for (IArtifact artifact : artifacts) {
                dataModels.add((DataModel) artifact.getArtifactDataModel());
            }
            return dataModels;
        }
        return null;
    }

    public static List<IDfId> getModelObjectId (String urn) throws Exception {
        return ArtifactLocatorCache.getInstance().getModelObjectId(urn);
    }

    public static String getUrnFromType(IDfSession session, IDfType docbaseType, String[] categories)
            throws Exception {

        // The cached reverse map is tried first and only covers ids written by bundles already
        // loaded.
        String URN = ArtifactLocatorCache.getInstance().getURNFromObjectID(docbaseType.getObjectId());
        if ( URN != null){
            return URN;
        }
        // Otherwise the namespace comes from the installed object id, and the model name is
        // derived from the type name within that namespace.
        String namespace = Utils.getApplicationNamespaceByInstalledObjectID(session, docbaseType.getObjectId().getId());
        if (namespace != null) {
            // getDataModel throws when no model matches, so null is returned only when no
            // namespace is found.
            return getDataModel(session,
                    namespace,
                    categories,
                    DataTypeUtil.getModelNameFromDocbaseTypeName(docbaseType.getName(), namespace)).getUrn();
        }

        return null;
    }

    public static void invalidateLocatorCache() {
        ArtifactLocatorCache.getInstance().invalidate();
    }

}
