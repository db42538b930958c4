// Stand-in for the repository client API: DfcUtil.
package com.seldevia.bpm.rtutil;

import com.seldevia.fc.common.IDfId;

public class DfcUtil {
    public static IDfId getId(String s) {
        throw new UnsupportedOperationException("DfcUtil.getId");
    }
}
