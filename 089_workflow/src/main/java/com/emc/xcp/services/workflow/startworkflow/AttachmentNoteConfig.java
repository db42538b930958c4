package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.services.workflow.common.DfcUtil;

import java.io.Serializable;

/**
 * This class helps to abstract information
 * about the single attachment note which is
 * part of the attachment.
 */
public class AttachmentNoteConfig implements Serializable {
    /**
     * This is a serial version UID as required by the
     * Java platform for <code>java.io.Serializable</code>.
     */
    private static final long serialVersionUID = 9001126098362885060L;

    private String m_noteText;
    /**
     * Defaults to true, so a note built with the public constructor is persistent and has null
     * text.
     */
    private boolean m_bPersistent = true;
    /**
     * Transient, so a deserialized note has no stored date and getNoteCreationDate reports the
     * time of the call instead.
     */
    private transient IDfTime m_creationDate;

    /**
     * Constructs a new instance of this class
     * which can be used for serialization purposes.
     */
    public AttachmentNoteConfig() {
    }

    protected AttachmentNoteConfig(String text, boolean bPersistent) {
        m_noteText = text;
        m_bPersistent = bPersistent;
        m_creationDate = DfcUtil.getTime();
    }

    public String getNoteText() {
        return m_noteText;
    }

    public boolean isPersistent() {
        return m_bPersistent;
    }

    public IDfTime getNoteCreationDate() {
        return m_creationDate != null ? m_creationDate : DfcUtil.getTime();
    }

}
 
// end AttachmentNoteConfig
