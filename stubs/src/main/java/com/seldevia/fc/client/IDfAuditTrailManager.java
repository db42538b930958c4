// Stand-in for the repository client API: IDfAuditTrailManager.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfAuditTrailManager {
    void createAudit(IDfId id, String event, String[] strings, String s2) throws DfException;
}
