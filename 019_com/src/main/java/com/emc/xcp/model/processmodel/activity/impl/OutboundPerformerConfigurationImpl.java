/*
 * Abstract base EMF model object for outbound performer settings: a contained User performer, a
 * saveExectionResults flag, an int timeout and contained MethodFailureOptions. The two child
 * setters release the old child, attach the new one, store it through a basicSet method and
 * dispatch the queued notifications once. The two simple attributes just store their value and
 * notify. Reflective eGet, eSet, eUnset and eIsSet route ActivityPackage feature IDs to these
 * accessors. NoOpOutboundPerformerConfigurationImpl inherits all of this.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;
import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.User;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Outbound Performer Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.OutboundPerformerConfigurationImpl#getPerformer <em>Performer</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.OutboundPerformerConfigurationImpl#isSaveExectionResults <em>Save Exection Results</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.OutboundPerformerConfigurationImpl#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.OutboundPerformerConfigurationImpl#getMethodFailure <em>Method Failure</em>}</li>
 * </ul>
 */
public abstract class OutboundPerformerConfigurationImpl extends EObjectImpl implements OutboundPerformerConfiguration {
    /**
	 * The cached value of the '{@link #getPerformer() <em>Performer</em>}' containment reference.
	 * @see #getPerformer()
	 */
    protected User performer;

    /**
	 * The default value of the '{@link #isSaveExectionResults() <em>Save Exection Results</em>}' attribute.
	 * @see #isSaveExectionResults()
	 */
    protected static final boolean SAVE_EXECTION_RESULTS_EDEFAULT = false;

    /**
	 * The cached value of the '{@link #isSaveExectionResults() <em>Save Exection Results</em>}' attribute.
	 * @see #isSaveExectionResults()
	 */
    protected boolean saveExectionResults = SAVE_EXECTION_RESULTS_EDEFAULT;

    /**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @see #getTimeout()
	 */
    protected static final int TIMEOUT_EDEFAULT = 0;

    /**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @see #getTimeout()
	 */
    protected int timeout = TIMEOUT_EDEFAULT;

    /**
	 * The cached value of the '{@link #getMethodFailure() <em>Method Failure</em>}' containment reference.
	 * @see #getMethodFailure()
	 */
    protected MethodFailureOptions methodFailure;

    /**
     * Only concrete subclasses create instances; both children start null, the flag false and the
     * timeout 0.
     */
    protected OutboundPerformerConfigurationImpl() {
        super();
    }

    /**
     * NoOpOutboundPerformerConfigurationImpl overrides this to report its own EClass; the feature
     * IDs below belong to this class.
     */
    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.OUTBOUND_PERFORMER_CONFIGURATION;
    }

    public User getPerformer() {
        return performer;
    }

    /**
     * Stores the performer without re-parenting it. The SET event becomes the returned chain when
     * msgs is null and is appended to msgs otherwise, leaving dispatch to the caller; setPerformer
     * and eInverseRemove both rely on it.
     */
    public NotificationChain basicSetPerformer(User newPerformer, NotificationChain msgs) {
        Object _primary = msgs;
        User oldPerformer = performer;
        performer = newPerformer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER, oldPerformer, newPerformer);
            if (_primary == null)
                _primary = notification;
            else
                ((NotificationChain) _primary).add(notification);
        }
        return (NotificationChain) _primary;
    }

    /**
     * On a change, the old User is detached from this container, the new one attached, the field
     * stored and the combined chain dispatched. Passing the current performer again only sends a
     * touch notification with equal old and new values.
     */
    public void setPerformer(User newPerformer) {
        if (newPerformer != performer) {
            NotificationChain msgs = null;
            // The EOPPOSITE_FEATURE_BASE offset marks a containment without a named opposite, so
            // the User only clears its container link.
            if (performer != null)
                msgs = ((InternalEObject) performer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER, null, msgs);
            // In EMF's base implementation, a User still held by another container is first
            // removed from it before this object becomes its container.
            if (newPerformer != null)
                msgs = ((InternalEObject) newPerformer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER, null, msgs);
            // Comes after both inverse steps, so this object's own event joins the same chain and
            // everything goes out in one dispatch.
            msgs = basicSetPerformer(newPerformer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER, newPerformer, newPerformer));
    }

    public boolean isSaveExectionResults() {
        return saveExectionResults;
    }

    /**
     * There is no guard for equal values: every call stores the flag and, if listened to,
     * notifies.
     */
    public void setSaveExectionResults(boolean newSaveExectionResults) {
        boolean oldSaveExectionResults = saveExectionResults;
        saveExectionResults = newSaveExectionResults;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS, oldSaveExectionResults, saveExectionResults));
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Any int is accepted, zero and negative included; the old and new values go into the
     * notification.
     */
    public void setTimeout(int newTimeout) {
        int oldTimeout = timeout;
        timeout = newTimeout;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT, oldTimeout, timeout));
    }

    public MethodFailureOptions getMethodFailure() {
        return methodFailure;
    }

    /**
     * Same store-then-queue pattern as basicSetPerformer, for the MethodFailureOptions child.
     */
    public NotificationChain basicSetMethodFailure(MethodFailureOptions newMethodFailure, NotificationChain msgs) {
        Object _primary = msgs;
        MethodFailureOptions oldMethodFailure = methodFailure;
        methodFailure = newMethodFailure;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE, oldMethodFailure, newMethodFailure);
            if (_primary == null)
                _primary = notification;
            else
                ((NotificationChain) _primary).add(notification);
        }
        return (NotificationChain) _primary;
    }

    /**
     * Mirrors setPerformer for the failure options; setting null detaches the current options and
     * leaves methodFailure null.
     */
    public void setMethodFailure(MethodFailureOptions newMethodFailure) {
        if (newMethodFailure != methodFailure) {
            NotificationChain msgs = null;
            if (methodFailure != null)
                msgs = ((InternalEObject) methodFailure).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE, null, msgs);
            if (newMethodFailure != null)
                msgs = ((InternalEObject) newMethodFailure).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE, null, msgs);
            msgs = basicSetMethodFailure(newMethodFailure, msgs);
            // A null chain means no listener and no inverse events, so nothing is dispatched.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE, newMethodFailure, newMethodFailure));
    }

    /**
     * Invoked by a child leaving this container; the basic setters clear performer or
     * methodFailure without calling back into the child.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch(featureID) {
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER:
                return basicSetPerformer(null, msgs);
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE:
                return basicSetMethodFailure(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Returns the flag and timeout boxed; any other ID goes to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER:
                return getPerformer();
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS:
                return isSaveExectionResults();
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT:
                return getTimeout();
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE:
                return getMethodFailure();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Writes go through the typed setters, so containment and notifications apply. The Boolean and
     * Integer casts unbox, so a null for the flag or timeout throws NullPointerException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER:
                setPerformer((User) newValue);
                return;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS:
                setSaveExectionResults((Boolean) newValue);
                return;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT:
                setTimeout((Integer) newValue);
                return;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE:
                setMethodFailure((MethodFailureOptions) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting nulls both children, which detaches them, and resets the flag to false and the
     * timeout to 0.
     */
    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER:
                setPerformer((User) null);
                return;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS:
                setSaveExectionResults(SAVE_EXECTION_RESULTS_EDEFAULT);
                return;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT:
                setTimeout(TIMEOUT_EDEFAULT);
                return;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE:
                setMethodFailure((MethodFailureOptions) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when it differs from its default: a non-null child, a true flag or a
     * non-zero timeout. A timeout explicitly set to 0 therefore reads as unset.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER:
                return performer != null;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS:
                return saveExectionResults != SAVE_EXECTION_RESULTS_EDEFAULT;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT:
                return timeout != TIMEOUT_EDEFAULT;
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE:
                return methodFailure != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Only the two simple attributes are printed, for example " (saveExectionResults: true,
     * timeout: 60)" after the base text; the performer and failure options are left out, and
     * proxies print only the base text.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (saveExectionResults: ");
        result.append(saveExectionResults);
        result.append(", timeout: ");
        result.append(timeout);
        result.append(')');
        return result.toString();
    }
}
