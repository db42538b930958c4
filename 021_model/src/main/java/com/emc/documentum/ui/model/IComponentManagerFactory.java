package com.emc.documentum.ui.model;

/**
 * Implementing classes can create and control component manager lifecycle
 * */
public interface IComponentManagerFactory {

    /**
     * Returns an instance of ComponentManager
     * @return component manager
     * */
    public ComponentManager getComponentManager();
}
