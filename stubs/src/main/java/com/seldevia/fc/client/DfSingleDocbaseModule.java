// Stand-in for the repository client API: DfSingleDocbaseModule.
package com.seldevia.fc.client;

public class DfSingleDocbaseModule {
    public Object init(IDfSessionManager sessionManager, String s) {
        throw new UnsupportedOperationException("DfSingleDocbaseModule.init");
    }
}
