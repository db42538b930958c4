/*
 * Gives read-only access to session context data through a SessionContextComposite built from the
 * session, unless a composite is supplied. Reads delegate to the composite and setData always
 * throws. No data is loaded at construction.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.Composite;
import com.emc.xcp.runtime.composite.SessionContextComposite;

import java.util.Map;

public class SessionContextDataProvider  implements DataProvider {

	private ContextNode rootContextNode;
	private DataTree dataTree;
	private Composite thisDataComposite;
	

	public SessionContextDataProvider(IDfSession session, DataTree dataTree) {
		this(session, dataTree, null);
	}

	public SessionContextDataProvider(IDfSession session, DataTree dataTree, Composite thisDataComposite ) {
		this.dataTree = dataTree;
		this.rootContextNode = dataTree.getContextNode();
		// A supplied composite is used as is; only a null argument causes a
		// SessionContextComposite to be built.
		this.thisDataComposite = (thisDataComposite == null) ? new SessionContextComposite(session, dataTree) : thisDataComposite;
	}

	@Override
	public Object getData(String node) {
		return thisDataComposite.getData(node);
	}
	@Override
	public boolean isAttributeNode(String node) {
		return thisDataComposite.isAttributeNode(node);
	}

	@Override
	public void setData(String node, Object data) {
		// Every call throws, whatever the node or value.
		throw new UnsupportedOperationException("Cannot set session attributes as these are immutable");
	}

	/**
	 * This method returns the data Map of the composite for this provider's data tree.
	 */
	@Override
	public Map<String, Object> getData() {
		// Unlike the persistence and process providers, this map is not wrapped under the root
		// node's name.
		return thisDataComposite.getDataMap(dataTree);
	}

	@Override
	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	@Override
	public Composite getComposite() {
		return this.thisDataComposite;
	}

}
