package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.WfUtil;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Serializable bean for one package of a workflow to start. It holds document ids as strings, at
 * most one note, and the package metadata copied in by StartWorkflowAttachmentImpl.getConfig.
 */
public class StartWorkflowAttachmentConfig implements IWorkflowTaskAttachment, Serializable
{

    /**
     * This is a serial version UID as required by the
     * Java platform for <code>java.io.Serializable</code>.
     */
    private static final long serialVersionUID = -9089179238933777905L;

    /**
     * The query string which is the basis of all queries issued
     * to repository in order to retrieve an optional current version (and only
     * one current version) of the <code>ith</code> document component.
     */
    private final String QUERY_OPTIONAL_CURRENT_COMPONENT =
        "SELECT {0} FROM dm_sysobject " +
        "WHERE i_chronicle_id IN " +
        "(SELECT i_chronicle_id FROM dm_sysobject (ALL) WHERE r_object_id = ''{1}'')";

    /**
     * The query string which is the basis of all queries issued to repository
     * in order to retrieve one specific version of the <code>ith</code> document
     * component, whether this specific version is a current version or not.
     */
    private final String QUERY_VERSION_COMPONENT =
        "SELECT {0} FROM {2} (ALL) WHERE r_object_id = ''{1}''";

    /**
     * The operation which needs to be performed on attachment objects.
     */
    private String m_sOperation;

    /**
     * The name of the user as who the workflow objects is currently
     * held.
     */
    private String m_sCurrentUser;

    /**
     * The name of the package.
     */
    private String m_sPkgName;

    /**
     * The type of the package.
     */
    private String m_sPkgType;

    /**
     * The list of labels from activities dealing with
     * the required package.
     */
    private List m_reqLabels;

    /**
     * The value of the status attribute.
     */
    private int m_iStatus;

    /**
     * The list of components which are part of the attachment.
     */
    private List m_documents = new ArrayList(3);

    /**
     * The list of notes attached to the workflow attachment.
     */
    private List m_notes = new LinkedList();

    /**
     * The name of the docbase.
     */
    private String m_sDocbase;

    /**
     * The optional form template identifier.
     */
    private String m_formTemplateId;

    /**
     * The optional form template name.
     */
    private String m_formTemplateName;

    /**
     * The flag indicates whether the form will be used as
     * a template for creating workflow attachment objects or only
     * for accessing and modifying the properties of the attachment
     * objects. This flag will not take effect unless the
     * form template identifier is specified.
     */
    private boolean m_formForProperties;

    /**
     * The flag which indicate whether every activity associated with the
     * package represent by this config item defines this package as optional.
     */
    private boolean m_pkgFlagOptional;

    /**
     * The flag which indicate whether every activity associated with the
     * package represent by this config item defines this package as visible.
     */
    private boolean m_pkgFlagVisible;

    /**
     * The default skill level for work item creation of this workflow attachment.
     */
    private int m_skillLevel = 0;


    @Override
    public int addNote( String sNote, boolean bPersistent) throws DfException
    {
        // Accepts a note only when none is held yet and the text is non-empty, so the list never
        // holds more than one note. Returns 0 on success and -1 otherwise, including on a second
        // call.
        if (m_notes.size() == 0 && sNote != null && sNote.length() > 0)
        {
            m_notes.add(createAttachmentNoteConfig(sNote,bPersistent));
            return m_notes.size() - 1;
        }

        return -1;
    }

    /**
     * This method needs to be overridden by derived class,
     * if extended version of <code>AttachmentNoteConfig</code>
     * is to be used by applications.
     */
    protected AttachmentNoteConfig createAttachmentNoteConfig(String text, boolean bPersistent)
    {
        return new AttachmentNoteConfig(text, bPersistent);
    }

    @Override
    public void removeNote( int nIndex) throws DfException
    {
        // List.remove throws IndexOutOfBoundsException for an index outside 0 to getNoteCount() -
        // 1.
        m_notes.remove(nIndex);
    }

    @Override
    public boolean isNoteNew( int nIndex) throws DfException
    {
        // Only the index is checked; any valid index reports true.
        if (nIndex < 0 || nIndex > m_notes.size() - 1)
        {
            throw new IndexOutOfBoundsException();
        }

        return true;
    }

    @Override
    public int getNoteCount() throws DfException
    {
        return m_notes.size();
    }

    @Override
    public IDfTime getNoteCreationDate( int nIndex) throws DfException
    {
        return ((AttachmentNoteConfig) m_notes.get(nIndex)).getNoteCreationDate();
    }

    @Override
    public int getNoteFlag( int nIndex) throws DfException
    {
        return getNotePersistence(nIndex) ? 3 : 2;
    }

    @Override
    public IDfId getNoteId( int nIndex) throws DfException
    {
        if (nIndex < 0 || nIndex > m_notes.size() - 1)
        {
            throw new IndexOutOfBoundsException();
        }

        return DfcUtil.getId(null);
    }

    @Override
    public boolean getNotePersistence( int nIndex) throws DfException
    {
        return ((AttachmentNoteConfig) m_notes.get(nIndex)).isPersistent();
    }

    @Override
    public String getNoteText( int nIndex) throws DfException
    {
        return ((AttachmentNoteConfig) m_notes.get(nIndex)).getNoteText();
    }

    @Override
    public String getNoteWriter( int nIndex) throws DfException
    {
        // Once the index is valid, every note reports the current user as its writer.
        if (nIndex < 0 || nIndex > m_notes.size() - 1)
        {
            throw new IndexOutOfBoundsException();
        }

        return m_sCurrentUser;
    }

    /**
     * Changes the current user name.
     * @param sUserName The new value for the current user name.
     */
    protected void setCurrentUser( String sUserName)
    {
        m_sCurrentUser = sUserName;
    }

    @Override
    public int getDocumentCount() throws DfException
    {
        return m_documents.size();
    }

    @Override
    public IDfId getDocumentId( int nIndex) throws DfException
    {
        // Ids are held as strings and converted on each call; a bad index throws from List.get.
        String sObject = (String) m_documents.get(nIndex);
        return DfcUtil.getId(sObject);
    }

    @Override
    public IDfCollection getDocuments(IDfSessionManager smgr, String sExtraAttrs) throws DfException
    {
        final String DEFAULT_ATTRIBUTES = "r_object_id, object_name";
        String    Attributes;

        // Extra attributes follow a comma; for example, "title" gives "r_object_id,
        // object_name,title".
        if (sExtraAttrs != null && sExtraAttrs.length() > 0)
        {
            Attributes = DEFAULT_ATTRIBUTES + ',' + sExtraAttrs;
        }
        else
        {
            Attributes = DEFAULT_ATTRIBUTES;
        }

        IDfCollection coll = null;
        IDfSession dfsession = null;
        try
        {
            dfsession = smgr.getSession(m_sDocbase);

            // m_reqLabels is non-null here, because isOptional returns false only when the list is
            // non-empty. A required package whose labels lack CURRENT is fetched by exact version
            // id across all versions. Otherwise each id is widened to its version tree, and the
            // outer select over dm_sysobject without (ALL) keeps only the current version.
            if (!isOptional() && !m_reqLabels.contains("CURRENT"))
            {
                coll = WfUtil.getObjectsByAttribute(
                    dfsession,
                    Attributes,
                    getRequiredType() + " (ALL)",
                    "r_object_id",
                    Collections.enumeration(m_documents)
                );
            }

            else
            {
                StringBuffer Query = new StringBuffer(256);

                Query.append("SELECT ")
                     .append(Attributes)
                     .append(" FROM dm_sysobject ")
                     .append("WHERE i_chronicle_id IN ")
                     .append("(SELECT i_chronicle_id FROM dm_sysobject (ALL) WHERE r_object_id IN (");

                WfUtil.buildValueList(Collections.enumeration(m_documents), Query);
                // Closes the IN list and the subquery opened above. Rows come back sorted by
                // r_object_id, not in m_documents order.
                Query.append("')) order by r_object_id");

                // Query issued against a specific docbase
                IDfQuery query = DfcUtil.getQuery();

                query.setDQL(Query.toString());
                coll = query.execute(dfsession, IDfQuery.DF_READ_QUERY);
            }
        }
        finally
        {
            // The session is released on every path, including when the query throws.
            if(dfsession != null)
            {
                smgr.release(dfsession);
            }
        }

        return coll;
    }

    @Override
    public IDfList getDocumentsEx( IDfSession session, String sExtraAttrs) throws DfException
    {
        return null;
    }

    @Override
    public IDfTypedObject getDocument( IDfSession session, String sExtraAttrs, int nIndex) throws DfException
    {
        return null;
    }

    public IDfList getDocumentsEx(IDfSessionManager smgr, String sExtraAttrs) throws DfException
    {
        // The result can be shorter than getDocumentCount, because documents for which getDocument
        // finds no row are skipped. Positions in the list therefore need not match document
        // indices.
        int docCount = m_documents.size();
        IDfTypedObject obj = null;
        IDfList rv = DfcUtil.getList();

        for (int index = 0; index < docCount; index++)
        {
            obj = getDocument(smgr, sExtraAttrs, index);

            if (obj != null)
            {
                rv.append(obj);
            }
        }

        return rv;
    }

    public IDfTypedObject getDocument(IDfSessionManager smgr, String sExtraAttrs, int nIndex) throws DfException
    {
        final String DEFAULT_ATTRIBUTES = "r_object_id, object_name";
        String    Attributes;

        if (sExtraAttrs != null && sExtraAttrs.length() > 0)
        {
            Attributes = DEFAULT_ATTRIBUTES + ',' + sExtraAttrs;
        }
        else
        {
            Attributes = DEFAULT_ATTRIBUTES;
        }

        IDfCollection coll = null;
        // document ids are stored as strings
        IDfId componentId = DfcUtil.getId((String) m_documents.get(nIndex));
        IDfTypedObject obj = null;

        // retrieve the designated docbase scope
        String docbaseScope = WfUtil.getDocbaseScope(componentId);

        // retrieve required package object type
        String sReqPkgType = getRequiredType();
        // MessageFormat arguments: {0} is the attributes, {1} the id and {2} the type. The doubled
        // single quotes in the patterns produce literal quotes around {1}, and the current-version
        // pattern ignores {2}.
        Object[] formatArgs = {Attributes, componentId.toString(), sReqPkgType};
        String formatPattern = null;

        // Same choice as in getDocuments: exact version for a required package without CURRENT,
        // current version of the version tree otherwise.
        if(!isOptional() && !m_reqLabels.contains("CURRENT"))
        {
            formatPattern = QUERY_VERSION_COMPONENT;
        }
        else
        {
            formatPattern = QUERY_OPTIONAL_CURRENT_COMPONENT;
        }

        String queryStr = MessageFormat.format(formatPattern,formatArgs);

        coll = WfUtil.runQuery(smgr,getDocbaseName(),docbaseScope, queryStr);

        try
        {
            // Only the first row is used; when there is no row, the result is null.
            if (coll.next())
            {
                obj = coll.getTypedObject();
            }
        }

        finally
        {
            // close collection if needed
            WfUtil.closeCollection(coll);
            coll = null;
        }

        return obj;
    }

    @Override
    public void addDocuments( IDfList docIdList) throws DfException
    {
        // A null list behaves like removeDocuments and sets status 4. Otherwise the previous ids
        // are replaced, not merged, and status becomes 2.
        if (docIdList == null)
        {
            removeDocuments();
        }
        else
        {
            m_documents.clear();

            int size = docIdList.getCount();
            for (int i = 0 ; i < size ; i++)
            {
                // Each id is stored in string form, which getDocumentId and the queries read back.
                m_documents.add(docIdList.get(i).toString());
            }

            m_iStatus = 2;
        }
    }

    @Override
    public String getOperation() throws DfException
    {
        return m_sOperation;
    }

    /**
     * Changes the operation for this package config
     * item.
     *
     * @param sOperation The new operation name
     *   which will represent this item.
     */
    protected void setOperation( String sOperation)
    {
        m_sOperation = sOperation;
    }

    @Override
    public String getPackageName() throws DfException
    {
        return m_sPkgName;
    }

    /**
     * Changes the package name.
     *
     * @param sPkgName The new package name
     *   which will represent this item.
     */
    protected void setPackageName( String sPkgName)
    {
        m_sPkgName = sPkgName;
    }

    @Override
    public IDfList getRequiredLabel() throws DfException
    {
        return WfUtil.dfList(m_reqLabels);
    }

    /**
     * Changes the collection of required labels.
     *
     * @param c A collection of strings representing
     *   the list of required labels.
     */
    protected void setRequiredLabel( Collection c)
    {
        m_reqLabels = new ArrayList(c);
    }

    @Override
    public String getRequiredType() throws DfException
    {
        return m_sPkgType;
    }

    /**
     * Changes the package type.
     *
     * @param sType The new package type.
     */
    protected void setRequiredType( String sType)
    {
        m_sPkgType = sType;
    }

    @Override
    public int getStatus() throws DfException
    {
        return m_iStatus;
    }

    /**
     * Changes the status value.
     *
     * @param status The new status value.
     *
     * @see #getStatus()
     */
    protected void setStatus(int status)
    {
        m_iStatus = status;
    }

    public void setIsOptional( boolean flag) throws DfException
    {
        m_pkgFlagOptional = flag;
    }

    public void setIsVisible( boolean flag) throws DfException
    {
        m_pkgFlagVisible = flag;

    }

    @Override
    public boolean isVisible() throws DfException
    {
        return m_pkgFlagVisible;
    }

    @Override
    public boolean isOptional() throws DfException
    {
        // With no required labels, the package is optional regardless of m_pkgFlagOptional.
        boolean rv = (m_reqLabels == null || m_reqLabels.size() == 0);

        if(!rv)
        {
            // only when required labels specified, we need to consider
            // whether the package is marked or perceived required
            rv = m_pkgFlagOptional;
        }

        return rv;
    }

    @Override
    public void removeDocuments() throws DfException
    {
        m_documents.clear();
        m_iStatus = 4;
    }

    public boolean isFormTemplateDefined() throws DfException
    {
        // An empty id counts as no template, and then the name and properties-flag getters return
        // null and false.
        return (m_formTemplateId != null && m_formTemplateId.length() > 0);
    }

    public IDfId getFormTemplateId() throws DfException
    {
        if(!isFormTemplateDefined())
        {
            return null;
        }

        return DfcUtil.getId(m_formTemplateId);
    }

    public String getFormTemplateName() throws DfException
    {
        if(!isFormTemplateDefined())
        {
            return null;
        }

        return m_formTemplateName;
    }

    public boolean isFormForProperties() throws DfException
    {
        if(!isFormTemplateDefined())
        {
            return false;
        }

        return m_formForProperties;
    }

    public void setFormTemplateInfo( String templateId, String templateName)
    {
        // This overload leaves m_formForProperties at its previous value.
        m_formTemplateId = templateId;
        m_formTemplateName = templateName;
    }

    public void setFormTemplateInfo( String templateId, String templateName, boolean bFormForProperties)
    {
        m_formTemplateId = templateId;
        m_formTemplateName = templateName;
        m_formForProperties = bFormForProperties;
    }

    @Override
    public int getSkillLevel() throws DfException {
        return m_skillLevel;    }

    @Override
    public void setSkillLevel( int skill) throws DfException {
        m_skillLevel = skill;    }

    /*
     * Returns the name of the docbase
     *
     * @return The name of the docbase
     */
    protected String getDocbaseName()
    {
        return m_sDocbase;
    }

    /**
     * Changes the docbase name.
     * @param sDocbase The new docbase name.
     */
    protected void setDocbase(String sDocbase)
    {
        m_sDocbase = sDocbase;
    }
}
