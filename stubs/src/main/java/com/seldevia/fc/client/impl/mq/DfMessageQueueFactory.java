// Stand-in for the repository client API: creates message queues in the repository.
package com.seldevia.fc.client.impl.mq;

import java.util.Collection;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.repository.RepoMessageQueues;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

public class DfMessageQueueFactory {
    private static final DfMessageQueueFactory INSTANCE = new DfMessageQueueFactory();

    public static DfMessageQueueFactory getInstance() {
        return INSTANCE;
    }

    public IDfMessageQueue createMessageQueue(IDfSession session, String name, Collection<IDfAttr> attrs) throws DfException {
        return RepoMessageQueues.create(session, name, attrs);
    }
}
