/*
 * Adapts the observer interface to EMF by wrapping each PropertyChangeListener in a
 * PropertyChangeListenerBridge and attaching that bridge to an EObject's adapter list. Every
 * method ignores observables that are not EObjects. The class holds no state of its own: each
 * EObject's adapter list is the only record of registrations. Removal works because a bridge's
 * equality compares only the wrapped listener, so a newly built bridge matches one added earlier.
 */
package com.emc.xcp.model.processmodel.event.impl;

import com.emc.xcp.model.processmodel.event.EntityObservable;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;

/**
 * EMF-specific impl of EntityObservable interface
 */
public class EMFEntityObservableImpl implements EntityObservable{

    @Override
    public void addObserver(Object observable, PropertyChangeListener listener, String attributeName) {
        addObserver(observable, new PropertyChangeListenerBridge(listener, attributeName));
    }

    @Override
    public void addObserver(Object observable, PropertyChangeListener listener) {
        addObserver(observable, new PropertyChangeListenerBridge(listener));
    }

    /**
     * Both public addObserver overloads lead here. Nothing checks for duplicates, so adding the
     * same listener twice attaches two bridges and each change is delivered twice.
     */
    private void addObserver (Object observable, PropertyChangeListenerBridge listenerBridge) {
        if(observable instanceof EObject) {
            EObject eObservable = (EObject) observable;
            eObservable.eAdapters().add(listenerBridge);
        }
    }

    @Override
    public void removeObserver(Object observable, PropertyChangeListener listener) {
        if(observable instanceof EObject) {
            EObject eObservable = (EObject) observable;
            // This bridge serves only as an equality key. Since equals ignores the attribute name,
            // it matches bridges added with or without a filter, so every registration of this
            // listener is removed.
            PropertyChangeListenerBridge listenerBridge = new PropertyChangeListenerBridge(listener);
            // iterate over a new list, as original list gets modified on element removal
            List<Adapter> adapters = new ArrayList<>(eObservable.eAdapters());
            for (Adapter adapter : adapters) {
                if (adapter.equals(listenerBridge))
                    eObservable.eAdapters().remove(adapter);
            }
        }
    }

    @Override
    public void removeAllObservers(Object observable) {
        if(observable instanceof EObject) {
            EObject eObservable = (EObject)observable;
            // iterate over a new list, as original list gets modified on element removal
            List<Adapter> adapters = new ArrayList<>(eObservable.eAdapters());
            for (Adapter adapter : adapters) {
                // Only bridges are removed; any other EMF adapters on the object stay attached.
                if (adapter instanceof PropertyChangeListenerBridge)
                    eObservable.eAdapters().remove(adapter);
            }
        }
    }

    @Override
    public List<PropertyChangeListener> getAllObservers(Object observable) {
        // A non-EObject input yields an empty list, never null.
        List<PropertyChangeListener> observers = new ArrayList<>();
        if(observable instanceof EObject) {
            EObject eObservable = (EObject)observable;
            // The live list is read directly here because nothing is removed while iterating.
            List<Adapter> adapters = eObservable.eAdapters();
            for (Adapter adapter : adapters) {
                if (adapter instanceof PropertyChangeListenerBridge)
                    observers.add(((PropertyChangeListenerBridge) adapter).getListener());
            }
        }
        return observers;
    }

}
