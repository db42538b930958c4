package com.emc.xcp.services.workflow.startworkflow;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.IPerformerAssignment;
import com.emc.xcp.services.workflow.common.WfUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Serializable holder for one activity's performer settings. The setters are protected, so only
 * this package or subclasses fill in the defaults, while performers can be reassigned through the
 * interface.
 */
public class PerformerAssignmentConfig implements IPerformerAssignment, Serializable{

    /**
     * This is a serial version UID as required by the
     * Java platform for <code>java.io.Serializable</code>.
     */
    private static final long serialVersionUID = -3497867267954062843L;
    /**
     * The list of performers.
     */
    private List m_performers = new LinkedList();
    /**
     * Indicate whether there can be multiple performers.
     */
    private boolean m_bCanAssignMultiple;
    /**
     * The performer category
     */
    private int m_iCategory;
    /**
     * List of permitted performer groups.
     */
    private List m_groups;
    /**
     * The performer type.
     */
    private int m_iType;
    /**
     * The target activity index.
     */
    private int m_iActIndex;
    /**
     * The name of the target activity.
     */
    private String m_sActName;

    @Override
    public void assignPerformers(IDfList nameList) throws DfException {
        // Clears before copying, so each call replaces the whole list, and a null list leaves no
        // performers.
        m_performers.clear();
        if(nameList != null)
        {
            WfUtil.collection( m_performers, nameList);
        }
    }

    @Override
    public boolean canAssignMultiplePerformers() throws DfException {

        return m_bCanAssignMultiple;    }

    /**
     * Changes the value of the multiple performers flag.
     * @param bCanAssignMultiple The new value of the multiple performers flag.
     */
    protected void setCanAssignMultiplePerformers( boolean bCanAssignMultiple)
    {
        m_bCanAssignMultiple = bCanAssignMultiple;
    }

    @Override
    public IDfList getAssignedPerformers() throws DfException {
        return WfUtil.dfList(m_performers,2);    }

    @Override
    public int getPerformerCategory() throws DfException {
        return m_iCategory;
    }

    /**
     * Changes default definition performer category.
     * @param iCategory The new performer category.
     */
    protected void setPerformerCategory(int iCategory)
    {
        m_iCategory = iCategory;
    }

    @Override
    public IDfList getPerformerGroups() throws DfException {
        // m_groups stays null until setPerformerGroups is called.
        return WfUtil.dfList(m_groups);    }

    /**
     * Changes the default permitted performer&apos;s group list.
     * @param groups A collection of strings.
     */
    protected void setPerformerGroups(Collection groups)
    {
        // Copies the collection, so later changes by the caller have no effect here; a null
        // collection throws NullPointerException from the ArrayList constructor.
        m_groups = new ArrayList(groups);
    }

    @Override
    public int getPerformerType() throws DfException {
        return m_iType;    }

    /**
     * Changes the default system performer type.
     * @param iPerfType The new system performer type.
     */
    protected void setPerformerType(int iPerfType)
    {
        m_iType = iPerfType;
    }

    @Override
    public int getTargetActivityIndex() throws DfException {
        return m_iActIndex;    }

    /**
     * Changes the target activity index.
     * @param iActIndex The default target activity index.
     */
    protected void setTargetActivityIndex(int iActIndex)
    {
        m_iActIndex = iActIndex;
    }

    @Override
    public String getTargetActivityName() throws DfException {
        return m_sActName;    }

    /**
     * Changes the default target activity name.
     * @param sActName The new target activity name.
     */
    protected void setTargetActivityName(String sActName)
    {
        m_sActName = sActName;
    }

}
