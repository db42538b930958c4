/*
 * Implements the Viewers container, which keeps its Viewer children in a containment list created
 * on first use. EMF's reflective get, set, unset, isSet and inverse-remove calls arrive with a
 * feature id. Calls for VIEWERS__ITEMS (5, the id after the inherited ids 0 to 4) go to that list,
 * and every other id goes to DataModelImpl.
 */
package com.emc.xcp.model.viewerformat.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.viewerformat.Viewer;
import com.emc.xcp.model.viewerformat.ViewerformatPackage;
import com.emc.xcp.model.viewerformat.Viewers;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ViewersImpl extends DataModelImpl implements
		Viewers {
	/**
	 * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @ordered
	 * @see #getItems()
	 */
	protected EList<Viewer> items;

	protected ViewersImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ViewerformatPackage.Literals.VIEWERS;
	}

	public EList<Viewer> getItems() {
		if (items == null) {
			// The list is given this object and the items feature id, so each viewer added to it
			// gets this object as its container.
			items = new EObjectContainmentEList<Viewer>(Viewer.class, this, ViewerformatPackage.VIEWERS__ITEMS);
		}
		return items;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ViewerformatPackage.VIEWERS__ITEMS:
			// basicRemove takes the child out without sending another inverse notification back to
			// it.
			return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ViewerformatPackage.VIEWERS__ITEMS:
			return getItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ViewerformatPackage.VIEWERS__ITEMS:
			// Setting replaces the whole list by clearing it and then adding all entries, so
			// newValue must be a Collection of Viewer.
			getItems().clear();
			getItems().addAll((Collection<? extends Viewer>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case ViewerformatPackage.VIEWERS__ITEMS:
			getItems().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ViewerformatPackage.VIEWERS__ITEMS:
			// Reads the field rather than calling getItems(), so asking does not create the list;
			// an empty list counts as unset.
			return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ViewersImpl
