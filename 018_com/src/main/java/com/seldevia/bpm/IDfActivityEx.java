package com.seldevia.bpm;

import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.common.DfException;

/**
 * The activity definition object in the repository.
 * <br><br>
 * Extends the {@link IDfActivity} interface with the process variables an activity shows, its
 * subject and the package it opens on launch.
 */
public interface IDfActivityEx extends IDfActivity {

    /**
     * Every method declares DfException, so callers must handle it even for simple reads.
     */
    public String[] getVisibleVariableNames()
        throws DfException;

    public boolean isVariableVisible(String variableName)
        throws DfException;

    public String getSubject()
        throws DfException;

    public String getAutoLoadPackage()
        throws DfException;
}
