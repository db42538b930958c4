/*
 * Repository helpers shared by the docset installer classes: the CI folder paths, creation of a
 * folder path one level at a time, and lookups of docsets and docset runs by DQL qualification.
 * The lookups build the qualification from the given name with its single quotes doubled and
 * return whatever the session finds.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.ci.IDocset;
import com.seldevia.ci.IDocsetRun;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.StringTokenizer;

class RepositoryUtils {
	
    /**
     * Base path under which the runs, document sets and configuration folders below are placed.
     */
    private static final String CIS_APPLICATION_PATH = "/System/Applications/CI";
    public static final String CIS_DOCSET_RUNS_PATH = CIS_APPLICATION_PATH + "/Runs";
    public static final String CIS_DOCUMENT_SETS_PATH = CIS_APPLICATION_PATH + "/DocumentSets";
    public static final String CIS_DOCSET_CONFIGURATION_PATH = CIS_APPLICATION_PATH + "/DocsetConfiguration";
    
	/**
	 * Example for "/System/Applications/CI/Runs": if /System is missing it is created as a
	 * cabinet, and Applications, CI and Runs are each created as folders linked to the path built
	 * so far. Levels that already exist are reused. StringTokenizer skips empty tokens, so
	 * repeated slashes have no effect.
	 */
	static void createFolder(IDfSession oSession, String strFolder) throws DfException {
        StringTokenizer oTokenizer = new StringTokenizer(strFolder, "/");
        StringBuilder strPath = new StringBuilder();
        int iDepth = 0;
        while (oTokenizer.hasMoreTokens()) {
            String strName = oTokenizer.nextToken();
            IDfFolder oFolder = oSession.getFolderByPath(strPath.toString() + '/' + strName);
            if (oFolder == null) {
                // Only the first level becomes a cabinet, because it has no parent folder to link
                // to.
                boolean fIsCabinet = (iDepth == 0);
                oFolder = (IDfFolder) oSession.newObject(fIsCabinet ? "dm_cabinet" : "dm_folder");
                oFolder.setObjectName(strName);
                if (!fIsCabinet) {
                    oFolder.link(strPath.toString());
                }
                oFolder.save();
            }
            // The path grows only after the check, so the next level is looked up and linked under
            // this one.
            strPath.append('/');
            strPath.append(strName);

            iDepth++;
        }
    }
    
    static IDfId getDocsetId(String docsetName, IDfSession session) throws DfException {
    	return session.getIdByQualification("dm_docset where object_name ='" + escapeQuotes(docsetName) + "'");
    }
    
	static IDocset getDocset(String docsetName, IDfSession session) throws DfException {
		return (IDocset) session.getObjectByQualification( "dm_docset where object_name ='" + escapeQuotes(docsetName) + "'");
	}
	
	/**
	 * Matches a run by object_name, which the cleanup in DocsetDeployer relies on. The overload
	 * below matches by docset_id instead.
	 */
	static IDocsetRun getDocsetRun(String docsetName, IDfSession session) throws DfException {
		return (IDocsetRun) session.getObjectByQualification( "dm_docset_run where object_name ='" + escapeQuotes(docsetName) + "'");
	}

	/**
	 * Finds the run that belongs to a specific docset through its object id, whatever the run's
	 * name.
	 */
	static IDocsetRun getDocsetRun(IDocset docset, IDfSession session) throws DfException {
		return (IDocsetRun) session.getObjectByQualification( "dm_docset_run where docset_id = '" + docset.getObjectId().getId() + "'");
	}

	// doubles single quotes so the value can be used inside a quoted DQL literal
	private static String escapeQuotes(String value) {
		// Example: a value of it's becomes it''s inside the literal, and a null value is returned
		// unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
