/*
 * Per-thread cache and factory for data beans. Persistent beans and old-attribute beans are kept
 * in separate maps keyed by object id, so each request for the same id on one thread returns the
 * same bean and its pending changes; event beans and composites are built new on each call. It has
 * no locking and relies on DataBeanFactory giving each thread its own instance.
 */
package com.emc.xcp.runtime.bean;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.AspectComposite;
import com.emc.xcp.runtime.composite.Composite;
import com.emc.xcp.runtime.composite.DataTypeRelationComposite;
import com.emc.xcp.runtime.composite.OldAttributeAspectComposite;
import com.emc.xcp.runtime.composite.OldAttributesDataTypeRelationComposite;

import java.util.HashMap;
import java.util.Map;

public class ThreadDataBeanFactory {

    private Map<IDfId, PersistentDataBean> objectIdToDataBeanMap;
    private Map<IDfId, OldAttributesPersistentDataBean> objectIdToOldAttrDataBeanMap;

    public ThreadDataBeanFactory() {
        this.objectIdToDataBeanMap = new HashMap<IDfId, PersistentDataBean>();
        this.objectIdToOldAttrDataBeanMap = new HashMap<IDfId, OldAttributesPersistentDataBean>();

    }

    public DataBean createEventDataBean(String eventName) {
        return new EventDataBean(eventName);
    }

    /**
     * The first request for an id fixes the bean's mode: after getPersistantDataBean(session, id),
     * a later call with a loaded object of the same id returns that same session-and-id bean, and
     * the reverse also holds.
     */
    public DataBean getPersistantDataBean(IDfSession session, IDfId id) {

        if (!objectIdToDataBeanMap.containsKey(id)) {
            objectIdToDataBeanMap.put(id, new PersistentDataBean(session, id));
        }
        return this.objectIdToDataBeanMap.get(id);
    }

    public DataBean getPersistantDataBean(IDfPersistentObject obj) throws DfException {

        if (!objectIdToDataBeanMap.containsKey(obj.getObjectId())) {
            objectIdToDataBeanMap.put(obj.getObjectId(), new PersistentDataBean(obj));
        }
        return this.objectIdToDataBeanMap.get(obj.getObjectId());
    }

    public DataBean getOldAttrsPersistantDataBean(IDfId id) {

        if (!objectIdToOldAttrDataBeanMap.containsKey(id)) {
            objectIdToOldAttrDataBeanMap.put(id, new OldAttributesPersistentDataBean(id));
        }
        return this.objectIdToOldAttrDataBeanMap.get(id);
    }

    public Composite createDataTypeComposite(IDfSession session, DataTree dataTree, IDfId id) {
        ContextNode contextNode = dataTree.getContextNode();


        Object modelType = contextNode.getData();
        // Relations and data types share one composite type and aspects another; a context node
        // name starting with "old_" selects the old-attribute variant, so a Relation node named
        // "old_owner" yields OldAttributesDataTypeRelationComposite. Any other model data yields
        // null.
        if (modelType instanceof Relation || modelType instanceof DataType) {
            if (contextNode.getName().startsWith(Constants.OLD_KEY)) {
                return new OldAttributesDataTypeRelationComposite(dataTree.getContextNode(), id);
            }
            return new DataTypeRelationComposite(session, dataTree, id);
        } else if (modelType instanceof Aspect) {
            if (contextNode.getName().startsWith(Constants.OLD_KEY)) {
                // The aspect branches treat the context node as a CompositeNode; any other node
                // type there fails the cast.
                return new OldAttributeAspectComposite((CompositeNode) dataTree.getContextNode(), id);
            } else {
                return new AspectComposite(session, (CompositeNode) dataTree.getContextNode(), id);
            }
        }

        return null;

    }

}
