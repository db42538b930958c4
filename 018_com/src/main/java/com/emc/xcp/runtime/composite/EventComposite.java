/*
 * Exposes the data of one event as a composite over an event data bean, with child composites
 * attached from outside through addChildComposite. A single-segment path reads from the bean, and
 * a longer path goes to the child named by its second segment. The bean exists only after
 * setEventName runs, either from the three-argument constructor with a non-null name or by a
 * direct call. Objects of this type have no object id and cannot be saved.
 */
package com.emc.xcp.runtime.composite;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.EventDataBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventComposite implements Composite {

	private ContextNode rootContextNode;

	private Map<String, Composite> childNodes;

	private DataBean thisDataBean;

	public EventComposite(IDfSession session, DataTree dataTree) {
		this(session, dataTree, null);
	}

	/**
	 * A null event name leaves the bean unset, so single-segment reads fail until setEventName is
	 * called.
	 */
	public EventComposite(IDfSession session, DataTree dataTree, String eventName) {
		if (eventName != null) {
			setEventName(eventName);
		}
		rootContextNode = dataTree.getContextNode();
		this.childNodes = new HashMap();
	}

	public Object getData(String node) {
		String thisPathElement = node.substring(node.indexOf(".") + 1);
		String[] pathArray = thisPathElement.split("\\.");
		if (pathArray.length == 1) {
			// A repeating event root yields null for its attributes instead of reading the bean.
			if (rootContextNode.isRepeating()) {
				return null;
			}
			return this.thisDataBean.getData(thisPathElement);
		}
		// For "evt.pkg.x", the "pkg" child gets "pkg.x"; an unknown child name ends in a
		// NullPointerException.
		return this.childNodes.get(pathArray[0])
				.getData(thisPathElement);
	}

	public boolean isAttributeNode(String node) {
		String thisPathElement = node.substring(node.indexOf(".") + 1);
		String[] pathArray = node.split("\\.");
		if (!pathArray[0].equals(this.rootContextNode.getName())) {
			throw new IllegalArgumentException("Invalid node: " + node);
		}
		if (pathArray.length > 1) {
			if (this.childNodes.containsKey(pathArray[1])) {
				return this.childNodes.get(pathArray[1])
						.isAttributeNode(thisPathElement);
			}
			return this.thisDataBean.isAttribute(pathArray[1]);
		}
		return false;
	}

	/**
	 * Single-segment paths are ignored; only child composites take writes.
	 */
	public void setData(String node, Object data) {
		String thisPathElement = node.substring(node.indexOf(".") + 1);
		String[] pathArray = thisPathElement.split("\\.");
		if (pathArray.length != 1) {
			this.childNodes.get(pathArray[0]).setData(
					thisPathElement, data);
		}
	}

	public Map<String, Object> getDataMap(DataTree dataTree) {
		Map<String, Object> eventMap = new HashMap();
		for (DataTree childNode : dataTree.getChildNodes()) {
			ContextNode childContextNode = childNode.getContextNode();
			Object value;
			// Composite children must have been added under the same name, otherwise getComposite
			// returns null and the call fails.
			if ((childContextNode instanceof CompositeNode)) {
				value = getComposite(childContextNode.getName()).getDataMap(
						childNode);
			} else {
				value = getData(getNodeName(childContextNode));
			}
			eventMap.put(childContextNode.getName(), value);
		}
		return eventMap;
	}

	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	public IDfId getObjectId() {
		return DfId.DF_NULLID;
	}

	public Composite getComposite(String contextNodeName) {
		return this.childNodes.get(contextNodeName);
	}

	public List<Composite> getComposites(String contextNodeName) {
		return Collections.emptyList();
	}

	public void setEventName(String eventName) {
		this.thisDataBean = new EventDataBean(eventName);
	}

	private static String getNodeName(ContextNode contextNode) {
		return contextNode.getParentNode().getName() + "."
				+ contextNode.getName();
	}

	/**
	 * Children are keyed by their own context node name, which is the name that getData paths and
	 * getDataMap look up; null is ignored.
	 */
	public void addChildComposite(Composite childComposite) {
		if (childComposite != null) {
			String name = childComposite.getContextNode().getName();
			this.childNodes.put(name, childComposite);
		}
	}

	public void saveChanges() {
		throw new UnsupportedOperationException(
				"This operation is not supported");
	}
}
