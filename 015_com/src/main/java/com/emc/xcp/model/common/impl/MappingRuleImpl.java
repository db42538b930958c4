/*
 * Mapping-rule model object that contains two children, an Expression and a ContextSelection
 * target node. Each reference follows the same containment sequence: setX detaches the old child,
 * attaches the new one, writes the field via basicSetX and dispatches the queued notifications in
 * one batch. eInverseRemove handles the reverse case, where a child leaves this rule from its own
 * side, by clearing only the matching field. The reflective accessors map the two feature ids onto
 * these methods, and eUnset detaches a child rather than just nulling the field.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.MappingRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Maps the value of an expression to a target node.
 */
public class MappingRuleImpl extends EObjectImpl implements MappingRule {
	/**
	 * Contained child: while it is set, its container is this rule. null means no expression.
	 */
	protected Expression expression;

	/**
	 * Also contained, so a ContextSelection used as the target here cannot be held at the same
	 * time by another container, such as a form input.
	 */
	protected ContextSelection targetNode;

	protected MappingRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.MAPPING_RULE;
	}

	public Expression getExpression() {
		return expression;
	}

	/**
	 * A raw write that only queues the SET event. The caller owns the child's container link, as
	 * setExpression and eInverseRemove do.
	 */
	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.MAPPING_RULE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		// For the same instance there is no container change, only a touch notification with equal
		// old and new values.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			// The old expression is detached before the new one is attached, so it stops naming
			// this rule as its container. The negative id marks a containment link with no
			// opposite feature.
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.MAPPING_RULE__EXPRESSION, null, msgs);
			// Attaching removes newExpression from any earlier container, for example another
			// rule, which then receives its own inverse removal.
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.MAPPING_RULE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			// All queued events, from both children and from this field, are sent together once
			// the field holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.MAPPING_RULE__EXPRESSION, newExpression, newExpression));
	}

	public ContextSelection getTargetNode() {
		return targetNode;
	}

	public NotificationChain basicSetTargetNode(ContextSelection newTargetNode, NotificationChain msgs) {
		ContextSelection oldTargetNode = targetNode;
		targetNode = newTargetNode;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CommonPackage.MAPPING_RULE__TARGET_NODE, oldTargetNode, newTargetNode);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTargetNode(ContextSelection newTargetNode) {
		// Follows the same steps as setExpression, but for targetNode and its own feature id.
		if (newTargetNode != targetNode) {
			NotificationChain msgs = null;
			if (targetNode != null)
				msgs = ((InternalEObject)targetNode).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CommonPackage.MAPPING_RULE__TARGET_NODE, null, msgs);
			if (newTargetNode != null)
				msgs = ((InternalEObject)newTargetNode).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CommonPackage.MAPPING_RULE__TARGET_NODE, null, msgs);
			msgs = basicSetTargetNode(newTargetNode, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.MAPPING_RULE__TARGET_NODE, newTargetNode, newTargetNode));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.MAPPING_RULE__EXPRESSION:
				// The child left from its own side, so only the matching field is cleared and
				// nothing calls back to it.
				return basicSetExpression(null, msgs);
			case CommonPackage.MAPPING_RULE__TARGET_NODE:
				return basicSetTargetNode(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.MAPPING_RULE__EXPRESSION:
				return getExpression();
			case CommonPackage.MAPPING_RULE__TARGET_NODE:
				return getTargetNode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.MAPPING_RULE__EXPRESSION:
				setExpression((Expression)newValue);
				return;
			case CommonPackage.MAPPING_RULE__TARGET_NODE:
				setTargetNode((ContextSelection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.MAPPING_RULE__EXPRESSION:
				// Unsetting runs the full setter, detaching the current expression; the same holds
				// for the target node below.
				setExpression((Expression)null);
				return;
			case CommonPackage.MAPPING_RULE__TARGET_NODE:
				setTargetNode((ContextSelection)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.MAPPING_RULE__EXPRESSION:
				// Set simply means non-null, since neither reference has any other default.
				return expression != null;
			case CommonPackage.MAPPING_RULE__TARGET_NODE:
				return targetNode != null;
		}
		return super.eIsSet(featureID);
	}

} //MappingRuleImpl
