package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ConditionalTransition</b></em>': its own features are resolver.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConditionalTransitionImpl extends EObjectImpl implements ConditionalTransition {
	protected ConditionalResolutionConfig resolver;

	/** @generated */
	protected ConditionalTransitionImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.CONDITIONAL_TRANSITION;
	}

	/** @generated */
	@Override
	public ConditionalResolutionConfig getResolver() {
		return resolver;
	}

	/** @generated */
	public NotificationChain basicSetResolver(ConditionalResolutionConfig newResolver, NotificationChain msgs) {
		ConditionalResolutionConfig oldResolver = resolver;
		resolver = newResolver;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER, oldResolver, newResolver);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setResolver(ConditionalResolutionConfig newResolver) {
		if (newResolver != resolver) {
			NotificationChain msgs = null;
			if (resolver != null)
				msgs = ((InternalEObject)resolver).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER, null, msgs);
			if (newResolver != null)
				msgs = ((InternalEObject)newResolver).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER, null, msgs);
			msgs = basicSetResolver(newResolver, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER, newResolver, newResolver));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER:
			return basicSetResolver(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER:
			return getResolver();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER:
			setResolver((ConditionalResolutionConfig)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER:
			setResolver((ConditionalResolutionConfig)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER:
			return resolver != null;
		}
		return super.eIsSet(featureID);
	}

} //ConditionalTransitionImpl
