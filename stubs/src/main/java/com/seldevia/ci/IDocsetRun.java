// Stand-in for the content intelligence API: IDocsetRun.
package com.seldevia.ci;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IDocsetRun {
    void destroyAllVersions() throws DfException;

    IDfId getObjectId() throws DfException;

    void save() throws DfException;

    void setRunInterval(int runInterval) throws DfException;

    void setRunMode(int runMode) throws DfException;

    void setScheduleEnabled(boolean scheduleEnabled) throws DfException;

    void setStartTime(IDfTime startTime) throws DfException;
}
