package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CorrelationSet</b></em>': its own features are name and members.
 * <!-- end-user-doc -->
 * @generated
 */
public class CorrelationSetImpl extends EObjectImpl implements CorrelationSet {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList<DataLeafNode> members;

	/** @generated */
	protected CorrelationSetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.CORRELATION_SET;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.CORRELATION_SET__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public List<DataLeafNode> getMembers() {
		if (members == null) {
			members = new EObjectContainmentEList<DataLeafNode>(DataLeafNode.class, this, ProcessPackage.CORRELATION_SET__MEMBERS);
		}
		return members;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ProcessPackage.CORRELATION_SET__MEMBERS:
			return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.CORRELATION_SET__NAME:
			return getName();
		case ProcessPackage.CORRELATION_SET__MEMBERS:
			return getMembers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.CORRELATION_SET__NAME:
			setName((String)newValue);
			return;
		case ProcessPackage.CORRELATION_SET__MEMBERS:
			getMembers().clear();
			getMembers().addAll((Collection<? extends DataLeafNode>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.CORRELATION_SET__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ProcessPackage.CORRELATION_SET__MEMBERS:
			getMembers().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.CORRELATION_SET__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ProcessPackage.CORRELATION_SET__MEMBERS:
			return members != null && !members.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //CorrelationSetImpl
