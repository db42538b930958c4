package com.seldevia.bpm.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Audit checks look for dmi_registry rows on the dm_all_workflow event; a single matching row is
 * enough to count as audited.
 */
public class AuditUtil {

    /**
     * Return whether audit policy on workflow/process has been defined.
     * 
     * @param session interface to a Documentum session
     * @param processId ID of a process
     * @return true is audit of workflow/process is on, false otherwise
     */
    public static final boolean isProcessAudited(IDfSession session, IDfId processId) throws DfException
    {
        // Object-level registration is checked first; the dm_process type registration is only
        // queried when the object one is absent.
        return (isProcessObjectAudited(session, processId) || isProcessTypeAudited(session));
    }

    /**
     * Return whether audit policy on the process object has been defined.
     * 
     * @param session interface to a Documentum session
     * @param processId ID of a process
     * @return true is audit of the process is on, false otherwise
     * @throws DfException
     */
    private static final boolean isProcessObjectAudited(IDfSession session, IDfId processId) throws DfException
    {
        // A null or null-valued id cannot have a registration, so no query is run and the answer
        // is false.
        if(processId != null && !processId.isNull())
        {
            boolean is_audit = false;
            String queryStr = "select r_object_id from dmi_registry ";
            queryStr += "where registered_id = '" + processId.getId().toString() + "' ";
            queryStr += "and event = '" + ALL_WORKFLOW_EVENT_NAME +"'";
    
            IDfQuery query = new DfQuery(queryStr);
            IDfCollection coll = null;
            try {
                coll = query.execute(session, IDfQuery.DF_QUERY);
                // Only existence matters, so the first row decides and the rest are never read.
                is_audit = coll.next();
            } finally {
                if(coll != null) {
                    coll.close();
                }
            }
            return is_audit;
        }
        
        return false;
    }

    /**
     * Return whether audit policy on workflows has been defined on dm_process type.
     * 
     * @param session interface to a Documentum session
     * @return true if audit is on for dm_process
     * @throws DfException
     */
    private static final boolean isProcessTypeAudited(IDfSession session) throws DfException
    {
        boolean is_audit = false;
        String queryStr = "select r_object_id from dmi_registry ";
        // The subquery resolves the dm_process type's own object id, so this matches a
        // registration on the type rather than on any single process.
        queryStr += "where event = '" + ALL_WORKFLOW_EVENT_NAME +"' and registered_id = ";
        queryStr += "(select r_object_id from dm_type ";
        queryStr += "where name='dm_process')";
        
        IDfQuery query = new DfQuery(queryStr);
        IDfCollection coll = null;
        try {
            coll = query.execute(session, IDfQuery.DF_QUERY);
            is_audit = coll.next();
        } finally {
            if(coll != null) {
                coll.close();
            }
        }
        return is_audit;
    }
    
    private static String ALL_WORKFLOW_EVENT_NAME = "dm_all_workflow";
}
