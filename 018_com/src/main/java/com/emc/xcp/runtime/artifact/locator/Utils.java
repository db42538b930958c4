/*
 * Resolves an application's artifacts from repository bundle objects. It fetches the installed
 * xcp_artifact_bundle for a namespace, walks bundlelibrary references depth-first to collect the
 * bundles it depends on, maps each artifact URN to its installed object ids, and builds an
 * artifact locator from the bundles' content streams. It then fills the adoptedartifact attribute
 * once under a lock and transaction, a step that needs the finished locator. Other helpers find a
 * namespace from an installed object id and split four-part model URNs.
 */
package com.emc.xcp.runtime.artifact.locator;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.internal.ISysObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils {

    private static final String XCP_ARTIFACT_BUNDLE_TYPE_NAME = "xcp_artifact_bundle";
    // Bundle library attribute contains all the dependent bundles, attribute is repeatable
    private static final String DEPENDENT_BUNDLE_ATTR_NAME = "bundlelibrary";
    /**
     * These are repeating attributes read by index: value i of artifacturn, installedobjectid and
     * adoptedartifact all describe the same artifact.
     */
    private static final String ARTIFACT_URN = "artifacturn";
    private static final String INSTALLED_OBJECTID = "installedobjectid";
    private static final String ADOPTED_ARTIFACT = "adoptedartifact";

    /**
     * The main bundle's URNs go into the map first and each dependent bundle's afterwards. For a
     * URN present in both, put keeps the dependent bundle's ids. The assert runs only when
     * assertions are enabled.
     */
    public static ApplicationArtifactBundle getArtifactBundle(String namespace, IDfSession session) throws Exception {
        assert isXcpArtifactBundleTypeExists(session) : "xcp_artifact_bundle doesn't exists in the repository";

        List<IDfSysObject> dependentBundles = new ArrayList<IDfSysObject>();
        Map<String, List<IDfId>> urnToObjectIdMap = new HashMap<String, List<IDfId>>();
        // Get the artifact bundle object by namespace
        IDfSysObject artifactBundle = (IDfSysObject) getApplicationBundleObjectByNamespace(session, namespace);

        // Fill the artifact URN to installed object ids map
        populateURNToIDMap(artifactBundle, urnToObjectIdMap);

        // Process dependencies, populate dependent components
        DependentArtifactBundle dependentArtifactBundle = new DependentArtifactBundle(session, artifactBundle);
        // Dependent bundles come from a HashSet, so their order here, and in the locator's stream
        // array, is not defined.
        for (IDfSysObject dependentBundle : dependentArtifactBundle.getDependentArtifactBundles()) {
            dependentBundles.add(dependentBundle);
            populateURNToIDMap(dependentBundle, urnToObjectIdMap);
        }

        // get ArtifactLocator object
        IArtifactLocator artifactLocator = getArtifactLocator(artifactBundle, dependentBundles);

        populateAdoptedArtifactAttributeIfNeeded(session, artifactLocator, artifactBundle, dependentArtifactBundle);

        ApplicationArtifactBundle appBundle = new ApplicationArtifactBundle(urnToObjectIdMap, artifactLocator);
        return appBundle;
    }

    /**
     * Only the main bundle's counts decide. If it is already populated, dependent bundles are
     * neither checked nor written.
     */
    private static void populateAdoptedArtifactAttributeIfNeeded(IDfSession session,
            IArtifactLocator artifactLocator, IDfSysObject artifactBundle, DependentArtifactBundle
            dependentArtifactBundle) throws Exception {
        if (!isAdoptedArtifactAttributeValuesPopulated(artifactBundle)) {
            populateAdoptedArtifactAttribute(session, artifactLocator, artifactBundle);
            for (IDfSysObject dependentBundle : dependentArtifactBundle.getDependentArtifactBundles()) {
                populateAdoptedArtifactAttribute(session, artifactLocator, dependentBundle);
            }
        }
    }

    /**
     * Compares counts only, not values: 5 URNs with 5 flags gives true, 5 with 3 gives false, and
     * a bundle with neither gives true.
     */
    public static boolean isAdoptedArtifactAttributeValuesPopulated(IDfSysObject artifactBundle) throws DfException {
        return artifactBundle.getValueCount(ARTIFACT_URN) == artifactBundle.getValueCount(ADOPTED_ARTIFACT);
    }

    /**
     * Joins a transaction the caller already has, beginning one only when none is active. It
     * commits or aborts only a transaction it began itself.
     */
    public static void populateAdoptedArtifactAttribute(IDfSession session, IArtifactLocator artifactLocator,
            IDfSysObject artifactBundle) throws Exception {
        boolean isTransactionStarted = false;
        try {
            if (!session.isTransactionActive()) {
                session.beginTrans();
                isTransactionStarted = true;
            }
            // The lock is taken before the recheck, so values written by a client that populated
            // the attribute while this one waited are seen and not rewritten.
            artifactBundle.lockEx(true);

            // if after taking lock another client populated values for adopter artifact attribute
            // then there is no need to populate it again
            if (!isAdoptedArtifactAttributeValuesPopulated(artifactBundle)) {
                DfLogger.debug(Utils.class, "Populating values for " + ADOPTED_ARTIFACT + " attribute for artifact " +
                        "bundle {0}, id {1}, namespace {2} ", new String[]{artifactBundle.getObjectName(),
                        artifactBundle.getObjectId().getId(), artifactBundle.getString("namespace")}, null);
                artifactBundle.setBoolean("r_immutable_flag", false);
                for (int i = 0; i < artifactBundle.getValueCount(ARTIFACT_URN); i++) {
                    String artifactUrn = artifactBundle.getRepeatingString(ARTIFACT_URN, i);
                    boolean isAdopted = false;
                    // Only URNs in the four categories accepted by isTypeOrTypeFragment are looked
                    // up in the locator. Every other artifact is recorded as not adopted.
                    if (isTypeOrTypeFragment(artifactUrn)) {
                        isAdopted = ArtifactUtils.isAdopted(artifactLocator.getArtifact(artifactUrn));
                    }
                    artifactBundle.setRepeatingBoolean(ADOPTED_ARTIFACT, i, isAdopted);
                }
                // if previously there are more values present then truncate repeating attribute values
                artifactBundle.truncate(ADOPTED_ARTIFACT, artifactBundle.getValueCount(ARTIFACT_URN));
                artifactBundle.save();
            }

            // After a commit the transaction is no longer active, so the finally block skips the
            // abort. An exception before this point leaves it active, and it is aborted.
            if (isTransactionStarted) {
                session.commitTrans();
            }
        } finally {
            if ((isTransactionStarted) && (session.isTransactionActive())) {
                session.abortTrans();
            }
        }
    }

    /**
     * Compares the category taken from the URN with four fixed ids; any other category, null
     * included, gives false.
     */
    private static boolean isTypeOrTypeFragment(String artifactUrn) {
        String categoryId = UrnUtils.getCategoryId(artifactUrn);
        return "com.emc.xcp.artifact.bo".equals(categoryId) ||
                "com.emc.xcp.artifact.doc".equals(categoryId) ||
                "com.emc.xcp.artifact.folder".equals(categoryId) ||
                "com.emc.xcp.artifact.aspect".equals(categoryId);
    }

    /**
     * Each installedobjectid value is a comma-separated list, so "a,b" becomes two DfId entries
     * under that URN. The loop runs to the URN count, and an existing key is replaced, not merged.
     */
    private static void populateURNToIDMap(IDfSysObject artifactBundle, Map<String, List<IDfId>> urnToObjectIdMap)
            throws DfException {
        for (int i = 0; i < artifactBundle.getValueCount(ARTIFACT_URN); i++) {
            String objectIds = artifactBundle.getRepeatingString(INSTALLED_OBJECTID, i);
            String[] objectIdStrTokens = objectIds.split(",");
            List<IDfId> ids = new ArrayList<IDfId>();
            for (String id : objectIdStrTokens) {
                ids.add(new DfId(id));
            }
            urnToObjectIdMap.put(artifactBundle.getRepeatingString(ARTIFACT_URN, i), ids);
        }
    }

    private static boolean isXcpArtifactBundleTypeExists(IDfSession session) throws DfException {
        IDfType dfTypeObject = (IDfType) session.getObjectByQualification("dm_type where name='" +
                DfUtil.escapeQuotedString(XCP_ARTIFACT_BUNDLE_TYPE_NAME) + "'");
        return (dfTypeObject != null);
    }

    // Get the DFC object reference for application bundle instance in repository with given namespace
    private static IDfPersistentObject getApplicationBundleObjectByNamespace(
            IDfSession session, String namespace) throws DfException {

        // Fetch successfully installed bundle object with given namespace
        IDfPersistentObject bundleObj = session.getObjectByQualification(
                "xcp_artifact_bundle where namespace = '" + DfUtil.escapeQuotedString(namespace)
                        + "' and bundleinstallstatus=1");
        // Only bundles with bundleinstallstatus 1 match. When none does, the caller gets a
        // DfException naming the namespace.
        if (bundleObj == null) {
            throw new DfException("No successfully installed artifact bundle object found " +
                    "for namespace " + namespace + ". Please redeploy your application");
        }
        return bundleObj;
    }

    /**
     * Get the IArtifactLocator instance from system object containing archive file in content.
     */
    private static IArtifactLocator getArtifactLocator(IDfSysObject mainBundle, List<IDfSysObject> bundles)
            throws Exception {
        List<InputStream> dependentBundleStreams = new ArrayList<InputStream>();
        // Page 0 of each bundle is read as its stream. A missing stream on the main bundle or on
        // any dependent bundle aborts the whole build.
        InputStream mainBundleStream = ((ISysObjectInternal) mainBundle).getStream(null, 0, null, false);
        if (mainBundleStream == null) {
            throw new Exception("Application object doesn't have content set");
        }
        for (IDfSysObject bundle : bundles) {
            InputStream dependentBundleStream = ((ISysObjectInternal) bundle).getStream(null, 0, null, false);
            if (dependentBundleStream == null) {
                throw new Exception("Application object doesn't have content set");
            }
            dependentBundleStreams.add(dependentBundleStream);
        }

        ByteArrayInputStream configStream = null;
        // A second content page, read in jar format, is the optional configuration stream. A
        // one-page bundle passes null.
        if (mainBundle.getPageCount() > 1) {
            configStream = mainBundle.getContentEx("jar", 1);
        }

        // Deserialize ArtifactLocator from stream
        // dependentBundleStreams will never be null here
        return ArtifactManagerServiceManager.getInstance().getArtifactManagerService().createArtifactLocator(
                mainBundleStream, dependentBundleStreams.toArray(new InputStream[dependentBundleStreams.size()]),
                configStream);
    }

    /**
     * Returns the namespace of the first bundle whose repeating installedobjectid has a value
     * equal to the given id, or null when none matches. A query failure is logged at debug level
     * and rethrown unchecked. The collection is closed in every case.
     */
    public static String getApplicationNamespaceByInstalledObjectID(IDfSession session, String installedObjectID)
            throws DfException {
        String namespace = null;
        IDfQuery query = new DfQuery();
        query.setDQL("select namespace from " + XCP_ARTIFACT_BUNDLE_TYPE_NAME +
                " where any " + INSTALLED_OBJECTID + " in ('" + DfUtil.escapeQuotedString(installedObjectID) + "')");
        IDfCollection col = null;
        try {
            col = query.execute(session, IDfQuery.DF_READ_QUERY);
            if (col.next()) {
                namespace = col.getTypedObject().getString("namespace");
            }
        } catch (DfException e) {
            DfLogger.debug(Utils.class, "Query: select namespace from " + XCP_ARTIFACT_BUNDLE_TYPE_NAME +
                    " where any " + INSTALLED_OBJECTID + " in (''{0}'')", new String[]{installedObjectID}, e);
            throw new RuntimeException("Error occured while executing query", e);
        } finally {
            if (col != null) {
                col.close();
            }
        }
        return namespace;
    }

    /**
     * A model URN must split on colons into exactly four parts; for a:b:c:d the namespace is b.
     * Any other count throws, including "a:b:c:", where split drops the trailing empty part.
     */
    public static String getNamespaceFromModelURN(String modelURN) {
        String[] tokens = modelURN.split(":");
        if (tokens.length == 4) {
            return tokens[1];
        } else {
            throw new RuntimeException("Invalid model URN '" + modelURN + "'");
        }
    }

    /**
     * Takes the fourth part, then its last slash segment, then the text before the first dot:
     * a:b:c:dir/model.xml gives model.
     */
    public static String getModelNameFromModelURN(String modelURN) {
        String[] tokens = modelURN.split(":");
        if (tokens.length == 4) {
            String[] tokens1 = tokens[3].split("/");
            return tokens1[tokens1.length - 1].split("\\.")[0];
        } else {
            throw new RuntimeException("Invalid model URN '" + modelURN + "'");
        }
    }

    public static boolean isURN(String urnString) {
        String[] tokens = urnString.split(":");
        if (tokens.length == 4) {
            return true;
        }
        return false;
    }

    // Use simple DFS to resolve dependencies and collect all dependent bundles
    private static class DependentArtifactBundle {
        /**
         * visitedNodes is keyed by object id. The starting bundle lands in
         * dependentArtifactBundles only if some reachable bundle lists it.
         */
        private Set<IDfId> visitedNodes = new HashSet<IDfId>();
        private Set<IDfSysObject> dependentArtifactBundles = new HashSet<IDfSysObject>();

        private DependentArtifactBundle(IDfSession session, IDfSysObject primaryBundle) throws DfException {
            dfs(session, primaryBundle);
        }

        private void dfs(IDfSession session, IDfSysObject primaryBundle) throws DfException {
            if (!visitedNodes.contains(primaryBundle.getObjectId())) {
                List<IDfSysObject> dependentBundles = getDependentBundles(session, primaryBundle);
                dependentArtifactBundles.addAll(dependentBundles);
                // Marking this bundle visited before descending stops a reference cycle from
                // recursing forever.
                visitedNodes.add(primaryBundle.getObjectId());
                for (IDfSysObject depBundle : dependentBundles) {
                    dfs(session, depBundle);
                }
            }
        }

        private List<IDfSysObject> getDependentBundles(IDfSession session, IDfSysObject primaryBundle)
                throws DfException {
            List<IDfSysObject> dependentBundles = new ArrayList<IDfSysObject>();
            // Each value of the repeating bundlelibrary id is fetched as its own object. An empty
            // attribute yields an empty list.
            for (int i = 0; i < primaryBundle.getValueCount(DEPENDENT_BUNDLE_ATTR_NAME); i++) {
                dependentBundles.add((IDfSysObject) session.getObject(
                        primaryBundle.getRepeatingId(DEPENDENT_BUNDLE_ATTR_NAME, i)));
            }
            return dependentBundles;
        }

        private IDfSysObject[] getDependentArtifactBundles() {
            return dependentArtifactBundles.toArray(new IDfSysObject[dependentArtifactBundles.size()]);
        }
    }

}
