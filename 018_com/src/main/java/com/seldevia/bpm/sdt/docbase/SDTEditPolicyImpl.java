/*
 * Decides whether a structured data type may be edited, using the session supplied at construction
 * to find which processes use the type. Adding an attribute is always allowed. Removing an
 * attribute, renaming and deleting go through the same in-use check, which throws a DfException
 * naming the processes instead of returning false.
 */
package com.seldevia.bpm.sdt.docbase;

import com.seldevia.bpm.sdt.StructuredDataTypeEditPolicy;
import com.seldevia.bpm.utils.SDTUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class SDTEditPolicyImpl implements StructuredDataTypeEditPolicy
{
    private IDfSession session;

    public SDTEditPolicyImpl(IDfSession session)
    {
        this.session = session;
    }


    public boolean canAddAttribute(String sdtName, String attrName)
    {
        return true;
    }

    public boolean canRemoveAttribute(String sdtName, String attrName) throws DfException
    {
        // Either returns true or throws; a false result never reaches the caller, so callers must
        // treat the exception as the refusal.
        checkSDTIsInUse(session, sdtName);
        return true;
    }

    public boolean canRenameSDT(String sdtName) throws DfException
    {
       checkSDTIsInUse(session, sdtName);
       return true;

    }

    public boolean canDeleteSDT(String sdtName) throws DfException
    {
        checkSDTIsInUse(session, sdtName);
        return true;
    }

    private void checkSDTIsInUse(IDfSession session, String sdtName) throws DfException {
        // A null or empty array both count as "not used", and the method then returns without
        // effect.
        String[] processNames = SDTUtils.findProcessNamesUsingSDT(session, sdtName);
        if (processNames!=null && processNames.length>0){
            String errorMessage = getErrorMessage(sdtName, processNames);
            throw new DfException(errorMessage);
        }
    }

    /**
     * For sdtName "Order" and processes {"A","B"} the message is "Structured Data Type Order is
     * used by process A B ", including the trailing space left by the loop.
     */
    private String getErrorMessage(String sdtName, String[] processNames) {
        StringBuilder buf = new StringBuilder("Structured Data Type ");
        buf.append(sdtName);
        buf.append(" is used by process ");
        for (String processName: processNames){
            buf.append(processName);
            buf.append(" ");
        }
        return buf.toString();
    }
}
