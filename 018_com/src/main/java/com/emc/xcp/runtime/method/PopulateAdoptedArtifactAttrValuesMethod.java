/*
 * Method-server entry point that fills the adopted-artifact attribute on installed application
 * bundles. execute reads the repository name, user and ticket arguments, then opens a session and
 * a transaction. It queries bundles outside the xcp, xcpcomm and xcpui namespaces whose install
 * status is 1, and passes each one to populateAdoptedArtifactAttrValues before committing. A
 * failure while populating one bundle is logged and skipped, while any other exception rolls the
 * whole run back and returns -1.
 */
package com.emc.xcp.runtime.method;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.methodserver.IDfMethod;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.artifact.locator.Utils;

import java.io.PrintWriter;
import java.util.Map;

public class PopulateAdoptedArtifactAttrValuesMethod implements IDfMethod {

    private static final String DOCBASE = "docbase_name";
    private static final String USER = "user";
    private static final String TICKET = "ticket";

    @Override
    public int execute(Map parameters, PrintWriter writer) throws Exception {
        String docbase = getArgument(parameters, DOCBASE);
        String user = getArgument(parameters, USER);
        String ticket = getArgument(parameters, TICKET);

        //Create IDfSessionManager
        IDfSessionManager manager = null;
        IDfSession session = null;
        IDfCollection appCollection = null;

        try {
            manager = DocbaseUtils.createIDfSessionManager(docbase, user, ticket);
            session = manager.getSession(docbase);
            // All bundles are updated in one transaction, and the finally block aborts it if
            // commitTrans was not reached.
            session.beginTrans();

            String query = "select r_object_id,namespace from xcp_artifact_bundle where namespace not in ('xcp', " +
                    "'xcpcomm','xcpui') and bundleinstallstatus=1";
            appCollection = DocbaseUtils.executeQuery(session, query, IDfQuery.READ_QUERY);
            while (appCollection.next()) {
                IDfId appBundleId = appCollection.getId("r_object_id");
                String namespace = appCollection.getString("namespace");
                IDfSysObject artifactBundle = (IDfSysObject) session.getObject(appBundleId);
                populateAdoptedArtifactAttrValues(session, namespace, artifactBundle);
            }
            session.commitTrans();
        } catch (Exception e) {
            //log exception
            DfLogger.error(this, "Populating values for adoptedartifact attribute is failed.", null, e);
            // The finally block still runs before this return, closing the collection and
            // releasing the session.
            return -1;
        } finally {
            closeCollectionQuietly(appCollection);
            if (session != null) {
                // An active transaction here means commitTrans was not reached, so the partial
                // work is undone.
                if (session.isTransactionActive()) {
                    session.abortTrans();
                }
                manager.release(session);
            }
        }
        return 0;
    }

    private void populateAdoptedArtifactAttrValues(final IDfSession session, final String namespace,
                                                   final IDfSysObject artifactBundle) throws DfException {
        // Bundles already marked populated are skipped. This check sits outside the try, so a
        // DfException from it reaches execute and fails the whole run.
        if (!Utils.isAdoptedArtifactAttributeValuesPopulated(artifactBundle)) {
            try {
                IArtifactLocator artifactLocator = RuntimeArtifactLocator.getArtifactLocator(session, namespace);
                Utils.populateAdoptedArtifactAttribute(session, artifactLocator,
                        artifactBundle);
            } catch(Exception ex) {
                //Log exception and don't throw exception or fail the method execution
                DfLogger.warn(this, "Failed to populate values for adoptedartifact attribute for bundle {0} " +
                                "with namespace {1}",
                        new String[] {artifactBundle.getObjectId().getId(), namespace}, null);
                // The warning omits the exception, and the full stack trace is written only at
                // debug level.
                DfLogger.debug(this, "Failed to populate values for adoptedartifact attribute for bundle {0} " +
                                "with namespace {1}",
                        new String[] {artifactBundle.getObjectId().getId(), namespace}, ex);
            }
        }
    }


    /**
     * Close errors are ignored so that cleanup in finally cannot replace the method's own result.
     */
    private void closeCollectionQuietly(IDfCollection appCollection) {
        if (appCollection != null) {
            try {
                appCollection.close();
            } catch (DfException ignore) {
            }
        }
    }

    /**
     * Each parameter value is a String array and its last element is used, so user mapped to [a,
     * b] gives b; an absent name gives null.
     */
    private String getArgument(Map map, String name) {
        assert map != null;
        assert name != null;

        String[] arg = (String[]) map.get(name);
        if (arg != null) {
            return arg[arg.length - 1];
        }
        return null;
    }

}
