// Stand-in for the repository client API: Annotation.
package com.seldevia.cis.annotation;

import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.IDfValue;

public class Annotation {
    public IDfType getType() {
        throw new UnsupportedOperationException("Annotation.getType");
    }

    public IDfValue getValue() {
        throw new UnsupportedOperationException("Annotation.getValue");
    }
}
