// Stand-in for the process engine API: StatelessEngine.
package com.seldevia.bpm.engine;

import com.seldevia.fc.client.IDfSession;

public class StatelessEngine {
    public ProcessData execute(String s, IDfSession session, ProcessData processData) {
        throw new UnsupportedOperationException("StatelessEngine.execute");
    }

    public static StatelessEngine getInstance() {
        throw new UnsupportedOperationException("StatelessEngine.getInstance");
    }

    public void initialize(String s, String[] strings, int i) {
        throw new UnsupportedOperationException("StatelessEngine.initialize");
    }

    public boolean isInitialized() {
        throw new UnsupportedOperationException("StatelessEngine.isInitialized");
    }
}
