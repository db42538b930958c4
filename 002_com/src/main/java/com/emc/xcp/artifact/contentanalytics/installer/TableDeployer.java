package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.logger.ILogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class to clean the CIS table entries of a Document Type if necessary.
 * 
 */
public class TableDeployer {
    /**
     * Prepare the CIS tables for deploying a Document Type. It may clean tables data if needed
     * depending on the deployment data policy.
     * 
     * @param session
     *            - Session for this installation.
     * @param docsetName
     *            - Name of the Document Type whose CIS data must be cleaned up.
     * @param context
     *            - Contains information related to this installation.
     * @throws DfException
     *             If an error occurs while cleaning the tables.
     */
    static void deploy(final IDfSession session, final String docsetName, final IArtifactRepositoryDeploymentContext context) throws DfException {
        ILogger.INSTANCE.info("Deploying Discovered Metadata tables for docset '" +
                              docsetName + "' (" + DeployerUtil.getDeploymentContextDescription(context) + ")");

        // CREATENEW and SKIP leave existing CIS rows untouched; only OVERWRITE and VERSION clean,
        // and any other intent fails fast instead of being silently ignored.
        switch (context.getInstallIntent()) {
        case CREATENEW:
        case SKIP:
            // Don't do anything
            break;
        case OVERWRITE:
        case VERSION:
            cleanTables(session, docsetName, context.getDataPolicy());
            break;
        default:
            throw new IllegalArgumentException("Unsupported installIntent=" + context.getInstallIntent());
        }
    }

    /**
     * Deletion ignores the deployment data policy and always cleans as if CLEAN were requested, so
     * both the annotation and doc status rows are removed.
     */
    static void delete(final IDfSession session, final String docsetName) throws DfException {
        // Always delete in case of project/version deletion.
        cleanTables(session, docsetName, DataPolicy.CLEAN);
    }

    private static void cleanTables(final IDfSession session, final String docsetName, final DataPolicy dataPolicy) throws DfException {
        // Both clean steps are attempted even if the first fails; only the last DfException caught
        // is kept as the cause, so an earlier failure is lost when both fail.
        DfException dfe = null; // Hold exception for later

        // Remove metadata table entries related to the document type
        // CLEAN has priority over all other policies
        if (dataPolicy == DataPolicy.CLEAN) {
            // Annotation rows are removed only under CLEAN, and before the doc status rows,
            // because the document ids used to find annotations are read from dm_docstatus.
            try {
                cleanDocsetEntriesInAnnotationTable(session, docsetName);
            } catch (final DfException e) {
                dfe = e;
            }
        }
        // In addition, MINIMAL removes the doc status for the docset
        if (dataPolicy == DataPolicy.CLEAN || dataPolicy == DataPolicy.MINIMAL) {
            // Runs for CLEAN and MINIMAL; any other policy leaves both tables as they are and
            // nothing is thrown.
            try {
                cleanDocsetEntriesInDocStatusTable(session, docsetName);
            } catch (final DfException e) {
                dfe = e;
            }
        }
        // Raised only after both steps have run, so a failure in one table does not stop the other
        // from being cleaned.
        if (dfe != null) {
            throw new DfException("Error cleaning DiscoveredMetadata table for Document Type " +
                                  docsetName, dfe);
        }
    }

    /**
     * Removes annotation rows for every document recorded in the doc status table of each docset
     * with this name; a name with no matching docset does nothing.
     */
    private static void cleanDocsetEntriesInAnnotationTable(final IDfSession session, final String docsetName) throws DfException {
        ILogger.INSTANCE.debug("Cleaning CIS annotation table for docset '" + docsetName + "'");

        // Held outside the try so the finally can close it; it stays null if the query itself
        // throws.
        IDfCollection docsetIdCollection = null;
        try {
            docsetIdCollection = getDocsetIds(session, docsetName);

            // There should be only one but safer to loop
            while (docsetIdCollection.next()) {
                String docsetId = docsetIdCollection.getString("r_object_id");
                cleanDocsetEntriesInAnnotationTableInternal(session, docsetId);
            }
        } finally {
            if (docsetIdCollection != null) {
                docsetIdCollection.close();
            }
        }
    }

    /**
     * Removes all doc status rows for each docset with this name; a name with no matching docset
     * does nothing.
     */
    private static void cleanDocsetEntriesInDocStatusTable(final IDfSession session, final String docsetName) throws DfException {
        ILogger.INSTANCE.debug("Cleaning CIS doc status table for docset '" + docsetName + "'");
        IDfCollection docsetIdCollection = null;
        try {
            docsetIdCollection = getDocsetIds(session, docsetName);

            // There should be only one but safer to loop
            while (docsetIdCollection.next()) {
                String docsetId = docsetIdCollection.getString("r_object_id");
                cleanDocsetEntriesInDocStatusTableInternal(session, docsetId);
            }
        } finally {
            if (docsetIdCollection != null) {
                docsetIdCollection.close();
            }
        }
    }

    /**
     * Returns an open collection that the caller must close. A null name is formatted as the text
     * null, so it matches only an object named that way.
     */
    private static IDfCollection getDocsetIds(final IDfSession session, final String docsetName) throws DfException {
        // Quotes are doubled so that the name stays a single DQL string literal
        String escapedName = docsetName == null ? null : docsetName.replace("'", "''");
        IDfQuery query = new DfQuery(String.format("SELECT r_object_id FROM dm_docset WHERE object_name='%s'", escapedName));
        IDfCollection docsetIdCollection = query.execute(session, DfQuery.DF_READ_QUERY);
        return docsetIdCollection;

    }

    /**
     * Ids go into a set so a document listed several times in dm_docstatus is deleted and counted
     * once; the read collection is closed before any delete runs.
     */
    private static void cleanDocsetEntriesInAnnotationTableInternal(final IDfSession session, final String docsetId) throws DfException {
        Set<String> docIds = new HashSet<>();
        int nbDocs = 0;
        int nbAnnotations = 0;
        // Get all the documents
        IDfQuery queryDocIds = new DfQuery(String.format("SELECT st_object_id FROM dm_docstatus WHERE st_docset_id='%s'", docsetId));
        IDfCollection docIdCollection = queryDocIds.execute(session, DfQuery.DF_READ_QUERY);
        while (docIdCollection.next()) {
            docIds.add(docIdCollection.getString("st_object_id"));
        }
        docIdCollection.close();

        // One DELETE per document; for 3 documents with 2, 0 and 5 annotations the log reports 3
        // documents and 7 annotations.
        for (String docId : docIds) {
            // Delete rows related to this document
            String dql = String.format("DELETE FROM %s WHERE %s='%s'",
                                       "dm_dbo.dm_object_annotations",
                                       "ann_object_id",
                                       docId);
            IDfQuery clearObject = new DfQuery(dql);
            IDfCollection result = clearObject.execute(session, DfQuery.DF_EXEC_QUERY);
            // There should only be one row: information about how many rows were deleted.
            result.next();
            // Assumes the single result row carries a rows_deleted count, which is added to the
            // running annotation total.
            nbAnnotations += result.getInt("rows_deleted");
            result.close();
            nbDocs++;
        }
        ILogger.INSTANCE.debug("Cleared " +
                               nbDocs + " documents and " + nbAnnotations + " annotations");
    }

    private static void cleanDocsetEntriesInDocStatusTableInternal(final IDfSession session, final String docsetId) throws DfException {
        IDfQuery delete = new DfQuery(String.format("DELETE FROM dm_docstatus WHERE st_docset_id='%s'", docsetId));
        IDfCollection result = delete.execute(session, DfQuery.DF_EXEC_QUERY);
        // Nothing in particular to do with response
        result.close();
    }
}
