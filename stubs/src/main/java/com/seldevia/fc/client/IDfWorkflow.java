// Stand-in for the repository client API: IDfWorkflow.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;

public interface IDfWorkflow extends IDfPersistentObject {
    void abort() throws DfException;

    void addAttachment(String componentType, IDfId id) throws DfException;

    void addPackage(String activityName, String inputPortName, String packageName, String packageType, String noteText, boolean notePersistent, IDfList componentIds) throws DfException;

    void addPackageEx(String activityName, String inputPortName, String packageName, String packageType, String noteText, boolean notePersistent, IDfList componentIds, int i) throws DfException;

    void addPackageToInitiateAct(String packageName, String packageType, IDfList componentIds, String noteText, boolean notePersistent, int i) throws DfException;

    void execute() throws DfException;

    int getActSeqno(int index) throws DfException;

    int getActState(int index) throws DfException;

    int getActivityCount() throws DfException;

    int getCompleteWitem(int index) throws DfException;

    String getCreatorName() throws DfException;

    String getInitiateAct() throws DfException;

    String getLastPerformer(int index) throws DfException;

    int getPackageSkillLevel(String packageName) throws DfException;

    IDfList getPerformers(String activityName) throws DfException;

    IDfId getProcessId() throws DfException;

    IDfTime getStartDate() throws DfException;

    String getSupervisorName() throws DfException;

    void halt(int actSeqno) throws DfException;

    void haltAll() throws DfException;

    void haltEx(int actSeqno, int i2) throws DfException;

    void resumeAll() throws DfException;

    void setInitiateAct(String initiateAct) throws DfException;

    void setInstructions(int index, String instructions) throws DfException;

    void resume(int actSeqno) throws DfException;

    int getNextSeqno() throws DfException;

    int getPerformerFlag(int index) throws DfException;

    int getTotalWitem(int index) throws DfException;

    void restart(int actSeqno) throws DfException;

    void restartEx(int actSeqno, boolean b) throws DfException;

    int getRuntimeState() throws DfException;

    void setPerformers(String activityName, IDfList performers) throws DfException;

    void setSupervisorName(String supervisorName) throws DfException;

    void setObjectName(String objectName) throws DfException;

    String getActName(int index) throws DfException;

    IDfId getActDefId(int index) throws DfException;

    void lock() throws DfException;

    int getTriggerInput(int index) throws DfException;

    int getTriggerRevert(int index) throws DfException;

    int getTriggerThresh(int index) throws DfException;

    String getCorrelationIdentifier() throws DfException;

    void setProcessId(IDfId processId) throws DfException;
}
