/*
 * Returns a folder's repository path as a plain string body. It runs a read query on dm_folder for
 * the given r_object_id, using a session from the injected provider. It reads r_folder_path from
 * the first row only and trims it. The collection is closed and the session released in a finally
 * block. Session failures become E_CONTENT_SESSION_FAILED, and query failures become
 * E_ECM_RETRIEVE_FOLDER_PATH_FAILED with the id as argument.
 */
package com.emc.xcp.services.content.rs;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.rs.AbstractController;

import javax.inject.Inject;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class FolderPathController extends AbstractController {

    @Inject
    private SessionManagerProvider sessionMgrProvider;

    private static final Logger LOGGER = Logger.getLogger(FolderPathController.class);

    @RequestMapping(value = "application/folderpath/{id}", method = RequestMethod.GET)
    @ResponseBody
    public String getFolderPath(@PathVariable("id") String id) {
        String folderPath = null;

        // escapeSql doubles single quotes, so an id such as a'b becomes a''b and stays inside the
        // quoted literal.
        String queryStr = "select distinct r_object_id, r_folder_path"
                + " from dm_folder where r_object_id = '" + StringEscapeUtils.escapeSql(id) + "'";

        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        IDfSession dfSession = null;
        try {
            // The session is opened in its own try, because on failure there is no session to
            // release and the finally below is never reached.
            dfSession = dfSessionManager.getSession(sessionMgrProvider.getRepository());
        } catch (Exception e) {
            throw exceptionUtil.buildException("E_CONTENT_SESSION_FAILED", new String[0], e);
        }

        DfQuery query = new DfQuery(queryStr);
        IDfCollection collection = null;
        try {
            collection = query.execute(dfSession, IDfQuery.DF_READ_QUERY);
            if (collection != null) {
                // Only the first row is read, and any further rows are ignored.
                if ((collection.next())) {
                    folderPath = collection.getString("r_folder_path");
                }
            }
        } catch (DfException e) {
            throw exceptionUtil.buildException("E_ECM_RETRIEVE_FOLDER_PATH_FAILED", new String[] { id }, e);
        } finally {
            // A close failure is logged at info level and not rethrown, so it cannot replace the
            // result or the original exception.
            if (collection != null) {
                try {
                    collection.close();
                } catch (DfException e) {
                    LOGGER.info("Failed to close the collection", e);
                }
            }
            if (dfSession != null) {
                dfSessionManager.release(dfSession);
            }
        }
        // An unknown id, or a first row without a folder path, leaves folderPath null and null is returned.
        return folderPath == null ? null : folderPath.trim();

    }
}
