package com.emc.xcp.model.processmodel.event;

import com.emc.xcp.model.processmodel.utils.ModelUtils;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * The interface that acts as the single point of contact for all
 * observer related operations such as add observer
 */
public interface EntityObservable{

    /**
     * Shared instance created once, when this interface is first initialized, by whatever
     * ModelUtils.initObservable returns.
     */
    EntityObservable INSTANCE = ModelUtils.initObservable();

    /**
     * Notifications for every feature of the observable are delivered to the listener.
     */
    void addObserver(Object observable, PropertyChangeListener listener);

    /**
     * Only changes to the feature whose name equals attributeName reach the listener.
     */
    void addObserver(Object observable, PropertyChangeListener listener, String attributeName);

    void removeObserver(Object observable, PropertyChangeListener listener);

    void removeAllObservers(Object observable);

    List<PropertyChangeListener> getAllObservers(Object observable);

}
