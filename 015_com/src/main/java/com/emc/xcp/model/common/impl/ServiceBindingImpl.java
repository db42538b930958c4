/*
 * Service-binding model object that contains one Service and two ordered lists of MappingRule
 * children, the input rules and the output rules. The service reference follows the containment
 * sequence: detach the old child, attach the new one, write the field through basicSetService and
 * dispatch the queued events together. The two lists are containment lists created lazily.
 * eInverseRemove is the shared return path when any of these children leaves from its own side,
 * routed by feature id to the field or to the matching list, and the reflective accessors delegate
 * to the typed methods.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;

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
 * Binds a service with the rules that map its inputs and outputs.
 */
public class ServiceBindingImpl extends EObjectImpl implements ServiceBinding {
	/**
	 * Contained service: setService keeps its container link pointing at this binding.
	 */
	protected Service service;

	/**
	 * Created on the first getter call. Because both lists are containment lists, a rule can sit
	 * in only one of them at a time, and adding it to the other list moves it.
	 */
	protected EList<MappingRule> inputMappingRules;

	protected EList<MappingRule> outputMappingRules;

	protected ServiceBindingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.SERVICE_BINDING;
	}

	public Service getService() {
		return service;
	}

	/**
	 * A raw write plus a queued event; the container link is handled by the callers.
	 */
	public NotificationChain basicSetService(Service newService, NotificationChain msgs) {
		Service oldService = service;
		service = newService;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.SERVICE_BINDING__SERVICE, oldService, newService);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setService(Service newService) {
		// For the same instance there is no container change, only a touch notification.
		if (newService != service) {
			NotificationChain msgs = null;
			// The old service is detached before the new one is attached, so it stops naming this
			// binding as its container. The negative id marks a containment link.
			if (service != null)
				msgs = ((InternalEObject)service).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.SERVICE_BINDING__SERVICE, null, msgs);
			if (newService != null)
				msgs = ((InternalEObject)newService).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.SERVICE_BINDING__SERVICE, null, msgs);
			msgs = basicSetService(newService, msgs);
			// All queued events, from both services and from this field, are sent together once
			// the field is updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.SERVICE_BINDING__SERVICE, newService, newService));
	}

	public List<MappingRule> getInputMappingRules() {
		if (inputMappingRules == null) {
			// Adding a rule sets this binding as its container and removes the rule from its
			// previous one. Duplicates within the list are not added twice.
			inputMappingRules = new EObjectContainmentEList<MappingRule>(MappingRule.class, this, CommonPackage.SERVICE_BINDING__INPUT_MAPPING_RULES);
		}
		return inputMappingRules;
	}

	public List<MappingRule> getOutputMappingRules() {
		if (outputMappingRules == null) {
			outputMappingRules = new EObjectContainmentEList<MappingRule>(MappingRule.class, this, CommonPackage.SERVICE_BINDING__OUTPUT_MAPPING_RULES);
		}
		return outputMappingRules;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.SERVICE_BINDING__SERVICE:
				return basicSetService(null, msgs);
			case CommonPackage.SERVICE_BINDING__INPUT_MAPPING_RULES:
				// basicRemove drops the rule from the list named by the feature id, without
				// calling back into it.
				return ((InternalEList<?>)getInputMappingRules()).basicRemove(otherEnd, msgs);
			case CommonPackage.SERVICE_BINDING__OUTPUT_MAPPING_RULES:
				return ((InternalEList<?>)getOutputMappingRules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.SERVICE_BINDING__SERVICE:
				return getService();
			case CommonPackage.SERVICE_BINDING__INPUT_MAPPING_RULES:
				return getInputMappingRules();
			case CommonPackage.SERVICE_BINDING__OUTPUT_MAPPING_RULES:
				return getOutputMappingRules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.SERVICE_BINDING__SERVICE:
				setService((Service)newValue);
				return;
			case CommonPackage.SERVICE_BINDING__INPUT_MAPPING_RULES:
				// Replacement is clear then addAll: the old rules are detached and the new ones
				// attached in their given order. newValue must be a Collection of MappingRule, or
				// the cast fails.
				getInputMappingRules().clear();
				getInputMappingRules().addAll((Collection<? extends MappingRule>)newValue);
				return;
			case CommonPackage.SERVICE_BINDING__OUTPUT_MAPPING_RULES:
				getOutputMappingRules().clear();
				getOutputMappingRules().addAll((Collection<? extends MappingRule>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.SERVICE_BINDING__SERVICE:
				// Unsetting runs the full setter, so the current service is detached.
				setService((Service)null);
				return;
			case CommonPackage.SERVICE_BINDING__INPUT_MAPPING_RULES:
				getInputMappingRules().clear();
				return;
			case CommonPackage.SERVICE_BINDING__OUTPUT_MAPPING_RULES:
				getOutputMappingRules().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.SERVICE_BINDING__SERVICE:
				return service != null;
			case CommonPackage.SERVICE_BINDING__INPUT_MAPPING_RULES:
				// The null check comes first so queries never create a list; an empty list counts
				// as unset.
				return inputMappingRules != null && !inputMappingRules.isEmpty();
			case CommonPackage.SERVICE_BINDING__OUTPUT_MAPPING_RULES:
				return outputMappingRules != null && !outputMappingRules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ServiceBindingImpl
