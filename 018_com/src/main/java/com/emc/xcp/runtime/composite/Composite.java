package com.emc.xcp.runtime.composite;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;

import java.util.List;
import java.util.Map;

/**
 * Gives access to the data behind a context node and to the composites of its child nodes.
 */
public interface Composite {
    /**
     * The node path format is defined by each implementation; implementations may throw on a path
     * they do not accept.
     */
    public Object getData(String node);

    public boolean isAttributeNode(String node);

    public void setData(String node, Object data);

    public Map<String, Object> getDataMap(DataTree dataTree);

    public ContextNode getContextNode();

    public IDfId getObjectId();

    public Composite getComposite(String nodeName);

    public List<Composite> getComposites(String nodeName);

    /**
     * Implementations may save nothing or throw UnsupportedOperationException.
     */
    public void saveChanges();
}
