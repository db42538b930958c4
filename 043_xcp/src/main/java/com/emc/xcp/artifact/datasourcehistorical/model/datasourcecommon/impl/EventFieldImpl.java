/*
 * Implements the EventField model object. It adds one containment reference, to an
 * AttributeDataType, on top of the inherited common field features. The reflective eGet, eSet,
 * eUnset and eIsSet methods handle that feature ID and delegate every other ID to
 * DatasourceCommonFieldImpl. setType keeps the containment consistent: it detaches the old child
 * and attaches the new one through inverse calls, then dispatches the collected notifications
 * together.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Event Field</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventFieldImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public class EventFieldImpl extends DatasourceCommonFieldImpl implements EventField
{
	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' containment reference.
	 * @see #getType()
	 */
	protected AttributeDataType type;

	protected EventFieldImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DatasourcecommonPackage.Literals.EVENT_FIELD;
	}

	public AttributeDataType getType()
	{
		return type;
	}

	/**
	 * Changes only the field and queues a SET notification on the chain instead of sending it,
	 * leaving container bookkeeping and dispatch to the caller.
	 */
	public NotificationChain basicSetType(AttributeDataType newType, NotificationChain msgs)
	{
		AttributeDataType oldType = type;
		type = newType;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.EVENT_FIELD__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setType(AttributeDataType newType)
	{
		// Compares by identity. Passing the current value skips the inverse calls but still emits
		// a SET notification whose old and new values are equal.
		if (newType != type)
		{
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatasourcecommonPackage.EVENT_FIELD__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatasourcecommonPackage.EVENT_FIELD__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.EVENT_FIELD__TYPE, newType, newType));
	}

	/**
	 * The source name is simply this field's own name.
	 */
	public String getSourceName()
	{
		return getName();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_FIELD__TYPE:
				// This is reached when the contained type is detached, for example when it is
				// moved into another container. It clears the field without calling back into the
				// child.
				return basicSetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_FIELD__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_FIELD__TYPE:
				setType((AttributeDataType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_FIELD__TYPE:
				setType((AttributeDataType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.EVENT_FIELD__TYPE:
				// Reports set only for a non-null child. Unsetting stores null, which makes this
				// false.
				return type != null;
		}
		return super.eIsSet(featureID);
	}

} //EventFieldImpl
