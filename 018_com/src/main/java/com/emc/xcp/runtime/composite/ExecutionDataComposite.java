/*
 * Presents process execution data held in a ProcessDataBean as a read-only composite whose only
 * children are its attributes. Reads check that the first path segment matches the tree's root
 * name before they are handed to the bean. getDataMap reads one value for each child of the given
 * tree. setData is refused, while saveChanges still saves the bean.
 */
package com.emc.xcp.runtime.composite;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.ProcessDataBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExecutionDataComposite implements Composite {

	private IDfId id;

	private DataTree executionDataTree;

	private ProcessDataBean dataBean;

	private CompositeNode rootContextNode;

	public ExecutionDataComposite(IDfId id, DataTree executionDataTree,
			ProcessDataBean dataBean) {
		this.id = id;
		this.executionDataTree = executionDataTree;
		this.dataBean = dataBean;
		// The tree's context node must be a CompositeNode, or this cast throws ClassCastException.
		this.rootContextNode = ((CompositeNode) executionDataTree
				.getContextNode());
	}

	public Object getData(String node) {
		String[] path = node.split("\\.");
		if (!path[0].equals(this.executionDataTree.getContextNode().getName())) {
			throw new IllegalArgumentException("Invalid node: " + node);
		}
		// The bean receives the whole path, root name included, unlike isAttributeNode, which
		// strips it.
		return this.dataBean.getData(node);
	}

	public boolean isAttributeNode(String node) {
		String thisPathElement = node.substring(node.indexOf(".") + 1);
		String[] path = node.split("\\.");
		if (!path[0].equals(this.executionDataTree.getContextNode().getName())) {
			throw new IllegalArgumentException("Invalid node: " + node);
		}
		if (path.length > 1) {
			// For "exec.var", the bean is asked about "var".
			return this.dataBean.isAttribute(thisPathElement);
		}
		return false;
	}

	public void setData(String node, Object data) {
		throw new UnsupportedOperationException(
				"This operation is not allowed");
	}

	public Map<String, Object> getDataMap(DataTree dataTree) {
		return getExecutionDataMap(dataTree.getContextNode().getName(),
				dataTree.getChildNodes());
	}

	/**
	 * For root "exec" with children a and b, the map is {a: getData("exec.a"), b:
	 * getData("exec.b")}.
	 */
	private Map<String, Object> getExecutionDataMap(String parentNodeName,
			List<DataTree> childNodes) {
		Map varsMap = new HashMap();
		for (DataTree childDataTree : childNodes) {
			varsMap.put(childDataTree.getContextNode().getName(),
					getData(parentNodeName + "."
							+ childDataTree.getContextNode().getName()));
		}
		return varsMap;
	}

	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	public IDfId getObjectId() {
		return this.id;
	}

	public Composite getComposite(String packageName) {
		return null;
	}

	public List<Composite> getComposites(String contextNodeName) {
		return Collections.emptyList();
	}

	public void saveChanges() {
		this.dataBean.save();
	}
}
