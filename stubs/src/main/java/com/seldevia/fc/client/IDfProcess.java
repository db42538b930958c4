// Stand-in for the repository client API: IDfProcess.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfProcess extends IDfSysObject {
    IDfId getActivityDefId(int index) throws DfException;

    String getActivityName(int index) throws DfException;

    String getLinkDestActivity(int index) throws DfException;

    String getLinkSrcActivity(int index) throws DfException;

    String getLinkSrcPort(int index) throws DfException;

    int getProcessLinkCount() throws DfException;

    String getApplicationType() throws DfException;

    int getDefinitionState() throws DfException;

    int getActivityCount() throws DfException;

    IDfId getActivityIdByName(String name) throws DfException;
}
