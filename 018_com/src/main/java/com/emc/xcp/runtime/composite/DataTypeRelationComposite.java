/*
 * Builds a tree of composites over a persistent object and the objects linked to it, so that
 * dotted paths can be read and written across that tree. Each constructor records the session and
 * root id and loads a data bean, then walks the child context nodes of a DataTree or
 * CompositeNode. Aspect groups become AspectComposite entries. DataModel and Relation children are
 * resolved to child object ids through DataTypeUtil and wrapped recursively in new instances, kept
 * in single or repeating maps by node name. getData, setData and isAttributeNode route a path by
 * its segments to the bean, a child or an aspect. saveChanges saves this bean before its children.
 */
package com.emc.xcp.runtime.composite;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.XCPRuntimeException;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.util.DataTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataTypeRelationComposite implements Composite {

	/**
	 * Id of the object this node wraps; it is the parent id used to resolve child objects and the
	 * id of the bean that single-segment paths read and write.
	 */
	private IDfId rootId;

	private ContextNode rootContextNode;

	/**
	 * Non-repeating DataModel/Relation children keyed by context node name; a child is present
	 * only if its resolved object id was not null.
	 */
	private Map<String, Composite> childNodes;

	private Map<String, Composite> aspectNodes;

	/**
	 * Repeating children keyed by context node name; a list may be empty when no child ids were
	 * found, and the name still counts as repeating.
	 */
	private Map<String, List<Composite>> repeatingChildNodes;

	private DataBean bean;

	private IDfSession session;

	/**
	 * session and rootId are assigned before initChildNodes because child lookups read both
	 * fields.
	 */
	public DataTypeRelationComposite(IDfSession session, DataTree dataTree,
			IDfId dataTypeId) {
		this.session = session;
		rootId = dataTypeId;
		bean = DataBeanFactory.INSTANCE.getPersistantDataBean(session,
				dataTypeId);
		initChildNodes(dataTree);
	}

	public DataTypeRelationComposite(IDfSession session,
			CompositeNode rootContextNode, IDfId dataTypeId) {
		this.session = session;
		this.rootId = dataTypeId;
		bean = DataBeanFactory.INSTANCE.getPersistantDataBean(session,
				dataTypeId);
		initChildNodes(rootContextNode);
	}

	/**
	 * Takes the root id and bean from an already loaded object; a DfException is rethrown
	 * unchecked as XCPRuntimeException.
	 */
	public DataTypeRelationComposite(IDfSession session, DataTree dataTree,
			IDfPersistentObject obj) {
		super();
		try {
			this.session = session;
			rootId = obj.getObjectId();
			bean = DataBeanFactory.INSTANCE.getPersistantDataBean(obj);
			initChildNodes(dataTree);
		} catch (DfException e) {
			throw new XCPRuntimeException(
					"Error occurred while creating Composite node for objectId: "
							+ rootId, e);
		}
	}

	/**
	 * Like the constructor above, but the session comes from the object itself.
	 */
	public DataTypeRelationComposite(CompositeNode rootContextNode,
			IDfPersistentObject obj) {
		super();
		try {
			this.session = obj.getSession();
			rootId = obj.getObjectId();
			bean = DataBeanFactory.INSTANCE.getPersistantDataBean(obj);
			initChildNodes(rootContextNode);
		} catch (DfException e) {
			throw new XCPRuntimeException(
					"Error occurred while creating Composite node for objectId: "
							+ rootId, e);
		}
	}

	/**
	 * Resets all three child maps, then sorts each child tree: aspect groups, DataModel/Relation
	 * children, and everything else, which is skipped because attributes are served by the bean.
	 */
	private void initChildNodes(DataTree dataTree) {
		rootContextNode = dataTree.getContextNode();
		childNodes = new HashMap<String, Composite>();
		repeatingChildNodes = new HashMap<String, List<Composite>>();
		aspectNodes = new HashMap<String, Composite>();
		for (DataTree childNode : dataTree.getChildNodes()) {
			// An aspects group holds one subtree per aspect, so its children, not the group
			// itself, are passed on.
			if (isAspectsNode(childNode.getContextNode().getName())) {
				createAspectCompositeForDataTrees(session,
						childNode.getChildNodes(), rootId);
			} else if (childNode.getContextNode().getData() instanceof DataModel
					|| childNode.getContextNode().getData() instanceof Relation) {
				DfLogger.debug(this, "Fetching DataModel/Relation child: {0}",
						new Object[] { childNode.getContextNode().getName() },
						null);
				try {
					if (childNode.getContextNode().isRepeating()) {
						fetchRepeatingChildCompositeNode(childNode);
					} else {
						fetchChildCompositeNode(childNode);
					}
				} catch (DfException e) {
					throw new XCPRuntimeException(
							"Error occurred while creating Composite node for objectId: "
									+ rootId, e);
				}
			}
		}
	}

	/**
	 * Same classification as the DataTree overload, but read from the context node's own children
	 * with no filters; DataModel/Relation and aspect nodes are cast to CompositeNode.
	 */
	private void initChildNodes(CompositeNode rootContextNode) {
		this.rootContextNode = rootContextNode;
		childNodes = new HashMap<String, Composite>();
		repeatingChildNodes = new HashMap<String, List<Composite>>();
		aspectNodes = new HashMap<String, Composite>();
		for (ContextNode childNode : rootContextNode
				.getChildNodes(new ContextNodeFilter[0])) {
			if (isAspectsNode(childNode.getName())) {
				createAspectCompositeForContextNode(session,
						((CompositeNode) childNode)
								.getChildNodes(new ContextNodeFilter[0]),
						rootId);
			} else if (childNode.getData() instanceof DataModel
					|| childNode.getData() instanceof Relation) {
				DfLogger.debug(this, "Fetching DataModel/Relation child: {0}",
						new Object[] { childNode.getName() }, null);
				try {
					if (childNode.isRepeating()) {
						fetchRepeatingChildCompositeNode((CompositeNode) childNode);
					} else {
						fetchChildCompositeNode((CompositeNode) childNode);
					}
				} catch (DfException e) {
					throw new XCPRuntimeException(
							"Error occurred while creating Composite node for objectId: "
									+ rootId, e);
				}
			}
		}
	}

	/**
	 * Each aspect subtree becomes an AspectComposite on the same root id, keyed by aspect name; a
	 * repeated name replaces the earlier entry.
	 */
	private void createAspectCompositeForDataTrees(IDfSession session,
			List<DataTree> childNodes, IDfId rootId) {
		for (DataTree dataTree : childNodes) {
			String aspectName = dataTree.getContextNode().getName();
			this.aspectNodes.put(aspectName, new AspectComposite(session,
					(CompositeNode) dataTree.getContextNode(), rootId));
		}
	}

	private void createAspectCompositeForContextNode(IDfSession session,
			List<ContextNode> childNodes, IDfId rootId) {
		for (ContextNode contextNode : childNodes) {
			String aspectName = contextNode.getName();
			this.aspectNodes.put(aspectName, new AspectComposite(session,
					(CompositeNode) contextNode, rootId));
		}
	}

	private void fetchChildCompositeNode(DataTree childNode)
			throws DfException {
		// A null id means no linked object exists, so no child is stored.
		IDfId currChildId = DataTypeUtil.getChildObjectId(session, rootId,
				childNode.getContextNode());
		if (!currChildId.isNull()) {
			childNodes.put(childNode.getContextNode().getName(),
					new DataTypeRelationComposite(session, childNode,
							currChildId));
		}
	}

	private void fetchChildCompositeNode(CompositeNode childNode)
			throws DfException {
		IDfId currChildId = DataTypeUtil.getChildObjectId(session, rootId,
				childNode);
		if (!currChildId.isNull()) {
			childNodes.put(childNode.getName(),
					new DataTypeRelationComposite(session, childNode,
							currChildId));
		}
	}

	private void fetchRepeatingChildCompositeNode(DataTree childNode)
			throws DfException {
		// Repeated calls for the same name add to one list rather than replacing it.
		IDfId currChildIds[] = DataTypeUtil.getChildObjectIds(session, rootId,
				childNode.getContextNode());
		if (!repeatingChildNodes.containsKey(childNode.getContextNode()
				.getName())) {
			repeatingChildNodes.put(childNode.getContextNode().getName(),
					new ArrayList());
		}
		List childComposites = (List) repeatingChildNodes.get(childNode
				.getContextNode().getName());
		// Each child composite is built recursively from the same subtree, one per id, in the
		// order DataTypeUtil returns them.
		for (IDfId childId : currChildIds) {
			childComposites.add(new DataTypeRelationComposite(session,
					childNode, childId));
		}
	}

	private void fetchRepeatingChildCompositeNode(CompositeNode childNode)
			throws DfException {
		IDfId currChildIds[] = DataTypeUtil.getChildObjectIds(session, rootId,
				childNode);
		if (!repeatingChildNodes.containsKey(childNode.getName())) {
			repeatingChildNodes.put(childNode.getName(), new ArrayList());
		}
		List childComposites = (List) repeatingChildNodes.get(childNode
				.getName());
		for (IDfId childId : currChildIds) {
			childComposites.add(new DataTypeRelationComposite(session,
					childNode, childId));
		}
	}

	/**
	 * The first segment is this node's own name and is dropped. For "order.customer.name", the
	 * rest is "customer.name", so the "customer" child gets "customer.name", strips "customer"
	 * itself, and reads "name" from its bean.
	 */
	public Object getData(String node) {
		String thisPathElement = node.substring(node.indexOf(".") + 1);
		String[] pathArray = thisPathElement.split("\\.");
		DfLogger.debug(this, "Fetching Data for : {0}", new Object[] { node },
				null);
		// A single remaining segment names an attribute of this object.
		if (pathArray.length == 1) {
			return DataBeanFactory.INSTANCE.getPersistantDataBean(session,
					rootId).getData(thisPathElement);
		}
		if (this.childNodes.containsKey(pathArray[0])) {
			return this.childNodes.get(pathArray[0])
					.getData(thisPathElement);
		}
		// Repeating children return a list with one value per child composite, in list order.
		if (this.repeatingChildNodes.containsKey(pathArray[0])) {
			List returnVals = new ArrayList();
			for (Composite childCompositeNode : this.repeatingChildNodes
					.get(pathArray[0])) {
				returnVals.add(childCompositeNode.getData(thisPathElement));
			}
			return returnVals;
		}
		// For "order.<aspects>.a1.attr", the rest splits into [<aspects>, a1, attr], so aspect a1
		// is asked for "attr".
		if (isAspectsNode(pathArray[0])) {
			return this.aspectNodes.get(pathArray[1]).getData(pathArray[2]);
		}
		throw new IllegalArgumentException("Invalid node: " + node);
	}

	/**
	 * Unlike getData, this checks the full path, whose first segment must equal this node's name
	 * or IllegalArgumentException is thrown; a path with only that segment is not an attribute.
	 */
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
			if (this.repeatingChildNodes.containsKey(pathArray[1])) {
				// Every element of a repeating list shares one subtree, so the first element
				// answers for all; an empty list gives false.
				if (((List) this.repeatingChildNodes.get(pathArray[1])).size() > 0) {
					return ((Composite) ((List) this.repeatingChildNodes
							.get(pathArray[1])).get(0))
							.isAttributeNode(thisPathElement);
				}
				return false;
			}
			// Aspect paths here have the form "<node>.<aspects>.<aspectName>.<attr>"; the aspect
			// composite takes "<aspectName>.<attr>".
			if (isAspectsNode(pathArray[1])) {
				return this.aspectNodes.get(pathArray[2])
						.isAttributeNode(thisPathElement.substring(thisPathElement.indexOf(".") + 1));
			}
			// Any other second segment is checked against this object's bean.
			return this.bean.isAttribute(pathArray[1]);
		}
		return false;
	}

	/**
	 * Uses the same routing as getData: one remaining segment goes to the bean, a named child gets
	 * the path without the first segment, and an aspect gets only its attribute name.
	 */
	public void setData(String node, Object data) {
		String thisPathElement = node.substring(node.indexOf(".") + 1);
		String[] pathArray = thisPathElement.split("\\.");
		DfLogger.debug(this, "Setting Data Type Attribute: {0} with value {1}",
				new String[] {
						thisPathElement,
						data != null ? data.toString() : "null"
				}, null);

		if (pathArray.length == 1) {
			DataBeanFactory.INSTANCE.getPersistantDataBean(session, rootId)
					.setData(thisPathElement, data);
		} else if (this.childNodes.containsKey(pathArray[0])) {
			this.childNodes.get(pathArray[0]).setData(
					thisPathElement, data);
		} else if (this.repeatingChildNodes.containsKey(pathArray[0])) {
			// nothing is set on repeating child nodes
		} else if (isAspectsNode(pathArray[0])) {
			this.aspectNodes.get(pathArray[1]).setData(pathArray[2], data);
		} else {
			throw new IllegalArgumentException("Invalid node: " + node);
		}
	}

	/**
	 * Builds a nested map keyed by the child node names in the given tree, so callers choose the
	 * shape by passing a DataTree rather than relying on the stored children.
	 */
	public Map<String, Object> getDataMap(DataTree dataTree) {
		Map rtnMap = new HashMap();
		for (DataTree childDataTree : dataTree.getChildNodes()) {
			ContextNode childContextNode = childDataTree.getContextNode();
			DfLogger.debug(this, "Adding to data map: {0} with value {1}",
					new String[] { childContextNode != null ? childContextNode
							.getName() : "null context node" }, null);
			Object value = null;
			// Aspect values are nested by aspect name; aspects in the tree that have no stored
			// composite are left out.
			if (isAspectsNode(childContextNode.getName())) {
				Map valueMap = new HashMap();
				for (DataTree aspectDataTree : childDataTree.getChildNodes()) {
					String aspectName = aspectDataTree.getContextNode()
							.getName();
					Composite composite = this.aspectNodes.get(aspectName);
					if (composite != null)
						valueMap.put(aspectName,
								composite.getDataMap(aspectDataTree));
				}
				value = valueMap;
			} else if ((childContextNode instanceof Attribute)
					|| isAttributeNode(getNodeName(childContextNode))) {
				value = getData(getNodeName(childContextNode));
			} else if (childDataTree.getContextNode().isRepeating()) {
				List valueList = new ArrayList();
				// getComposites never returns null here, so this check always passes; a name with
				// no children gives an empty list.
				if (getComposites(childContextNode.getName()) != null) {
					for (Composite eachChildComposite : getComposites(childContextNode
							.getName())) {
						valueList.add(eachChildComposite
								.getDataMap(childDataTree));
					}
				}
				value = valueList;
			} else {
				// A missing single child, for instance one whose object id was null, puts a null
				// value under its name.
				Composite composite = getComposite(childContextNode.getName());
				if (composite != null) {
					value = composite.getDataMap(childDataTree);
				}
			}
			rtnMap.put(childContextNode.getName(), value);
		}
		// Root data types also carry their object id; relations also carry both end ids, each read
		// through a two-segment path that reaches the bean.
		if ((dataTree.getContextNode().getData() instanceof DataType)) {
			rtnMap.put("r_object_id", getData(new StringBuilder().append(
					dataTree.getContextNode().getName()).append(".").append(
					"r_object_id").toString()));
		} else if ((dataTree.getContextNode().getData() instanceof Relation)) {
			rtnMap.put("r_object_id", getData(new StringBuilder().append(
					dataTree.getContextNode().getName()).append(".").append(
					"r_object_id").toString()));
			rtnMap.put("parent_id", getData(new StringBuilder().append(
					dataTree.getContextNode().getName()).append(".").append(
					"parent_id").toString()));
			rtnMap.put("child_id", getData(new StringBuilder().append(
					dataTree.getContextNode().getName()).append(".").append(
					"child_id").toString()));
		}
		return rtnMap;
	}

	/**
	 * Produces the "parent.child" form that getData and isAttributeNode expect, where the first
	 * segment is dropped or checked.
	 */
	private static String getNodeName(ContextNode contextNode) {
		return contextNode.getParentNode().getName() + "."
				+ contextNode.getName();
	}

	private boolean isAspectsNode(String nodeName) {
		return DataTypeUtil.isAspectsNode(nodeName);
	}

	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	public IDfId getObjectId() {
		return this.rootId;
	}

	public Composite getComposite(String contextNodeName) {
		DfLogger.debug(this, "Locating child composite for : {0} ",
				new String[] { contextNodeName }, null);

		return this.childNodes.get(contextNodeName);
	}

	public List<Composite> getComposites(String contextNodeName) {
		List composites = (List) this.repeatingChildNodes.get(contextNodeName);
		// Returns an empty list instead of null for names that are not repeating children.
		return composites == null ? Collections.emptyList() : composites;
	}

	/**
	 * Saves depth first: this bean, then each single child, then each repeating child, each of
	 * which saves its own subtree.
	 */
	public void saveChanges() {
		this.bean.save();
		for (Composite dtrComposite : this.childNodes.values()) {
			dtrComposite.saveChanges();
		}
		for (List dtrComposites : this.repeatingChildNodes.values()) {
			for (Composite dtrComposite : (List<Composite>) dtrComposites) {
				dtrComposite.saveChanges();
			}
		}
	}
}
