// Stand-in for the repository client API: IDocsetRun.
package com.seldevia.ci;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IDocsetRun {
    void destroyAllVersions() throws DfException;

    IDfId getObjectId() throws DfException;

    void save() throws DfException;

    void setRunInterval(int i) throws DfException;

    void setRunMode(int i) throws DfException;

    void setScheduleEnabled(boolean b) throws DfException;

    void setStartTime(IDfTime time) throws DfException;
}
