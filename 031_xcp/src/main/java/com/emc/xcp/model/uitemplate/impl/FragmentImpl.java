package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Fragment</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class FragmentImpl extends UITemplateImpl implements Fragment {
	protected UIEventBasedExpression hidden;

	protected EList<FragmentAttribute> inputs;

	protected EList<FragmentAttribute> outputs;

	/** @generated */
	protected FragmentImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.FRAGMENT;
	}

	/** @generated */
	@Override
	public UIEventBasedExpression getHidden() {
		return hidden;
	}

	/** @generated */
	public NotificationChain basicSetHidden(UIEventBasedExpression newHidden, NotificationChain msgs) {
		UIEventBasedExpression oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldHidden, newHidden);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setHidden(UIEventBasedExpression newHidden) {
		if (newHidden != hidden) {
			NotificationChain msgs = null;
			if (hidden != null)
				msgs = ((InternalEObject)hidden).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			if (newHidden != null)
				msgs = ((InternalEObject)newHidden).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			msgs = basicSetHidden(newHidden, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newHidden, newHidden));
	}

	/** @generated */
	@Override
	public EList<FragmentAttribute> getInputs() {
		if (inputs == null) {
			inputs = new EObjectContainmentEList<FragmentAttribute>(FragmentAttribute.class, this, 22);
		}
		return inputs;
	}

	/** @generated */
	@Override
	public EList<FragmentAttribute> getOutputs() {
		if (outputs == null) {
			outputs = new EObjectContainmentEList<FragmentAttribute>(FragmentAttribute.class, this, 23);
		}
		return outputs;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 21:
			return basicSetHidden(null, msgs);
		case 22:
			return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
		case 23:
			return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 21:
			return getHidden();
		case 22:
			return getInputs();
		case 23:
			return getOutputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 21:
			setHidden((UIEventBasedExpression)newValue);
			return;
		case 22:
			getInputs().clear();
			getInputs().addAll((Collection<? extends FragmentAttribute>)newValue);
			return;
		case 23:
			getOutputs().clear();
			getOutputs().addAll((Collection<? extends FragmentAttribute>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 21:
			setHidden((UIEventBasedExpression)null);
			return;
		case 22:
			getInputs().clear();
			return;
		case 23:
			getOutputs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 21:
			return hidden != null;
		case 22:
			return inputs != null && !inputs.isEmpty();
		case 23:
			return outputs != null && !outputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FragmentImpl
