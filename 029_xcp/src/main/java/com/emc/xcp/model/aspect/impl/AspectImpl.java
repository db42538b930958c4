/*
 * Holds an aspect's state: what PartImpl provides, plus one boolean flag, allowAnyTypeAtRuntime,
 * which defaults to false. The typed accessors and the reflective eGet/eSet/eUnset/eIsSet all read
 * or write that same field. Any feature ID other than the flag's goes to PartImpl, so the
 * supertype's features keep working.
 */
package com.emc.xcp.model.aspect.impl;

import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.aspect.AspectPackage;
import com.emc.xcp.model.datatypes.impl.PartImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AspectImpl extends PartImpl implements Aspect {

    protected static final boolean ALLOW_ANY_TYPE_AT_RUNTIME_EDEFAULT = false;

    protected boolean allowAnyTypeAtRuntime = ALLOW_ANY_TYPE_AT_RUNTIME_EDEFAULT;

    /**
     * Protected, so code outside the package gets instances through the factory's createAspect.
     */
    protected AspectImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AspectPackage.Literals.ASPECT;
    }

    @Override
    public boolean isAllowAnyTypeAtRuntime() {
        return allowAnyTypeAtRuntime;
    }

    @Override
    public void setAllowAnyTypeAtRuntime(boolean newAllowAnyTypeAtRuntime) {
        // The old value is saved before the assignment so that the notification can carry both
        // values. It is sent whenever listeners need it, even if the value is unchanged.
        boolean oldAllowAnyTypeAtRuntime = allowAnyTypeAtRuntime;
        allowAnyTypeAtRuntime = newAllowAnyTypeAtRuntime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AspectPackage.ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME, oldAllowAnyTypeAtRuntime, allowAnyTypeAtRuntime));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case AspectPackage.ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME:
                return isAllowAnyTypeAtRuntime();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case AspectPackage.ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME:
                // newValue must be a non-null Boolean. A null fails when it is unboxed.
                setAllowAnyTypeAtRuntime((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case AspectPackage.ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME:
                // Unsetting goes through the setter, so listeners see the reset to false.
                setAllowAnyTypeAtRuntime(ALLOW_ANY_TYPE_AT_RUNTIME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case AspectPackage.ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME:
                // "Set" here means "differs from the default". So true reports set, and false
                // reports unset even after an explicit setAllowAnyTypeAtRuntime(false).
                return allowAnyTypeAtRuntime != ALLOW_ANY_TYPE_AT_RUNTIME_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited form, without the flag.
        if (eIsProxy()) return super.toString();

        // For example, a flag of true appends " (allowAnyTypeAtRuntime: true)" to the inherited
        // text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (allowAnyTypeAtRuntime: ");
        result.append(allowAnyTypeAtRuntime);
        result.append(')');
        return result.toString();
    }

}
