// Stand-in for the repository client API: IDfVersionPolicy.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfVersionPolicy {
    boolean canVersion(int i) throws DfException;

    String getVersionSummary(String separator) throws DfException;
}
