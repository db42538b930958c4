// Stand-in for the process engine API: StatelessEngine. Running a process's activities needs the repository server's
// process engine, which is not rebuilt: execute finds the process the URN names (its last ':' part is the process's
// name or id) in the session's repository, fails when there is none, and hands back the packages, variables and
// attachments it was given, as a run without activities leaves them.
package com.seldevia.bpm.engine;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.seldevia.fc.common.IDfId;

public class StatelessEngine {
    private static final StatelessEngine INSTANCE = new StatelessEngine();

    private boolean initialized;

    public ProcessData execute(String processName, IDfSession session, ProcessData processData) throws DfException {
        String name = processName.substring(processName.lastIndexOf(':') + 1).replace("'", "''");
        if (session.getObjectByQualification("dm_process where object_name = '" + name + "' or r_object_id = '" + name + "'") == null) {
            throw new DfException("DM_WORKFLOW_E_PROCESS_NOT_FOUND: no process for " + processName);
        }
        Map<String, IDfId> packages = processData.getPackageNameToObjIdMap();
        Map<String, Object> variables = processData.getProcessVarNameToValueMap();
        List<IDfId> attachments = processData.getAttachmentIds();
        return new ProcessData(packages == null ? new HashMap<String, IDfId>() : new HashMap<String, IDfId>(packages),
            variables == null ? new HashMap<String, Object>() : new HashMap<String, Object>(variables),
            attachments == null ? new ArrayList<IDfId>() : new ArrayList<IDfId>(attachments));
    }

    public static StatelessEngine getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(String s, String[] strings, int i) {
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }
}
