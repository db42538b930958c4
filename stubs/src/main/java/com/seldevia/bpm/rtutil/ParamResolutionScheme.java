// Stand-in for the process engine run-time utilities: resolves a parameter path against the repository in a context.
package com.seldevia.bpm.rtutil;

public class ParamResolutionScheme {
    private final ParamResolutionContext context;

    public ParamResolutionScheme(ParamResolutionContext context) {
        this.context = context;
    }

    public ParamResolutionContext getContext() {
        return context;
    }

    public String resolve(String path) {
        throw new UnsupportedOperationException("ParamResolutionScheme.resolve");
    }
}
