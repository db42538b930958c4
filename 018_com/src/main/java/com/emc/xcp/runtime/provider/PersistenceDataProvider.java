/*
 * Gives get and set access to a persistent object's data through a composite built for a data
 * tree, and loads the whole tree eagerly during construction. A null composite is replaced by one
 * from DataBeanFactory, and a null loader factory by a FullFetchDataLoaderFactory. Loading walks
 * the tree depth-first and runs one loader per composite. After that, reads and writes delegate to
 * the composite. A DfException raised while loading surfaces as an XCPRuntimeException.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.XCPRuntimeException;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.composite.Composite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersistenceDataProvider implements DataProvider {
	private DataTree dataTree;
	private ContextNode rootContextNode;
	private Composite thisDataComposite;
	private DataLoaderFactory dataLoaderFactory;

	public PersistenceDataProvider(IDfSession session, DataTree dataTree, IDfId rootId) {
		this(session, dataTree, rootId, null);
	}

	public PersistenceDataProvider(IDfSession session, DataTree dataTree, IDfId rootId, Composite composite) {
		this(session, dataTree, rootId, composite, null);
	}

	/**
	 * Both fields must be assigned before loadDataForDataTree runs, because loading uses the
	 * composite and the loader factory. dataTree must be non-null, and rootId matters only when
	 * composite is null.
	 */
	public PersistenceDataProvider(IDfSession session, DataTree dataTree, IDfId rootId, Composite composite, DataLoaderFactory dataLoaderFactory) {
		this.dataTree = dataTree;
		this.rootContextNode = dataTree.getContextNode();
		this.thisDataComposite = (composite == null) ? DataBeanFactory.INSTANCE.createDataTypeComposite(session, dataTree, rootId) : composite;
		this.dataLoaderFactory = (dataLoaderFactory == null) ? new FullFetchDataLoaderFactory() : dataLoaderFactory;
		loadDataForDataTree(session);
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
		thisDataComposite.setData(node, data);
	}

	/**
	 * This method returns an hierarchical Map for composite data for this provider.
	 * The returned map has a root node with all the attributes at first level and 
	 * then repeatable elements at next levels.
	 */
	@Override
	public Map<String, Object> getData() {
		if (dataTree == null) {
			throw new IllegalStateException("Cannot get data map when data tree is null");
		}
		Map<String, Object> rtnMap = new HashMap<>();
		// The map has a single entry keyed by the root node's name, for example {"order":
		// <composite map for the tree>} for a root node named "order".
		rtnMap.put(dataTree.getContextNode().getName(), thisDataComposite.getDataMap(dataTree));
		return rtnMap;
	}

	@Override
	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	@Override
	public Composite getComposite() {
		return this.thisDataComposite;
	}

	private void loadDataForDataTree(IDfSession session) {
		try {
			fullFetchDataTree(session, thisDataComposite, dataTree);
		} catch (DfException e) {
			throw new XCPRuntimeException("Error occurred while loading data", e);
		}
	}

	/**
	 * The parameters shadow the fields so that each recursive call works on a child composite and
	 * its subtree. The current composite is loaded before its children are visited.
	 */
	private void fullFetchDataTree(IDfSession session, Composite thisDataComposite, DataTree dataTree) throws DfException {

		DataLoader loader = dataLoaderFactory.createDataLoader(thisDataComposite.getObjectId(), dataTree);

		loader.execute(session);

		for (DataTree childNode : dataTree.getChildNodes()) {
			if (childNode.getContextNode().isRepeating()) {
				// Every composite listed for a repeating child is loaded against the same child
				// subtree; an empty list means no recursion.
				List<Composite> childComposites = thisDataComposite.getComposites(childNode.getContextNode().getName());
				for (Composite childComposite : childComposites) {
					fullFetchDataTree(session, childComposite, childNode);
				}
			} else {
				Composite childComposite = thisDataComposite.getComposite(childNode.getContextNode().getName());
				// A single child node with no matching composite is skipped together with its
				// whole subtree.
				if (childComposite != null) {
					fullFetchDataTree(session, childComposite, childNode);
				}
			}
		}
	}

}
