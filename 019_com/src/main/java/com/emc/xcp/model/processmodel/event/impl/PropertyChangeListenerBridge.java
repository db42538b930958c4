/*
 * Turns EMF change notifications into java.beans IndexedPropertyChangeEvents for one wrapped
 * listener, optionally limited to a single feature name. EMF calls setTarget when the bridge is
 * added to an object's adapters and calls notifyChanged on each change of that object.
 */
package com.emc.xcp.model.processmodel.event.impl;

import java.beans.IndexedPropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;

/**
 * Bridge for allowing PropertyChangeListener to act as EMF-based Adapter.
 * In addition to that it supports attribute name filtering - i.e. event notification for a certain attribute.
 */
public class PropertyChangeListenerBridge implements Adapter {

    private PropertyChangeListener listener;

    private String attributeName;

    /**
     * Holds whatever notifier EMF last passed to setTarget; the event source is taken from the
     * notification instead.
     */
    private Notifier notifier;

    public PropertyChangeListenerBridge(PropertyChangeListener listener) {
        this.listener = listener;
    }

    public PropertyChangeListenerBridge(PropertyChangeListener listener, String attributeName) {
        this(listener);
        this.attributeName = attributeName;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // A notification whose feature is neither an EReference nor an EAttribute, including a
        // null feature, is dropped without reaching the listener.
        String featureName;
        if (notification.getFeature() instanceof EReference) {
            featureName = ((EReference) notification.getFeature()).getName();
        } else if (notification.getFeature() instanceof EAttribute) {
            featureName = ((EAttribute) notification.getFeature()).getName();
        } else {
            return;
        }
        // A null attributeName means no filter. For example, a bridge built for "name" forwards a
        // change to feature "name" but drops a change to "description".
        if ((attributeName != null && attributeName.equals(featureName)) || attributeName == null){
            // The position comes from the notification, so for a single-valued feature it is EMF's
            // no-index value of -1.
            IndexedPropertyChangeEvent changeEvent = new IndexedPropertyChangeEvent(notification.getNotifier(), featureName,
                    notification.getOldValue(), notification.getNewValue(), notification.getPosition());
            listener.propertyChange(changeEvent);
        }
    }

    @Override
    public Notifier getTarget() {
        return notifier;
    }

    @Override
    public void setTarget(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public boolean isAdapterForType(Object o) {
        // Returning false means EMF's type-based adapter lookups never select this bridge.
        return false;
    }

    public PropertyChangeListener getListener() {
        return listener;
    }

    /**
     * Equality ignores attributeName and the target, so two bridges for the same listener with
     * different filters are equal. removeObserver relies on this to match them, and hashCode stays
     * consistent with it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PropertyChangeListenerBridge that = (PropertyChangeListenerBridge) o;
        return listener.equals(that.listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
