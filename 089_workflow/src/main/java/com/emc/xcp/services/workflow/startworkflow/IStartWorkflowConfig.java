package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.IPerformerAssignment;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * Settings gathered before a workflow starts: the process and its start activities, performer
 * assignments, attachments, workflow name, supervisor and process data.
 */
public interface IStartWorkflowConfig {

    /**
     * Determine whether any of the required package requires performers.
     */
    boolean isPerformerAssignmentRequired() throws DfException;

    IDfEnumeration getRequiredPerformerAssignments() throws DfException;

    /**
     * Looks up a single assignment by activity name.
     */
    IPerformerAssignment getPerformerAssignmentByActivityName( String sActivity) throws DfException;

    IDfList getAttachments() throws DfException;

    IDfList getAttachments(int type) throws DfException;

    /**
     * Looks up one attachment by its operation name rather than by index.
     */
    IWorkflowTaskAttachment getAttachment( String operation) throws DfException;

    IDfId getProcessId() throws DfException;

    IDfList getStartActivityIds() throws DfException;


    /**
     * Returns the names of the start activities.
     *
     * @return A list of the names of the start activities.
     */
    IDfList getStartActivityNames() throws DfException;

    void setWorkflowName( String sWfName) throws DfException;

    /**
     * Returns the name of the workflow.
     *
     * @return The name of the workflow
     */
    String getWorkflowName() throws DfException;

    void setSupervisor( String sName) throws DfException;


    /**
     * Returns the name of the supervisor.
     *
     * @return The name of the supervisor
     */
    String getSupervisor() throws DfException;

    String getDocbase() throws DfException;

    int getWorkflowAttachmentCount() throws DfException;

    /**
     * The workflow attachment accessors take an index from 0 to getWorkflowAttachmentCount() - 1.
     */
    String getWorkflowAttachmentType(int nAttachIndex) throws DfException;

    IDfId getWorkflowAttachmentId(int nAttachIndex) throws DfException;

    /**
     * Adding takes a type name with the id; removing needs only the id.
     */
    void addWorkflowAttachment( String sTypeName, IDfId attachId) throws DfException;

    /**
     * This method is to remove one workflow attachment from
     * the list of workflow attachments.
     * <p>
     * Please note deletion of workflow attachment does not
     * delete the attachment repository object from Documentum
     * object store.
     *
     * @param attachId The object id of the workflow attachment
     *                 which needs to be removed.
     * @throws DfException
     */
    void removeWorkflowAttachment( IDfId attachId) throws DfException;

    /**
     * Gets the stored XML document for a process.
     *
     * @return The stored XML document for this process
     */
    Document getProcessXMLdata();


    /**
     * The process XML and the variable map accessors are the only members that do not declare
     * DfException.
     */
    void setProcessXMLdata(Document document);

    Map<String, Object> getProcessVariableMap();

    void setProcessVariableMap( Map<String, Object> processVariableMap);

}

// end IStartWorkflowConfig
