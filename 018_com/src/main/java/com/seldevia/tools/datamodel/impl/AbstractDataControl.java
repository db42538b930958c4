package com.seldevia.tools.datamodel.impl;

import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.DefaultValue;
import com.seldevia.tools.datamodel.IDataConstants;
import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.IDataModel;
import com.seldevia.tools.datamodel.util.DataUtility;
import com.seldevia.tools.datamodel.util.SchemaUtility;

import java.util.List;
import java.util.Vector;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ContentModelGroup;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Order;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.exolab.castor.xml.schema.XMLType;

/**
 * The class <code>AbstractDataControl</code> is abstract class to define
 * implementation of the interface <code>IDataControl</code>
 * 
 */

@SuppressWarnings("CyclomaticComplexity")
public abstract class AbstractDataControl implements IDataControl, IDataConstants {
	/** the parent DataControl node is null if the control is root. */
	protected IDataControl parent;

	/** The vector list of children. */
	protected Vector<IDataControl> children;

	/** if allowsChildren is false, than this node can have no children. */
	protected boolean allowsChildren;

	/** the type code of this data control */
	protected int dataControlType;

	/** Represents the node name, illegal string is not allowed */
	protected String name;

	/** Represents the data control data type, illegal string is not allowed */
	protected String dataType;

	/**
	 * Represents the minimal occurs for current data control, The valid range
	 * is: >= 0, and should <= MaxOccurs default value of this should be 1
	 */
	protected int minOccurs;

	/**
	 * Represents the maximum occurs for current group control, The valid range
	 * is: Unbounded, and should >= MinOccurs default value of this should be 1
	 */
	protected int maxOccurs;

	/**
	 * if true, then the discerning attribute xsi:nil should be included in
	 * instance file, the default value is false
	 */
	protected boolean nillable;

	/** the element decl of current data control from xml schema */
	protected ElementDecl elementDecl;

	/** the default value for this current data control */
	protected DefaultValue defaultValue;

	/** the root data model of this data control */
	protected IDataModel dataModel;

	/**
	 * flag to indicate whether this datacontrol is valid after initialization.
	 */
	protected boolean isValid;

	/**
	 * Constructor
	 * 
	 * @param dataModel
	 *            the data model owner
	 * @param elementDecl
	 *            the XML schema element decl for this data control
	 * @param dataControlType
	 *            the data control type code
	 * @param allowsChildren
	 *            the boolean value for this data control whether allows
	 *            children(including repeat children)
	 */

	public AbstractDataControl(IDataModel dataModel, ElementDecl elementDecl, int dataControlType,
			boolean allowsChildren) {
		// Every field that init reads or that overriding init methods may rely on is assigned
		// before init runs, because init is called from this constructor.
		this.dataModel = dataModel;
		this.dataControlType = dataControlType;
		this.allowsChildren = allowsChildren;
		this.elementDecl = elementDecl;
		// A control starts out valid; only validate() can clear this flag.
		this.isValid = true;
		// Subclasses override init, so it runs before their own field initialisers and constructor
		// bodies; an override must use only the argument and the fields set above.
		init(elementDecl);
	}

	/**
	 * initialise the node name, min/max occur attributes for this data control
	 * 
	 * @param anElementDecl
	 *            the XML schema element decl for this data control
	 */

	protected void init(ElementDecl anElementDecl) {
		// Name, occurrence bounds and nillable are copied from the declaration once; later changes
		// go through the setters, which keep both copies in step.
		name = anElementDecl.getName();
		minOccurs = anElementDecl.getMinOccurs();
		maxOccurs = anElementDecl.getMaxOccurs();
		nillable = anElementDecl.isNillable();

	}

	/**
	 * gets the data control type of this data control
	 * 
	 * @return the data control type code given at construction
	 */

	@Override
	public int getControlType() {
		return dataControlType;
	}

	/**
	 * gets the data type of this data control
	 * 
	 * @return the data type
	 */

	@Override
	public String getDataType() {
		return dataType;
	}

	/**
	 * sets the data type to this data control
	 * 
	 * @param type
	 *            the data type to be set
	 * @throws DataException
	 *             if set data type is not valid
	 */

	@Override
	public abstract void setDataType(String type) throws DataException;

	/**
	 * gets the minOccurs property for this data control
	 * 
	 * @return the minOccurs
	 */

	@Override
	public int getMinOccurs() {
		return minOccurs;
	}

	/**
	 * gets the maxOccurs property for this data control
	 * 
	 * @return the maxOccurs
	 */

	@Override
	public int getMaxOccurs() {
		return maxOccurs;
	}

	/**
	 * sets the minOccurs property for this data control
	 * 
	 * @param occurs
	 *            the minOccurs
	 */

	@Override
	public void setMinOccurs(int occurs) {
		// The schema declaration is updated first and the cached field second, so both always
		// agree after the call; no range check is made here.
		elementDecl.setMinOccurs(occurs);
		minOccurs = occurs;
	}

	/**
	 * sets the maxOccurs property for this data control
	 * 
	 * @param occurs
	 *            the maxOccurs
	 */

	@Override
	public void setMaxOccurs(int occurs) {
		// maxOccurs may hold Particle.UNBOUNDED, which isRepeating treats as repeating.
		elementDecl.setMaxOccurs(occurs);
		maxOccurs = occurs;
	}

	/**
	 * checks the nillable property for this data control is set to true or
	 * false
	 * 
	 * @return true if the property is set, otherwise return false
	 */

	@Override
	public boolean isNillable() {
		return nillable;
	}

	/**
	 * sets the property for this data control
	 * 
	 * @param nil
	 *            the property to be set
	 */

	@Override
	public void setNillable(boolean nil) {
		// Written to the declaration as well so the serialized schema carries the nillable flag.
		elementDecl.setNillable(nil);
		nillable = nil;
	}

	/**
	 * Check if the data control is a multi-value control
	 * 
	 * @return true if the control is a multiple value control, otherwise false
	 */

	@Override
	public boolean isRepeating() {
		// UNBOUNDED is tested on its own because it need not be greater than 1; a maxOccurs of 0
		// or 1 counts as single valued.
		return (maxOccurs > 1) || (maxOccurs == Particle.UNBOUNDED);
	}

	/**
	 * collects all descendants of the current node into a list, each child
	 * followed by its own descendants.
	 * 
	 * @return all descendants as a list
	 */

	@Override
	public List<IDataControl> descendent() {
		// Order is depth first, pre-order: a child, then its whole subtree, then the next child.
		Vector<IDataControl> descendentList = new Vector<>();
		IDataControl child;

		for (int i = 0; i < this.getChildCount(); i++) {
			child = this.getChildAt(i);
			descendentList.add(child);
			descendentList.addAll(child.descendent());
		}

		return descendentList;
	}

	/**
	 * check if the given control is valid descendant of current control
	 * 
	 * @param ancestorControl
	 *            the node to be checked
	 * @return true if the given data control is a valid descendant of this
	 *         current data control, otherwise false
	 */

	@Override
	public boolean isDescendantOf(IDataControl ancestorControl) {
		// A control counts as its own descendant; otherwise the search walks down from
		// ancestorControl until it reaches this control.
		if (ancestorControl == this) {
			return true;
		}
		for (int i = 0; i < ancestorControl.getChildCount(); i++) {
			IDataControl child = ancestorControl.getChildAt(i);
			if (isDescendantOf(child)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * returns the child in the vector at the specified index in this data
	 * control's "children" array
	 * 
	 * @param searchIndex
	 *            an index into the parent's child array
	 * @exception ArrayIndexOutOfBoundsException
	 *                if "children" is null
	 * @return the DataControl in the vector at the specified index
	 */

	@Override
	public IDataControl getChildAt(int searchIndex) {
		// A control that never had a child keeps children as null, so this index error is raised
		// instead of a NullPointerException.
		if (children == null) {
			throw new ArrayIndexOutOfBoundsException("node has no children");
		}
		return children.elementAt(searchIndex);
	}

	/**
	 * gets the number of children of current node
	 * 
	 * @return returns the number of children: if the node does not allow
	 *         children, then returns 0
	 */

	@Override
	public int getChildCount() {
		if (children == null) {
			return 0;
		}
		return children.size();
	}

	/**
	 * get the index of the control in this DataControl's child array If this
	 * node does not contain the specified child, returns -1
	 * 
	 * @param child
	 *            the DataControl to search for
	 * @return the index of the specified child or -1 if the specified control
	 *         is not a child
	 */

	@Override
	public int getIndexOf(IDataControl child) {
		// A null argument is rejected here instead of being reported as "not a child" with -1.
		if (child == null) {
			throw new IllegalArgumentException("argument is null");
		}
		// The parent link is checked first, so a control whose parent is not this one returns -1
		// without a search of the list.
		if (!isChildControl(child)) {
			return -1;
		}
		return children.indexOf(child); // linear search
	}

	/**
	 * returns the parent node
	 * 
	 * @return the parent node, and returns null if this is the root node
	 */

	@Override
	public IDataControl getParent() {
		return parent;
	}

	/**
	 * insert the specified node as child of this node; if newChild already
	 * has a parent, it is removed from that parent first
	 * 
	 * @param newChild
	 *            the new node to add to this node parent
	 * @param childIndex
	 *            the index specifying where to insert the new node, or -1 to
	 *            append
	 * @exception IllegalStateException
	 *                if this node does not allow children
	 * @exception IllegalArgumentException
	 *                if newChild is null or newChild is an ancestor of this
	 *                node
	 */

	@Override
	public void insert(IDataControl newChild, int childIndex) {
		// The ancestor check stops a node from being inserted under itself or its own subtree,
		// which would create a cycle.
		if (!allowsChildren) {
			throw new IllegalStateException("node does not allow children");
		} else if (newChild == null) {
			throw new IllegalArgumentException("new child is null");
		} else if (isNodeAncestor(newChild)) {
			throw new IllegalArgumentException("new child is an ancestor");
		}
		// When appending a node that is already a child of this control, one slot is subtracted
		// because removing it below shrinks the list by one; for example with 4 children the index
		// becomes 3, which is valid after removal.
		if (childIndex == -1) {
			if (newChild.getParent() == this)
				childIndex = getChildCount() - 1;
			else
				childIndex = getChildCount();
		}
		// Detaching from the old parent also removes the child declaration from that parent's
		// schema declaration through cutFromParent.
		IDataControl oldParent = newChild.getParent();
		if (oldParent != null) {
			((AbstractDataControl) oldParent).removeFromParent(newChild);
		}
		newChild.setParent(this);
		// The children vector is created lazily on the first insert.
		if (children == null) {
			children = new Vector<IDataControl>();
		}
		// Only the control tree is changed here; the schema declaration of this control is not
		// updated, so callers must add the child declaration themselves.
		children.insertElementAt(newChild, childIndex);
	}

	/**
	 * Cut the specified child in the parent array and remove the parent of this
	 * removedChild
	 * 
	 * @param removedChild
	 *            the DataControl to cut child node
	 * @exception IllegalArgumentException
	 *                if removedChild is null or is not a child of this data
	 *                control node
	 */

	@Override
	public void cutFromParent(IDataControl removedChild) {
		if (removedChild == null) {
			throw new IllegalArgumentException("argument is null");
		}

		// Membership is decided by the child's parent link, not by a search of the list.
		if (!isChildControl(removedChild)) {
			throw new IllegalArgumentException("argument is not a child");
		}

		int childIndex = getIndexOf(removedChild);
		// The child's declaration is removed from this control's schema declaration before the
		// tree link is dropped, keeping both structures in step.
		SchemaUtility.removeChildElementDecl(this.elementDecl, ((AbstractDataControl) removedChild).getElementDecl());
		children.removeElementAt(childIndex);
		removedChild.setParent(null);
	}

	/**
	 * Remove the specified child in the parent array and remove the parent of
	 * this removedChild
	 * 
	 * @param removedChild
	 *            the DataControl to remove separately
	 * @exception IllegalArgumentException
	 *                if removedChild is null or is not a child of this data
	 *                control node
	 */

	public void removeFromParent(IDataControl removedChild) {
		cutFromParent(removedChild);
		// Assigning null only clears the local parameter; the removed control itself is not
		// affected.
		removedChild = null;
	}

	/**
	 * Remove this data control from schema, remove all descendants of this
	 * control and also remove this control from parent
	 * 
	 * @throws DataException
	 *             if this node can't not be removed
	 */

	@Override
	public void destroy() throws DataException {
		((DataModelImpl) this.dataModel).destroy(this);

		// each destroyed child removes itself, so the index stays at 0
		for (int i = 0; i < this.getChildCount(); i--, i++) {
			// The loop counter is lowered and raised again each pass, so it stays at 0; each
			// child.destroy() detaches itself from this control, so the loop ends when the child
			// count reaches 0. A child that did not detach would make this loop endless.
			IDataControl child = this.getChildAt(i);
			child.destroy();
		}

		// This control is detached from its parent only after all its descendants are gone.
		IDataControl myParent = this.getParent();
		if (myParent != null) {
			((AbstractDataControl) myParent).removeFromParent(this);
		}
	}

	/**
	 * set the parent of this data control
	 * 
	 * @param newParent
	 *            the new parent node for current node
	 */

	@Override
	public void setParent(IDataControl newParent) {
		parent = newParent;
	}

	/**
	 * copy current data control to a temporary cache
	 * 
	 * @throws DataException
	 *             if this node can't not be copied
	 */

	@Override
	public void copy() throws DataException {
		((DataModelImpl) dataModel).copy(this);
	}

	/**
	 * cut current data control from the engine data model tree to a temporary
	 * cache
	 * 
	 * @throws DataException
	 *             if this node can't not be cut
	 */

	@Override
	public void cut() throws DataException {
		((DataModelImpl) dataModel).cut(this);
	}

	/**
	 * paste current data control that is in the temporary cache to engine data
	 * model tree as the child of this node
	 * 
	 * @throws DataException
	 *             if this node can't not be paste, or sometimes parameter is
	 *             not valid
	 * @return this added data control from temporary cache
	 */

	@Override
	public IDataControl paste() throws DataException {
		return ((DataModelImpl) dataModel).paste(this);
	}

	/**
	 * Moving up changes the order in the parent's schema sequence first and then swaps the tree
	 * positions, so both orders match; a failure in the schema step leaves the tree unchanged.
	 */
	@Override
	public void moveUp() throws DataException {
		if (dataModel.isReadonly()) {
			throw new DataException("Move up action is not allowed for read-only data model");
		}

		// This assumes the control has a parent; calling it on the root fails with a
		// NullPointerException.
		if (!((AbstractDataControl) this.parent).isValidMoving(this, -1)) {
			throw new DataException("There is no space to move up.");
		}

		AbstractDataControl.moveElementDecl(((AbstractDataControl) this.parent).getElementDecl(), this
				.getElementDecl(), -1);

		int selectedIndex = this.parent.getIndexOf(this);
		((AbstractDataControl) this.parent).handleValidMove(this, selectedIndex, -1);
	}

	/**
	 * Same order of steps as moveUp, with the direction +1.
	 */
	@Override
	public void moveDown() throws DataException {
		if (dataModel.isReadonly()) {
			throw new DataException("Move down action is not allowed for read-only data model");
		}

		if (!((AbstractDataControl) this.parent).isValidMoving(this, +1)) {
			throw new DataException("There is no space to move down.");
		}

		AbstractDataControl.moveElementDecl(((AbstractDataControl) this.parent).getElementDecl(), this
				.getElementDecl(), 1);

		int selectedIndex = this.parent.getIndexOf(this);
		((AbstractDataControl) this.parent).handleValidMove(this, selectedIndex, +1);
	}

	/**
	 * To check if the child of this parent can be moved up or down.
	 * 
	 * @param child
	 *            the data control that is a child of this object.
	 * @param direction
	 *            the direction to move: -1 is for up, +1 is for down
	 * @return true if the child can be moved in the direction.
	 */

	boolean isValidMoving(IDataControl child, int direction) {
		// A control that is not a child gives -1, which the final range check rejects.
		int childIdx = getIndexOf(child);
		int childCount = getChildCount();

		// A single child cannot move in either direction.
		if (childCount == 1) {
			return false;
		}
		if (direction == -1 && childIdx == 0) {
			return false;
		}

		if (direction == 1 && childIdx == childCount - 1) {
			return false;
		}

		return (childIdx >= 0 && childIdx < childCount);
	}

	/**
	 * Update the children list after child is moved up or down.
	 * 
	 * It is invoked only when child is moved currently.
	 * 
	 * @param child
	 *            the moved child control
	 * @param childIdx
	 *            the index for the child in the children list.
	 * @param direction
	 *            the direction to move: -1 is for up, +1 is for down
	 */

	void handleValidMove(IDataControl child, int childIdx, int direction) {
		// The child is swapped with its neighbour; the caller must already have checked that the
		// target index is in range.
		int moveToIndex = childIdx + direction;
		IDataControl target = children.get(moveToIndex);
		children.setElementAt(child, moveToIndex);
		children.setElementAt(target, childIdx);
	}

	/**
	 * Set the name of this data control
	 * 
	 * @param name
	 *            the new name to be set
	 * @throws DataException
	 *             if proposed control name is empty or blank
	 */

	@Override
	public void setName(String name) throws DataException {
		// For a non-root control, isNameValid needs a parent and throws when a sibling declaration
		// already uses the name.
		if (isNameValid(name)) {
			renameElementDecl(name);
			this.name = name;
		}
	}

	/**
	 * validate whether the specified string aString is an acceptable new name
	 * for this control, by the naming convention for xml schema. see also
	 * {@link com.seldevia.tools.datamodel.util.DataUtility#isElementNameValid(String)}
	 * 
	 * @param name
	 *            a string that contains some proposed control name
	 * @throws DataException
	 *             if proposed control name is empty or blank or a name if name
	 *             already exist
	 * @return true is valid
	 */

	@Override
	public boolean isNameValid(String name) throws DataException {
		// A name that fails isElementNameValid is never checked for uniqueness, and true is still
		// returned, so the result depends on what isElementNameValid does itself with an invalid
		// name.
		if (DataUtility.isElementNameValid(name)) {
			ElementDecl parentElementDecl = ((AbstractDataControl) this.parent).getElementDecl();
			if (!SchemaUtility.isElementNameUnique(parentElementDecl, name)) {
				throw new DataException("Name [\"" + name + "\"] already exists");
			}
		}

		return true;
	}

	/**
	 * gets the description of current data control node
	 * 
	 * @return the node description which can be used for UI display
	 */

	@Override
	public String getDescription() {
		return SchemaUtility.getDescription(elementDecl);
	}

	/**
	 * sets the description of current data control node
	 * 
	 * @param desp
	 *            the node description to be set
	 */

	@Override
	public void setDescription(String desp) throws DataException {
		try {
			// For a reference element the description is written on the global declaration it
			// points to, so every reference to it shares the text.
			ElementDecl refElement = elementDecl.getReference();
			if (elementDecl.isReference()) {
				SchemaUtility.setDescription(refElement, desp);
			} else {
				SchemaUtility.setDescription(elementDecl, desp);
			}

			// The element is validated after the change, and a validation failure is rethrown as
			// DataException.
			elementDecl.validate();
		} catch (ValidationException e) {
			throw new DataException("Failed to update description of the element!", e);
		}
	}

	/**
	 * Check whether or not the control is a reference data type.
	 * <p>
	 * This method checks whether the underlying type of an element is
	 * a reference type or a well-known atomic type. There are two kinds of
	 * reference type:
	 * <ul>
	 * <li>a complex type where the type name refs to an actual complex type,
	 * <li>a simple type where as its name is not an atomic name.
	 * </ul>
	 * 
	 * @return <code>true</code> if the data type is a reference data type.
	 *         Otherwise, <code>false</code>.
	 * 
	 * @see IDataConstants#DATA_TYPE_LIST
	 */

	@Override
	public boolean isReferenceDataType() {
		// A simple type counts as a reference type when its data type name is not in
		// DATA_TYPE_LIST; a complex type counts only when it is a named global complex type in the
		// schema.
		XMLType type = elementDecl.getType();
		if (type.isSimpleType()) {
			return !(IDataConstants.DATA_TYPE_LIST.contains(getDataType()));
		} else if (type.isComplexType()) {
			String typeName = type.getName();
			return (typeName != null && elementDecl.getSchema().getComplexType(typeName) != null);
		} else {
			return false;
		}
	}

	/**
	 * Change the name of element declaration.
	 * 
	 * For a reference element declaration the referenced global declaration
	 * is renamed instead:
	 * <ul>
	 * <li>remove it from schema
	 * <li>change name of the element declaration
	 * <li>put it back to schema
	 * <li>point the reference to the renamed one.
	 * </ul>
	 * 
	 * @param newName
	 *            the new name of the element declaration.
	 * @throws DataException
	 *             any error when changing the name.
	 */

	protected void renameElementDecl(String newName) throws DataException {
		if (elementDecl.isReference()) {
			try {
				ElementDecl refElement = elementDecl.getReference();
				Schema schema = elementDecl.getSchema();
				// The global declaration is removed before renaming and added back afterwards, so
				// the schema is keyed by the new name; the reference is then pointed at the
				// renamed declaration.
				schema.removeElement(refElement);
				refElement.setName(newName);
				schema.addElementDecl(refElement);
				elementDecl.setReference(refElement);
			} catch (SchemaException e) {
				throw new DataException(e);
			}
		} else {
			elementDecl.setName(newName);
		}
	}

	/**
	 * Move the child element declaration by in the specified direction.
	 * 
	 * @param parent
	 *            the parent element declaration.
	 * @param child
	 *            the child element declaration to move.
	 * @param direction
	 *            the direction to move: -1 is for up, +1 is for down.
	 * @throws DataException
	 *             any error in moving element declaration
	 */

	private static void moveElementDecl(ElementDecl parent, ElementDecl child, int direction) throws DataException {
		XMLType type = parent.getType();

		// Only declarations with a complex type and a sequence group can be reordered; anything
		// else is left unchanged.
		if (type instanceof ComplexType) {
			ComplexType complexType = (ComplexType) type;
			Group group = SchemaUtility.findSequenceGroup(complexType);

			// if at least one child data control, up and down is valid.
			if (group != null) {
				ContentModelGroup cmGroup = group.getContentModelGroup();

				// A new sequence group is built with the reordered particles and replaces the old
				// one, because the particles are not reordered in place.
				Group newGroup = new Group();
				newGroup.setOrder(Order.seq);

				int selectedIndex = -1;
				int totalCnt = cmGroup.getParticleCount();
				Vector<Particle> newContentModel = new Vector<Particle>(totalCnt);
				for (int idx = 0; idx < totalCnt; idx++) {
					Particle particle = cmGroup.getParticle(idx);
					// Particles are matched by identity; if the child is not found, selectedIndex
					// stays -1 and the swap below is skipped.
					if (child == particle) {
						selectedIndex = idx;
					}

					newContentModel.addElement(particle);
				}

				if (newContentModel.size() == 1) {
					return;
				} else if (direction == -1 && selectedIndex == 0) {
					return;
				} else if (direction == 1 && selectedIndex == totalCnt - 1) {
					return;
				} else {
					int moveToIndex = -1;
					if (direction == -1) {
						moveToIndex = selectedIndex - 1;
					} else if (direction == 1) {
						moveToIndex = selectedIndex + 1;
					}

					// This guard blocks a swap at index -1; when the child is absent, moveToIndex
					// is -2 or 0, and a move down with moveToIndex 0 would still read element -1.
					if (moveToIndex >= 0) {
						Particle temp = newContentModel.elementAt(selectedIndex);
						newContentModel.setElementAt(newContentModel.elementAt(moveToIndex), selectedIndex);
						newContentModel.setElementAt(temp, moveToIndex);
					}
				}

				try {
					for (int i = 0; i < newContentModel.size(); i++) {
						Object obj = newContentModel.elementAt(i);
						// Particles that are neither element declarations nor groups are dropped
						// from the rebuilt group.
						if (obj instanceof ElementDecl) {
							newGroup.addElementDecl((ElementDecl) obj);
						} else if (obj instanceof Group) {
							newGroup.addGroup((Group) obj);
						}
					}

					// The old group is removed before the new one is added so the complex type
					// keeps one sequence.
					complexType.removeGroup(group);
					complexType.addGroup(newGroup);
				} catch (SchemaException e) {
					throw new DataException(e);
				}
			}
		}
	}

	/**
	 * Adds newChild to this node in the parent array
	 * 
	 * @param newChild
	 *            the Data Control to add separately
	 */

	@Override
	public void add(IDataControl newChild) {
		// A control that is already a child is moved to the last position; the index is reduced by
		// one because insert removes it first.
		if (newChild != null && newChild.getParent() == this) {
			insert(newChild, getChildCount() - 1);
		} else {
			insert(newChild, getChildCount());
		}
	}

	/**
	 * test if aChildNode is a child of this node, searching using "==", and
	 * return
	 * 
	 * @param aChildNode
	 *            the node in question
	 * @return true when the node in question is a child of this node
	 */

	private boolean isChildControl(IDataControl aChildNode) {
		boolean retval;

		if (aChildNode == null) {
			retval = false;
		} else {
			if (getChildCount() == 0) {
				retval = false;
			} else {
				// The parent link is the authority; the children list itself is not searched.
				retval = (aChildNode.getParent() == this);
			}
		}

		return retval;
	}

	/**
	 * creates a path <code>DataControl</code> array. This method will create an
	 * array of the nodes up to this <code>DataNode</code>. The first node in
	 * the array with be the ultimate root node. The method is recursive, it
	 * will bubble back up to the root then start changing the array
	 * 
	 * @return an array of Nodes containing the path from the root node to this
	 *         node
	 */

	
	@Override
	public IDataControl[] getPath() {
		// Returns null only if this control were null, which cannot happen here, so the array
		// always holds at least this control.
		return this.getPathToRoot(this, 0);
	}

	/**
	 * builds the parents of node up to and including the root node. The chain
	 * of nodes from the root to anode is placed in the returned array at
	 * indexes 0 to depth-1.
	 * 
	 * @return an array of IDataControl objects giving the path from the
	 *         root to anode
	 */

	protected IDataControl[] getPathToRoot(IDataControl aNode, int depth) {
		// Recursion goes up to the root, counting depth, and the array is made at the top; each
		// level then fills its slot from the end, so index 0 holds the root. Example: at depth 3
		// the root goes to index 0 and this control to index 2.
		IDataControl[] retNodes;

		/* Check for null, in case someone passed in a null node, or the
		recursion has passed above the root */

		if (aNode == null) {
			if (depth == 0) {
				return null;
			} else {
				retNodes = new IDataControl[depth];
			}
		} else {
			depth++;
			retNodes = getPathToRoot(aNode.getParent(), depth);
			retNodes[retNodes.length - depth] = aNode;
		}
		return retNodes;
	}

	/**
	 * The getPath method find the path of DataControls from the Root Node down
	 * to the selected node in the DataModel will return this path in the form
	 * of an array of ElementDecls
	 * 
	 * @return an array of ElementDecls containing the path from the root node
	 *         to this node
	 */

	private ElementDecl[] getElementDeclPath() {
		IDataControl[] realPath = this.getPath();
		ElementDecl[] retPath = new ElementDecl[realPath.length];

		for (int counter = 0; counter < realPath.length; counter++) {
			retPath[counter] = (((AbstractDataControl) realPath[counter]).getElementDecl());
		}

		return retPath;
	}

	/**
	 * gets an available XPath to this information by iterating through a
	 * generated array of ElementDecls and concatenates all of the node values
	 * (ElementDecl.getName() with a / character
	 * 
	 * @return the XPath to the node represented by this datacontrol
	 */

	@Override
	public String getXPath() {
		// Declarations with a null or empty name add no step, so an unnamed root yields a path
		// that starts at its first named child.
		StringBuffer xpath = new StringBuffer();

		// get the array of ElementDecls
		ElementDecl[] elementDeclArray = this.getElementDeclPath();

		for (ElementDecl elementDecl : elementDeclArray) {
			String name = elementDecl.getName();
			if (name != null && name.length() > 0) {
				xpath.append("/").append(name);
			}
		}

		return xpath.toString();
	}

	/**
	 * checks whether anotherNode is this node or one of its ancestors
	 * 
	 * @param anotherNode
	 *            node to test as an ancestor of this node
	 * @return true if anotherNode is this node or an ancestor of this node
	 */

	@Override
	public boolean isNodeAncestor(IDataControl anotherNode) {
		if (anotherNode == null) {
			return false;
		}

		// This node counts as its own ancestor, which makes insert reject inserting a node into
		// itself.
		IDataControl ancestor = this;

		do {
			if (ancestor == anotherNode) {
				return true;
			}
		} while ((ancestor = ancestor.getParent()) != null);

		return false;
	}

	/**
	 * gets the control name of tree node, for display purpose in data model
	 * tree
	 * 
	 * @return the node name of this tree node
	 */

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * gets xml schema element decl
	 * 
	 * @return the underlying schema element decl
	 */

	public ElementDecl getElementDecl() {
		return elementDecl;
	}

	/**
	 * gets default value of this data control
	 * 
	 * @return DefaultValue object that represents value for data control
	 */

	@Override
	public DefaultValue getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Gets the single default value for this data control; this base
	 * implementation returns an empty string
	 * 
	 * @return get default value which is string type
	 */

	@Override
	public String getSingleDefaultValue() {
		return "";
	}

	/**
	 * sets the default value for single valued data control
	 * 
	 * @param value
	 *            the value to be set as default
	 * @throws DataException
	 *             if set operation failed
	 */

	@Override
	public void setSingleDefaultValue(String value) throws DataException {
	}

	/**
	 * Gets the default value at specific index for this data control; this
	 * base implementation returns an empty string
	 * 
	 * @param index
	 *            specific index of the value to be got
	 * @return the default value with specified index
	 */

	@Override
	public String getMultiDefaultValueAt(int index) {
		return "";
	}

	/**
	 * sets the default value for multi-valued data control
	 * 
	 * @param value
	 *            the value to be set as default
	 * @param index
	 *            the index of value to set
	 * @throws DataException
	 *             if set operation failed
	 */

	@Override
	public void setMultiDefaultValueAt(String value, int index) throws DataException {
	}

	@Override
	public void evaluateCalculateFormula(String fomula, Object expectedResult) throws DataException {
	}

	/**
	 * validates this data control for internal definition
	 * 
	 * @throws DataException
	 *             if this datacontrol has problems internally
	 */

	@Override
	public void validate() throws DataException {
		// The flag is reset on every call, so an earlier failure is cleared by a later successful
		// validation.
		isValid = true;
		try {
			elementDecl.validate();
		} catch (ValidationException e) {
			isValid = false;
			// The cause from Castor is not passed on; only the element name is reported.
			throw new DataException("The data definition of data control[" + elementDecl.getName() + "] is invalid!");
		}
	}

	/**
	 * indicate whether this control is valid
	 * 
	 * @return true if the control is valid
	 */

	@Override
	public boolean isValid() {
		return isValid;
	}

	/**
	 * The XPath is used as the display text, so it changes whenever the control or an ancestor is
	 * renamed or moved.
	 */
	@Override
	public String toString() {
		return getXPath();
	}
}
