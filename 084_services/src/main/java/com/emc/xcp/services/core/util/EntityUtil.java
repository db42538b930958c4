/*
 * Writes annotation rows into two repository tables with DQL and can clear both tables again.
 * insertAnnotation keeps a process-wide id counter, seeded once from the highest stored ann_id,
 * and uses each id for one annotation row plus one object-link row that points back to it.
 * cleanAnnotationTables deletes every row from both tables.
 */
package com.emc.xcp.services.core.util;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public class EntityUtil {

    private static int ID_ANNOTATION = 0;
    private static boolean idLoaded = false;

    /**
     * Synchronized so that the one-time seeding and the post-increment of the shared static
     * counter cannot interleave between threads and give two inserts the same id.
     */
    public static synchronized void insertAnnotation(IDfSession session, String object, int index, String type, String value) throws DfException {

        if (!idLoaded) {
            IDfCollection max = new DfQuery("SELECT MAX(ann_id) AS max_id FROM dm_dbo.dm_annotation")
                    .execute(session, IDfQuery.DF_READ_QUERY);
            try {
                if (max.next()) {
                    // Math.max keeps the counter from moving backwards. For example, a stored
                    // maximum of 41 sets the counter to 42.
                    ID_ANNOTATION = Math.max(ID_ANNOTATION, max.getInt("max_id") + 1);
                }
            } finally {
                max.close();
            }
            idLoaded = true;
        }

        // Both rows share one id, reserved before the inserts so a failed insert never reuses it.
        int id = ID_ANNOTATION++;
        String dql = String.format("INSERT INTO %s (%s,%s,%s) VALUES (%s,'%s','%s')", "dm_dbo.dm_annotation",
                "ann_id", "ann_type", "ann_value", id, escape(type), escape(value));
        IDfQuery query = new DfQuery(dql);
        IDfCollection collection = query.execute(session, IDfQuery.DF_EXEC_QUERY);
        collection.close();

        // The link row stores the object value as both object id and chronicle id, uses a fixed
        // confidence of 10, and refers back through the shared ann_id.
        dql = String.format("INSERT INTO %s (%s,%s,%s,%s,%s) VALUES ('%s','%s',%s,%s,%s)", "dm_dbo.dm_object_annotations",
                "ann_object_id", "ann_chronicle_id", "ann_index", "ann_confidence", "ann_id", escape(object), escape(object),
                index, 10, id);
        query = new DfQuery(dql);
        collection = query.execute(session, IDfQuery.DF_EXEC_QUERY);
        collection.close();
    }

    /**
     * Takes its own session from the manager and releases it in finally, even when a delete fails.
     * The id counter is not reset, so later ids continue from the old value.
     */
    public static void cleanAnnotationTables(IDfSessionManager sessionManager, String repository) throws DfException {
        IDfSession dfSession = sessionManager.getSession(repository);
        try {
            IDfQuery query1 = new DfQuery("DELETE FROM dm_dbo.dm_annotation");
            IDfQuery query2 = new DfQuery("DELETE FROM dm_dbo.dm_object_annotations");
            query1.execute(dfSession, IDfQuery.DF_EXEC_QUERY);
            query2.execute(dfSession, IDfQuery.DF_EXEC_QUERY);
        } finally {
            if (dfSession != null) {
                sessionManager.release(dfSession);
            }

        }
    }

    // Doubles single quotes so the value stays inside its quoted DQL literal
    private static String escape(String text) {
        return text == null ? null : text.replace("'", "''");
    }

}
