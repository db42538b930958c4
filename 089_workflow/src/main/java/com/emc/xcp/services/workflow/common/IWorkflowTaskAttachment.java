package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;

/**
 * <p>
 * Represents a workflow task attachment.
 * </p>
 */
public interface IWorkflowTaskAttachment
{
    /**
     * Indicates that the task attachments contain all necessary attachments.
     */
    public static final int DF_WF_ATTACHMENT_FULL = 1;

    /**
     * Indicates that additional attachments have been added.
     */
    public static final int DF_WF_ATTACHMENT_ADDED = 2;

    /**
     * Indicates that the list of task attachments is empty.
     */
    public static final int DF_WF_ATTACHMENT_EMPTY = 4;

// NOTES
    public int getNoteCount() throws DfException;

    /**
     * Every note accessor takes a zero-based index below getNoteCount().
     */
    public IDfTime getNoteCreationDate(int index) throws DfException;

    public int getNoteFlag(int index) throws DfException;

    public IDfId getNoteId(int index) throws DfException;

    public boolean getNotePersistence(int index) throws DfException;

    public String getNoteText(int index) throws DfException;

    public String getNoteWriter(int index) throws DfException;

    public void removeNote(int index) throws DfException;

    /**
     * True for a note added in this session and not yet saved.
     */
    public boolean isNoteNew(int index) throws DfException;
    /**
     * Returns the index of the new note.
     */
    public int addNote(String text, boolean persistent) throws DfException;

// ATTACHED OBJECT Helpers..
    /**
     * Get the status of attachments on the Task object.
     *
     * @return Returns one of the following values:
     *
     * <ul>
     * <li>{@link #DF_WF_ATTACHMENT_FULL}</li>
     *
     * <li>{@link #DF_WF_ATTACHMENT_EMPTY}</li>
     *
     * <li>{@link #DF_WF_ATTACHMENT_ADDED}</li>
     * </ul>

     */
    public int getStatus() throws DfException;

    /**
     * Returns a live collection that the caller must close.
     */
    public IDfCollection getDocuments(IDfSessionManager sMgr, String sDocbase) throws DfException;
    /**
     * Same documents as getDocuments, returned as a list instead of an open collection.
     */
    public IDfList getDocumentsEx(IDfSession session, String sessionDocbase) throws DfException;
    /**
     * The index i runs from zero to getDocumentCount() minus one.
     */
    public IDfTypedObject getDocument( IDfSession session, String sessionDocbase, int i ) throws DfException;

    public int getDocumentCount() throws DfException;
    /**
     * Index range matches getDocumentCount().
     */
    public IDfId getDocumentId(int index) throws DfException;

    /**
     * Remove attachments.
     */
    public void removeDocuments() throws DfException;

    /**
     * Add attachments.
     */
    public void addDocuments(IDfList documentIds) throws DfException;

// DESCRIPTOR..

    /**
     * Return the package name of this Descriptor
     */
    public String getPackageName() throws DfException;

    /**
     * Indicate if this attachment is optional
     */
    public boolean isOptional() throws DfException;
    /**
     * Controls whether the attachment is shown to the performer.
     */
    public boolean isVisible() throws DfException;

    /**
     * Object type that attached documents must have.
     */
    public String getRequiredType() throws DfException;

    /** Value of the <b>operation</b> attribute on the attachment object. */
    public String getOperation() throws DfException;

// LABELS / LABEL
    public IDfList getRequiredLabel() throws DfException;

// SKILL LEVEL
    /**
     * Set task "skill level" if implemented.
     */
    public void setSkillLevel(int level) throws DfException;
    /**
     * Reads the level set through setSkillLevel.
     */
    public int getSkillLevel() throws DfException;
}
