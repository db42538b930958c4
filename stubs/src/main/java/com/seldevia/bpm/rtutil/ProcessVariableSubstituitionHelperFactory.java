// Stand-in for the process engine run-time utilities: hands out the process variable helper of the process engine.
package com.seldevia.bpm.rtutil;

public final class ProcessVariableSubstituitionHelperFactory {
    private static final String HELPER_CLASS = "com.seldevia.bpm.ProcessVariableSubstituitionHelper";

    private ProcessVariableSubstituitionHelperFactory() {
    }

    public static SubstitutionHelper createSubstitutionHelper() throws ReflectiveOperationException {
        return (SubstitutionHelper) Class.forName(HELPER_CLASS).getMethod("getInstance").invoke(null);
    }
}
