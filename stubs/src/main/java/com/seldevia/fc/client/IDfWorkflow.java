// Stand-in for the repository client API: IDfWorkflow.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;

public interface IDfWorkflow extends IDfPersistentObject {
    void abort() throws DfException;

    void addAttachment(String s, IDfId id) throws DfException;

    void addPackage(String s, String s2, String s3, String s4, String s5, boolean b, IDfList list) throws DfException;

    void addPackageEx(String s, String s2, String s3, String s4, String s5, boolean b, IDfList list, int i) throws DfException;

    void addPackageToInitiateAct(String s, String s2, IDfList list, String s3, boolean b, int i) throws DfException;

    void execute() throws DfException;

    int getActSeqno(int index) throws DfException;

    int getActState(int index) throws DfException;

    int getActivityCount() throws DfException;

    int getCompleteWitem(int index) throws DfException;

    String getCreatorName() throws DfException;

    String getInitiateAct() throws DfException;

    String getLastPerformer(int index) throws DfException;

    int getPackageSkillLevel(String s) throws DfException;

    IDfList getPerformers(String s) throws DfException;

    IDfId getProcessId() throws DfException;

    IDfTime getStartDate() throws DfException;

    String getSupervisorName() throws DfException;

    void halt(int i) throws DfException;

    void haltAll() throws DfException;

    void haltEx(int i, int i2) throws DfException;

    void resumeAll() throws DfException;

    void setInitiateAct(String initiateAct) throws DfException;

    void setInstructions(int i, String s) throws DfException;

    void resume(int i) throws DfException;

    int getNextSeqno() throws DfException;

    int getPerformerFlag(int index) throws DfException;

    int getTotalWitem(int index) throws DfException;

    void restart(int i) throws DfException;

    void restartEx(int i, boolean b) throws DfException;

    int getRuntimeState() throws DfException;

    void setPerformers(String s, IDfList list) throws DfException;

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
