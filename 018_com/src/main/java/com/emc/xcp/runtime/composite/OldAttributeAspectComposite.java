/*
 * Gives read-only access to the earlier attribute values of one aspect on a data type object. The
 * aspect's namespace, taken from its URN, is joined to its name to form a prefix, and each
 * attribute is looked up in an old-attributes bean as "<prefix>.<attr>". getData takes a bare
 * attribute name, and getDataMap uses the names of the given tree's children. Writes are refused
 * and saveChanges does nothing.
 */
package com.emc.xcp.runtime.composite;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.XCPRuntimeException;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldAttributeAspectComposite implements Composite {
	public static final String ASPECT_SYSTEM_NAME = "system_name";

	private CompositeNode aspectContextNode;

	private IDfId dataTypeObjId;

	private String aspectSystemName;

	private DataBean dataBean;

	public OldAttributeAspectComposite(CompositeNode aspectContext,
			IDfId dataTypeObjId) {
		this.aspectContextNode = aspectContext;
		this.dataTypeObjId = dataTypeObjId;

		// The context node must carry an Aspect, otherwise this cast fails.
		Aspect aspect = (Aspect) aspectContext.getData();
		String namespace = UrnUtils.getNamespace(aspect.getUrn());
		// For namespace "ns" and aspect "audit", the prefix is "ns_audit".
		this.aspectSystemName = (namespace + "_" + aspect.getName());
		this.dataBean = DataBeanFactory.INSTANCE
				.getOldAttrsPersistantDataBean(dataTypeObjId);
	}

	public Object getData(String node) {
		String[] pathArray = node.split("\\.");
		// Only a bare attribute name is accepted; any dotted path throws XCPRuntimeException.
		if (pathArray.length != 1) {
			throw new XCPRuntimeException("Invalid node: {0}",
					new String[] { node }, null);
		}
		DfLogger.debug(this, "Fetching Data for : {0}", new Object[] { node },
				null);

		String attributeName = aspectSystemName + "." + node;

		// A repeating aspect wraps its single stored value in a one-element list so callers see
		// list-shaped data.
		if (this.aspectContextNode.isRepeating()) {
			List values = new ArrayList();
			values.add(this.dataBean.getData(attributeName));
			return values;
		}
		return this.dataBean.getData(attributeName);
	}

	public boolean isAttributeNode(String node) {
		// Exactly "<aspectNode>.<attr>" counts as an attribute; a first segment that is not this
		// aspect's name throws, and other lengths give false.
		String[] path = node.split("\\.");
		if (!path[0].equals(this.aspectContextNode.getName())) {
			throw new IllegalArgumentException("Invalid node: " + node);
		}
		if (path.length == 2) {
			return true;
		}
		return false;
	}

	public void setData(String node, Object data) {
		throw new UnsupportedOperationException(
				"Cannot set data on an old attribute value that has already changed");
	}

	public Map<String, Object> getDataMap(DataTree dataTree) {
		Map valueMap = new HashMap();
		// Child names from the tree are passed straight to getData, so each must be a bare
		// attribute name.
		for (DataTree childDataTree : dataTree.getChildNodes()) {
			String attributeName = childDataTree.getContextNode().getName();
			valueMap.put(attributeName, getData(attributeName));
		}
		return valueMap;
	}

	public ContextNode getContextNode() {
		return this.aspectContextNode;
	}

	public IDfId getObjectId() {
		return this.dataTypeObjId;
	}

	public Composite getComposite(String contextNodeName) {
		return null;
	}

	public List<Composite> getComposites(String contextNodeName) {
		return Collections.EMPTY_LIST;
	}

	public void saveChanges() {
	}
}
