// Stand-in for the repository client API: ProcessVariableSubstituitionHelperFactory.
package com.seldevia.bpm.rtutil;

public class ProcessVariableSubstituitionHelperFactory {
    public static Object createSubstitutionHelper() {
        throw new UnsupportedOperationException("ProcessVariableSubstituitionHelperFactory.createSubstitutionHelper");
    }
}
