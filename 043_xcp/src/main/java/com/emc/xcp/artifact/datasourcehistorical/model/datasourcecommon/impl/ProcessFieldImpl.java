package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Process Field</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ProcessFieldImpl#getActivity <em>Activity</em>}</li>
 *   <li>{@link ProcessFieldImpl#getType <em>Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProcessFieldImpl extends DatasourceCommonFieldImpl implements ProcessField {
    /**
     * The cached value of the '{@link #getActivity() <em>Activity</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getActivity()
     * @generated
     * @ordered
     */
    protected Activity                                 activity;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getType()
     * @generated
     * @ordered
     */
    protected AttributeDataType                        type;

    protected ProcessFieldImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasourcecommonPackage.Literals.PROCESS_FIELD;
    }

    @Override
    public Activity getActivity() {
        if (activity != null && ((EObject) activity).eIsProxy()) {
            InternalEObject oldActivity = (InternalEObject) activity;
            activity = (Activity) eResolveProxy(oldActivity);
            if (activity != oldActivity) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        DatasourcecommonPackage.PROCESS_FIELD__ACTIVITY, oldActivity, activity));
                }
            }
        }
        return activity;
    }

    public Activity basicGetActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity newActivity) {
        Activity oldActivity = activity;
        activity = newActivity;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                DatasourcecommonPackage.PROCESS_FIELD__ACTIVITY, oldActivity, activity));
        }
    }

    @Override
    public AttributeDataType getType() {
        return type;
    }

    public NotificationChain basicSetType(AttributeDataType newType, NotificationChain msgs) {
        AttributeDataType oldType = type;
        type = newType;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                DatasourcecommonPackage.PROCESS_FIELD__TYPE, oldType, newType);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setType(AttributeDataType newType) {
        if (newType != type) {
            NotificationChain msgs = null;
            if (type != null) {
                msgs = ((InternalEObject) type).eInverseRemove(this,
                    EOPPOSITE_FEATURE_BASE - DatasourcecommonPackage.PROCESS_FIELD__TYPE, null, msgs);
            }
            if (newType != null) {
                msgs = ((InternalEObject) newType).eInverseAdd(this,
                    EOPPOSITE_FEATURE_BASE - DatasourcecommonPackage.PROCESS_FIELD__TYPE, null, msgs);
            }
            msgs = basicSetType(newType, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.PROCESS_FIELD__TYPE,
                newType, newType));
        }
    }

    /**
     * Returns the name of the source of this field
     *
     * @return the name of the source of this field
     * @generated NOT
     */
    @Override
    public String getSourceName() {
        if (getActivity() != null) {
            return getActivity().getName();
        }
        if (getProcess() == null) {
            return null;
        }
        return getProcess().getName();
    }

    /**
     * Returns the source process
     *
     * @return the source process
     * @generated NOT
     */
    @Override
    public com.emc.xcp.model.processmodel.process.Process getProcess() {
        return (com.emc.xcp.model.processmodel.process.Process) getSource();
    }

    /**
     * Returns the label of the source of this field
     *
     * @return the label of the source of this field
     * @generated NOT
     */
    @Override
    public String getSourceLabel() {
        if (getActivity() != null) {
            return getActivity().getName();
        }
        if (getProcess() == null) {
            return null;
        }
        return getProcess().getLabel();
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DatasourcecommonPackage.PROCESS_FIELD__TYPE:
                return basicSetType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DatasourcecommonPackage.PROCESS_FIELD__ACTIVITY:
                if (resolve) return getActivity();
                return basicGetActivity();
            case DatasourcecommonPackage.PROCESS_FIELD__TYPE:
                return getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DatasourcecommonPackage.PROCESS_FIELD__ACTIVITY:
                setActivity((Activity) newValue);
                return;
            case DatasourcecommonPackage.PROCESS_FIELD__TYPE:
                setType((AttributeDataType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DatasourcecommonPackage.PROCESS_FIELD__ACTIVITY:
                setActivity((Activity) null);
                return;
            case DatasourcecommonPackage.PROCESS_FIELD__TYPE:
                setType((AttributeDataType) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DatasourcecommonPackage.PROCESS_FIELD__ACTIVITY:
                return activity != null;
            case DatasourcecommonPackage.PROCESS_FIELD__TYPE:
                return type != null;
        }
        return super.eIsSet(featureID);
    }

} //ProcessFieldImpl
