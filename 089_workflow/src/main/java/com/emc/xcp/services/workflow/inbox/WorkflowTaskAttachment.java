package com.emc.xcp.services.workflow.inbox;

import com.seldevia.bpm.utils.TypeInfo;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPackage;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.WfUtil;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Wraps one package of a workflow task. addDocuments moves an empty attachment to manufactured
 * (2), and removeDocuments moves any non-empty one back to empty (4). Reads of notes and documents
 * require a non-empty attachment.
 */
public class WorkflowTaskAttachment implements IWorkflowTaskAttachment {

    /**
     * These patterns go through MessageFormat: {0} is the attribute list, {1} the type, {2} an
     * object or chronicle id and {3} a version label. A doubled single quote yields one literal
     * quote in the DQL.
     */
    private final String QUERY_CURRENT_COMPONENT_USING_CHRON_ID =
            "SELECT {0} FROM {1} WHERE i_chronicle_id IN " +
            "(SELECT i_chronicle_id FROM {1} (ALL) WHERE r_object_id = ''{2}'')";
    private final String QUERY_OPTIONAL_COMPONENT =
            "SELECT {0} FROM {1} (ALL) WHERE r_object_id = ''{2}''";
    /**
     * Matches only a row whose i_sharing_parent differs from its own id, which the caller treats
     * as an unmaterialized lightweight object.
     */
    private final String QUERY_LWSO_COMPONENT =
            "SELECT {0} FROM {1} WHERE r_object_id = ''{2}'' and i_sharing_parent <> r_object_id";
    private final String QUERY_CURRENT_COMPONENT =
            "SELECT {0} FROM {1} WHERE i_chronicle_id = ''{2}''";
    private final String QUERY_VERSION_COMPONENT =
            "SELECT {0} FROM {1} (ALL) WHERE i_chronicle_id = ''{2}'' AND ANY r_version_label = ''{3}''";
    private final String QUERY_VERSION_COMPONENT_USING_CHRON_ID =
            "SELECT {0} FROM {1} (ALL) WHERE i_chronicle_id IN " +
            "(SELECT i_chronicle_id FROM {1} (ALL) WHERE r_object_id = ''{2}'') AND ANY r_version_label = ''{3}''";
    /**
     * Ignores {1} and always reads dm_sysobject, because such packages carry no chronicle id to
     * resolve versions with.
     */
    private final String QUERY_DOCBASE4X_COMPONENT =
            "SELECT {0} FROM dm_sysobject (ALL) WHERE r_object_id = ''{2}''";
    private final String DOCBASE_TYPE_INFO_CACHE = "BPMDocbaseTypeInfoCache";
    /**
     * Replaces r_content_size in attribute lists sent against lightweight types, so the column
     * still appears in the result.
     */
    private final String m_pseudoContentSizeAttr = "0 as r_content_size";
    private final String m_contentSizeAttr = "r_content_size";    
    
    private WorkflowTask m_wfTaskObj;
    private IDfPackage m_packageObj;
    private String m_pkgName;
    private String m_pkgType;
    private List m_pkgLabels = new LinkedList();
    private int m_iStatus;
    private boolean m_pkgFlagOptional = false;
    private boolean m_pkgFlagVisible = true; 

    /**
     * Logger for this class
     */
    private static final Logger LOGGER =
        Logger.getLogger(WorkflowTaskAttachment.class);
    
    /**
     * Convenience constructor to initialize an existing ``Package'' object
     * associated to the process.
     *
     * @param wfTask Workflow task associated with this attachment.
     * @param packageId Id of an existing ``Package'' object, or null for an empty attachment.
     * @param pkgName Name of the package.
     * @param pkgType Type of package.
     */
    private WorkflowTaskAttachment(WorkflowTask wfTask,
                                   IDfId packageId,
                                   String pkgName,
                                   String pkgType) throws DfException {
        super();
        // -- <ASSERTION> --
        if (wfTask == null) {
            throw new NullPointerException();
        }
        // -- </ASSERTION> --
        m_wfTaskObj = wfTask;

        // Status codes set here are 4 for empty, 2 for manufactured and 1 for acquired.
        // addDocuments and removeDocuments use the same codes.
        IDfPackage pkg = null;
        if (packageId == null) { // Empty attachment
            m_pkgName = pkgName;
            m_pkgType = pkgType;
            m_iStatus = 4;
        } else { // Existing package
            setPackage(packageId);
            pkg = getPackage();
            // m_pkgName must be set before isManufactured runs, because its query reads
            // getPackageName().
            m_pkgName = pkg.getString("r_package_name");
            m_pkgType = pkg.getString("r_package_type");
            if (isManufactured(wfTask, pkg)) {
                m_iStatus = 2; // manufactured
            } else {
                // process-supplied (input/revert), aka, Acquired
                m_iStatus = 1;
            }
        }

        // Must run after name and status are set. The status decides which port types are scanned,
        // and the labels collected feed isOptional() in the check below.
        initLabelsFromActivity();
        // -- Update status: an empty, required, acquired package becomes manufactured
        if ((getStatus() == IWorkflowTaskAttachment.DF_WF_ATTACHMENT_FULL) &&
            (pkg.getComponentIdCount() == 0) && (!isOptional()) &&
            (!wfTask.isEndActivity())) {
            m_iStatus = 2;
        }

    }

    /**
     * Checks whether the package belongs to an output port of the task's activity.
     *
     * @param wfTask Workflow task associated with this attachment.
     * @param pkg Package to check.
     * @return ``true'' if the package is on an output port, ``false'' otherwise.
     */
    private boolean isManufactured(WorkflowTask wfTask, IDfPackage pkg) throws DfException{
    	// The activity id is matched against r_object_id of dm_portinfo. Any row on an OUTPUT port
    	// with this port name and package name makes the package manufactured.
    	String actId = wfTask.getActivityId().getId();
    	String portName = pkg.getPortName();
        String pkgName = DfUtil.escapeQuotedString(getPackageName());
    	String queryStr = "SELECT r_object_id FROM dm_portinfo WHERE r_object_id='" + actId + "'" +
    					" AND r_port_name='" + portName + "'" +
                        " AND r_package_name = '" + pkgName + "'" +
                        " AND r_port_type = 'OUTPUT'";
    	IDfCollection coll = null;
    	try {
    		coll = WfUtil.runQuery(getSession(), queryStr);
    		if (!coll.next()){
    			return false;
    		} else{
    			return true;
    		}
    	}finally{
    		// Runs on both return paths, so the collection is closed whatever the answer.
    		WfUtil.closeCollection(coll);
    	}
    }
    
    /**
     * Create a new empty attachment.
     * @param wfTask Workflow task associated with this new attachment.
     * @param pkgName Name of the package.
     * @param pkgType Type of the package. 
     * @throws DfException
     */
    protected WorkflowTaskAttachment(WorkflowTask wfTask,
                                     String pkgName,
                                     String pkgType) throws DfException {
        this(wfTask, (IDfId) null, pkgName, pkgType);
    }

    /**
     * Convenience constructor to initialize of an existing ``Package'' object
     * associated to the process.
     *
     * @param wfTask Workflow task associated with this attachment.
     * @param packageId Id of an existing ``Package'' object.
     */
    protected WorkflowTaskAttachment(WorkflowTask wfTask,
                                     IDfId packageId) throws DfException {
        this(wfTask, packageId, null, null);
    }

    /*
     * This function replaces r_content_size with "0 as r_content_size" in the attribute list for
     * LWSO as the r_content_size attribute is not applicable for LWSO.
     */
    private String getAttrList(String attrlist){
        // Rebuilds the list token by token, putting commas only between tokens. For example,
        // "a,r_content_size,b" becomes "a,0 as r_content_size,b". A token must equal
        // r_content_size exactly; one with surrounding spaces is kept as is.
        StringBuffer rv = new StringBuffer();
        StringTokenizer token = new StringTokenizer(attrlist, ",");
        int tokencount=1;
        int totaltokencount = token.countTokens();
        while(token.hasMoreTokens()){
            String attr = token.nextToken();
            if(attr.equals(m_contentSizeAttr)){
                rv.append(m_pseudoContentSizeAttr);
            } else {
                rv.append(attr);
            }
            if(tokencount<totaltokencount){
                rv.append(",");
            }
            tokencount++;
        }
        return rv.toString();
    }
    // Returns true if componentId is unmaterialized lwso using i_sharing_parent attr and also updates the result collection rv if found
    private boolean isUnMaterializedLWSO(IDfSession session, String componentId, String typeName, IDfList rv, String attrs) throws DfException {
        IDfCollection coll=null;
        try {
            // No query is run when the client lacks lightweight support, the type is null or the
            // type is not lightweight.
            if(!WfUtil.isClientLWSupported())
                return false;
            if(typeName == null || !isLWSOType(session.getSessionManager(), session.getDocbaseName(), typeName))
                return false;
            Object [] qparam = new Object[3];
            qparam[0] = getAttrList(attrs);
            qparam[1] = typeName;
            qparam[2] = componentId;
            String qStr = MessageFormat.format(QUERY_LWSO_COMPONENT, qparam);
            coll = WfUtil.runQuery(session, qStr);
            // On a hit, the row is appended to rv and getDocument reads it back as the only
            // element. A miss leaves rv untouched.
            if(coll.next()){
                rv.append(coll.getTypedObject());
                return true;
            } else {
                return false;
            }
        } finally {
            WfUtil.closeCollection(coll);
        }                    
    }
    // checks whether the type is assignable to lwso using singleton instance of Type Info caches
    private boolean isLWSOType(IDfSessionManager smgr, String docbaseName, String typeName) throws DfException{
        return TypeInfo.isLWSOType(smgr, docbaseName, typeName);    	
    }
    
    /**
     * @return Returns the status of the object.
     */
    public int getStatus() {
        return m_iStatus;
    }

    /**
     * @return Returns the required type of document.
     */
    public String getRequiredType() {
        return m_pkgType;
    }

    /**
     * @return Returns an ``IDfList'' of the required version labels as strings.
     *
     * @throws DfException 
     */
    public IDfList getRequiredLabel() throws DfException {
        // Copies the labels in insertion order. No required labels gives an empty list.
        int size = m_pkgLabels.size();
        // 2: string list
        IDfList retval = DfcUtil.getList(2, size);

        for (int i = 0; i < size; i++) {
            retval.appendString((String) m_pkgLabels.get(i));
        }

        return retval;
    }

    /**
     * Convenience method to get the skilllevel value used by self-validation.
     * @return Returns the package skill level of the workflow. If the package
     * does not exist on the workflow, the value 0 (or lowest skill level) is returned.
     */
    public int getSkillLevel() throws DfException {
        int retval = 0;

        try {
            IDfWorkflow wfObj = (IDfWorkflow) getSession().getObject(
            			getWorkitem().getWorkflowId());
            retval = wfObj.getPackageSkillLevel(getPackageName());
        } catch (DfException e) {
            // ignore if the package does not exist on the workflow
            String exceptionMsg = e.getMessage();
            // A missing package is recognised only by the text "does not exist" in the message.
            // Any other failure is rethrown.
            if(exceptionMsg.indexOf("does not exist") >= 0) {// value of skill is 0
                retval = 0;
            } else { // rethrow if any other error
                throw e;
            }
        }
        return retval;
    }

    /**
     * Convenience method to set the skill level value used by self-validation.
     * @param skill skill value to be set.
     */
    public void setSkillLevel(int skill) throws DfException {
        getWorkitem().setPackageSkillLevel(getPackageName(), skill);
    }

    
    /**
     * Get the Note flag for a specific membership position.
     *
     * @param index Position of the membership in the package set.
     *
     * @return Returns an integer mask corresponding to the membership flag.
     */
    public int getNoteFlag(int index) throws DfException {
        assertNotEmpty();

        // The index is passed through unchecked and must lie within the package's note flags.
        return getPackage().getRepeatingInt("r_note_flag",
                                            index);
    }

    /**
     * @return Returns the name of the associated ``Package'' object.
     */
    public String getPackageName() throws DfException {
        return m_pkgName;
    }

    /**
     * Add a note for an existing attachment.
     *
     * @param noteText Text of the note to create.
     * @param isPersistent If ``true'', note is persistent, else temporary.
     *
     * @return Return the position of the note inserted in the package set.
     */
    public int addNote(String noteText, boolean isPersistent) throws DfException {
        assertNotEmpty();

        IDfPackage pkg = getPackage();
        // Refetches so the note is appended to the current repository state, not the copy loaded
        // when the attachment was built.
        pkg.fetch(null);
        return pkg.appendNote(noteText, isPersistent);
    }

    /**
     * Get the persistence of a given note.
     *
     * @param index Position of the membership in the package set.
     *
     * @return Returns ``true'' if the note is persistent, ``false'' otherwise.
     */
    public boolean getNotePersistence(int index) throws DfException {
        assertNotEmpty();

        // A flag of 2 (unread only) or 0 gives false.
        int flag = getNoteFlag(index);

        // -- Persistent flags are ``1'' (persistent) and ``3'' (persistent and unread)
        return ((flag == 1) ||
                (flag == 3));
    }

    /**
     * Remove associated ``Package'' object of this instance and set status
     * to empty.
     */
    public void removeDocuments() throws DfException {
        assertNotEmpty();

        // Removes the package from the workitem first. The local package and status are cleared
        // only if that call returns normally.
        getWorkitem().removePackage(getPackageName());
        setPackage(null);
        m_iStatus = 4;
    }

    /**
     * Add attachment to an empty instance. When the method has successfully
     * completed, the new status is manufactured.
     * @param docIdList list of document id's to be attached to the workitem.
     */
    public void addDocuments(IDfList docIdList) throws DfException {
        assertEmpty();
        
        // The skill level is read from the workflow before this package is added to it.
        if (WfUtil.isServerSupportMatchingSkill(getSession())) {
        	setPackage( getWorkitem().addPackageEx(m_pkgName,
                    m_pkgType, docIdList, getSkillLevel()));
        } else {
        	setPackage( getWorkitem().addPackage(m_pkgName,
                    m_pkgType, docIdList));
        }
        // The status changes only after the package has been added and loaded.
        m_iStatus = 2;
    }

    /**
     * Get count of notes.
     * @return number of notes.
     */
    public int getNoteCount() throws DfException {
        assertNotEmpty();
        return getPackage().getNoteCount();
    }

    /**
     * Get note writer.
     * @param index Position of the membership in the package set.
     * @return name of note writer.
     */
    public String getNoteWriter(int index) throws DfException {
        assertNotEmpty();
        return getPackage().getNoteWriter(index);
    }

    /**
     * Remove note by its index.
     * @param index index of the note to be removed.
     */
    public void removeNote(int index) throws DfException {
        assertNotEmpty();

        IDfPackage pkg = getPackage();
        pkg.fetch(null);
        // An index at or past the note count is ignored without error.
        if (index < pkg.getNoteCount()) {
            pkg.removeNote(index);
        }
    }

    /**
     * @return Returns ``true'' if the package has no required label or the
     * "optional" flag is set, ``false'' otherwise.
     */
    public boolean isOptional() throws DfException {
        // With no required labels the package is optional whatever the flag says. With labels, the
        // flag read from the activity decides.
        boolean rv = m_pkgLabels.size() == 0;

        if (!rv) {
            rv = m_pkgFlagOptional;
        }

        return (rv);
    }

    /**
     * Gets value of "isVisible" flag 
     * @return boolean value 
     */
    public boolean isVisible() throws DfException {
        return m_pkgFlagVisible;
    }

    /**
     * Get note creation date.
     * @param index Position of the membership in the package set.
     * @return IDfTime creation date of note.
     */
    public IDfTime getNoteCreationDate(int index) throws DfException {
        assertNotEmpty();

        return getPackage().getNoteCreationDate(index);
    }

    /**
     * Get the operation to be performed on the content of the package.
     * 
     * @return String operation to be performed on the content of the package.
     * @throws DfException
     */
    public String getOperation() throws DfException {
        assertNotEmpty();
        return getPackage().getString("i_package_oprtn");
    }
    
    /**
     * Returns an IDfCollection instance which will contain the documents in this
     * package.
     * @param smgr session manager (not used)
     * @param additionalAttrs comma separated string of attributes to be added to
     *        the fixed list of attributes.
     * @return result from query.
     */
    public IDfCollection getDocuments(IDfSessionManager smgr,
                                      String additionalAttrs) throws DfException {
        assertNotEmpty();

        // -- Init. Variables:
        final String defaultAttrs = "r_object_id, object_name";
        String extraAttrs;
        // Extra attributes are appended verbatim after a comma. For example, "r_modify_date" gives
        // "r_object_id, object_name,r_modify_date".
        if (additionalAttrs != null && additionalAttrs.length() > 0) {
            // -- Merging additional attributes with global list
            extraAttrs = defaultAttrs + ',' + additionalAttrs;
        } else {
            extraAttrs = defaultAttrs;
        }

        IDfCollection coll = null;

        // -- Get Processing variables:
        boolean isDistributionListTask = m_wfTaskObj.isDistributionListTask();
        // Any value containing the substring CURRENT switches distribution-list tasks to current
        // versions.
        String showVersion = InboxResources.getString(
            "QUICKFLOW_DOC_VERSION");
        boolean showCURRENT = (showVersion != null &&
                               showVersion.indexOf("CURRENT") >= 0);

        // -- get package type and formulate query for package type and package id
        String queryString = getDocumentsQuery(isDistributionListTask, showCURRENT, extraAttrs);
        coll = WfUtil.runQuery(getSession(), queryString);
        return coll;
    }

    String getDocumentsQuery(boolean isDistributionListTask,
                             boolean showCURRENT,
                             String extraAttrs) throws DfException{
        StringBuffer queryBuf = new StringBuffer(256);
        String type = getPackage().getPackageType();
        // There are three query shapes: the listed component ids across all versions; the current
        // versions of the components' chronicles; or the versions carrying the first required
        // label. All three order by r_object_id.
        if ((isOptional() && !isDistributionListTask) ||
            (isDistributionListTask && !showCURRENT)) {
            queryBuf.append("SELECT ").append(extraAttrs).append(" FROM ").
                append(type).append(" (ALL) WHERE r_object_id IN (SELECT r_component_id FROM dmi_package where r_object_id = '").append(getPackage().getObjectId().toString()).append("') order by r_object_id");
        } else if ((isOptional() && isDistributionListTask && showCURRENT) ||
                   m_pkgLabels.contains("CURRENT")) {
            queryBuf.append("SELECT ").append(extraAttrs).append(" FROM ").
                append(type).append(" WHERE i_chronicle_id IN (SELECT i_chronicle_id FROM ").
                append(type).append(" (ALL) WHERE r_object_id IN (SELECT r_component_id FROM dmi_package where r_object_id = '").append(getPackage().getObjectId().toString()).append("')) order by r_object_id");
        } else {
            // Use the first required label
            String reqPkgLabel = (String) m_pkgLabels.get(0);
            // Only the first required label is used, even when several are listed.
            queryBuf.append("SELECT ").append(extraAttrs).append(" FROM ").
                append(type).append(" (ALL) WHERE i_chronicle_id IN (SELECT i_chronicle_id FROM ").
                append(type).append(" (ALL) WHERE r_object_id IN (SELECT r_component_id FROM dmi_package where r_object_id = '").append(getPackage().getObjectId().toString()).append("')) AND ANY r_version_label = '").
                append(reqPkgLabel).append('\'').append(" order by r_object_id");
        }
        return queryBuf.toString();
    }


    /**
     * Gets the documents of this package as typed objects.
     * @param session dfc session
     * @param additionalAttrs comma separated string of attributes to be added to
     *        the fixed list of attributes.
     * @return IDfList object containing the instances.
     */
    public IDfList getDocumentsEx(IDfSession session,
                                String additionalAttrs) throws DfException {
        IDfList rv = DfcUtil.getList();

        IDfPackage pkg = getPackage();
        IDfTypedObject obj = null;

        int componentIdCount = pkg.getComponentIdCount();
        // Components that resolve to no row are skipped. The list can therefore be shorter than
        // the component count, and positions need not match component indexes.
        for (int index = 0; index < componentIdCount; index++) {
        	obj = getDocument(session, additionalAttrs, index);
        	if (obj != null) {
        		rv.append(obj);
        	}
        }

        return rv;
    }
     /**
      * Get the document as per the object id at specified position.
      * @param session dfc session 
      * @param additionalAttrs additional attributes to be acquired
      * @param index index of the document
      * @return IDfTypedObject document object
      * @throws DfException
      */
    public IDfTypedObject getDocument(IDfSession session,
                                      String additionalAttrs, 
                                      int index)throws DfException{
        assertNotEmpty();

        // -- Init. Variables:
        final String defaultAttrs = "r_object_id, object_name";
        String extraAttrs;
        if (additionalAttrs != null && additionalAttrs.length() > 0) {
            // -- Merging additional attributes with global list
            extraAttrs = defaultAttrs + ',' + additionalAttrs;
        } else {
            extraAttrs = defaultAttrs;
        }

        // -- Acquire package associated with this attachment:
        IDfPackage pkg = getPackage();
        IDfList rv = DfcUtil.getList();
        IDfTypedObject obj = null;

        // When r_component_chron_id is absent, the 4.x query is used and no version rules apply.
        boolean hasChronId = pkg.hasAttr("r_component_chron_id");
        String type = pkg.getPackageType();
        String reqPkgLabel = null;
        String formatPattern = null;
        IDfId componentId = pkg.getComponentId(index);
        // An unmaterialized lightweight component is answered from its own row, and none of the
        // version rules below apply.
        if(!isUnMaterializedLWSO(session, componentId.getId(), type, rv, extraAttrs)){
            // -- Get Processing variables:
            boolean isDistributionListTask = m_wfTaskObj.isDistributionListTask();
            String showQuickflowVersion = InboxResources.getString(
                "QUICKFLOW_DOC_VERSION");
            boolean showQuickflowCURRENT =
                (showQuickflowVersion != null &&
                 showQuickflowVersion.indexOf("CURRENT") >= 0);
            String showOptionalVersion = InboxResources.getString(
                "OPTIONAL_DOC_VERSION");
            boolean showOptionalCURRENT =
                (showOptionalVersion != null &&
                 showOptionalVersion.indexOf("CURRENT") >= 0);
            boolean hasNoLabel = ((m_pkgLabels == null) || (m_pkgLabels.size() == 0));
            // -- checking for component_chron_id points to null
            if(!hasChronId){
                // Versions are not resolved for packages referencing an object
                // in a 4.x Docbase, so the component is queried directly.
                formatPattern = QUERY_DOCBASE4X_COMPONENT;
                componentId = pkg.getComponentId(index);
            } else {
                // Packages with no label follow OPTIONAL_DOC_VERSION and distribution-list tasks
                // follow QUICKFLOW_DOC_VERSION. Otherwise a CURRENT label, or else the first
                // required label, decides.
                if ((hasNoLabel && !isDistributionListTask && !showOptionalCURRENT) ||
                    (isDistributionListTask && !showQuickflowCURRENT)) {
                    // Acquire the WORKING ROW representing the asset in the repository. 
                    formatPattern = QUERY_OPTIONAL_COMPONENT;
                    componentId = pkg.getComponentId(index);
                } else if ((hasNoLabel && !isDistributionListTask && showOptionalCURRENT) ||
                           (isDistributionListTask && showQuickflowCURRENT) ||
                           m_pkgLabels.contains("CURRENT")) {
                    // Acquire the CURRENT VERSIONS representing the asset in the repository. This
                    // requires an intermediary query or fetching on the chronicle id.
                    // -- Step 0: Get the component chronicle id, if possible
                    componentId = pkg.getRepeatingId(
                        "r_component_chron_id", index);
                    // A stored chronicle id is queried directly. Without one, the chronicle of the
                    // component id is resolved inside the query.
                    if (componentId != null && !componentId.isNull()) {
                        formatPattern = QUERY_CURRENT_COMPONENT;
                    } else {
                        // -- Step 1: Get the component id. If ambiguity, the ID
                        //            point to a revision.
                        componentId = pkg.getComponentId(index);
                        // -- Step 2: Format the query
                        formatPattern = QUERY_CURRENT_COMPONENT_USING_CHRON_ID;
                    }
                } else { // Acquire a particular VERSION LABEL representing the asset in the
                    // repository.
                    // -- Use the first required label
                    reqPkgLabel = (String) m_pkgLabels.get(0);
                    formatPattern = QUERY_VERSION_COMPONENT;
                    // -- Get the component chronicle id on which the search is made
                    componentId = pkg.getRepeatingId(
                        "r_component_chron_id", index);
                    if (componentId == null || componentId.isNull()) {
                        // -- Use the component id and resolve its chronicle id in the query
                        componentId = pkg.getComponentId(index);
                        formatPattern = QUERY_VERSION_COMPONENT_USING_CHRON_ID;
                    }
                }
            }

            // -- Run DQL query:
            IDfCollection coll = null;
            // Sending modified attrList when LWSO and the client is Client LW compliant
            String attrsList = extraAttrs;
            // Applies the same r_content_size substitution as the lightweight lookup, so both
            // paths request matching columns.
            if(WfUtil.isClientLWSupported() && type != null && 
               TypeInfo.isLWSOType(getSessionManager(), getDocbaseName(), type))
                attrsList = getAttrList(extraAttrs);

            Object [] args = new Object[4];
            args[0] = attrsList;
            args[1] = type;
            args[2] = componentId.toString();
            // Stays null except on the label branch, and only the version patterns reference {3}.
            args[3] = reqPkgLabel;
            
            String queryStr = MessageFormat.format(formatPattern, args);
            
            // resolve the component id scope to query the object
            String docbaseScope = WfUtil.getDocbaseScope(componentId);
            coll = WfUtil.runQuery(getSessionManager(), getDocbaseName(), docbaseScope, queryStr);
        
            try {
                // Only the first row is used. No row leaves obj null.
                if (coll.next()) {
                    obj = coll.getTypedObject();
                }
            } finally {
                WfUtil.closeCollection(coll);
            }
        } else {
            // isUnMaterializedLWSO appended exactly one row to rv when it returned true.
            obj = (IDfTypedObject) rv.get(0);
        }

        return obj;        	
    }

    /**
     * Returns the number of documents contained inside this package.
     * @return count of documents contained inside this package.
     */
    public int getDocumentCount() throws DfException {
        assertNotEmpty();
        // Counts the values of r_component_id, the same attribute getDocumentId indexes.
        return (getPackage().getValueCount("r_component_id"));
    }

    /**
     * Access the Document ID at a specific index position.
     * @param index Index to access the document.
     * @return IDfId associated with this documentlocator.
     */
    public IDfId getDocumentId(int index) throws DfException {
        assertNotEmpty();
        return (getPackage().getRepeatingId("r_component_id",
                                            index));
    }

    /**
     * Get is note new.
     * @param index index of the note to be evaluated.
     * @return is note new or not.
     */
    public boolean isNoteNew(int index) throws DfException {
        assertNotEmpty();

        IDfPackage pkg = getPackage();
        boolean retval = false;
        // 2: unread note flag
        if (((pkg.getNoteFlag(index) & 2)
             == 2) &&
            (getSession().getLoginUserName().equals(pkg.getNoteWriter(index)))) {
            retval = true;
        }
        return retval;
    }

    /**
     * Get note id.
     * @param index index of the note to be evaluated.
     * @return id of the note.
     */
    public IDfId getNoteId(int index) throws DfException {
        assertNotEmpty();
        return getPackage().getNoteId(index);
    }

    /**
     * Get note text.
     * @param index index of the note to be evaluated.
     * @return text of the note.
     */
    public String getNoteText(int index) throws DfException {
        assertNotEmpty();
        return getPackage().getNoteText(index);
    }

    protected IDfPackage getPackage() throws DfException {
        return m_packageObj;
    }

    /**
     * Initializes a IDfPackage object used by this attachment.
     * @param id IDfId of package object to be set.
     */
    protected void setPackage(IDfId id) throws DfException {
    	LOGGER.debug("initializes package object used by this attachment");
      // A null id detaches the package. Otherwise the object is fetched so later reads see current
      // values.
      if (id == null) {
          m_packageObj = null;
      } else {
          m_packageObj = (IDfPackage) getSession().getObject(id);
          m_packageObj.fetch(null);
      }
    }

    private IDfWorkitem getWorkitem() throws DfException {
        return m_wfTaskObj.getWorkitem();
    }

    /**
     * Convenience method to get the workitem id.
     * @return workitem id.
     */
    private IDfId getWorkitemId() throws DfException{
    	return m_wfTaskObj.getWorkitemId();
    }
    
    private boolean addRequiredLabel(String label) {
        if ((label != null) && (label.length() > 0) &&
            (!m_pkgLabels.contains(label))) {
            m_pkgLabels.add(label);
            return true;
        }

        return false;
    }

    private void initLabelsFromActivity() throws DfException {
        Vector portType = new Vector();

        // Acquired packages are matched against input-side ports, and all others against OUTPUT.
        if (getStatus() == IWorkflowTaskAttachment.DF_WF_ATTACHMENT_FULL) {

            // --- SPECIAL APP CHECK ---
            String tag = m_wfTaskObj.getProcess().getString(
                "a_special_app");
            // For processes whose a_special_app starts with 5.3, the start activity uses its
            // OUTPUT port instead.
            if (tag != null && tag.startsWith("5.3")) {
                if (m_wfTaskObj.isStartActivity()){ // if it is start act then use Output port
                    portType.addElement("OUTPUT");
                } else { // if not start act then use Input and Revert port
                    portType.addElement("INPUT");
                    portType.addElement("REVERT");
                }
            } else {
                portType.addElement("INPUT");
                portType.addElement("REVERT");
            }
            // ---/SPECIAL APP CHECK ---
        } else {
            portType.addElement("OUTPUT");
        }

        String reqPkgLabel = null;
        IDfTypedObject act = m_wfTaskObj.getActivity();
        int pkgCount = act.getValueCount("r_package_name");
        int pkgFlag;
        for (int i = 0; i < pkgCount; i++) {
            // Labels from all matching rows are collected, but the last matching row alone sets
            // the visibility flag.
            if (act.getRepeatingString("r_package_name",
                                       i).equals(m_pkgName) &&
                (portType.indexOf(act.getRepeatingString("r_port_type",
                                                         i)) >= 0)) {
                reqPkgLabel = act.getRepeatingString("r_package_label",
                                                     i);
                addRequiredLabel(reqPkgLabel);
                if (WfUtil.isPackageFlagSupported(act)) {
                    pkgFlag = act.getRepeatingInt("r_package_flag",
                                                   i);
                    // 1: visible package flag
                    m_pkgFlagVisible = ((pkgFlag & 1) == 1);
                } else {
                    m_pkgFlagVisible = true;
                }
            }
            String actPackName = act.getRepeatingString("r_package_name",
                                                        i);
            // The optional flag comes from a row with this package name if that row is on an
            // OUTPUT port, or the task is an end activity, or the process has exactly two activity
            // definitions. It also comes from such a row on a port of the chosen types when the
            // task is an exception activity and the server supports matching skill. The last
            // qualifying row wins.
            if (actPackName.equals(m_pkgName) &&
                ((WfUtil.isServerSupportMatchingSkill(getSession() ) &&
                  m_wfTaskObj.isExceptionActivity() &&
                  (portType.indexOf(
                      act.getRepeatingString("r_port_type",
                                             i)) >= 0)) ||
                 act.getRepeatingString("r_port_type",
                                        i).equals(
                     "OUTPUT") ||
                 m_wfTaskObj.isEndActivity() ||
                 m_wfTaskObj.getProcess().getValueCount("r_act_def_id") == 2)) {
                if (WfUtil.isPackageFlagSupported(act)) {
                    pkgFlag = act.getRepeatingInt("r_package_flag",
                                                   i);
                    // 2: optional package flag
                    m_pkgFlagOptional = ((pkgFlag &
                                          2) ==
                                         2);
                } else {
                    m_pkgFlagOptional = false;
                }
            }
        }

    }

    private void assertNotEmpty() throws DfException{
        // Guards every operation that reads the package. An empty attachment has none.
        if (getStatus() == IWorkflowTaskAttachment.DF_WF_ATTACHMENT_EMPTY){
            throwStatusException();
        }
    }

    private void assertEmpty() throws DfException{
        // Only addDocuments uses this, so a package cannot be added twice.
        if (getStatus() != IWorkflowTaskAttachment.DF_WF_ATTACHMENT_EMPTY)
            throwStatusException();
    }

    private void throwStatusException() throws DfException{
        String[] argArray = new String[1];
        int status = getStatus();
        argArray[0] = ("Operation cannot be performed on an attachment with status: " +
                Util.attachmentStatusToStr(status));

        // The message names the current status in readable form through
        // Util.attachmentStatusToStr.
        throw new DfException("DM_DFC_E_BAD_VALUE", argArray);
    }

    private IDfSessionManager getSessionManager(){
        return m_wfTaskObj.getSessionManager();
    }
    
    private String getDocbaseName() {
        return  m_wfTaskObj.getDocbaseName();
    }

    private IDfSession getSession() {
    	return m_wfTaskObj.getSession();
    }

}
