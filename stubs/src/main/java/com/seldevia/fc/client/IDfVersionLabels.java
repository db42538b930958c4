// Stand-in for the repository client API: IDfVersionLabels.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfVersionLabels {
    String getVersionLabel(int index) throws DfException;

    int getVersionLabelCount() throws DfException;
}
