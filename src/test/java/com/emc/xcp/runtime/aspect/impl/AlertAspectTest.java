/*
 * Checks that saving an alert runs the actions mapped to its type. Each test first puts three
 * things in the repository: an aspect object whose primary class is AlertAspect, an alert type
 * that has that aspect as its default aspect, and the mapping type. It then saves a dm_process and
 * maps an alert action to that process by system name. The alert's first save is expected to start
 * one workflow for each process it can reach, mark the alert as triggered and record the actions
 * that failed. A second save must start nothing more. Both tests end by destroying the aspect
 * object.
 */
package com.emc.xcp.runtime.aspect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;

import org.junit.Test;

/** An alert of a type whose default aspect is the alert aspect, saved through the repository: its mapped action runs. */
public class AlertAspectTest {

    /**
     * Runs a DQL statement whose result rows are never read, such as create, alter or drop type,
     * and closes the returned collection straight away.
     */
    private static void dql(IDfSession session, String statement) throws Exception {
        DfQuery query = new DfQuery();
        query.setDQL(statement);
        query.execute(session, IDfQuery.DF_QUERY).close();
    }

    /**
     * Counts the workflows of one process that are in runtime state 1. A count(*) query always
     * yields a single row, so next() is called once without being checked. After the first save of
     * an alert with one mapped process, the expected result is 1.
     */
    private static int workflows(IDfSession session, String processId) throws Exception {
        DfQuery query = new DfQuery();
        query.setDQL("select count(*) as n from dm_workflow where process_id = '" + processId + "' and r_runtime_state = 1");
        IDfCollection rows = query.execute(session, IDfQuery.DF_READ_QUERY);
        rows.next();
        int n = rows.getInt("n");
        rows.close();
        return n;
    }

    /**
     * Defines the type that processAction saves mappings in. Only the four single-valued columns
     * are filled; the two repeating columns stay empty. The type must exist before any mapping is
     * saved.
     */
    private static final String MAPPING_TYPE = "create type \"dmc_xcp_alert_mapping\" (alert_object_type_name string(64), "
            + "alert_action_name string(64), alert_action_type string(32), alert_action_target string(64), "
            + "alert_action_target_attrs string(64) repeating, alert_attrs string(255) repeating) with supertype dm_sysobject";

    /** The alert aspect module under the given name, and an alert type that has it as its default aspect. */
    private static IDfSysObject alertType(IDfSession session, String aspectName, String typeName) throws Exception {
        // The aspect object is saved before the alter statement names it as a default aspect. The
        // aspect object is returned so the caller can destroy it when the test ends.
        IDfSysObject aspect = (IDfSysObject) session.newObject("dmc_aspect_type");
        aspect.setObjectName(aspectName);
        aspect.setString("primary_class", AlertAspect.class.getName());
        aspect.save();
        dql(session, "create type \"" + typeName + "\" (is_alert_action_triggered boolean, alert_failed_actions string(64) repeating)"
                + " with supertype dm_sysobject");
        dql(session, "alter type \"" + typeName + "\" add default aspects " + aspectName);
        return aspect;
    }

    /**
     * A mapping finds its process through the system_name set here, not through object_name.
     */
    private static IDfPersistentObject process(IDfSession session, String name, String systemName) throws Exception {
        IDfPersistentObject process = session.newObject("dm_process");
        process.setString("object_name", name);
        process.setString("system_name", systemName);
        process.save();
        return process;
    }

    /**
     * Maps one named action of an alert type to a process, and sets the action type to "process".
     * The returned mapping lets the caller destroy it.
     */
    private static IDfPersistentObject processAction(IDfSession session, String alertType, String action, String process) throws Exception {
        IDfPersistentObject mapping = session.newObject("dmc_xcp_alert_mapping");
        mapping.setString("alert_object_type_name", alertType);
        mapping.setString("alert_action_name", action);
        mapping.setString("alert_action_type", "process");
        mapping.setString("alert_action_target", process);
        mapping.save();
        return mapping;
    }

    @Test
    public void savingAnAlertStartsTheWorkflowOfItsActionOnce() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        // The alert aspect module and the mapping type, as the server's own installation puts them in the repository.
        IDfSysObject aspect = alertType(session, "hv_alert_aspect", "hv_overdue_alert");
        dql(session, MAPPING_TYPE);

        IDfPersistentObject process = process(session, "Escalate", "hv_escalate");
        processAction(session, "hv_overdue_alert", "escalate", "hv_escalate");

        IDfSysObject alert = (IDfSysObject) session.newObject("hv_overdue_alert");
        // The new object is already an instance of AlertAspect before its first save, which shows
        // the default aspect is attached.
        assertTrue(alert instanceof AlertAspect);
        alert.setObjectName("loan overdue");
        alert.save();
        String processId = process.getObjectId().getId();
        // One mapped process gives exactly one workflow for this process.
        assertEquals(1, workflows(session, processId));
        alert = (IDfSysObject) session.getObject(alert.getObjectId());
        assertTrue(alert.getBoolean(AlertAspect.IS_ACTION_TRIGGERED));
        assertEquals(0, alert.getValueCount(AlertAspect.FAILED_ACTION));
        // A triggered alert starts nothing more when saved again.
        alert.setString("title", "still overdue");
        alert.save();
        assertEquals(1, workflows(session, processId));
        aspect.destroy();
    }

    @Test
    public void anActionWithNoProcessIsRecordedAsFailedAndTheOtherActionsStartOnce() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        // A null type is taken to mean the mapping type is missing. The first test always creates
        // it, and this test creates and later drops it only when it is missing, so its create
        // statement never meets a type left behind by the other test.
        boolean ownMappingType = session.getType("dmc_xcp_alert_mapping") == null;
        IDfSysObject aspect = alertType(session, "hv_lapse_alert_aspect", "hv_lapsed_alert");
        if (ownMappingType) {
            dql(session, MAPPING_TYPE);
        }

        IDfPersistentObject process = process(session, "Remind", "hv_remind");
        // No process has the system name hv_archive, so this action is expected to fail. The
        // mapping saved after it is still expected to start its workflow.
        IDfPersistentObject archive = processAction(session, "hv_lapsed_alert", "archive", "hv_archive");
        IDfPersistentObject mapping = processAction(session, "hv_lapsed_alert", "remind", "hv_remind");
        try {
            // The first action names a process that is not in the repository.
            IDfSysObject alert = (IDfSysObject) session.newObject("hv_lapsed_alert");
            alert.setObjectName("policy lapsed");
            alert.save();
            String processId = process.getObjectId().getId();
            assertEquals(1, workflows(session, processId));
            alert = (IDfSysObject) session.getObject(alert.getObjectId());
            assertTrue(alert.getBoolean(AlertAspect.IS_ACTION_TRIGGERED));
            // The failed action is recorded by its action name, and the action that worked is not
            // listed.
            assertEquals(1, alert.getValueCount(AlertAspect.FAILED_ACTION));
            assertEquals("archive", alert.getRepeatingString(AlertAspect.FAILED_ACTION, 0));
            alert.setString("title", "still lapsed");
            alert.save();
            assertEquals(1, workflows(session, processId));
        } finally {
            // The mappings and the aspect object are removed even when an assertion fails. The
            // dm_process object and the alert type stay in the repository.
            archive.destroy();
            mapping.destroy();
            if (ownMappingType) {
                dql(session, "drop type \"dmc_xcp_alert_mapping\"");
            }
            aspect.destroy();
        }
    }
}
