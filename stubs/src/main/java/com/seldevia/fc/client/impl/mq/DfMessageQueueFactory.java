// Stand-in for the repository client API: DfMessageQueueFactory.
package com.seldevia.fc.client.impl.mq;

public class DfMessageQueueFactory {
    public static Object getInstance() {
        throw new UnsupportedOperationException("DfMessageQueueFactory.getInstance");
    }
}
