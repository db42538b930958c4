// Stand-in for the repository client API: IDfProcess.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfProcess extends IDfSysObject {
    IDfId getActivityDefId(int i) throws DfException;

    String getActivityName(int i) throws DfException;

    String getLinkDestActivity(int i) throws DfException;

    String getLinkSrcActivity(int i) throws DfException;

    String getLinkSrcPort(int i) throws DfException;

    int getProcessLinkCount() throws DfException;

    String getApplicationType() throws DfException;

    int getDefinitionState() throws DfException;
}
