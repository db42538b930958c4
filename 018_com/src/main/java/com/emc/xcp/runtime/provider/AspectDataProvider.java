/*
 * Serves aspect data through the DataProvider interface by forwarding node reads, writes and
 * attribute checks to one Composite for the given object. When no composite is passed,
 * DataBeanFactory creates it from the session, data tree and object id.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.composite.Composite;

import java.util.HashMap;
import java.util.Map;

public class AspectDataProvider implements DataProvider {
	private DataTree dataTree;
	private ContextNode rootContextNode;
	private Composite thisDataComposite;

	public AspectDataProvider(final IDfSession session, final DataTree dataTree, final IDfId objectId,
			final Composite dataComposite) {
		this.dataTree = dataTree;
		this.rootContextNode = dataTree.getContextNode();
		// A composite supplied by the caller takes precedence, and objectId is then not used.
		// dataTree must be non-null, as its root node is read first.
		this.thisDataComposite = dataComposite == null ? DataBeanFactory.INSTANCE.createDataTypeComposite(session,
				dataTree, objectId) : dataComposite;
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
		// Nests the composite's map for this tree under the root node's name as the only key.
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
