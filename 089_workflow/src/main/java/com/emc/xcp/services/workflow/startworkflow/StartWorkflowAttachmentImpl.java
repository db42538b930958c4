package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.WfUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is responsible for maintaining a workflow attachment
 * of a workflow to be started as well as preparing data for committing
 * adding of documents to workflow attachment.
 *
 */
public class StartWorkflowAttachmentImpl
{
    /**
     * The reference to the <code>StartWorkflowImpl</code> object.
     */
    protected final StartWorkflowImpl m_startWorkflow;

    /**
     * The list of activities.
     */
    protected final List m_activities;

    /**
     * The name of the package.
     */
    private String m_pkgName;

    /**
     * The required type of the package.
     */
    private String m_pkgType;

    /**
     * The list of distinct and unique labels representing labels of activities dealing with
     * this particular package.
     */
    private List m_pkgLabels;

    /**
     * The index used to locate the corresponding package in the activity.
     */
    private int[] m_actIndexArr;

    /**
     * The flag indicate whether the package is considered to be optional.
     */
    private boolean m_pkgFlagOptional;

    /**
     * The flag indicate whether the package is considered to be visible.
     */
    private boolean m_pkgFlagVisible;


    /**
     * Constructs a newly allocated <code>StartWorkflowAttachmentImpl</code> object.
     *
     * @param startWorkflow The reference to the <code>StartWorkflowImpl</code> object
     *   that maintains and controls the use of this entity.
     * @param pkgName The package name
     * @param activities The list of activities which will receive this package.
     */
    protected StartWorkflowAttachmentImpl(StartWorkflowImpl startWorkflow,
                                        String  pkgName,
                                        List    activities)
        throws DfException
    {
        // All three arguments are required. activities must also be non-empty, since the package
        // type and operation are read from the first activity.
        if(startWorkflow == null || pkgName == null || activities == null)
        {
            throw new NullPointerException();
        }

        m_startWorkflow     = startWorkflow;
        m_activities = activities;
        m_pkgName = pkgName;
        // Holds one package index per activity, in list order.
        m_actIndexArr = new int[m_activities.size()];
        m_pkgLabels = new LinkedList();

        boolean isPkgFlagSupported = WfUtil.isPackageFlagSupported(startWorkflow.getDfSession());
        boolean isMandatoryPkgEncountered = false;
        boolean isVisiblePkgEncountered = false;

        // infer the value of package type, package label
        for(int i = 0; i < m_actIndexArr.length; i++)
        {
            IDfTypedObject obj = (IDfTypedObject) m_activities.get(i);

            // match package name with specific index
            int attrSize = obj.getValueCount("r_package_name");

            // Picks the first slot whose package name matches and whose port type is INPUT; when
            // no slot matches, the index stays 0.
            for(int j = 0; j < attrSize; j++)
            {
                if(!obj.getRepeatingString("r_package_name", j).equals(m_pkgName))
                {
                    continue;
                }

                if(!obj.getRepeatingString("r_port_type", j).equals("INPUT"))
                {
                    continue;
                }

                m_actIndexArr[i] = j;
                break;
            }

            String pkgLabel = obj.getRepeatingString("r_package_label", m_actIndexArr[i]);

            // Each label is kept once, in order of first appearance; null and empty labels are
            // skipped.
            if(pkgLabel != null && pkgLabel.length() > 0 && !m_pkgLabels.contains(pkgLabel))
            {
                m_pkgLabels.add(pkgLabel);
            }

            if(isPkgFlagSupported)
            {
                int pkgFlag = obj.getRepeatingInt("r_package_flag", m_actIndexArr[i]);

                // Any activity whose flag lacks value 2 makes the package mandatory, so optional
                // holds only when every activity sets it. A single activity with value 1 set makes
                // the package visible.
                if((pkgFlag & 2) != 2)
                {
                    isMandatoryPkgEncountered = true;
                }

                if((pkgFlag & 1) == 1)
                {
                    isVisiblePkgEncountered = true;
                }
            }
        }

        // When package flags are not supported, the package counts as required and visible.
        m_pkgFlagOptional = isPkgFlagSupported ? (!isMandatoryPkgEncountered) : false;
        m_pkgFlagVisible = isPkgFlagSupported ? isVisiblePkgEncountered : true;
        // Frozen after construction, because getRequiredLabel hands this list out directly.
        m_pkgLabels = Collections.unmodifiableList(m_pkgLabels);

        IDfTypedObject obj = (IDfTypedObject) m_activities.get(0);
        int  index = m_actIndexArr[0];

        // Type, like the operation, comes from the first activity only.
        m_pkgType = obj.getRepeatingString("r_package_type",index);
    }

    /**
     * Obtains the meta data about the attachment.
     *
     * @return A reference to <code>StartWorkflowAttachmentConfig</code> object
     *         which represents the concrete java bean version of the attachment.
     *
     * @throws DfException
     */
    public StartWorkflowAttachmentConfig getConfig() throws DfException
    {
        StartWorkflowAttachmentConfig config = createStartWorkflowAttachmentConfig();

        config.setCurrentUser(m_startWorkflow.getCurrentUserName());
        config.setOperation(getOperation());
        config.setPackageName(getPackageName());
        config.setRequiredType(getRequiredType());
        config.setRequiredLabel(getRequiredLabel());
        config.setDocbase(m_startWorkflow.getDocbaseName());
        // Status 4 is the same value removeDocuments sets, so a new config starts in the
        // no-documents state.
        config.setStatus(4);
        config.setIsOptional(m_pkgFlagOptional);
        config.setIsVisible(m_pkgFlagVisible);

        return config;
    }

    public void commitInsertDocuments(IDfWorkflow wfObj, IWorkflowTaskAttachment confattch) throws DfException
    {
        // Defaults when no note was added are empty text and persistent. Only note 0 is read,
        // matching addNote's limit of one note.
        String noteText = "";
        boolean persistent = true;

        if (confattch.getNoteCount() > 0)
        {
            noteText   = confattch.getNoteText(0);
            persistent = confattch.getNotePersistence(0);
        }

        IDfList docIdList = DfcUtil.getList();
        int size = confattch.getDocumentCount();

        for (int i = 0; i < size; i++)
        {
            docIdList.append(confattch.getDocumentId(i));
        }

        // check specific method addPackageToInitiateAct(String, String, IDfList, String, boolean, int) exists
        Class[] classObj = new Class[] {String.class,String.class,IDfList.class,String.class,boolean.class, int.class};

        // if such method exists and the manual initiate activity is defined
        // we call wfObj.addPackageToInitiateAct(String, String, IDfList, String, boolean, int)
        if (methodExists("addPackageToInitiateAct",classObj,wfObj))
        {
            // Reached only when the runtime workflow class declares this method. Otherwise, or
            // when there is no manual initiate activity, the package goes to every start activity.
            String manualInitActNam =  wfObj.getInitiateAct();

            if(manualInitActNam != null && manualInitActNam.length() > 0)
            {
                // we need to make sure add packages to manual initiate activity
                wfObj.setInitiateAct(manualInitActNam);
                // Skill level stays 0 unless the server supports skill matching.
                int skillLevel = 0;
                if (WfUtil.isServerSupportMatchingSkill(m_startWorkflow.getDfSession())){
                     skillLevel = confattch.getSkillLevel();
                }
                wfObj.addPackageToInitiateAct(m_pkgName,m_pkgType, docIdList,noteText, persistent,skillLevel);
            }

            else
            {
                addPackageToStartAct(wfObj, confattch, noteText, persistent, docIdList);
            }
        }

        else
        {
            addPackageToStartAct(wfObj, confattch, noteText, persistent, docIdList);
        }
    }

    /**
     * Returns a new instance of <code>StartWorkflowAttachmentConfig</code>
     * object used in method <code>getConfig</code>. The purpose of this method
     * is to allow derived class overloaded <code>getConfig</code> to return
     * the derived versions of documentum workflow attachment configuration objects.
     *
     * @return A reference to new instance of <code>StartWorkflowAttachmentConfig</code>.
     *
     * @see #getConfig()
     */
    protected StartWorkflowAttachmentConfig createStartWorkflowAttachmentConfig()
    {
        return new StartWorkflowAttachmentConfig();
    }

    /**
     * Returns the name of the package
     *
     * @return The string value for the r_package_name attribute.
     */
    protected String getPackageName() throws DfException
    {
        return m_pkgName;
    }

    /**
     * Returns the type of the component that can go in the package.
     *
     * @return The string value for the r_package_type attribute.
     */
    protected String getRequiredType() throws DfException
    {
        return m_pkgType;
    }


    /**
     * Returns the distinct labels of the activities dealing with
     * this package.
     *
     * @return The list of string values for the r_package_label attribute.
     */
    protected Collection getRequiredLabel() throws DfException
    {
        return m_pkgLabels;
    }

    /**
     * Returns the built-in operation string
     * associated with this package.
     *
     * @return The value for the r_package_oprtn attribute.
     */
    protected String getOperation() throws DfException
    {
        IDfTypedObject obj = (IDfTypedObject) m_activities.get(0);
        return obj.getRepeatingString("r_package_oprtn", m_actIndexArr[0]);
    }

    /**
     * Returns the index of this package in associated activity.
     */
    protected final int getPkgIndexInAct(int actIndex)
    {
        return m_actIndexArr[actIndex];
    }

     /**
     * Checks whether specific method signature exists.
     * @param method String containing name of the method
     * @param params Array of classes of the formal parameters
     */
    private boolean methodExists(String method, Class[] params, IDfWorkflow wfObj)
    {
        boolean methodFound = false;

        try
        {
            Class c = wfObj.getClass();
            // getDeclaredMethod sees only methods declared on the runtime class itself, not
            // inherited ones. Any exception, such as a missing method or a security denial, yields
            // false.
            c.getDeclaredMethod(method,params);
            methodFound = true;
        }

        catch(Exception e)
        {
            methodFound = false;
        }

        return methodFound;
    }

    private void addPackageToStartAct (IDfWorkflow wfObj, IWorkflowTaskAttachment confattch, String noteText, boolean persistent, IDfList docIdList) throws DfException
    {
        int size = m_activities.size();
        // Adds the package once per activity, using each activity's own port name at the package
        // index found in the constructor.
        for (int i = 0; i < size; i++)
        {
            IDfTypedObject obj = (IDfTypedObject) m_activities.get(i);
            int index = getPkgIndexInAct(i);
            String actName = m_startWorkflow.m_perfImpl.getActNameById(obj.getString("r_object_id"));
            String inputPortName = obj.getRepeatingString("r_port_name", index);

            // pass the skill level when the server supports skill matching
            if (WfUtil.isServerSupportMatchingSkill(m_startWorkflow.getDfSession())) {
                // The skill-level variant is chosen by the server check, which is repeated for
                // each activity.
                wfObj.addPackageEx(
                        actName,
                        inputPortName,
                        m_pkgName,
                        m_pkgType,
                        noteText,
                        persistent,
                        docIdList,

                        confattch.getSkillLevel());
            } else {
                wfObj.addPackage (
                        actName,
                        inputPortName,
                        m_pkgName,
                        m_pkgType,
                        noteText,
                        persistent,
                        docIdList);
            }
        }
    }



} // end StartWorkflowAttachmentImpl
