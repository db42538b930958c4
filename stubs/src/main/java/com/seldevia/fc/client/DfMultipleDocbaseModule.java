// Stand-in for the repository client API: DfMultipleDocbaseModule.
package com.seldevia.fc.client;

public class DfMultipleDocbaseModule {
    public Object init(IDfSessionManager sessionManager) {
        // Modules open their sessions from the repository themselves; nothing is kept from the caller's manager.
        return null;
    }
}
