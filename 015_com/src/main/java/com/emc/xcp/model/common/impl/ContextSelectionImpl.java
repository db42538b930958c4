/*
 * Model object that describes a context selection with a repeatingIndex, a selectionName, a
 * selectionLabel, a value type, a repeating flag and a useNamePreferred flag. It also holds a
 * two-way parentRef link to another selection and a one-way dataRef to any model object. Typed
 * setters update a field and notify listeners, and the reflective eGet, eSet, eUnset and eIsSet
 * route by feature ID to those same accessors. The parent link is kept in step with its other end
 * through eInverseAdd and eInverseRemove. The child side is not stored; getChildRef reads it from
 * the containing object.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ContextSelectionImpl extends EObjectImpl implements ContextSelection{
	
	/**
	 * All three String attributes default to null, so for each of them "set" simply means
	 * non-null.
	 */
	protected static final String REPEATING_INDEX_EDEFAULT = null;
	protected String repeatingIndex = REPEATING_INDEX_EDEFAULT;
	/**
	 * One end of a two-way link; changing it through setParentRef also updates the other
	 * selection's side.
	 */
	protected ContextSelection parentRef;
	/**
	 * Any model object, possibly a proxy until getDataRef resolves it; the field is typed EObject
	 * but its accessors expose it as Object.
	 */
	protected EObject dataRef;
	protected static final String SELECTION_NAME_EDEFAULT = null;
	protected String selectionName = SELECTION_NAME_EDEFAULT;
	protected static final String SELECTION_LABEL_EDEFAULT = null;
	protected String selectionLabel = SELECTION_LABEL_EDEFAULT;
	/**
	 * STRING is the starting type, and it is also what a null type is replaced with.
	 */
	protected static final ValueType SELECTION_TYPE_EDEFAULT = ValueType.STRING;
	protected ValueType selectionType = SELECTION_TYPE_EDEFAULT;
	protected static final boolean REPEATING_EDEFAULT = false;
	protected boolean repeating = REPEATING_EDEFAULT;
	protected static final boolean USE_NAME_PREFERRED_EDEFAULT = false;
	protected boolean useNamePreferred = USE_NAME_PREFERRED_EDEFAULT;

	protected ContextSelectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.CONTEXT_SELECTION;
	}

	public String getRepeatingIndex() {
		return repeatingIndex;
	}

	public void setRepeatingIndex(String newRepeatingIndex) {
		String oldRepeatingIndex = repeatingIndex;
		repeatingIndex = newRepeatingIndex;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__REPEATING_INDEX, oldRepeatingIndex,
					repeatingIndex));
		}
	}
	
	public ContextSelection getParentRef() {
		return parentRef;
	}

	/**
	 * Changes only this side's field and queues a SET notification on msgs, creating the chain
	 * when msgs is null. It neither touches the other end nor dispatches anything, so the caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetParentRef(ContextSelection newParentRef, NotificationChain msgs) {
		ContextSelection oldParentRef = parentRef;
		parentRef = newParentRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__PARENT_REF, oldParentRef, newParentRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setParentRef(ContextSelection newParentRef) {
		// Only a real change updates both ends. The old parent first drops this object, then the
		// new parent takes it, and this side's field changes last, with every notification
		// gathered into one chain.
		if (newParentRef != parentRef) {
			NotificationChain msgs = null;
			// -2 is the opposite-feature id for parentRef (feature 1)
			if (parentRef != null) msgs = ((InternalEObject)parentRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.CONTEXT_SELECTION__PARENT_REF, null, msgs);
			if (newParentRef != null) msgs = ((InternalEObject)newParentRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.CONTEXT_SELECTION__PARENT_REF, null, msgs);
			msgs = basicSetParentRef(newParentRef, msgs);
			// Dispatching once, after both ends and this field agree, means listeners never see a
			// half-updated link.
			if (msgs != null) msgs.dispatch();
		}
		else {
			// Setting the same parent again changes nothing, but it still sends a SET notification
			// whose old and new values are equal.
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__PARENT_REF, newParentRef, newParentRef));
		}
	}

	/**
	 * Resolves a proxy on read. When eResolveProxy yields a different object, the field is
	 * replaced and a RESOLVE notification is sent; when it cannot resolve, the proxy itself is
	 * returned.
	 */
	public Object getDataRef() {
		if (dataRef != null && dataRef.eIsProxy()) {
			InternalEObject oldDataRef = (InternalEObject)dataRef;
			dataRef = eResolveProxy(oldDataRef);
			if (dataRef != oldDataRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.CONTEXT_SELECTION__DATA_REF, oldDataRef, dataRef));
			}
		}
		return dataRef;
	}

	/**
	 * Returns the field exactly as stored, proxy or not, for callers that must not trigger
	 * resolution.
	 */
	public Object basicGetDataRef() {
		return dataRef;
	}
	
	public void setDataRef(Object newDataRef) {
		Object oldDataRef = dataRef;
		// A value that is neither an EObject nor null throws ClassCastException at this cast,
		// before the field or any listener is touched.
		dataRef = (EObject)newDataRef;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__DATA_REF, oldDataRef, dataRef));
		}
	}

	public String getSelectionName() {
		return selectionName;
	}

	public void setSelectionName(String newSelectionName) {
		String oldSelectionName = selectionName;
		selectionName = newSelectionName;
		if (eNotificationRequired()) 
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__SELECTION_NAME, oldSelectionName,
					selectionName));
	}

	public String getSelectionLabel() {
		return selectionLabel;
	}

	public void setSelectionLabel(String newSelectionLabel) {
		String oldSelectionLabel = selectionLabel;
		selectionLabel = newSelectionLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__SELECTION_LABEL,
					oldSelectionLabel, selectionLabel));
	}

	public ValueType getSelectionType() {
		return selectionType;
	}

	public void setSelectionType(ValueType newSelectionType) {
		ValueType oldSelectionType = selectionType;
		// A null argument becomes STRING, so selectionType is never null.
		selectionType = newSelectionType == null ? SELECTION_TYPE_EDEFAULT : newSelectionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__SELECTION_TYPE,
					oldSelectionType, selectionType));
	}

	public boolean isRepeating() {
		return repeating;
	}

	public void setRepeating(boolean newRepeating) {
		boolean oldRepeating = repeating;
		repeating = newRepeating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__REPEATING, oldRepeating,
					repeating));
	}
	
	public boolean isUseNamePreferred() {
		return useNamePreferred;
	}

	public void setUseNamePreferred(boolean newUseNamePreferred) {
		boolean oldUseNamePreferred = useNamePreferred;
		useNamePreferred = newUseNamePreferred;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONTEXT_SELECTION__USE_NAME_PREFERRED, oldUseNamePreferred,	useNamePreferred));
	}

	/**
	 * Derived, not stored: returns the containing object when it is a ContextSelection, and null
	 * otherwise, including when there is no container.
	 */
	public ContextSelection getChildRef() {
		if (eContainer instanceof ContextSelection) 
			return (ContextSelection)eContainer;
		return null;
	}

	/**
	 * Reached when the other end removes this object from its side. Only the local field is
	 * cleared, because going through setParentRef would call back into the other end again.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		
			case CommonPackage.CONTEXT_SELECTION__PARENT_REF :
				return basicSetParentRef(null, msgs);
			
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.CONTEXT_SELECTION__REPEATING_INDEX :
				return getRepeatingIndex();
			case CommonPackage.CONTEXT_SELECTION__PARENT_REF :
				return getParentRef();
			case CommonPackage.CONTEXT_SELECTION__DATA_REF:
				// With resolve false the raw field is returned, so a proxy stays unresolved.
				if (resolve) return getDataRef();
				return basicGetDataRef();
			case CommonPackage.CONTEXT_SELECTION__SELECTION_NAME :
				return getSelectionName();
			case CommonPackage.CONTEXT_SELECTION__SELECTION_LABEL :
				return getSelectionLabel();
			case CommonPackage.CONTEXT_SELECTION__SELECTION_TYPE :
				return getSelectionType();
			case CommonPackage.CONTEXT_SELECTION__REPEATING :
				// The boolean is boxed to a Boolean for the reflective API.
				return isRepeating();
			case CommonPackage.CONTEXT_SELECTION__USE_NAME_PREFERRED:
				return isUseNamePreferred();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.CONTEXT_SELECTION__REPEATING_INDEX :
				setRepeatingIndex((String)newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__PARENT_REF :
				setParentRef((ContextSelection)newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__DATA_REF :
				setDataRef(newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_NAME :
				setSelectionName((String)newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_LABEL :
				setSelectionLabel((String)newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_TYPE :
				setSelectionType((ValueType)newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__REPEATING :
				// Unboxing a null Boolean here throws NullPointerException; eUnset is the way to
				// restore false.
				setRepeating((Boolean)newValue);
				return;
			case CommonPackage.CONTEXT_SELECTION__USE_NAME_PREFERRED:
				setUseNamePreferred((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.CONTEXT_SELECTION__REPEATING_INDEX :
				setRepeatingIndex(REPEATING_INDEX_EDEFAULT);
				return;
			case CommonPackage.CONTEXT_SELECTION__PARENT_REF :
				// The cast selects the typed setter, which also removes this object from the old
				// parent's side.
				setParentRef((ContextSelection)null);
				return;
			case CommonPackage.CONTEXT_SELECTION__DATA_REF:
				// Clears the reference and notifies listeners, without touching the object that
				// was referenced.
				setDataRef(null);
				return;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_NAME :
				setSelectionName(SELECTION_NAME_EDEFAULT);
				return;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_LABEL :
				setSelectionLabel(SELECTION_LABEL_EDEFAULT);
				return;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_TYPE :
				setSelectionType(SELECTION_TYPE_EDEFAULT);
				return;
			case CommonPackage.CONTEXT_SELECTION__REPEATING :
				setRepeating(REPEATING_EDEFAULT);
				return;
			case CommonPackage.CONTEXT_SELECTION__USE_NAME_PREFERRED:
				setUseNamePreferred(USE_NAME_PREFERRED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.CONTEXT_SELECTION__REPEATING_INDEX :
				// Because the default is null, this reduces to a non-null check; any non-null
				// string counts as set.
				return REPEATING_INDEX_EDEFAULT == null ? repeatingIndex != null : !REPEATING_INDEX_EDEFAULT
				.equals(repeatingIndex);
			case CommonPackage.CONTEXT_SELECTION__PARENT_REF :
				return parentRef != null;
			case CommonPackage.CONTEXT_SELECTION__DATA_REF:
				return dataRef != null;
			case CommonPackage.CONTEXT_SELECTION__SELECTION_NAME :
				return SELECTION_NAME_EDEFAULT == null ? selectionName != null : !SELECTION_NAME_EDEFAULT
				.equals(selectionName);
			case CommonPackage.CONTEXT_SELECTION__SELECTION_LABEL :
				return SELECTION_LABEL_EDEFAULT == null ? selectionLabel != null : !SELECTION_LABEL_EDEFAULT
				.equals(selectionLabel);
			case CommonPackage.CONTEXT_SELECTION__SELECTION_TYPE :
				// Setting STRING explicitly reads as unset, because it equals the default.
				return selectionType != SELECTION_TYPE_EDEFAULT;
			case CommonPackage.CONTEXT_SELECTION__REPEATING :
				return repeating != REPEATING_EDEFAULT;
			case CommonPackage.CONTEXT_SELECTION__USE_NAME_PREFERRED:
				return useNamePreferred != USE_NAME_PREFERRED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base form. Only the six attributes are printed; parentRef and
		// dataRef are left out.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (repeatingIndex: ");
		result.append(repeatingIndex);
		result.append(", selectionName: ");
		result.append(selectionName);
		result.append(", selectionLabel: ");
		result.append(selectionLabel);
		result.append(", selectionType: ");
		result.append(selectionType);
		result.append(", repeating: ");
		result.append(repeating);
		result.append(", useNamePreferred: ");
		result.append(useNamePreferred);
		result.append(')');
		return result.toString();
	}

}
