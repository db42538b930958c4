// Stand-in for the repository client API: IDfVersionTreeLabels.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfVersionTreeLabels {
    IDfId getObjectIdFromVersionLabel(String versionLabel) throws DfException;
}
