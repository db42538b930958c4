// Stand-in for the stateless process engine: the data a stateless process runs on (packages, process variables, attachments).
package com.seldevia.bpm.engine;

import java.util.List;
import java.util.Map;

import com.seldevia.fc.common.IDfId;

public class ProcessData {
    private final Map<String, IDfId> packageNameToObjIdMap;
    private final Map<String, Object> processVarNameToValueMap;
    private final List<IDfId> attachmentIds;

    public ProcessData(Map<String, IDfId> packageNameToObjIdMap, Map<String, Object> processVarNameToValueMap, List<IDfId> attachmentIds) {
        this.packageNameToObjIdMap = packageNameToObjIdMap;
        this.processVarNameToValueMap = processVarNameToValueMap;
        this.attachmentIds = attachmentIds;
    }

    public Map<String, IDfId> getPackageNameToObjIdMap() {
        return packageNameToObjIdMap;
    }

    public Map<String, Object> getProcessVarNameToValueMap() {
        return processVarNameToValueMap;
    }

    public List<IDfId> getAttachmentIds() {
        return attachmentIds;
    }
}
