/*
 * Implements one publish-event model object: a plain reference to a target UI event, two owned
 * lists of source events and payload values, and one owned trigger expression. The typed getters
 * and setters keep the four fields and send change notifications. The reflective eGet, eSet,
 * eUnset and eIsSet methods map feature IDs 0 to 3 onto those same accessors, so both paths read
 * and write the same state. The trigger setter and eInverseRemove work together so an owned
 * expression is detached from its old owner and all changes reach listeners as one batched
 * notification chain.
 */
package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.uievent.SourceEvent;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.PublishedEventValue;
import com.emc.xcp.model.uitemplate.UITemplatePackage;

import java.util.Collection;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Publish Event</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.PublishEventImpl#getTargetEvent <em>Target Event</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.PublishEventImpl#getSourceEvents <em>Source Events</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.PublishEventImpl#getPayload <em>Payload</em>}</li>
 *   <li>{@link com.emc.xcp.model.uitemplate.impl.PublishEventImpl#getTrigger <em>Trigger</em>}</li>
 * </ul>
 * </p>
 */
public class PublishEventImpl extends EObjectImpl implements PublishEvent {
    /**
     * The cached value of the '{@link #getTargetEvent() <em>Target Event</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTargetEvent()
     */
    protected UIEvent targetEvent;

    /**
     * The cached value of the '{@link #getSourceEvents() <em>Source Events</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSourceEvents()
     */
    protected EList<SourceEvent> sourceEvents;

    /**
     * The cached value of the '{@link #getPayload() <em>Payload</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPayload()
     */
    protected EList<PublishedEventValue> payload;

    /**
     * The cached value of the '{@link #getTrigger() <em>Trigger</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTrigger()
     */
    protected Expression trigger;

    /**
     * The constructor is not public, so instances are obtained through the factory's
     * createPublishEvent in the same package.
     */
    protected PublishEventImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return UITemplatePackage.Literals.PUBLISH_EVENT;
    }

    @Override
    public UIEvent getTargetEvent() {
        // A proxy stands for an event that is not loaded yet. It is resolved on first typed
        // access, and the field is overwritten with the result so later calls skip resolution.
        if (targetEvent != null && targetEvent.eIsProxy()) {
            InternalEObject oldTargetEvent = (InternalEObject) targetEvent;
            targetEvent = (UIEvent)eResolveProxy(oldTargetEvent);
            // If resolution fails, eResolveProxy hands back the same proxy, so no RESOLVE
            // notification is sent and the caller receives the unresolved proxy.
            if (targetEvent != oldTargetEvent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldTargetEvent, targetEvent));
            }
        }
        return targetEvent;
    }

    /**
     * Returns the field without resolving, so the result may be a proxy; eGet uses this when
     * resolve is false.
     */
    public UIEvent basicGetTargetEvent() {
        return targetEvent;
    }

    @Override
    public void setTargetEvent(UIEvent newTargetEvent) {
        // The target is not contained, so the new event is stored without changing its container.
        // A SET notification carries old and new values even when both are the same object.
        UIEvent oldTargetEvent = targetEvent;
        targetEvent = newTargetEvent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTargetEvent, targetEvent));
    }

    @Override
    public EList<SourceEvent> getSourceEvents() {
        if (sourceEvents == null) {
            // The list is created lazily and owns its elements. The 1 binds its inverse calls and
            // notifications to feature 1, and adding an element held by another container moves it
            // here.
            sourceEvents = new EObjectContainmentEList<SourceEvent>(SourceEvent.class, this, 1);
        }
        return sourceEvents;
    }

    @Override
    public EList<PublishedEventValue> getPayload() {
        if (payload == null) {
            // This is the same lazy containment list as for source events, bound to feature 2.
            payload = new EObjectContainmentEList<PublishedEventValue>(PublishedEventValue.class, this, 2);
        }
        return payload;
    }

    @Override
    public Expression getTrigger() {
        return trigger;
    }

    /**
     * Only swaps the field and appends a SET notification for feature 3 to msgs, or makes it the
     * chain when msgs is null. It does not detach either expression, so callers must do that first
     * and dispatch the returned chain.
     */
    public NotificationChain basicSetTrigger(Expression newTrigger, NotificationChain msgs) {
        Expression oldTrigger = trigger;
        trigger = newTrigger;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldTrigger, newTrigger);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setTrigger(Expression newTrigger) {
        // For a different expression, the old one is released and the new one is attached before
        // the field changes. The chains from both calls and from basicSetTrigger are dispatched
        // once, so replacing A with B reaches listeners together with SET(A to B). Passing null
        // only releases the old expression. Setting the same expression again still sends a SET
        // whose old and new values are that object.
        if (newTrigger != trigger) {
            NotificationChain msgs = null;
            if (trigger != null)
                msgs = ((InternalEObject)trigger).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            if (newTrigger != null)
                msgs = ((InternalEObject)newTrigger).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            msgs = basicSetTrigger(newTrigger, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newTrigger, newTrigger));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                // Runs when a contained object leaves this object, for example when it is added to
                // another container. The feature ID picks the slot it is dropped from, and
                // basicRemove sends no further inverse call back to it.
                return ((InternalEList<?>)getSourceEvents()).basicRemove(otherEnd, msgs);
            case 2:
                return ((InternalEList<?>)getPayload()).basicRemove(otherEnd, msgs);
            case 3:
                // Only clears the field, because the expression has already detached itself on its
                // own side.
                return basicSetTrigger(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                // When resolve is false, proxy resolution is skipped and the stored reference is
                // returned as it is.
                if (resolve) return getTargetEvent();
                return basicGetTargetEvent();
            case 1:
                return getSourceEvents();
            case 2:
                return getPayload();
            case 3:
                return getTrigger();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setTargetEvent((UIEvent)newValue);
                return;
            case 1:
                // A list is replaced by clearing it and then adding every value, so the old
                // elements are released first. newValue must be a Collection, or the cast throws
                // ClassCastException.
                getSourceEvents().clear();
                getSourceEvents().addAll((Collection<? extends SourceEvent>)newValue);
                return;
            case 2:
                getPayload().clear();
                getPayload().addAll((Collection<? extends PublishedEventValue>)newValue);
                return;
            case 3:
                setTrigger((Expression)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting sets the reference and the trigger to null and empties both lists.
                // getSourceEvents and getPayload create a list first if it does not exist yet.
                setTargetEvent((UIEvent)null);
                return;
            case 1:
                getSourceEvents().clear();
                return;
            case 2:
                getPayload().clear();
                return;
            case 3:
                setTrigger((Expression)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // An empty or never-created list counts as unset, so after eUnset of any feature,
                // eIsSet for that feature returns false.
                return targetEvent != null;
            case 1:
                return sourceEvents != null && !sourceEvents.isEmpty();
            case 2:
                return payload != null && !payload.isEmpty();
            case 3:
                return trigger != null;
        }
        return super.eIsSet(featureID);
    }

} //PublishEventImpl
