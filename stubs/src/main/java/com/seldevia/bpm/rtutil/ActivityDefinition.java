// Stand-in for the process engine API: ActivityDefinition.
package com.seldevia.bpm.rtutil;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ActivityDefinition {
    public boolean getPackageSpecification(int i) {
        throw new UnsupportedOperationException("ActivityDefinition.getPackageSpecification");
    }

    public int getParameterCount() {
        throw new UnsupportedOperationException("ActivityDefinition.getParameterCount");
    }

    public String getParameterType(int i) {
        throw new UnsupportedOperationException("ActivityDefinition.getParameterType");
    }

    public List<String> getParameterValues(int i) {
        throw new UnsupportedOperationException("ActivityDefinition.getParameterValues");
    }

    public void load(String s) {
        throw new UnsupportedOperationException("ActivityDefinition.load");
    }

    public ByteArrayOutputStream save() {
        throw new UnsupportedOperationException("ActivityDefinition.save");
    }
}
