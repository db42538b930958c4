/*
 * Implements the base alert model object, a DataModelImpl that owns an ordered list of
 * AlertOutputColumn children. getAlertOutputs creates that containment list on first use. The list
 * keeps each column's container link pointing at this alert. The reflective eGet, eSet, eUnset and
 * eIsSet methods route the alertOutputs feature ID to the list and pass other IDs to
 * DataModelImpl. eInverseRemove lets EMF detach a column from this list when the column moves
 * elsewhere.
 */
package com.emc.xcp.model.alert.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.BaseAlert;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Base Alert</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.impl.BaseAlertImpl#getAlertOutputs <em>Alert Outputs</em>}</li>
 * </ul>
 */
public class BaseAlertImpl extends DataModelImpl implements BaseAlert {
    /**
     * The cached value of the '{@link #getAlertOutputs() <em>Alert Outputs</em>}' containment reference list.
     * @see #getAlertOutputs()
     */
    protected EList<AlertOutputColumn> alertOutputs;

    /**
     * Protected, so only this package and subclasses can construct it directly.
     */
    protected BaseAlertImpl() {
        super();
    }

    /**
     * Identifies this object's EClass as the BASE_ALERT literal of the alert package.
     */
    @Override
    protected EClass eStaticClass() {
        return AlertPackage.Literals.BASE_ALERT;
    }

    public EList<AlertOutputColumn> getAlertOutputs() {
        if (alertOutputs == null) {
            // Created lazily on the first call; the containment list sets each added column's
            // container to this alert and removes it from any previous owner.
            alertOutputs = new EObjectContainmentEList<AlertOutputColumn>(AlertOutputColumn.class, this, AlertPackage.BASE_ALERT__ALERT_OUTPUTS);
        }
        return alertOutputs;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case AlertPackage.BASE_ALERT__ALERT_OUTPUTS:
                // EMF calls this while moving a contained column elsewhere; basicRemove drops it
                // from the list without issuing a second inverse call and adds its notification to
                // msgs.
                return ((InternalEList<?>)getAlertOutputs()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case AlertPackage.BASE_ALERT__ALERT_OUTPUTS:
                return getAlertOutputs();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case AlertPackage.BASE_ALERT__ALERT_OUTPUTS:
                // Replaces the whole contents: the list is cleared, then filled from newValue,
                // which must be a Collection of AlertOutputColumn. The cast is unchecked, so wrong
                // element types surface only at add time.
                getAlertOutputs().clear();
                getAlertOutputs().addAll((Collection<? extends AlertOutputColumn>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case AlertPackage.BASE_ALERT__ALERT_OUTPUTS:
                // Unsetting empties the list but keeps the list object itself.
                getAlertOutputs().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case AlertPackage.BASE_ALERT__ALERT_OUTPUTS:
                // Reads the field rather than the getter, so the check creates no list; a list
                // that exists but is empty counts as unset.
                return alertOutputs != null && !alertOutputs.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // BaseAlertImpl
