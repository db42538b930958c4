// Stand-in for the repository client API: the settings of a message queue.
package com.seldevia.fc.client.mq;

import com.seldevia.fc.common.DfException;

public interface IDfMessageQueueConfig {
    String getQueueName() throws DfException;

    int getDeliveryTimeout() throws DfException;
}
