/*
 * Keeps a user's single contained DataResolutionConfig and holds both sides of that containment in
 * step. setDataResolutionConfig detaches the old child and attaches the new one;
 * basicSetDataResolutionConfig then swaps the field and adds its notification to the same chain,
 * which is dispatched once at the end. When the child is later moved to another container, EMF
 * calls eInverseRemove here, and that call only clears the field. The reflective methods route
 * this feature's ID to the same accessors.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.User;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UserImpl extends EObjectImpl implements User {
    /**
     * The cached value of the '{@link #getDataResolutionConfig() <em>Data Resolution Config</em>}' containment reference.
     */
    protected DataResolutionConfig dataResolutionConfig;

    protected UserImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.USER;
    }

    @Override
    public DataResolutionConfig getDataResolutionConfig() {
        return dataResolutionConfig;
    }

    /**
     * Changes only the field, without touching the child's container link, and appends its SET
     * notification to msgs, or makes it the whole chain when msgs is null; the caller must
     * dispatch the returned chain.
     */
    public NotificationChain basicSetDataResolutionConfig(DataResolutionConfig newDataResolutionConfig,
            NotificationChain msgs) {
        DataResolutionConfig oldDataResolutionConfig = dataResolutionConfig;
        dataResolutionConfig = newDataResolutionConfig;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ActivityPackage.USER__DATA_RESOLUTION_CONFIG, oldDataResolutionConfig, newDataResolutionConfig);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setDataResolutionConfig(DataResolutionConfig newDataResolutionConfig) {
        // The comparison is by identity, so an equal but distinct config object is treated as a
        // new child.
        if (newDataResolutionConfig != dataResolutionConfig) {
            NotificationChain msgs = null;
            if (dataResolutionConfig != null) {
                // Detaching the old child clears its container link, so it no longer belongs to
                // this user once the new child is in place.
                msgs = ((InternalEObject) dataResolutionConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE,
                        null, msgs);
            }
            if (newDataResolutionConfig != null) {
                // Attaching the new child also removes it from any former container, and that
                // container's notifications join the same chain.
                msgs = ((InternalEObject) newDataResolutionConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE,
                        null, msgs);
            }
            msgs = basicSetDataResolutionConfig(newDataResolutionConfig, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Reassigning the current child skips all containment work but still sends a SET whose
            // old and new values are equal.
            eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.USER__DATA_RESOLUTION_CONFIG,
                    newDataResolutionConfig, newDataResolutionConfig));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ActivityPackage.USER__DATA_RESOLUTION_CONFIG:
                // Reached while the child is being moved to another container; the basic setter is
                // used so that no inverse call goes back to the child, which would loop.
                return basicSetDataResolutionConfig(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ActivityPackage.USER__DATA_RESOLUTION_CONFIG:
                return getDataResolutionConfig();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActivityPackage.USER__DATA_RESOLUTION_CONFIG:
                setDataResolutionConfig((DataResolutionConfig) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ActivityPackage.USER__DATA_RESOLUTION_CONFIG:
                // Unset goes through the full setter, so the old child is detached and listeners
                // are notified.
                setDataResolutionConfig((DataResolutionConfig) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActivityPackage.USER__DATA_RESOLUTION_CONFIG:
                return dataResolutionConfig != null;
        }
        return super.eIsSet(featureID);
    }

} //UserImpl
