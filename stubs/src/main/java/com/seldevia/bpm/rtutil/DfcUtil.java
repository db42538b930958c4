// Stand-in for the process engine run-time utilities: client object helpers.
package com.seldevia.bpm.rtutil;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

public final class DfcUtil {
    private DfcUtil() {
    }

    public static IDfId getId(String id) {
        return new DfId(id);
    }
}
