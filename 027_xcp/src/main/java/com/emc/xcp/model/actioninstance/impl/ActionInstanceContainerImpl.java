/*
 * Implements the abstract container model object that owns four lists: data sources, data actions,
 * action instances and action instance properties. Each getter creates its list on first use as an
 * EMF containment list bound to this object and to a feature id from ActionInstancePackage, so
 * adding an element makes this object its container. The reflective eGet, eSet, eUnset, eIsSet and
 * eInverseRemove methods dispatch on those same ids, 5 to 8, and pass any other id to
 * DataModelImpl, which holds ids 0 to 4. The class is abstract, so objects come only from concrete
 * subclasses; the factory's create method has no case for this class.
 */
package com.emc.xcp.model.actioninstance.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Action Instance Container</b></em>'.
 * 
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl#getDataSources <em>Data
 * Sources</em>}</li>
 * <li>{@link com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl#getDataActions <em>Data Actions</em>}
 * </li>
 * <li>{@link com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl#getActions <em>Actions</em>}</li>
 * <li>{@link com.emc.xcp.model.actioninstance.impl.ActionInstanceContainerImpl#getActionInstanceProperty
 * <em>Action Instance Property</em>}</li>
 * </ul>
 */
public abstract class ActionInstanceContainerImpl extends DataModelImpl implements ActionInstanceContainer {
    /**
     * The cached value of the '{@link #getDataSources() <em>Data Sources</em>}' containment reference list.
     * 
     * @see #getDataSources()
     */
    protected EList<DataSource> dataSources;

    /**
     * The cached value of the '{@link #getDataActions() <em>Data Actions</em>}' containment reference list.
     * 
     * @see #getDataActions()
     */
    protected EList<DataAction> dataActions;

    /**
     * The cached value of the '{@link #getActions() <em>Actions</em>}' containment reference list.
     * 
     * @see #getActions()
     */
    protected EList<ActionInstance> actions;

    /**
     * The cached value of the '{@link #getActionInstanceProperty() <em>Action Instance Property</em>}' containment
     * reference list.
     * 
     * @see #getActionInstanceProperty()
     */
    protected EList<ActionInstanceProperty> actionInstanceProperty;

    protected ActionInstanceContainerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reading the Literals field goes through ActionInstancePackage.eINSTANCE, so the
        // package's metadata is built before the first instance reports its class.
        return ActionInstancePackage.Literals.ACTION_INSTANCE_CONTAINER;
    }

    @Override
    public EList<DataSource> getDataSources() {
        // The list exists only after the first call, so eIsSet reads the field directly rather
        // than through the getter, which would allocate an empty list just to test it.
        if (dataSources == null) {
            // The feature id given here is what the list hands to added elements as their
            // containing feature, and it is the id that later arrives in eInverseRemove when an
            // element leaves this list.
            dataSources = new EObjectContainmentEList<DataSource>(DataSource.class, this,
                    ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES);
        }
        return dataSources;
    }

    @Override
    public EList<DataAction> getDataActions() {
        if (dataActions == null) {
            dataActions = new EObjectContainmentEList<DataAction>(DataAction.class, this,
                    ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS);
        }
        return dataActions;
    }

    @Override
    public EList<ActionInstance> getActions() {
        if (actions == null) {
            actions = new EObjectContainmentEList<ActionInstance>(ActionInstance.class, this,
                    ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS);
        }
        return actions;
    }

    @Override
    public EList<ActionInstanceProperty> getActionInstanceProperty() {
        if (actionInstanceProperty == null) {
            // Same lazy pattern as the other lists; keep the element class and feature id in step
            // with the package constants, or elements get the wrong containing feature.
            actionInstanceProperty = new EObjectContainmentEList<ActionInstanceProperty>(ActionInstanceProperty.class,
                    this, ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY);
        }
        return actionInstanceProperty;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // EMF calls this when a contained object is taken away from the other end, for example
        // when it is added to another container; basicRemove drops it from the matching list
        // without sending the inverse call back again and adds its notifications to msgs.
        switch (featureID) {
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES:
            return ((InternalEList<?>) getDataSources()).basicRemove(otherEnd, msgs);
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS:
            return ((InternalEList<?>) getDataActions()).basicRemove(otherEnd, msgs);
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS:
            return ((InternalEList<?>) getActions()).basicRemove(otherEnd, msgs);
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY:
            return ((InternalEList<?>) getActionInstanceProperty()).basicRemove(otherEnd, msgs);
        default:
            // Any id outside 5 to 8, such as 3 for the name, belongs to the DataModel features and
            // is left to the superclass.
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve and coreType flags do not change these four results; the live list is
        // returned, so a caller that edits it edits the model.
        switch (featureID) {
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES:
            return getDataSources();
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS:
            return getDataActions();
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS:
            return getActions();
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY:
            return getActionInstanceProperty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * newValue must be a Collection for ids 5 to 8; anything else fails at the cast with a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES:
            // Clearing then adding replaces the whole content: setting data sources to [a, b] on a
            // list holding [c] leaves [a, b], and c loses this object as its container.
            getDataSources().clear();
            getDataSources().addAll((Collection<? extends DataSource>) newValue);
            return;
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS:
            getDataActions().clear();
            getDataActions().addAll((Collection<? extends DataAction>) newValue);
            return;
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS:
            getActions().clear();
            getActions().addAll((Collection<? extends ActionInstance>) newValue);
            return;
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY:
            getActionInstanceProperty().clear();
            getActionInstanceProperty().addAll((Collection<? extends ActionInstanceProperty>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting empties the list instead of dropping it, so for these features unset and empty
        // are the same state.
        switch (featureID) {
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES:
            getDataSources().clear();
            return;
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS:
            getDataActions().clear();
            return;
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS:
            getActions().clear();
            return;
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY:
            getActionInstanceProperty().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // A list that was never created and one that is empty both count as unset; for example,
        // after a bare getDataSources() call, eIsSet(5) is still false.
        switch (featureID) {
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_SOURCES:
            return dataSources != null && !dataSources.isEmpty();
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__DATA_ACTIONS:
            return dataActions != null && !dataActions.isEmpty();
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTIONS:
            return actions != null && !actions.isEmpty();
        case ActionInstancePackage.ACTION_INSTANCE_CONTAINER__ACTION_INSTANCE_PROPERTY:
            return actionInstanceProperty != null && !actionInstanceProperty.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // ActionInstanceContainerImpl
