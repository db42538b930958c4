package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * Helper interface to handle choose for rules for the next activity.
 */
public interface IPerformerAssignment
{
    /**
     * These values are what getPerformerCategory returns.
     */
    int PERFORMER_CATEGORY_USER           = 0;
    int PERFORMER_CATEGORY_GROUP          = 1;
    int PERFORMER_CATEGORY_USER_OR_GROUP  = 2;
    int PERFORMER_CATEGORY_WORKQUEUE      = 3;

    // performer group(s) to choose from
    IDfList getPerformerGroups() throws DfException;
    // performer type
    int getPerformerType() throws DfException;

    // get TARGET activity information
    String getTargetActivityName() throws DfException;
    /**
     * Position of the target activity, resolved from its name.
     */
    int getTargetActivityIndex() throws DfException;
    // assign performer(s)
    void assignPerformers(IDfList nameList) throws DfException;
    /**
     * Performers already chosen for the target activity.
     */
    IDfList getAssignedPerformers() throws DfException;
    /**
     * When false, assignPerformers should receive a single name.
     */
    boolean canAssignMultiplePerformers() throws DfException;
    // one of the PERFORMER_CATEGORY_* values
    int getPerformerCategory() throws DfException;
}
