// Stand-in for the repository client API: creates, finds and removes message queues and their attributes.
package com.seldevia.fc.client.mq;

import java.util.Collection;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

public interface IDfMessageQueueManager {
    IDfMessageQueue getMessageQueue(String name) throws DfException;

    void addAttributes(String queueName, Collection<IDfAttr> attrs) throws DfException;

    IDfAttr createAttribute(String name, boolean repeating, int dataType) throws DfException;

    IDfAttr createAttribute(String name, boolean repeating, int dataType, int length) throws DfException;

    IDfAttr createAttribute(String name, boolean repeating, int dataType, int length, boolean qualifiable) throws DfException;

    void destroyMessageQueue(String name) throws DfException;

    boolean hasAttribute(String queueName, String attrName) throws DfException;
}
