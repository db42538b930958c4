// Stand-in: the in-memory repository behind the repository client API. Message queues: a queue is a type (named
// mq_ and the queue name) whose attributes are the message attributes; a message is an object of that type.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.mq.IDfMessage;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.client.mq.IDfMessageQueueConfig;
import com.seldevia.fc.client.mq.IDfMessageQueueManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RepoMessageQueues implements IDfMessageQueueManager {
    private final RepoSession session;

    RepoMessageQueues(RepoSession session) {
        this.session = session;
    }

    private static String typeName(String queue) {
        return "mq_" + queue;
    }

    private static List<RType.Attr> attrs(Collection<IDfAttr> attrs) {
        List<RType.Attr> l = new ArrayList<RType.Attr>();
        for (IDfAttr a : attrs) {
            l.add(new RType.Attr(a.getName().toLowerCase(), a.getDataType(), a.isRepeating(), a instanceof Attr ? ((Attr) a).length : 0));
        }
        return l;
    }

    public static IDfMessageQueue create(IDfSession session, String name, Collection<IDfAttr> attrs) throws DfException {
        try {
            RType t = Repository.get().createType(typeName(name), null, attrs(attrs));
            t.add("date_posted", RType.TIME, false, 0);
            Repository.get().typeChanged();
        } catch (RepositoryException e) {
            throw RepoTypedObject.df(e);
        }
        return new RepoMessageQueues(RepoSession.of(session)).getMessageQueue(name);
    }

    public IDfMessageQueue getMessageQueue(final String name) throws DfException {
        if (Repository.get().type(typeName(name)) == null) {
            throw new DfException("DFC_MQ_NOT_EXIST");
        }
        return new IDfMessageQueue() {
            public IDfMessage createMessage() throws DfException {
                return (IDfMessage) session.newObject(typeName(name));
            }

            public IDfMessageQueueConfig getConfig() {
                return new IDfMessageQueueConfig() {
                    public String getQueueName() {
                        return name;
                    }

                    public int getDeliveryTimeout() {
                        return 0;
                    }
                };
            }
        };
    }

    public void addAttributes(String queueName, Collection<IDfAttr> attrs) throws DfException {
        getMessageQueue(queueName);
        RType t = Repository.get().type(typeName(queueName));
        for (RType.Attr a : attrs(attrs)) {
            t.own.put(a.name, a);
        }
        Repository.get().typeChanged();
    }

    /** An attribute description for a queue. */
    static final class Attr implements IDfAttr {
        final String name;
        final boolean repeating;
        final int type, length;

        Attr(String name, boolean repeating, int type, int length) {
            this.name = name;
            this.repeating = repeating;
            this.type = type;
            this.length = length;
        }

        public int getDataType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public boolean isRepeating() {
            return repeating;
        }
    }

    public IDfAttr createAttribute(String name, boolean repeating, int dataType) {
        return new Attr(name, repeating, dataType, 0);
    }

    public IDfAttr createAttribute(String name, boolean repeating, int dataType, int length) {
        return new Attr(name, repeating, dataType, length);
    }

    public IDfAttr createAttribute(String name, boolean repeating, int dataType, int length, boolean qualifiable) {
        return new Attr(name, repeating, dataType, length);
    }

    public void destroyMessageQueue(String name) throws DfException {
        getMessageQueue(name);
        session.query("delete " + typeName(name) + " objects");
        session.query("drop type " + typeName(name));
    }

    public boolean hasAttribute(String queueName, String attrName) throws DfException {
        getMessageQueue(queueName);
        return Repository.get().type(typeName(queueName)).attr(attrName) != null;
    }
}
