// Stand-in for the repository client API: IDfWorkitem.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;

public interface IDfWorkitem extends IDfPersistentObject {
    void acquire() throws DfException;

    IDfId addPackage(String packageName, String packageType, IDfList componentIds) throws DfException;

    void complete() throws DfException;

    void delegateTask(String userName) throws DfException;

    IDfId getActDefId() throws DfException;

    int getActSeqno() throws DfException;

    IDfActivity getActivity() throws DfException;

    IDfCollection getAttachments() throws DfException;

    IDfTime getCreationDate() throws DfException;

    IDfTime getDueDate() throws DfException;

    IDfPackage getPackage(IDfId id) throws DfException;

    String getPerformerName() throws DfException;

    int getSkillLevel() throws DfException;

    IDfId getWorkflowId() throws DfException;

    void pause() throws DfException;

    void removePackage(String packageName) throws DfException;

    void resume() throws DfException;

    void setPackageSkillLevel(String packageName, int skillLevel) throws DfException;

    void setPriority(int priority) throws DfException;

    IDfId addAttachment(String componentType, IDfId id) throws DfException;

    IDfId addPackageEx(String packageName, String packageType, IDfList componentIds, int skillLevel) throws DfException;

    void completeEx(int i, String s, IDfId id) throws DfException;

    void completeEx2(int i, String s, IDfId id, int i2, double d) throws DfException;

    IDfCollection getAllPackages(String attrNames) throws DfException;

    int getExtendedPerformerCount() throws DfException;

    IDfList getForwardActivities() throws DfException;

    IDfCollection getMissingOutputPackages() throws DfException;

    IDfCollection getPackages(String attrNames) throws DfException;

    int getPriority() throws DfException;

    IDfId getQueueItemId() throws DfException;

    IDfList getRejectActivities() throws DfException;

    boolean isManualTransition() throws DfException;

    boolean isSignOffRequired() throws DfException;

    void removeAttachment(IDfId id) throws DfException;

    void repeat(IDfList list) throws DfException;

    void setOutput(IDfList output) throws DfException;

    int getRuntimeState() throws DfException;

    void setPerformers(String activityName, IDfList performers) throws DfException;

    IDfId getAutoMethodId() throws DfException;

    int getOutputPortCount() throws DfException;

    String getOutputPort(int index) throws DfException;

    IDfId getTargetTaskId() throws DfException;

    int getExecRetriedCount() throws DfException;
}
