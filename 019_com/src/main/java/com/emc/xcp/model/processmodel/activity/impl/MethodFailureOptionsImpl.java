/*
 * Keeps a method's failure-handling settings as an EMF model object: a retry interval, a maximum
 * retry count and a FailureAction. Each setter stores its value and sends a SET notification when
 * listeners are attached. Reflective eGet, eSet, eUnset and eIsSet map ActivityPackage feature IDs
 * onto those accessors. There are no child objects, so no containment bookkeeping takes place.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.FailureAction;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Method Failure Options</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.MethodFailureOptionsImpl#getRetryInterval <em>Retry Interval</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.MethodFailureOptionsImpl#getMaxRetry <em>Max Retry</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.MethodFailureOptionsImpl#getAction <em>Action</em>}</li>
 * </ul>
 */
public class MethodFailureOptionsImpl extends EObjectImpl implements MethodFailureOptions {
    /**
	 * The default value of the '{@link #getRetryInterval() <em>Retry Interval</em>}' attribute.
	 * @see #getRetryInterval()
	 */
    protected static final int RETRY_INTERVAL_EDEFAULT = 0;

    /**
	 * The cached value of the '{@link #getRetryInterval() <em>Retry Interval</em>}' attribute.
	 * @see #getRetryInterval()
	 */
    protected int retryInterval = RETRY_INTERVAL_EDEFAULT;

    /**
	 * The default value of the '{@link #getMaxRetry() <em>Max Retry</em>}' attribute.
	 * @see #getMaxRetry()
	 */
    protected static final int MAX_RETRY_EDEFAULT = 0;

    /**
	 * The cached value of the '{@link #getMaxRetry() <em>Max Retry</em>}' attribute.
	 * @see #getMaxRetry()
	 */
    protected int maxRetry = MAX_RETRY_EDEFAULT;

    /**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
    protected static final FailureAction ACTION_EDEFAULT = FailureAction.STOP;

    /**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
    protected FailureAction action = ACTION_EDEFAULT;

    /**
     * Protected; a new instance holds 0, 0 and FailureAction.STOP.
     */
    protected MethodFailureOptionsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.METHOD_FAILURE_OPTIONS;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * Any int is stored, negative ones included, with no range check; the event carries the old
     * and new values.
     */
    public void setRetryInterval(int newRetryInterval) {
        int oldRetryInterval = retryInterval;
        retryInterval = newRetryInterval;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.METHOD_FAILURE_OPTIONS__RETRY_INTERVAL, oldRetryInterval, retryInterval));
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    /**
     * Like setRetryInterval: no bounds check, and repeating the current value still notifies with
     * equal old and new values.
     */
    public void setMaxRetry(int newMaxRetry) {
        int oldMaxRetry = maxRetry;
        maxRetry = newMaxRetry;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.METHOD_FAILURE_OPTIONS__MAX_RETRY, oldMaxRetry, maxRetry));
    }

    public FailureAction getAction() {
        return action;
    }

    /**
     * Null is never stored: it is replaced by ACTION_EDEFAULT, so setAction(null) leaves STOP in
     * place and reports STOP as the new value.
     */
    public void setAction(FailureAction newAction) {
        FailureAction oldAction = action;
        action = newAction == null ? ACTION_EDEFAULT : newAction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.METHOD_FAILURE_OPTIONS__ACTION, oldAction, action));
    }

    /**
     * The two counts come back boxed as Integer and the action as its enum constant.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case ActivityPackage.METHOD_FAILURE_OPTIONS__RETRY_INTERVAL:
                return getRetryInterval();
            case ActivityPackage.METHOD_FAILURE_OPTIONS__MAX_RETRY:
                return getMaxRetry();
            case ActivityPackage.METHOD_FAILURE_OPTIONS__ACTION:
                return getAction();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The Integer casts unbox, so a null count throws NullPointerException and a non-Integer
     * throws ClassCastException; a null action becomes STOP inside setAction.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case ActivityPackage.METHOD_FAILURE_OPTIONS__RETRY_INTERVAL:
                setRetryInterval((Integer) newValue);
                return;
            case ActivityPackage.METHOD_FAILURE_OPTIONS__MAX_RETRY:
                setMaxRetry((Integer) newValue);
                return;
            case ActivityPackage.METHOD_FAILURE_OPTIONS__ACTION:
                setAction((FailureAction) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Restores each default through its setter, so an unset fires the same SET notification as an
     * ordinary write.
     */
    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case ActivityPackage.METHOD_FAILURE_OPTIONS__RETRY_INTERVAL:
                setRetryInterval(RETRY_INTERVAL_EDEFAULT);
                return;
            case ActivityPackage.METHOD_FAILURE_OPTIONS__MAX_RETRY:
                setMaxRetry(MAX_RETRY_EDEFAULT);
                return;
            case ActivityPackage.METHOD_FAILURE_OPTIONS__ACTION:
                setAction(ACTION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Measures against the defaults, so an interval or max retry of 0 and an action of STOP all
     * read as unset. Explicitly setting those values cannot be told apart from never setting them.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case ActivityPackage.METHOD_FAILURE_OPTIONS__RETRY_INTERVAL:
                return retryInterval != RETRY_INTERVAL_EDEFAULT;
            case ActivityPackage.METHOD_FAILURE_OPTIONS__MAX_RETRY:
                return maxRetry != MAX_RETRY_EDEFAULT;
            case ActivityPackage.METHOD_FAILURE_OPTIONS__ACTION:
                // Identity comparison is enough because enum constants are singletons.
                return action != ACTION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies print only the base text; otherwise, for example, " (retryInterval: 30, maxRetry: 3,
     * action: " follows it, then the action's string form and a closing parenthesis.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (retryInterval: ");
        result.append(retryInterval);
        result.append(", maxRetry: ");
        result.append(maxRetry);
        result.append(", action: ");
        result.append(action);
        result.append(')');
        return result.toString();
    }
}
