// Stand-in for the repository client API: DfSingleDocbaseModule.
package com.seldevia.fc.client;

public class DfSingleDocbaseModule {
    public Object init(IDfSessionManager sessionManager, String s) {
        // Modules open their sessions from the repository themselves; nothing is kept from the caller's manager.
        return null;
    }
}
