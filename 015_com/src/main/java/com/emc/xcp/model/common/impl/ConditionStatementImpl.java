/*
 * Holds a named condition: a name, one contained condition expression and a contained list of
 * return-value configurations. These are exposed both through typed accessors and through EMF's
 * reflective eGet, eSet, eUnset and eIsSet, which switch on the feature id and delegate to those
 * accessors. Setters fire change notifications only when some adapter listens. Replacing the
 * expression detaches the old child and attaches the new one before the field changes, and the
 * queued notifications go out together at the end.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.Expression;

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
 * A named condition with the values it resolves to.
 */
public class ConditionStatementImpl extends EObjectImpl implements ConditionStatement {
	/**
	 * Name defaults to null, which eIsSet treats as unset.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected Expression conditionExpression;

	/**
	 * Created lazily by getReturnValues; null means no list has been asked for yet.
	 */
	protected EList<DataResolutionConfig> returnValues;

	protected ConditionStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.CONDITION_STATEMENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONDITION_STATEMENT__NAME, oldName, name));
	}

	public Expression getConditionExpression() {
		return conditionExpression;
	}

	/**
	 * Only swaps the field and queues a SET notification on msgs; it does no container
	 * bookkeeping, so setConditionExpression and eInverseRemove build on it.
	 */
	public NotificationChain basicSetConditionExpression(Expression newConditionExpression, NotificationChain msgs) {
		Expression oldConditionExpression = conditionExpression;
		conditionExpression = newConditionExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION, oldConditionExpression, newConditionExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * A different value first tells the old child it has left this container and the new one that
	 * it now belongs here, then stores it and dispatches all queued notifications at once; passing
	 * the current value again changes nothing but still fires a SET whose old and new values are
	 * equal.
	 */
	public void setConditionExpression(Expression newConditionExpression) {
		if (newConditionExpression != conditionExpression) {
			NotificationChain msgs = null;
			// The feature is passed as EOPPOSITE_FEATURE_BASE minus its id, the form EMF uses for
			// a container link with no declared opposite.
			if (conditionExpression != null)
				msgs = ((InternalEObject)conditionExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION, null, msgs);
			if (newConditionExpression != null)
				msgs = ((InternalEObject)newConditionExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION, null, msgs);
			msgs = basicSetConditionExpression(newConditionExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION, newConditionExpression, newConditionExpression));
	}

	public List<DataResolutionConfig> getReturnValues() {
		if (returnValues == null) {
			// The list owns its elements: adding one makes this object its container, which moves
			// it out of any earlier container.
			returnValues = new EObjectContainmentEList<DataResolutionConfig>(DataResolutionConfig.class, this, CommonPackage.CONDITION_STATEMENT__RETURN_VALUES);
		}
		return returnValues;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child is moved elsewhere; it clears the single reference or
		// drops the element without calling back into the child.
		switch (featureID) {
			case CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION:
				return basicSetConditionExpression(null, msgs);
			case CommonPackage.CONDITION_STATEMENT__RETURN_VALUES:
				return ((InternalEList<?>)getReturnValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.CONDITION_STATEMENT__NAME:
				return getName();
			case CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION:
				return getConditionExpression();
			case CommonPackage.CONDITION_STATEMENT__RETURN_VALUES:
				return getReturnValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.CONDITION_STATEMENT__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION:
				setConditionExpression((Expression)newValue);
				return;
			// Replaces the whole list: clear first, then add every element of the new collection
			// in order.
			case CommonPackage.CONDITION_STATEMENT__RETURN_VALUES:
				getReturnValues().clear();
				getReturnValues().addAll((Collection<? extends DataResolutionConfig>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.CONDITION_STATEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION:
				setConditionExpression((Expression)null);
				return;
			case CommonPackage.CONDITION_STATEMENT__RETURN_VALUES:
				getReturnValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.CONDITION_STATEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.CONDITION_STATEMENT__CONDITION_EXPRESSION:
				return conditionExpression != null;
			case CommonPackage.CONDITION_STATEMENT__RETURN_VALUES:
				// A list that exists but is empty counts as unset, the same as one never created.
				return returnValues != null && !returnValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies keep the default form; otherwise only the name is appended, as in "... (name:
		// check)".
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ConditionStatementImpl
