// Stand-in for the repository client API: IDfMessageQueue.
package com.seldevia.fc.client.mq;

import com.seldevia.fc.common.DfException;

public interface IDfMessageQueue {
    IDfMessage createMessage() throws DfException;

    IDfMessageQueueConfig getConfig() throws DfException;
}
