/*
 * Holds a manual performer setup as an EMF model object: a contained PerformerList, a contained
 * PerformerOperation and a plain ActivityDefinition attribute. The two child setters release the
 * old child and attach the new one through eInverseRemove/eInverseAdd. Each then stores the field
 * through its basicSet method and dispatches every queued notification at once. Reflective eGet,
 * eSet, eUnset and eIsSet map ActivityPackage feature IDs onto the typed accessors, so generic EMF
 * code and typed callers share the same rules. eInverseRemove is the hook a departing child uses
 * to clear its field here without another inverse call.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Manual Performer Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ManualPerformerConfigurationImpl#getPerformerList <em>Performer List</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ManualPerformerConfigurationImpl#getPerformerOperation <em>Performer Operation</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.activity.impl.ManualPerformerConfigurationImpl#getActivityDefinition <em>Activity Definition</em>}</li>
 * </ul>
 */
public class ManualPerformerConfigurationImpl extends EObjectImpl implements ManualPerformerConfiguration {
    /**
	 * The cached value of the '{@link #getPerformerList() <em>Performer List</em>}' containment reference.
	 * @see #getPerformerList()
	 */
    protected PerformerList performerList;

    /**
	 * The cached value of the '{@link #getPerformerOperation() <em>Performer Operation</em>}' containment reference.
	 * @see #getPerformerOperation()
	 */
    protected PerformerOperation performerOperation;

    /**
	 * The default value of the '{@link #getActivityDefinition() <em>Activity Definition</em>}' attribute.
	 * @see #getActivityDefinition()
	 */
    protected static final ActivityDefinition ACTIVITY_DEFINITION_EDEFAULT = null;

    /**
	 * The cached value of the '{@link #getActivityDefinition() <em>Activity Definition</em>}' attribute.
	 * @see #getActivityDefinition()
	 */
    protected ActivityDefinition activityDefinition = ACTIVITY_DEFINITION_EDEFAULT;

    /**
     * Protected, so only subclasses and code in this package create instances; all three features
     * start out null.
     */
    protected ManualPerformerConfigurationImpl() {
        super();
    }

    /**
     * Names the EClass whose feature IDs the switches below use.
     */
    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.MANUAL_PERFORMER_CONFIGURATION;
    }

    public PerformerList getPerformerList() {
        return performerList;
    }

    /**
     * Stores the child without touching either object's container link, so the caller does the
     * inverse bookkeeping; setPerformerList and eInverseRemove both use it. When listeners exist,
     * the SET event either becomes the returned chain (msgs null) or is appended to msgs, leaving
     * dispatch to the caller.
     */
    public NotificationChain basicSetPerformerList(PerformerList newPerformerList, NotificationChain msgs) {
        Object _primary = msgs;
        PerformerList oldPerformerList = performerList;
        performerList = newPerformerList;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST, oldPerformerList, newPerformerList);
            // An ENotificationImpl is itself a NotificationChain, so a lone event can be returned
            // as the chain.
            if (_primary == null)
                _primary = notification;
            else
                ((NotificationChain) _primary).add(notification);
        }
        return (NotificationChain) _primary;
    }

    /**
     * On a change, the old child is released, the new one attached, the field stored and the
     * gathered chain dispatched once. Passing the current value again changes nothing but still
     * sends a touch notification whose old and new values are equal.
     */
    public void setPerformerList(PerformerList newPerformerList) {
        if (newPerformerList != performerList) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment with no named
            // opposite, so the child only clears its container link.
            if (performerList != null)
                msgs = ((InternalEObject) performerList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST, null, msgs);
            // Makes this object the child's container; in EMF's base implementation a child still
            // held by another container is first removed from it.
            if (newPerformerList != null)
                msgs = ((InternalEObject) newPerformerList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST, null, msgs);
            // Runs after both inverse calls, so this object's own SET event joins the same chain
            // and goes out in the single dispatch below.
            msgs = basicSetPerformerList(newPerformerList, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST, newPerformerList, newPerformerList));
    }

    public PerformerOperation getPerformerOperation() {
        return performerOperation;
    }

    /**
     * Same store-then-queue pattern as basicSetPerformerList, for the operation child.
     */
    public NotificationChain basicSetPerformerOperation(PerformerOperation newPerformerOperation, NotificationChain msgs) {
        Object _primary = msgs;
        PerformerOperation oldPerformerOperation = performerOperation;
        performerOperation = newPerformerOperation;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, oldPerformerOperation, newPerformerOperation);
            if (_primary == null)
                _primary = notification;
            else
                ((NotificationChain) _primary).add(notification);
        }
        return (NotificationChain) _primary;
    }

    /**
     * Re-parents the operation the way setPerformerList re-parents the list; passing the current
     * value only sends a touch notification.
     */
    public void setPerformerOperation(PerformerOperation newPerformerOperation) {
        if (newPerformerOperation != performerOperation) {
            NotificationChain msgs = null;
            if (performerOperation != null)
                msgs = ((InternalEObject) performerOperation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, null, msgs);
            if (newPerformerOperation != null)
                msgs = ((InternalEObject) newPerformerOperation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, null, msgs);
            msgs = basicSetPerformerOperation(newPerformerOperation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION, newPerformerOperation, newPerformerOperation));
    }

    public ActivityDefinition getActivityDefinition() {
        return activityDefinition;
    }

    /**
     * Plain attribute, so there is no container bookkeeping: the value is swapped and, if listened
     * to, reported with its old value, even when both are equal.
     */
    public void setActivityDefinition(ActivityDefinition newActivityDefinition) {
        ActivityDefinition oldActivityDefinition = activityDefinition;
        activityDefinition = newActivityDefinition;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION, oldActivityDefinition, activityDefinition));
    }

    /**
     * Called by a child leaving this container; the basic setters null the field without calling
     * back into the child, which is already handling its own side. Other IDs go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch(featureID) {
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST:
                return basicSetPerformerList(null, msgs);
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
                return basicSetPerformerOperation(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Each known ID maps to its getter, so the result equals the typed call; resolve and coreType
     * play no part in these three cases.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST:
                return getPerformerList();
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
                return getPerformerOperation();
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
                return getActivityDefinition();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Routes writes through the typed setters so containment and notification rules match direct
     * calls; a value of the wrong type fails with ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST:
                setPerformerList((PerformerList) newValue);
                return;
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
                setPerformerOperation((PerformerOperation) newValue);
                return;
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
                setActivityDefinition((ActivityDefinition) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting nulls the children, which detaches them, and sets the attribute to its default,
     * also null.
     */
    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST:
                setPerformerList((PerformerList) null);
                return;
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
                setPerformerOperation((PerformerOperation) null);
                return;
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
                setActivityDefinition(ACTIVITY_DEFINITION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * True only when a feature differs from its default, which for all three here means non-null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST:
                return performerList != null;
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION:
                return performerOperation != null;
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION:
                // With a null default the first branch is always taken, so this reduces to a
                // non-null check.
                return ACTIVITY_DEFINITION_EDEFAULT == null ? activityDefinition != null : !ACTIVITY_DEFINITION_EDEFAULT.equals(activityDefinition);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies print only the base text; otherwise, for example, an unset attribute gives "
     * (activityDefinition: null)" after it, since StringBuffer prints a null object as null. The
     * two children are not printed.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (activityDefinition: ");
        result.append(activityDefinition);
        result.append(')');
        return result.toString();
    }
}
