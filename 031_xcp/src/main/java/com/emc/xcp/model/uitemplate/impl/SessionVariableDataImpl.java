/*
 * Implements one session-variable data model object: feature 0 is a plain reference to a session
 * variable and feature 1 is an owned value expression. The typed accessors and the reflective
 * eGet, eSet, eUnset and eIsSet switches use the same two fields. Setting the value detaches the
 * previous expression, attaches the new one and dispatches all resulting notifications as one
 * chain.
 */
package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.uitemplate.SessionVariableData;
import com.emc.xcp.model.uitemplate.UITemplatePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Session Variable Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.SessionVariableDataImpl#getSessionVariable <em>Session Variable</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.SessionVariableDataImpl#getValue_2 <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public class SessionVariableDataImpl extends EObjectImpl implements SessionVariableData {
    /**
     * The cached value of the '{@link #getSessionVariable() <em>Session Variable</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSessionVariable()
     */
    protected SessionVariable sessionVariable;

    /**
     * The cached value of the '{@link #getValue_2() <em>Value</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getValue_2()
     */
    protected UIEventBasedExpression value;

    /**
     * The constructor is protected, so instances come from the factory's createSessionVariableData
     * in the same package.
     */
    protected SessionVariableDataImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return UITemplatePackage.Literals.SESSION_VARIABLE_DATA;
    }

    @Override
    public SessionVariable getSessionVariable() {
        // The variable may be a proxy for an object in another resource. The first typed read
        // resolves it and stores the result, and only a changed identity raises a RESOLVE
        // notification.
        if (sessionVariable != null && sessionVariable.eIsProxy()) {
            InternalEObject oldSessionVariable = (InternalEObject) sessionVariable;
            sessionVariable = (SessionVariable)eResolveProxy(oldSessionVariable);
            if (sessionVariable != oldSessionVariable) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldSessionVariable, sessionVariable));
            }
        }
        return sessionVariable;
    }

    /**
     * Skips resolution and may return a proxy; eGet uses this when resolve is false.
     */
    public SessionVariable basicGetSessionVariable() {
        return sessionVariable;
    }

    @Override
    public void setSessionVariable(SessionVariable newSessionVariable) {
        SessionVariable oldSessionVariable = sessionVariable;
        // The variable is not contained, so storing it leaves its container unchanged. A SET
        // notification is sent whenever listeners need it, even when old and new are the same.
        sessionVariable = newSessionVariable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSessionVariable, sessionVariable));
    }

    @Override
    public UIEventBasedExpression getValue_2() {
        // Returns the field directly, with no proxy handling and no lazy creation, so the result
        // is null until a value is set.
        return value;
    }

    /**
     * Stores the new expression and adds a SET notification for feature 1 to msgs, or makes it the
     * chain when msgs is null. It leaves container links alone and does not dispatch.
     */
    public NotificationChain basicSetValue(UIEventBasedExpression newValue, NotificationChain msgs) {
        UIEventBasedExpression oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldValue, newValue);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setValue(UIEventBasedExpression newValue) {
        // EOPPOSITE_FEATURE_BASE - 1 tells each expression that it is held by feature 1 with no
        // opposite feature. The old expression is released and the new one attached, then the
        // field changes and the combined chain is dispatched once. Passing null only releases the
        // old value. Setting the same expression again sends a SET with equal old and new values.
        if (newValue != value) {
            NotificationChain msgs = null;
            if (value != null)
                msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            if (newValue != null)
                msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            msgs = basicSetValue(newValue, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newValue, newValue));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                // Runs when the contained expression leaves this object, for example by being set
                // into another container. Only the field is cleared, because the expression has
                // already left.
                return basicSetValue(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                // When resolve is false, the stored variable is returned as it is, proxy or not.
                if (resolve) return getSessionVariable();
                return basicGetSessionVariable();
            case 1:
                return getValue_2();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setSessionVariable((SessionVariable)newValue);
                return;
            case 1:
                // This goes through setValue, so a reflective set also moves the expression from
                // any previous container.
                setValue((UIEventBasedExpression)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting means setting null for either feature, so eIsSet then reports false
                // for that feature.
                setSessionVariable((SessionVariable)null);
                return;
            case 1:
                setValue((UIEventBasedExpression)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return sessionVariable != null;
            case 1:
                return value != null;
        }
        return super.eIsSet(featureID);
    }

} //SessionVariableDataImpl
