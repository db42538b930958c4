/*
 * Holds one search result column as an EMF model object: a contained context selection, a label
 * string and a sortable flag kept as bit 0 of an int. Each typed setter stores its value and, when
 * listeners are attached, sends a SET notification. The reflective eGet, eSet, eUnset and eIsSet
 * switch on the feature ID, route to those accessors and pass unknown IDs to EObjectImpl. Setting
 * the context selection first detaches the old child and attaches the new one. It gathers the
 * resulting notifications in one chain and dispatches them only after the field holds the new
 * value.
 */
package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.SearchPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Column</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.impl.ColumnImpl#getContextSelection <em>Context Selection</em>} (feature 0)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.ColumnImpl#getLabel <em>Label</em>} (feature 1)</li>
 *   <li>{@link com.emc.xcp.model.search.impl.ColumnImpl#isSortable <em>Sortable</em>} (feature 2)</li>
 * </ul>
 */
public class ColumnImpl extends EObjectImpl implements Column {
	/**
	 * The cached value of the '{@link #getContextSelection() <em>Context Selection</em>}' containment reference.
	 * @see #getContextSelection()
	 */
	protected ContextSelection contextSelection;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isSortable() <em>Sortable</em>}' attribute.
	 * @see #isSortable()
	 */
	protected static final boolean SORTABLE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isSortable() <em>Sortable</em>}' attribute.
	 * @see #isSortable()
	 */
	protected static final int SORTABLE_EFLAG = 1 << 0;

	/**
	 * The flags representing the values of attributes.
	 */
	protected int flags = 0;

	/**
	 * Protected, so instances come from the package factory's createColumn or from subclasses;
	 * flags starts at 0, so sortable begins false while label and context selection begin null.
	 */
	protected ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SearchPackage.Literals.COLUMN;
	}

	public ContextSelection getContextSelection() {
		return contextSelection;
	}

	/**
	 * Assigns the field without touching the child's container link and appends a SET notification
	 * to msgs, or makes it the chain when msgs is null; the caller must dispatch the returned
	 * chain. Used by setContextSelection after the inverse calls, and by eInverseRemove with null.
	 */
	public NotificationChain basicSetContextSelection(ContextSelection newContextSelection, NotificationChain msgs) {
		ContextSelection oldContextSelection = contextSelection;
		contextSelection = newContextSelection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SearchPackage.COLUMN__CONTEXT_SELECTION, oldContextSelection, newContextSelection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContextSelection(ContextSelection newContextSelection) {
		// Same instance: nothing is detached or re-attached, but a SET notification with equal old
		// and new values is still sent when listeners exist.
		if (newContextSelection != contextSelection) {
			NotificationChain msgs = null;
			// Detaches the current child from this container first; the negative ID,
			// EOPPOSITE_FEATURE_BASE minus the feature, marks a containment with no opposite
			// reference on the child.
			if (contextSelection != null)
				msgs = ((InternalEObject)contextSelection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SearchPackage.COLUMN__CONTEXT_SELECTION, null, msgs);
			// Attaching removes the new child from any container it had, so a selection taken from
			// another column moves here and that column's field is cleared through its
			// eInverseRemove.
			if (newContextSelection != null)
				msgs = ((InternalEObject)newContextSelection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SearchPackage.COLUMN__CONTEXT_SELECTION, null, msgs);
			// The field is written only after both container links are updated, and all gathered
			// notifications go out together in dispatch, so listeners see the final state.
			msgs = basicSetContextSelection(newContextSelection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.COLUMN__CONTEXT_SELECTION, newContextSelection, newContextSelection));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.COLUMN__LABEL, oldLabel, label));
	}

	public boolean isSortable() {
		// Bit 0 of flags holds sortable; e.g. flags 1 gives true, flags 0 gives false.
		return (flags & SORTABLE_EFLAG) != 0;
	}

	public void setSortable(boolean newSortable) {
		boolean oldSortable = (flags & SORTABLE_EFLAG) != 0;
		// Sets or clears only bit 0, leaving other bits of flags untouched; the old value is read
		// first so the notification carries both.
		if (newSortable) flags |= SORTABLE_EFLAG; else flags &= ~SORTABLE_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.COLUMN__SORTABLE, oldSortable, newSortable));
	}

	/**
	 * Called by EMF when the contained context selection is moved into another container; the
	 * field is cleared through basicSet so no inverse call goes back to the child, and the
	 * notification is returned in the chain instead of being sent.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SearchPackage.COLUMN__CONTEXT_SELECTION: // context selection
				return basicSetContextSelection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SearchPackage.COLUMN__CONTEXT_SELECTION: // context selection
				return getContextSelection();
			case SearchPackage.COLUMN__LABEL: // label
				return getLabel();
			case SearchPackage.COLUMN__SORTABLE: // sortable
				return isSortable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SearchPackage.COLUMN__CONTEXT_SELECTION: // context selection
				setContextSelection((ContextSelection)newValue);
				return;
			case SearchPackage.COLUMN__LABEL: // label
				setLabel((String)newValue);
				return;
			case SearchPackage.COLUMN__SORTABLE: // sortable
				// newValue must be a non-null Boolean, because the cast is unboxed into the
				// primitive parameter.
				setSortable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SearchPackage.COLUMN__CONTEXT_SELECTION: // context selection
				// Unsetting the containment goes through the full setter, so the old child's
				// container link is cleared as well as the field.
				setContextSelection((ContextSelection)null);
				return;
			case SearchPackage.COLUMN__LABEL: // label
				setLabel(LABEL_EDEFAULT);
				return;
			case SearchPackage.COLUMN__SORTABLE: // sortable
				setSortable(SORTABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SearchPackage.COLUMN__CONTEXT_SELECTION: // context selection
				return contextSelection != null;
			case SearchPackage.COLUMN__LABEL: // label
				// With a null default this reduces to label != null.
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case SearchPackage.COLUMN__SORTABLE: // sortable
				// True only when the bit differs from the false default, so only when sortable is
				// true; after setSortable(false) this reports false, the same as never set.
				return ((flags & SORTABLE_EFLAG) != 0) != SORTABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text; otherwise label and sortable are appended, e.g. "
		// (label: null, sortable: false)" for a fresh column.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", sortable: ");
		result.append((flags & SORTABLE_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} //ColumnImpl
