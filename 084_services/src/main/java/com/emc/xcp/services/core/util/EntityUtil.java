package com.emc.xcp.services.core.util;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public class EntityUtil {

    private static int ID_ANNOTATION = 0;

    public static void insertAnnotation(IDfSession session, String object, int index, String type, String value) throws DfException {

        // Both rows share the current ID_ANNOTATION value; it is bumped only after both inserts
        // succeed, so a failure in either insert reuses the same id on the next call.
        String dql = String.format("INSERT INTO %s (%s,%s,%s) VALUES (%s,'%s','%s')", "dm_dbo.dm_annotation",
                "ann_id", "ann_type", "ann_value", ID_ANNOTATION, escape(type), escape(value));
        IDfQuery query = new DfQuery(dql);
        IDfCollection collection = query.execute(session, 3);
        collection.close();

        dql = String.format("INSERT INTO %s (%s,%s,%s,%s,%s) VALUES ('%s','%s',%s,%s,%s)", "dm_dbo.dm_object_annotations",
                "ann_object_id", "ann_chronicle_id", "ann_index", "ann_confidence", "ann_id", escape(object), escape(object),
                index, 10, ID_ANNOTATION);
        query = new DfQuery(dql);
        collection = query.execute(session, 3);
        collection.close();

        // Static counter starting at zero per JVM, not synchronized, so concurrent callers can
        // read the same id before it is incremented.
        ID_ANNOTATION++;
    }

    /**
     * Deletes every row from both annotation tables; the session is always released, even if a
     * delete throws.
     */
    public static void cleanAnnotationTables(IDfSessionManager sessionManager, String repository) throws DfException {
        IDfSession dfSession = sessionManager.getSession(repository);
        try {
            IDfQuery query1 = new DfQuery("DELETE FROM dm_dbo.dm_annotation");
            IDfQuery query2 = new DfQuery("DELETE FROM dm_dbo.dm_object_annotations");
            query1.execute(dfSession, 3);
            query2.execute(dfSession, 3);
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
