/*
 * Gives read-only access to application parameters that are arranged as root, then namespace, then
 * parameter. Both constructors build the same two-level lookup from a tree of nodes, keyed by
 * namespace name and then parameter name. getData takes a dotted path, finds the parameter through
 * that lookup and reads its current value from the repository through DocbaseUtils, using the
 * session and the namespace in the parameter's URN. Writes and saves throw
 * UnsupportedOperationException, and there are no child composites.
 */
package com.emc.xcp.runtime.composite;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppParameterComposite implements Composite {

    private CompositeNode rootContextNode;
    /**
     * Namespace name mapped to (parameter name mapped to parameter definition); it is filled once
     * in the constructor and only read afterwards.
     */
    private Map<String, Map<String, AppParameter>> namespaceToAppParams;
    private IDfSession session;

    public AppParameterComposite(IDfSession session, CompositeNode appParamRoot) {
        this.rootContextNode = appParamRoot;
        this.session = session;
        this.namespaceToAppParams = new HashMap<String, Map<String, AppParameter>>();

        // Each child of the root must be a CompositeNode whose own children hold AppParameter
        // data; any other type fails with ClassCastException.
        for (ContextNode namespaceContextNode : rootContextNode.getChildNodes()) {
            CompositeNode namespaceCompositeNode = (CompositeNode) namespaceContextNode;
            this.namespaceToAppParams.put(namespaceContextNode.getName(), getAppParamsForContextNode(namespaceCompositeNode
                    .getChildNodes()));
        }
    }

    public AppParameterComposite(DataTree appParamRoot) {
        this.rootContextNode = (CompositeNode) appParamRoot.getContextNode();
        this.namespaceToAppParams = new HashMap<String, Map<String, AppParameter>>();

        for (DataTree namespaceDataTree : appParamRoot.getChildNodes()) {
            CompositeNode namespaceContextNode = (CompositeNode) namespaceDataTree.getContextNode();
            this.namespaceToAppParams.put(namespaceContextNode.getName(), getAppParamsForDataTree(namespaceDataTree
                    .getChildNodes()));
        }
    }

    /**
     * Keys by parameter name, so if two parameters in one namespace share a name, the later one
     * replaces the earlier.
     */
    private Map<String, AppParameter> getAppParamsForDataTree(List<DataTree> childNodes) {
        Map<String, AppParameter> appParam = new HashMap<String, AppParameter>();
        for (DataTree dataTree : childNodes) {
            AppParameter param = (AppParameter) dataTree.getContextNode().getData();
            appParam.put(param.getName(), param);
        }

        return appParam;
    }

    private Map<String, AppParameter> getAppParamsForContextNode(List<ContextNode> childNodes) {
        Map<String, AppParameter> appParam = new HashMap<String, AppParameter>();
        for (ContextNode ctxNode : childNodes) {
            AppParameter param = (AppParameter) ctxNode.getData();
            appParam.put(param.getName(), param);
        }

        return appParam;
    }

    @Override
    public Object getData(String node) {
        // A path such as "params.ns1.timeout" splits into root, namespace and parameter;
        // "params.ns1" or "params.ns1.a.b" is rejected, and the root is compared ignoring case.
        String[] path = node.split("\\.");
        if (path.length != 3) {
            throw new IllegalArgumentException("Invalid node: " + node);
        } else if (!path[0].equalsIgnoreCase(rootContextNode.getName())) {
            throw new IllegalArgumentException("Root node name does not match: " + node);
        }

        String namespace = path[1];
        if (!this.namespaceToAppParams.containsKey(namespace)) {
            throw new IllegalArgumentException("Invalid namespace for app parameter: " + node);
        }

        // The value is read from the repository on each call rather than taken from the stored
        // definition.
        return getParamValue(this.namespaceToAppParams.get(namespace).get(path[2]));
    }

    @Override
    public boolean isAttributeNode(String node) {
        String[] path = node.split("\\.");
        // Unlike getData, this compares the root name case-sensitively, and it returns true only
        // for a three-part path.
        if (!path[0].equals(rootContextNode.getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }

        return (path.length == 3);
    }

    @Override
    public void setData(String node, Object data) {
        throw new UnsupportedOperationException("Setter operation on application parameter is not supported");
    }

    @Override
    public Map<String, Object> getDataMap(DataTree dataTree) {
        // implicitly this is rootContextNode element
        Map<String, Object> rtnMap = new HashMap<String, Object>();
        // This is namespace element
        for (DataTree namespaceTree : dataTree.getChildNodes()) {
            // Builds the result from the given tree rather than the stored lookup, fetching each
            // parameter's live value one at a time.
            rtnMap.put(namespaceTree.getContextNode().getName(), getAppParamMap(namespaceTree.getChildNodes()));
        }
        return rtnMap;
    }

    private Map<String, Object> getAppParamMap(List<DataTree> childNodes) {
        Map<String, Object> appParam = new HashMap<String, Object>();
        for (DataTree dataTree : childNodes) {
            AppParameter param = (AppParameter) dataTree.getContextNode().getData();
            Object value = getParamValue(param);
            appParam.put(param.getName(), value);
        }

        return appParam;
    }

    /**
     * The namespace comes from the parameter's URN; a DfException is rethrown unchecked, with the
     * name and URN in the message.
     */
    private Object getParamValue(AppParameter param) {
        try {
            return DocbaseUtils.getAppParameterValue(this.session, UrnUtils.getNamespace(param.getUrn()),
                    param.getName());
        } catch (DfException e) {
            throw new RuntimeException("Error occurred while getting app param value for :" + param.getName()
                    + " on namespace: " + param.getUrn());
        }
    }

    @Override
    public ContextNode getContextNode() {
        return this.rootContextNode;
    }

    @Override
    public IDfId getObjectId() {
        // No single repository object backs the parameters, so the null id is returned.
        return DfId.DF_NULLID;
    }

    @Override
    public Composite getComposite(String packageName) {
        // Parameters have no nested composites, so this returns null and getComposites returns an
        // empty list.
        return null;
    }

    @Override
    public List<Composite> getComposites(String nodeName) {
        return Collections.emptyList();
    }

    @Override
    public void saveChanges() {
        throw new UnsupportedOperationException("This operation is not supported");
    }

}
