/*
 * Represents a branch in a tree of context nodes, holding its own descriptive values and an
 * ordered list of child nodes, each of which takes this node as its parent when added. Instances
 * are made only through the nested Builder, whose values the private constructor copies;
 * getBuilder goes the other way, seeding a new Builder from an existing node. When the node's data
 * is a DataModel and it was built without children, the first call to getChildNodes fetches
 * children once through ContextProviderLocator.INSTANCE, using the stored locator and filters. The
 * three lookup methods read children through getChildNodes, so any of them can trigger that first
 * load.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.internal.ContextUtil;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Composite element of a context tree. A context tree is composed of composite
 * and {@link LeafNode} elements. This element plays the role of branch node of
 * the tree.
 */
public class CompositeNode implements ContextNode {
	/**
	 * Parent node for which this node is child of
	 */
	private CompositeNode parentNode;

	/**
	 * Underlying model object for which this node represents in the model
	 */
	private Object data;

	/**
	 * System name for this node
	 */
	private String name;

	/**
	 * Label for this node
	 */
	private String label;

	/**
	 * The value type for this node
	 */
	private ValueType type;

	/**
	 * Indicates if the node is repeatable
	 */
	private boolean isRepeating;

	private boolean isMappable;

	/**
	 * List of children nodes
	 */
	private List<ContextNode> childNodes;

	/**
	 * The locator to use for loading children nodes; this is only applicable if data is a data model
	 */
	private IArtifactLocator locator;

	/**
	 * Set once children exist, either at construction or after the lazy load; volatile so the
	 * unsynchronized first check in getChildNodes sees a value written inside the lock by another
	 * thread.
	 */
	private volatile boolean isChildNodesLoaded;

	private boolean isNamePreferred;

	/**
	 * Default filters for the lazy load, used only when getChildNodes is called with no filters or
	 * with a null array.
	 */
	private ContextNodeFilter[] filters;

	private boolean isMandatory;

	/**
	 * @param filtersIn
	 *            optional - will use default filters set on this composite node if not specified
	 */
	@SuppressWarnings("hiding")
	public List<ContextNode> getChildNodes(ContextNodeFilter... filtersIn) {
		// LAZY LOAD CHILD NODES - if necessary
		if (getData() instanceof DataModel && !isChildNodesLoaded) {
			// Double-checked: the flag is tested again under the lock so two threads entering
			// together do not both fetch and append the same children.
			synchronized (this) {
				if (!isChildNodesLoaded) {
					ContextNodeFilter[] useFilters = filtersIn;
					if (useFilters == null || useFilters.length == 0) {
						useFilters = filters;
					}
					// Filters matter only for this one load; once the flag is set, later calls
					// with different filters return the same list.
					List<ContextNode> nodes = ContextProviderLocator.INSTANCE.getChildNodes(locator, this, useFilters);
					addChildNodes(nodes);
					isChildNodesLoaded = true;
				}
			}
		}
		// Read-only view of the live list; a node whose data is not a DataModel never loads and
		// returns just the children given to the Builder, possibly none.
		return Collections.unmodifiableList(childNodes);
	}

	@Override
	public CompositeNode getParentNode() {
		return parentNode;
	}

	void setParentNode(CompositeNode nodeIn) {
		parentNode = nodeIn;
	}

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public boolean isRepeating() {
		return isRepeating;
	}

	@Override
	public boolean isMappable() {
		return isMappable;
	}

	@Override
	public ValueType getType() {
		return type;
	}

	/**
	 * Exact, case-sensitive match on system name; returns the first match in child order, or null.
	 */
	public ContextNode getChildNode(String systemName) {
		for (ContextNode node : getChildNodes()) {
			if (node.getName().equals(systemName)) {
				return node;
			}
		}
		return null;
	}

	public ContextNode getChildNodeByRefMatch(Object dataRef) {
		if (dataRef == null) {
			throw new IllegalArgumentException("dataRef parameter cannot be null");
		}
		for (ContextNode node : getChildNodes()) {
			// Compares by identity rather than equals, so an equal but distinct data object does
			// not match.
			if (node.getData() == dataRef) {
				return node;
			}
		}
		return null;
	}

	public List<ContextNode> findChildNodes(String systemName) {
		List<ContextNode> childNodes = new ArrayList<>();
		for (ContextNode node : getChildNodes()) {
			// Case-insensitive prefix match: "ord" selects children named "Order" and "ORDERLINE"
			// but not "SubOrder", and an empty string selects every child.
			if (node.getName().toLowerCase().startsWith(systemName.toLowerCase())) {
				childNodes.add(node);
			}
		}
		return childNodes;
	}

	@Override
	public ContextSelection getAsContextSelectionNode() {
		return ContextUtil.getContextSelection(this);
	}

	/**
	 * Collects values before a node exists; defaults are an empty name and label, no parent, no
	 * data and an empty child list.
	 */
	public static class Builder {
		private CompositeNode parentNode;
		private Object data;
		private String name;
		private String label;
		private boolean isRepeating;
		private IArtifactLocator locator;
		private ValueType type;
		private boolean isMappable;
		private List<ContextNode> childNodes;
		public boolean isNamePreferred;
		private ContextNodeFilter[] filters;
		public boolean isMandatory;

		public Builder(IArtifactLocator locatorIn) {
			parentNode = null;
			data = null;
			name = "";
			label = "";
			isRepeating = false;
			locator = locatorIn;
			type = null;
			isMappable = false;
			childNodes = Collections.emptyList();
			isNamePreferred = false;
			isMandatory = false;
		}

		/**
		 * Leaves the locator null, so a DataModel node built without setLocator fails its lazy
		 * load with IllegalArgumentException from ContextProviderLocator.
		 */
		public Builder() {
			parentNode = null;
			data = null;
			name = "";
			label = "";
			isRepeating = false;
			isMappable = false;
			childNodes = Collections.emptyList();
			isNamePreferred = false;
			isMandatory = false;
		}

		public Builder setLocator(IArtifactLocator locatorIn) {
			locator = locatorIn;
			return this;
		}

		public Builder setLabel(String labelIn) {
			this.label = labelIn;
			return this;
		}

		public Builder setName(String nameIn) {
			this.name = nameIn;
			return this;
		}

		public Builder setData(Object dataIn) {
			this.data = dataIn;
			return this;
		}

		public Builder setType(ValueType typeIn) {
			this.type = typeIn;
			return this;
		}

		public Builder setParent(CompositeNode parentNodeIn) {
			this.parentNode = parentNodeIn;
			return this;
		}

		public Builder setRepeating(boolean isRepeatingIn) {
			isRepeating = isRepeatingIn;
			return this;
		}

		public Builder setMappable(boolean isMappableIn) {
			isMappable = isMappableIn;
			return this;
		}

		/**
		 * A null list is ignored and the previous list kept.
		 */
		public Builder setChildNodes(List<ContextNode> childNodesIn) {
			if (childNodesIn != null) {
				childNodes = childNodesIn;
			}
			return this;
		}

		public Builder setNamePreferred(boolean isNamePreferredIn) {
			isNamePreferred = isNamePreferredIn;
			return this;
		}

		public Builder setMandatory(boolean isMandatoryIn) {
			isMandatory = isMandatoryIn;
			return this;
		}

		public Builder setFilters(ContextNodeFilter... filtersIn) {
			filters = filtersIn;
			return this;
		}

		public CompositeNode build() {
			return new CompositeNode(this);
		}
	}

	/**
	 * The copied child list holds the same child objects, so building from this Builder re-parents
	 * those children to the new node.
	 */
	public Builder getBuilder() {
		return new Builder(locator)
		        .setName(name).setLabel(label).setChildNodes(childNodes).setParent(parentNode)
		        .setData(data)
		        .setType(type).setRepeating(isRepeating).setLocator(locator).setMappable(isMappable)
		        .setNamePreferred(isNamePreferred).setMandatory(isMandatory).setFilters(filters);
	}

	@SuppressWarnings("hiding")
	private CompositeNode(Builder builder) {
		name = builder.name;
		label = builder.label;
		// The list must exist before addChildNodes appends to it.
		childNodes = new ArrayList<>();
		addChildNodes(builder.childNodes);
		parentNode = builder.parentNode;
		data = builder.data;
		type = builder.type;
		isRepeating = builder.isRepeating;
		locator = builder.locator;
		isMappable = builder.isMappable;
		isNamePreferred = builder.isNamePreferred;
		filters = builder.filters;
		isMandatory = builder.isMandatory;
		// A node built with at least one child never lazy-loads; one built with none loads on
		// first access if its data is a DataModel.
		isChildNodesLoaded = (childNodes.size() > 0);
	}

	/**
	 * Setting the parent here keeps each child's getParentNode pointing at the node that holds it;
	 * only CompositeNode and LeafNode children are re-parented, and other node types are appended
	 * unchanged.
	 */
	private synchronized void addChildNodes(List<ContextNode> nodes) {
		for (ContextNode node : nodes) {
			if (node instanceof CompositeNode) {
				((CompositeNode) node).setParentNode(this);
			}
			else if (node instanceof LeafNode) {
				((LeafNode) node).setParentNode(this);
			}
			childNodes.add(node);
		}
	}

	@Override
	public String toString() {
		// Shows the name only; ContextProviderLocator also uses this text in its error message for
		// a missing locator.
		return new StringBuilder("CompositeNode [name=").append(name).append("]").toString();
	}

	@Override
	public boolean isNamePreferred() {
		return isNamePreferred;
	}

	@Override
	public boolean isMandatory() {
		return isMandatory;
	}
}
