/*
 * Reads and writes the attributes of one aspect on one repository object. The constructor derives
 * the aspect's system name from its URN namespace and name, and it fetches the object once.
 * getData returns an attribute value only while the aspect is attached. setData attaches the
 * aspect when it is missing, then writes through a PersistentDataBean for the same object id.
 * getDataMap calls getData for each child of a tree.
 */
package com.emc.xcp.runtime.composite;

import com.seldevia.bps.utils.PackageUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.XCPRuntimeException;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.bean.PersistentDataBean;
import com.emc.xcp.runtime.util.AspectUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AspectComposite implements Composite {

    /**
     * Pseudo-attribute name; it returns the derived system name instead of reading the repository.
     */
    public static final String ASPECT_SYSTEM_NAME = "system_name";

    private IDfSession session;
    private CompositeNode aspectContextNode;
    private IDfId dataTypeObjId;
    private IDfPersistentObject docbaseObj;
    private String aspectSystemName;

    public AspectComposite(IDfSession session, CompositeNode aspectContextNode, IDfId dataTypeObjId) {
        this.session = session;
        this.aspectContextNode = aspectContextNode;
        this.dataTypeObjId = dataTypeObjId;

        Aspect aspect = (Aspect) aspectContextNode.getData();
        String namespace = UrnUtils.getNamespace(aspect.getUrn());
        // For example, an aspect "review" in namespace "ns1" gives "ns1_review", which also
        // prefixes every attribute name.
        this.aspectSystemName = namespace + "_" + aspect.getName();
        try {
            // The object is loaded once here and reused by every getData call; a DfException
            // becomes an XCPRuntimeException that carries the id.
            this.docbaseObj = session.getObject(dataTypeObjId);
        } catch (DfException e) {
            throw new XCPRuntimeException("Error occurred while fetching object: " + dataTypeObjId.toString(), e);
        }
    }

    @Override
    public Object getData(String node) {

        String[] pathArray = node.split("\\.");
        // Here node is a bare attribute name, so any dotted name such as "a.b" is rejected.
        if (pathArray.length != 1) {
            throw new XCPRuntimeException("Invalid node: {0}", new String[] { node }, null);
        }
        DfLogger.debug(this, "Fetching Data for : {0}", new Object[] { node }, null);
        // Returns null whenever the aspect is not attached, including for system_name.
        if (AspectUtil.isAspectAttached(docbaseObj, aspectSystemName)) {
            if (node.equals(ASPECT_SYSTEM_NAME)) { // getting the aspect_system_name for the aspect
                return aspectSystemName;
            }

            String attributeName = aspectSystemName + "." + node;
            try {
                // Repeating attributes are read with index -1 and the last flag true;
                // single-valued ones are read at index 0 with both flags false.
                if (docbaseObj.isAttrRepeating(attributeName)) {
                    return PackageUtils.getAttributeValue(docbaseObj, attributeName, -1, false, true);
                } else {
                    return PackageUtils.getAttributeValue(docbaseObj, attributeName, 0, false, false);
                }
            } catch (Exception e) {
                throw new XCPRuntimeException("Error occurred while getting data for attribute: " + node, e);
            }
        }
        return null;
    }

    @Override
    public boolean isAttributeNode(String node) {
        String[] path = node.split("\\.");
        // This expects "aspectNodeName.attr" and is true only for exactly two parts, whereas
        // getData takes the bare attribute name.
        if (!path[0].equals(aspectContextNode.getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }

        if (path.length == 2) {
            return true;
        }

        return false;
    }

    @Override
    public void setData(String node, Object data) {
        // Writing to system_name is ignored without error.
        if (!node.equals(ASPECT_SYSTEM_NAME)) {
            String attributeName = aspectSystemName + "." + node;

            if (!AspectUtil.isAspectAttached(docbaseObj, aspectSystemName)) {
                DfLogger.info(this,
                        "Aspect {0} not attached to the object {1}. Hence attaching the aspect prior to setting data.",
                        new String[] { aspectSystemName, dataTypeObjId.toString() }, null);
                // The aspect is attached first so that the qualified attribute exists on the
                // object before it is written.
                AspectUtil.attachAspect(docbaseObj, aspectSystemName);

            }

            // The write goes through the data bean for this object id rather than through the
            // object loaded in the constructor.
            PersistentDataBean persistentBean = (PersistentDataBean) DataBeanFactory.INSTANCE.getPersistantDataBean(session,
                    dataTypeObjId);
            persistentBean.setData(attributeName, data);

        }
    }

    @Override
    public Map<String, Object> getDataMap(DataTree dataTree) {
        Map<String, Object> valueMap = new HashMap<String, Object>();
        for (DataTree childDataTree : dataTree.getChildNodes()) {
            // Child node names are used as bare attribute names, so a child named system_name maps
            // to the system name.
            String attributeName = childDataTree.getContextNode().getName();
            valueMap.put(attributeName, getData(attributeName));
        }

        return valueMap;
    }

    @Override
    public ContextNode getContextNode() {
        return this.aspectContextNode;
    }

    @Override
    public IDfId getObjectId() {
        return this.dataTypeObjId;
    }

    @Override
    public Composite getComposite(String contextNodeName) {
        return null;
    }

    @Override
    public List<Composite> getComposites(String contextNodeName) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void saveChanges() {
        // Nothing to save here
    }

}
