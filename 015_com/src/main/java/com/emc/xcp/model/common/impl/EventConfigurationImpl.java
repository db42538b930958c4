/*
 * Models an event configuration: three plain string attributes (name, label, description) and
 * three contained children (trigger type, action, condition expression). Each child setter
 * detaches the old child, attaches the new one, stores it and dispatches the queued notifications
 * in one batch, while the basicSet methods only store and queue. EMF's reflective eGet, eSet,
 * eUnset and eIsSet route feature ids to these accessors, and eInverseRemove lets a child that is
 * moved away clear its slot here without a round trip.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.Expression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Event configuration; trigger type, action and condition are contained.
 */
public class EventConfigurationImpl extends EObjectImpl implements EventConfiguration {
	/**
	 * The three string attributes all default to null, and eIsSet counts each as set once it is
	 * non-null.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;
	protected String label = LABEL_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The three references below are containments: the referenced object is owned by this
	 * configuration and has it as its container.
	 */
	protected EventTriggerType triggerType;

	protected EventAction action;

	protected Expression condition;

	protected EventConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.EVENT_CONFIGURATION;
	}

	public String getName() {
		return name;
	}

	/**
	 * The string setters store the value without comparing it to the old one, so a listener gets a
	 * SET even when nothing changed.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__NAME, oldName, name));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__LABEL, oldLabel, label));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__DESCRIPTION, oldDescription, description));
	}

	public EventTriggerType getTriggerType() {
		return triggerType;
	}

	/**
	 * Stores the trigger and adds a SET to msgs, creating the chain if msgs is null; the caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetTriggerType(EventTriggerType newTriggerType, NotificationChain msgs) {
		EventTriggerType oldTriggerType = triggerType;
		triggerType = newTriggerType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE, oldTriggerType, newTriggerType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old trigger is released before the new one is adopted, and the field is
	 * written only after both, so every notification is gathered into one chain and dispatched
	 * once. Assigning the current trigger again skips the container work and fires only a SET with
	 * equal old and new values.
	 */
	public void setTriggerType(EventTriggerType newTriggerType) {
		if (newTriggerType != triggerType) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature id is how EMF names a container link that
			// has no declared opposite feature.
			if (triggerType != null)
				msgs = ((InternalEObject)triggerType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE, null, msgs);
			if (newTriggerType != null)
				msgs = ((InternalEObject)newTriggerType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE, null, msgs);
			msgs = basicSetTriggerType(newTriggerType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE, newTriggerType, newTriggerType));
	}

	public EventAction getAction() {
		return action;
	}

	/**
	 * Same store-and-queue step as basicSetTriggerType, for the action child.
	 */
	public NotificationChain basicSetAction(EventAction newAction, NotificationChain msgs) {
		EventAction oldAction = action;
		action = newAction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__ACTION, oldAction, newAction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * If the new action already sits in another container, eInverseAdd is the step that removes it
	 * from there before it is stored here.
	 */
	public void setAction(EventAction newAction) {
		if (newAction != action) {
			NotificationChain msgs = null;
			if (action != null)
				msgs = ((InternalEObject)action).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EVENT_CONFIGURATION__ACTION, null, msgs);
			if (newAction != null)
				msgs = ((InternalEObject)newAction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EVENT_CONFIGURATION__ACTION, null, msgs);
			msgs = basicSetAction(newAction, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__ACTION, newAction, newAction));
	}

	public Expression getCondition() {
		return condition;
	}

	/**
	 * Same pattern for the condition expression; the returned chain stays null when msgs was null
	 * and no listener is present.
	 */
	public NotificationChain basicSetCondition(Expression newCondition, NotificationChain msgs) {
		Expression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__CONDITION, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setting null removes the condition: the old expression loses this container and nothing is
	 * attached.
	 */
	public void setCondition(Expression newCondition) {
		if (newCondition != condition) {
			NotificationChain msgs = null;
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EVENT_CONFIGURATION__CONDITION, null, msgs);
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.EVENT_CONFIGURATION__CONDITION, null, msgs);
			msgs = basicSetCondition(newCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_CONFIGURATION__CONDITION, newCondition, newCondition));
	}

	/**
	 * Reached when a contained child is removed from this object from the child's side, for
	 * example when it is added to another container; only the matching field is cleared, with no
	 * call back to the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE:
				return basicSetTriggerType(null, msgs);
			case CommonPackage.EVENT_CONFIGURATION__ACTION:
				return basicSetAction(null, msgs);
			case CommonPackage.EVENT_CONFIGURATION__CONDITION:
				return basicSetCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.EVENT_CONFIGURATION__NAME:
				return getName();
			case CommonPackage.EVENT_CONFIGURATION__LABEL:
				return getLabel();
			case CommonPackage.EVENT_CONFIGURATION__DESCRIPTION:
				return getDescription();
			case CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE:
				return getTriggerType();
			case CommonPackage.EVENT_CONFIGURATION__ACTION:
				return getAction();
			case CommonPackage.EVENT_CONFIGURATION__CONDITION:
				return getCondition();
		}
		// Ids outside this class's six features are handed to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.EVENT_CONFIGURATION__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.EVENT_CONFIGURATION__LABEL:
				setLabel((String)newValue);
				return;
			case CommonPackage.EVENT_CONFIGURATION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			// Reflective sets of the three children go through the full setters, so container
			// links stay consistent.
			case CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE:
				setTriggerType((EventTriggerType)newValue);
				return;
			case CommonPackage.EVENT_CONFIGURATION__ACTION:
				setAction((EventAction)newValue);
				return;
			case CommonPackage.EVENT_CONFIGURATION__CONDITION:
				setCondition((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.EVENT_CONFIGURATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.EVENT_CONFIGURATION__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case CommonPackage.EVENT_CONFIGURATION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			// Unsetting a child sets it to null, which also releases it from this container.
			case CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE:
				setTriggerType((EventTriggerType)null);
				return;
			case CommonPackage.EVENT_CONFIGURATION__ACTION:
				setAction((EventAction)null);
				return;
			case CommonPackage.EVENT_CONFIGURATION__CONDITION:
				setCondition((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.EVENT_CONFIGURATION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.EVENT_CONFIGURATION__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case CommonPackage.EVENT_CONFIGURATION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			// A child counts as set whenever its field is non-null.
			case CommonPackage.EVENT_CONFIGURATION__TRIGGER_TYPE:
				return triggerType != null;
			case CommonPackage.EVENT_CONFIGURATION__ACTION:
				return action != null;
			case CommonPackage.EVENT_CONFIGURATION__CONDITION:
				return condition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the three strings are printed, e.g. "... (name: n, label: l, description: null)";
		// the children are left out.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //EventConfigurationImpl
