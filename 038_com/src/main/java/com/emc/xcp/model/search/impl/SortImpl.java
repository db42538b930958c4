/*
 * Holds one sort setting of the search model: a referenced attribute, an optional owned context
 * selection, and an ascending flag packed into a bit field. Typed getters and setters keep the
 * fields and send EMF change notifications when listeners are attached. The reflective eGet, eSet,
 * eUnset and eIsSet methods route feature IDs to those same accessors. The attribute may be a
 * proxy that getAttribute resolves on access, while the context selection is a contained child, so
 * changing it also updates the child's container link.
 */
package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.search.SearchPackage;
import com.emc.xcp.model.search.Sort;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Sort</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.impl.SortImpl#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SortImpl#getContextSelection <em>Context Selection</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.impl.SortImpl#isAscending <em>Ascending</em>}</li>
 * </ul>
 * </p>
 */
public class SortImpl extends EObjectImpl implements Sort
{
	/**
	 * Bit field holding the boolean attribute values.
	 */
	protected int flags = 0;

	/**
	 * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' reference.
	 *
	 * @see #getAttribute()
	 */
	protected Attribute attribute;

	/**
	 * The cached value of the '{@link #getContextSelection() <em>Context Selection</em>}'
	 * containment reference.
	 *
	 * @see #getContextSelection()
	 */
	protected ContextSelection contextSelection;

	/**
	 * The default value of the '{@link #isAscending() <em>Ascending</em>}' attribute.
	 *
	 * @see #isAscending()
	 */
	protected static final boolean ASCENDING_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isAscending() <em>Ascending</em>}'
	 * attribute.
	 *
	 * @see #isAscending()
	 */
	protected static final int ASCENDING_EFLAG = 1 << 0;

	protected SortImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// Ties each instance to the SORT EClass that the search package creates; the feature IDs
		// switched on below refer to that class's features.
		return SearchPackage.Literals.SORT;
	}

	@Override
	public Attribute getAttribute()
	{
		// A stored proxy is replaced in the field by the resolved object the first time it is
		// read; if resolution fails, the proxy stays and is returned.
		if (attribute != null && ((EObject) attribute).eIsProxy())
		{
			InternalEObject oldAttribute = (InternalEObject) attribute;
			attribute = (Attribute) eResolveProxy(oldAttribute);
			// A RESOLVE notification is sent only when resolution actually produced a different
			// object.
			if (attribute != oldAttribute)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SearchPackage.SORT__ATTRIBUTE, oldAttribute, attribute));
			}
		}
		return attribute;
	}

	/**
	 * Returns the stored value without resolving, so it may be a proxy; eGet uses it when resolve
	 * is false.
	 */
	public Attribute basicGetAttribute()
	{
		return attribute;
	}

	@Override
	public void setAttribute(Attribute newAttribute)
	{
		Attribute oldAttribute = attribute;
		// There is no equality check, so setting the same attribute still sends a SET
		// notification. No inverse update is made because the reference is not contained.
		attribute = newAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.SORT__ATTRIBUTE, oldAttribute, attribute));
	}

	@Override
	public ContextSelection getContextSelection()
	{
		return contextSelection;
	}

	/**
	 * Changes only the field and queues a SET notification into msgs, creating the chain when msgs
	 * is null. It does not touch the child's container link; setContextSelection handles that
	 * first, and eInverseRemove calls it after the child is already detached.
	 */
	public NotificationChain basicSetContextSelection(ContextSelection newContextSelection, NotificationChain msgs)
	{
		ContextSelection oldContextSelection = contextSelection;
		contextSelection = newContextSelection;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SearchPackage.SORT__CONTEXT_SELECTION, oldContextSelection, newContextSelection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setContextSelection(ContextSelection newContextSelection)
	{
		// For a different child, the old one is detached and the new one attached before the field
		// changes; EOPPOSITE_FEATURE_BASE minus the feature ID tells the child it is contained
		// through this feature. All gathered notifications are then dispatched together. Setting
		// the same child again changes nothing but still sends a SET with equal old and new
		// values.
		if (newContextSelection != contextSelection)
		{
			NotificationChain msgs = null;
			if (contextSelection != null)
				msgs = ((InternalEObject)contextSelection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SearchPackage.SORT__CONTEXT_SELECTION, null, msgs);
			if (newContextSelection != null)
				msgs = ((InternalEObject)newContextSelection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SearchPackage.SORT__CONTEXT_SELECTION, null, msgs);
			msgs = basicSetContextSelection(newContextSelection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.SORT__CONTEXT_SELECTION, newContextSelection, newContextSelection));
	}

	@Override
	public boolean isAscending()
	{
		// ascending lives in bit 0 of flags. A new Sort has flags 0, so isAscending returns false.
		return (flags & ASCENDING_EFLAG) != 0;
	}

	@Override
	public void setAscending(boolean newAscending)
	{
		boolean oldAscending = (flags & ASCENDING_EFLAG) != 0;
		// Sets or clears only bit 0 and leaves the other bits of flags untouched. The notification
		// is sent even when the old and new values are equal.
		if (newAscending) flags |= ASCENDING_EFLAG; else flags &= ~ASCENDING_EFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.SORT__ASCENDING, oldAscending, newAscending));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SearchPackage.SORT__CONTEXT_SELECTION: // contextSelection
				// Runs when the contained context selection is detached from this Sort on the
				// child's side; only the field is cleared here.
				return basicSetContextSelection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// feature IDs: 0 = attribute, 1 = contextSelection, 2 = ascending
		switch (featureID)
		{
			case SearchPackage.SORT__ATTRIBUTE:
				// With resolve false a possible proxy is returned unchanged; with resolve true it
				// may be replaced in the field.
				if (resolve) return getAttribute();
				return basicGetAttribute();
			case SearchPackage.SORT__CONTEXT_SELECTION:
				return getContextSelection();
			case SearchPackage.SORT__ASCENDING:
				return isAscending();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SearchPackage.SORT__ATTRIBUTE:
				setAttribute((Attribute)newValue);
				return;
			case SearchPackage.SORT__CONTEXT_SELECTION:
				setContextSelection((ContextSelection)newValue);
				return;
			case SearchPackage.SORT__ASCENDING:
				// The cast unboxes the value, so a null here throws a NullPointerException instead
				// of clearing the flag; eUnset is the way to reset it.
				setAscending((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SearchPackage.SORT__ATTRIBUTE:
				setAttribute((Attribute)null);
				return;
			case SearchPackage.SORT__CONTEXT_SELECTION:
				setContextSelection((ContextSelection)null);
				return;
			case SearchPackage.SORT__ASCENDING:
				// Unsetting restores the default false, which clears bit 0.
				setAscending(ASCENDING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SearchPackage.SORT__ATTRIBUTE:
				return attribute != null;
			case SearchPackage.SORT__CONTEXT_SELECTION:
				return contextSelection != null;
			case SearchPackage.SORT__ASCENDING:
				// Because the default is false, ascending counts as set only while bit 0 is 1. A
				// sort explicitly set to false reports as unset.
				return ((flags & ASCENDING_EFLAG) != 0) != ASCENDING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the base description, without reading flags.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ascending: ");
		result.append((flags & ASCENDING_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} // SortImpl
