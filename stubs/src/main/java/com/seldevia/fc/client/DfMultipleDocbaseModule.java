// Stand-in for the repository client API: DfMultipleDocbaseModule.
package com.seldevia.fc.client;

public class DfMultipleDocbaseModule {
    public Object init(IDfSessionManager sessionManager) {
        throw new UnsupportedOperationException("DfMultipleDocbaseModule.init");
    }
}
