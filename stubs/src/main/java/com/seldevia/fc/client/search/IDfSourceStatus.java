// Stand-in for the repository client API: IDfSourceStatus.
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;

public interface IDfSourceStatus {
    DfException getException();

    int getHitCount();
}
