/*
 * Implements an alert output column as an EMF model object built on AttributeImpl. It adds two
 * features of its own: a non-containment reference to an AlertOutputSourceColumn, and a string
 * field path. The source reference can hold a proxy, which getSource swaps for the resolved object
 * on first read. Both setters send SET notifications when listeners are attached. The reflective
 * eGet, eSet, eUnset and eIsSet methods map the two feature IDs from AlertPackage to these
 * accessors and pass every other ID to AttributeImpl.
 */
package com.emc.xcp.model.alert.impl;

import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.datatypes.impl.AttributeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Alert Output Column</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.impl.AlertOutputColumnImpl#getSource
 *          <em>Source</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.impl.AlertOutputColumnImpl#getFieldPath
 *          <em>Field Path</em>}</li>
 * </ul>
 */
public class AlertOutputColumnImpl extends AttributeImpl implements
        AlertOutputColumn {
    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
     */
    protected AlertOutputSourceColumn source;

    /**
     * The default value of the '{@link #getFieldPath() <em>Field Path</em>}'
     * attribute.
     */
    protected static final String FIELD_PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFieldPath() <em>Field Path</em>}'
     * attribute.
     */
    protected String fieldPath = FIELD_PATH_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can construct an instance directly.
     */
    protected AlertOutputColumnImpl() {
        super();
    }

    /**
     * Tells EMF which EClass describes this object, taken from the ALERT_OUTPUT_COLUMN literal of
     * the alert package.
     */
    @Override
    protected EClass eStaticClass() {
        return AlertPackage.Literals.ALERT_OUTPUT_COLUMN;
    }

    public AlertOutputSourceColumn getSource() {
        // When the cached source is a proxy, eResolveProxy tries to load the real object; if that
        // fails it returns the proxy itself, so the field stays unchanged and no RESOLVE
        // notification is sent.
        if (source != null && source.eIsProxy()) {
            InternalEObject oldSource = (InternalEObject) source;
            source = (AlertOutputSourceColumn) eResolveProxy(oldSource);
            if (source != oldSource) {
                // Notifications are built only when an adapter is listening, so unobserved objects
                // skip the allocation.
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            AlertPackage.ALERT_OUTPUT_COLUMN__SOURCE, oldSource,
                            source));
            }
        }
        return source;
    }

    /**
     * Returns the cached value without resolving, so a proxy comes back as the proxy; eGet uses
     * this when resolve is false.
     */
    public AlertOutputSourceColumn basicGetSource() {
        return source;
    }

    /**
     * There is no equality check, so setting the same object again still sends a SET notification
     * with equal old and new values.
     */
    public void setSource(AlertOutputSourceColumn newSource) {
        AlertOutputSourceColumn oldSource = source;
        source = newSource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    AlertPackage.ALERT_OUTPUT_COLUMN__SOURCE, oldSource, source));
    }

    public String getFieldPath() {
        return fieldPath;
    }

    /**
     * Like setSource, this always notifies on change requests, even when newFieldPath equals the
     * current value.
     */
    public void setFieldPath(String newFieldPath) {
        String oldFieldPath = fieldPath;
        fieldPath = newFieldPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    AlertPackage.ALERT_OUTPUT_COLUMN__FIELD_PATH, oldFieldPath,
                    fieldPath));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case AlertPackage.ALERT_OUTPUT_COLUMN__SOURCE:
            // The resolve flag picks between the resolving getter and the raw field.
            if (resolve)
                return getSource();
            return basicGetSource();
        case AlertPackage.ALERT_OUTPUT_COLUMN__FIELD_PATH:
            return getFieldPath();
        }
        // Feature IDs not declared here belong to AttributeImpl or its ancestors.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case AlertPackage.ALERT_OUTPUT_COLUMN__SOURCE:
            // The cast throws ClassCastException if a caller passes an object of another type for
            // this feature.
            setSource((AlertOutputSourceColumn) newValue);
            return;
        case AlertPackage.ALERT_OUTPUT_COLUMN__FIELD_PATH:
            setFieldPath((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case AlertPackage.ALERT_OUTPUT_COLUMN__SOURCE:
            // Unsetting means null for the reference and FIELD_PATH_EDEFAULT, which is null, for
            // the path.
            setSource((AlertOutputSourceColumn) null);
            return;
        case AlertPackage.ALERT_OUTPUT_COLUMN__FIELD_PATH:
            setFieldPath(FIELD_PATH_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case AlertPackage.ALERT_OUTPUT_COLUMN__SOURCE:
            // Reads the field directly, so eIsSet never triggers proxy resolution.
            return source != null;
        case AlertPackage.ALERT_OUTPUT_COLUMN__FIELD_PATH:
            // With a null default this reduces to fieldPath != null; for example, after
            // setFieldPath("") the feature counts as set.
            return FIELD_PATH_EDEFAULT == null ? fieldPath != null
                    : !FIELD_PATH_EDEFAULT.equals(fieldPath);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, because its local attribute values are not
        // meaningful until it is resolved.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fieldPath: ");
        result.append(fieldPath);
        result.append(')');
        return result.toString();
    }

} //AlertOutputColumnImpl
