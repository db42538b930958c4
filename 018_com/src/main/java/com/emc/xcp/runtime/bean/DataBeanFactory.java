/*
 * Process-wide entry point that gives each thread its own ThreadDataBeanFactory, so beans cached
 * by object id are kept per thread. Each public method looks up or creates the calling thread's
 * factory and delegates to it. clearDataBeans discards that factory, which ends the thread's bean
 * cache.
 */
package com.emc.xcp.runtime.bean;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.Composite;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public enum DataBeanFactory {

    INSTANCE;

    /**
     * Keys are the threads themselves; the weak map lets an entry go once its Thread is
     * garbage-collected, and the synchronized wrapper guards access from different threads.
     */
    private Map<Thread, ThreadDataBeanFactory> synchronizedThreadDataBeanFactoryMap;

    private DataBeanFactory() {
        Map<Thread, ThreadDataBeanFactory> threadDataBeanFactoryMap = new WeakHashMap<Thread, ThreadDataBeanFactory>();
        this.synchronizedThreadDataBeanFactoryMap = Collections.synchronizedMap(threadDataBeanFactoryMap);
    }

    public DataBean createEventDataBean(String eventName) {
        ThreadDataBeanFactory threadDataBeanFactory = getThreadDataBeanFactory();
        return threadDataBeanFactory.createEventDataBean(eventName);
    }

    public DataBean getPersistantDataBean(IDfSession session, IDfId id) {
        ThreadDataBeanFactory threadDataBeanFactory = getThreadDataBeanFactory();
        return threadDataBeanFactory.getPersistantDataBean(session, id);
    }

    public DataBean getPersistantDataBean(IDfPersistentObject obj) throws DfException {
        ThreadDataBeanFactory threadDataBeanFactory = getThreadDataBeanFactory();
        return threadDataBeanFactory.getPersistantDataBean(obj);
    }

    public DataBean getOldAttrsPersistantDataBean(IDfId id) {
        ThreadDataBeanFactory threadDataBeanFactory = getThreadDataBeanFactory();
        return threadDataBeanFactory.getOldAttrsPersistantDataBean(id);
    }

    public Composite createDataTypeComposite(IDfSession session, DataTree dataTree, IDfId id) {
        ThreadDataBeanFactory threadDataBeanFactory = getThreadDataBeanFactory();
        return threadDataBeanFactory.createDataTypeComposite(session, dataTree, id);
    }

    /**
     * Removes the current thread's factory; the next call on this thread gets a new, empty one, so
     * beans cached earlier are no longer returned.
     */
    public void clearDataBeans() {
        ThreadDataBeanFactory threadDataBeanFactory = getThreadDataBeanFactory();
        if (threadDataBeanFactory != null) {
            Thread thread = Thread.currentThread();
            this.synchronizedThreadDataBeanFactoryMap.remove(thread);
        }
    }

    /**
     * Creates the factory lazily on first use; the get and the put only touch the current thread's
     * own key.
     */
    private ThreadDataBeanFactory getThreadDataBeanFactory() {
        Thread thread = Thread.currentThread();
        ThreadDataBeanFactory threadDataBeanFactory = this.synchronizedThreadDataBeanFactoryMap.get(thread);
        if (threadDataBeanFactory == null) {
            threadDataBeanFactory = new ThreadDataBeanFactory();
            this.synchronizedThreadDataBeanFactoryMap.put(thread, threadDataBeanFactory);
        }
        return threadDataBeanFactory;
    }

}
