/*
 * An EMF model object holding a value arity attribute and a single contained data leaf node.
 * Changes to the node flow through setDataLeafNode, which detaches the old node, attaches the new
 * one and then updates the field, gathering every resulting notification into one chain that is
 * dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet map feature IDs onto the
 * typed accessors, so both paths share the same two fields.
 */
package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.model.common.ValueArity;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.process.DataLeafNode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Process Data Resolution Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.common.impl.ProcessDataResolutionConfigImpl#getValueArity
 * <em>Value Arity</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.common.impl.ProcessDataResolutionConfigImpl#getDataLeafNode
 * <em>Data Leaf Node</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class ProcessDataResolutionConfigImpl extends EObjectImpl
		implements ProcessDataResolutionConfig
{
	/**
	 * The default value of the '{@link #getValueArity() <em>Value Arity</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getValueArity()
	 * @ordered
	 */
	protected static final ValueArity VALUE_ARITY_EDEFAULT = ValueArity.UNKNOWN;
	/**
	 * The cached value of the '{@link #getValueArity() <em>Value Arity</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getValueArity()
	 * @ordered
	 */
	protected ValueArity valueArity = VALUE_ARITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataLeafNode() <em>Data Leaf Node</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDataLeafNode()
	 * 
	 * @ordered
	 */
	protected DataLeafNode dataLeafNode;

	protected ProcessDataResolutionConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.PROCESS_DATA_RESOLUTION_CONFIG;
	}

	@Override
	public ValueArity getValueArity()
	{
		return valueArity;
	}

	@Override
	public void setValueArity(ValueArity newValueArity)
	{
		ValueArity oldValueArity = valueArity;
		// A null argument is stored as VALUE_ARITY_EDEFAULT (UNKNOWN), so getValueArity never
		// returns null and the notification reports the stored value rather than the raw argument.
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT
				: newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__VALUE_ARITY,
					oldValueArity, valueArity));
	}

	@Override
	public DataLeafNode getDataLeafNode()
	{
		return dataLeafNode;
	}

	/**
	 * Only assigns the field and queues a SET notification; it does no bookkeeping on the node
	 * itself, so callers must handle the other end. The returned chain stays null if no
	 * notification is required and none was passed in.
	 */
	public NotificationChain basicSetDataLeafNode(DataLeafNode newDataLeafNode,
			NotificationChain msgs)
	{
		DataLeafNode oldDataLeafNode = dataLeafNode;
		dataLeafNode = newDataLeafNode;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(
					this,
					Notification.SET,
					CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE,
					oldDataLeafNode, newDataLeafNode);
			// The first notification becomes the chain itself; later ones are appended to it.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDataLeafNode(DataLeafNode newDataLeafNode)
	{
		// Compares by identity; passing the current node skips all detach and attach work and only
		// emits a SET notification whose old and new values are the same node.
		if (newDataLeafNode != dataLeafNode)
		{
			NotificationChain msgs = null;
			// Detaches the old node from this container; EOPPOSITE_FEATURE_BASE minus the feature
			// ID is the EMF encoding for a containment seen from the container side.
			if (dataLeafNode != null)
				msgs = ((InternalEObject) dataLeafNode).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE,
						null, msgs);
			if (newDataLeafNode != null)
				msgs = ((InternalEObject) newDataLeafNode).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE,
						null, msgs);
			// The field is updated only after both ends have been handled, so listeners receive
			// all notifications in one dispatch.
			msgs = basicSetDataLeafNode(newDataLeafNode, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE,
					newDataLeafNode, newDataLeafNode));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE:
				// Called when the contained node is removed from this container by another
				// operation, so it clears the field directly instead of going back through
				// setDataLeafNode.
				return basicSetDataLeafNode(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				return getValueArity();
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE:
				// A containment reference is returned as stored; the resolve flag is not consulted
				// here.
				return getDataLeafNode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity((ValueArity) newValue);
				return;
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE:
				setDataLeafNode((DataLeafNode) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE:
				// Unsetting goes through setDataLeafNode so the old node is also detached from
				// this container.
				setDataLeafNode((DataLeafNode) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				// Setting UNKNOWN explicitly, or null, therefore counts as not set.
				return valueArity != VALUE_ARITY_EDEFAULT;
			case CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE:
				return dataLeafNode != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// Proxies print only the base description, without attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(')');
		return result.toString();
	}

} //ProcessDataResolutionConfigImpl
