// Stand-in for the repository client API: IDfMessageQueueManager.
package com.seldevia.fc.client.mq;

import java.util.Collection;

import com.seldevia.fc.common.DfException;

public interface IDfMessageQueueManager {
    IDfMessageQueue getMessageQueue(String s) throws DfException;

    void addAttributes(String s, Collection collection) throws DfException;

    Object createAttribute(String s, boolean b, int i) throws DfException;

    Object createAttribute(String s, boolean b, int i, int i2) throws DfException;

    void destroyMessageQueue(String s) throws DfException;

    boolean hasAttribute(String s, String s2) throws DfException;
}
