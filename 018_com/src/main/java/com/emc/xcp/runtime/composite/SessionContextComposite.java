package com.emc.xcp.runtime.composite;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite for session data such as email address, login and username of the current session.
 */
public class SessionContextComposite implements Composite {

    /**
     * Map containing the session attributes name -> session value.
     */
    private Map<String, Object> sessionInfo;

    /**
     * The data tree containing the context nodes. Design-time type information
     * can be inferred from the context node tree.
     */
    private DataTree dataTree;

    /**
     * Builds the composite that allows getting/setting session data.
     * @param session the Documentum connection
     * @param dataTree the datatree describing this element
     */
    public SessionContextComposite(final IDfSession session, final DataTree dataTree) {
        // Session values are read once at construction; later changes to the session are not
        // reflected.
        this.sessionInfo = getSessionInfo(session);
        this.dataTree = dataTree;
    }

    /**
     * Gets the data of the current node.
     * @param node the node whose data is obtained.
     * @return the data
     */
    @Override
    public Object getData(final String node) {
        if (!node.contains(".")) {
            throw new IllegalArgumentException("Unsupported node: " + node);
        }
        // Only three-part nodes are accepted, such as "session.user.email"; the last part is the
        // key in sessionInfo.
        if (!isAttributeNode(node)) {
            throw new IllegalArgumentException("Unsupported node: " + node);
        }
        String[] nodeInfo = node.split("\\.");
        if (!nodeInfo[0].equals(this.dataTree.getContextNode().getName())) {
            throw new IllegalArgumentException("Root node session does not match: " + node);
        }
        // Only the first child of the tree is accepted as the middle element, so the tree must
        // have at least one child.
        if (!nodeInfo[1].equals(this.dataTree.getChildNodes().get(0).getContextNode().getName())) {
            throw new IllegalArgumentException("Invalid child node for session: " + node);
        }
        // An unknown attribute name gives null rather than an error.
        return this.sessionInfo.get(nodeInfo[2]);
    }

    @Override
    public boolean isAttributeNode(final String node) {
        String[] nodeInfo = node.split("\\.");
        if (nodeInfo.length == 3) {
            return true;
        }
        return false;
    }

    /**
     * Should not be allowed as session attributes should not change for the session.
     * @param node the start node
     * @param data the data
     */
    @Override
    public void setData(final String node, final Object data) {
        throw new UnsupportedOperationException("Cannot set session attributes as these are immutable");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getDataMap(final DataTree dataTree) {
        if (dataTree == null) {
            throw new IllegalStateException("Cannot get data map when data tree is null");
        }
        // The result nests as root name, then first child name, then the session attribute map.
        Map<String, Object> returnMap = new HashMap();
        /* session root */
        Map<String, Object> userMap = new HashMap();
        // The sessionInfo map is placed into the result itself, not a copy, so callers that change
        // it change this composite's data.
        userMap.put(dataTree.getChildNodes().get(0).getContextNode().getName(), sessionInfo);
                
        returnMap.put(dataTree.getContextNode().getName(), userMap);
        return returnMap;
    }

    @Override
    public ContextNode getContextNode() {
        return this.dataTree.getContextNode();
    }

    @Override
    public IDfId getObjectId() {
        /* the session does not act on a particular object */
        return DfId.DF_NULLID;
    }

    /**
     * Every name resolves to this composite, since all session data lives in one map.
     */
    @Override
    public Composite getComposite(final String contextNodeName) {
        /* there is no child composite so we return this */
        return this;
    }
    
    @Override
    public List<Composite> getComposites(String contextNodeName) {
        List<Composite> compositeList = new ArrayList<>();
        compositeList.add(this);
        return compositeList;
    }

    private static Map<String, Object> getSessionInfo(final IDfSession session) {
        try {
            Map<String, Object> sessionInfo = new HashMap<>();
            String username = session.getLoginUserName();
            sessionInfo.put("name", username);
            sessionInfo.put("login", session.getLoginInfo().getUser());
            // The email is looked up through the login user name; the login entry comes from the
            // session's login info instead.
            sessionInfo.put("email", session.getUser(username).getUserAddress());
            return sessionInfo;
        } catch (DfException e) {
            // DfException is wrapped so the constructor need not declare it.
            throw new RuntimeException("Error occurred while getting session info: ", e);
        }
    }

    /**
     * Not allowed.
     */
    @Override
    public void saveChanges() {
        throw new UnsupportedOperationException("This operation is not supported");
    }
}
