/*
 * Exposes application parameter data through the DataProvider interface by forwarding node reads,
 * writes and attribute checks to one Composite. That composite is either supplied by the caller or
 * built as an AppParameterComposite over the tree's root node. The whole-map getData wraps that
 * composite's data map under the root node's name.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.AppParameterComposite;
import com.emc.xcp.runtime.composite.Composite;

import java.util.HashMap;
import java.util.Map;

public class AppParameterDataProvider implements DataProvider {
	private DataTree dataTree;
	private ContextNode rootContextNode;
	private Composite thisDataComposite;

	public AppParameterDataProvider(final IDfSession session, final DataTree dataTree) {
		this(session, dataTree, null);
	}

	public AppParameterDataProvider(final IDfSession session, final DataTree dataTree,
			final Composite parseDataComposite) {
		this.dataTree = dataTree;
		this.rootContextNode = dataTree.getContextNode();
		// When no composite is passed, the tree's root context node must be a CompositeNode or
		// this cast fails. dataTree must be non-null, since its root node is read first.
		this.thisDataComposite = parseDataComposite == null ? new AppParameterComposite(session, (CompositeNode) dataTree
				.getContextNode()) : parseDataComposite;
	}

	public Object getData(String node) {
		return this.thisDataComposite.getData(node);
	}

	public boolean isAttributeNode(String node) {
		return this.thisDataComposite.isAttributeNode(node);
	}

	public void setData(String node, Object data) {
		this.thisDataComposite.setData(node, data);
	}

	public Map<String, Object> getData() {

		if (this.dataTree == null)
			throw new IllegalStateException("Cannot get data map when data tree is null");

		Map<String, Object> rtnMap = new HashMap<String, Object>();
		// Yields a one-entry map, so a root named "parameters" gives {"parameters": dataMap}.
		rtnMap.put(this.dataTree.getContextNode().getName(), this.thisDataComposite.getDataMap(dataTree));
		return rtnMap;
	}

	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	public Composite getComposite() {
		return this.thisDataComposite;
	}
}
