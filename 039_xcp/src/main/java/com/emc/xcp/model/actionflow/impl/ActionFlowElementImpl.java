/*
 * Adds to an attribute element one contained default-value expression, linked in both directions.
 * setDefaultValue detaches the old expression and attaches the new one through EMF's
 * inverse-add/remove protocol. basicSetDefaultValue then stores the field and queues a SET
 * notification, and the whole chain is dispatched once at the end. The reflective eGet, eSet,
 * eUnset and eIsSet send the default-value feature ID to these methods and pass other IDs to the
 * attribute-element superclass.
 */
package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.ActionFlowElement;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.dataservicecontract.impl.AttributeElementImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ActionFlowElementImpl extends AttributeElementImpl implements ActionFlowElement 
{
    /**
     * Contained expression; null means the feature is unset, which is exactly what eIsSet reports.
     */
    protected UIEventBasedExpression defaultValue;

    protected ActionFlowElementImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ActionFlowPackage.Literals.ACTION_FLOW_ELEMENT;
    }

    public UIEventBasedExpression getDefaultValue() {
        return defaultValue;
    }

    /**
     * Stores the new value without touching the expression's container link, so callers must do
     * the inverse bookkeeping first. When notification is required it builds a SET event and
     * starts a chain if msgs is null, or appends to the given chain; the caller dispatches it.
     */
    public NotificationChain basicSetDefaultValue(UIEventBasedExpression newDefaultValue, NotificationChain msgs) {
        UIEventBasedExpression oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE, oldDefaultValue, newDefaultValue);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    public void setDefaultValue(UIEventBasedExpression newDefaultValue) {
        // Compared by identity. Only a different object triggers detach and attach; setting the
        // same expression again just emits a SET with equal old and new values.
        if (newDefaultValue != defaultValue) {
            NotificationChain msgs = null;
            // The negative ID, EOPPOSITE_FEATURE_BASE minus the feature, tells the old expression
            // that its container link through this feature is being cut. There is no explicit
            // opposite reference.
            if (defaultValue != null) msgs = ((InternalEObject) defaultValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE, null, msgs);
            // Attaching removes the new expression from any previous container, and that
            // container's notifications join the same chain.
            if (newDefaultValue != null) msgs = ((InternalEObject) newDefaultValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE, null, msgs);
            msgs = basicSetDefaultValue(newDefaultValue, msgs);
            // Everything collected above is sent together, after the field already holds the new
            // value.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE, newDefaultValue, newDefaultValue));
    }

    /**
     * Called from the expression's side when it leaves this container, for example when it is
     * moved elsewhere. It clears the field without calling back to the expression, which avoids a
     * loop.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE:
                return basicSetDefaultValue(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE:
                return getDefaultValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE:
                // Goes through setDefaultValue so reflective writes get the same containment
                // bookkeeping as direct ones.
                setDefaultValue((UIEventBasedExpression)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE:
                // Unset means set to null, which detaches the current expression from this
                // element.
                setDefaultValue((UIEventBasedExpression)null);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActionFlowPackage.ACTION_FLOW_ELEMENT__DEFAULT_VALUE:
                return defaultValue != null;
        }
        return super.eIsSet(featureID);
    }

} //ActionFlowElementImpl
