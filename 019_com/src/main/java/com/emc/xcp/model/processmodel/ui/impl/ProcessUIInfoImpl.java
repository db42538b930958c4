package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Process UI Info</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.ProcessUIInfoImpl#getStartActivityUIInfo <em>Start
 * Activity UI Info</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.ProcessUIInfoImpl#getEndActivityUIInfo <em>End
 * Activity UI Info</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.ProcessUIInfoImpl#getStartActivityLinkUIMap <em>Start
 * Activity Link UI Map</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.ui.impl.ProcessUIInfoImpl#getEndSequenceFlowUIInfo <em>End
 * Sequence Flow UI Info</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProcessUIInfoImpl extends EObjectImpl implements ProcessUIInfo {
    /**
     * The cached value of the '{@link #getStartActivityUIInfo() <em>Start Activity UI Info</em>}' containment
     * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStartActivityUIInfo()
     * @generated
     * @ordered
     */
    protected ActivityUIInfo startActivityUIInfo;

    /**
     * The cached value of the '{@link #getEndActivityUIInfo() <em>End Activity UI Info</em>}' containment
     * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getEndActivityUIInfo()
     * @generated
     * @ordered
     */
    protected ActivityUIInfo endActivityUIInfo;

    /**
     * The cached value of the '{@link #getStartActivityLinkUIMap() <em>Start Activity Link UI Map</em>}' map.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getStartActivityLinkUIMap()
     * @generated
     * @ordered
     */
    protected EMap<Activity, SequenceFlowUIInfo> startActivityLinkUIMap;

    /**
     * The cached value of the '{@link #getEndSequenceFlowUIInfo() <em>End Sequence Flow UI Info</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getEndSequenceFlowUIInfo()
     * @generated
     * @ordered
     */
    protected SequenceFlowUIInfo endSequenceFlowUIInfo;

    protected ProcessUIInfoImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return UiPackage.Literals.PROCESS_UI_INFO;
    }

    @Override
    public ActivityUIInfo getStartActivityUIInfo() {
        return startActivityUIInfo;
    }

    public NotificationChain basicSetStartActivityUIInfo(ActivityUIInfo newStartActivityUIInfo,
            NotificationChain msgs) {
        ActivityUIInfo oldStartActivityUIInfo = startActivityUIInfo;
        startActivityUIInfo = newStartActivityUIInfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO,
                    oldStartActivityUIInfo, newStartActivityUIInfo);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setStartActivityUIInfo(ActivityUIInfo newStartActivityUIInfo) {
        if (newStartActivityUIInfo != startActivityUIInfo) {
            NotificationChain msgs = null;
            if (startActivityUIInfo != null) {
                msgs = ((InternalEObject) startActivityUIInfo).eInverseRemove(
                        this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO,
                        null, msgs);
            }
            if (newStartActivityUIInfo != null) {
                msgs = ((InternalEObject) newStartActivityUIInfo).eInverseAdd(
                        this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO,
                        null, msgs);
            }
            msgs = basicSetStartActivityUIInfo(newStartActivityUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO, newStartActivityUIInfo,
                    newStartActivityUIInfo));
        }
    }

    @Override
    public ActivityUIInfo getEndActivityUIInfo() {
        return endActivityUIInfo;
    }

    public NotificationChain basicSetEndActivityUIInfo(ActivityUIInfo newEndActivityUIInfo,
            NotificationChain msgs) {
        ActivityUIInfo oldEndActivityUIInfo = endActivityUIInfo;
        endActivityUIInfo = newEndActivityUIInfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO,
                    oldEndActivityUIInfo, newEndActivityUIInfo);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setEndActivityUIInfo(ActivityUIInfo newEndActivityUIInfo) {
        if (newEndActivityUIInfo != endActivityUIInfo) {
            NotificationChain msgs = null;
            if (endActivityUIInfo != null) {
                msgs = ((InternalEObject) endActivityUIInfo).eInverseRemove(
                        this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO,
                        null, msgs);
            }
            if (newEndActivityUIInfo != null) {
                msgs = ((InternalEObject) newEndActivityUIInfo).eInverseAdd(
                        this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO,
                        null, msgs);
            }
            msgs = basicSetEndActivityUIInfo(newEndActivityUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO, newEndActivityUIInfo,
                    newEndActivityUIInfo));
        }
    }

    @Override
    public Map<Activity, SequenceFlowUIInfo> getStartActivityLinkUIMap() {
        if (startActivityLinkUIMap == null) {
            startActivityLinkUIMap = new EcoreEMap<Activity, SequenceFlowUIInfo>(
                    UiPackage.Literals.START_ACTIVITY_LINK_UI_MAP_ENTRY,
                    StartActivityLinkUIMapEntryImpl.class, this,
                    UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP);
        }
        return startActivityLinkUIMap.map();
    }

    @Override
    public SequenceFlowUIInfo getEndSequenceFlowUIInfo() {
        return endSequenceFlowUIInfo;
    }

    public NotificationChain basicSetEndSequenceFlowUIInfo(SequenceFlowUIInfo newEndSequenceFlowUIInfo,
            NotificationChain msgs) {
        SequenceFlowUIInfo oldEndSequenceFlowUIInfo = endSequenceFlowUIInfo;
        endSequenceFlowUIInfo = newEndSequenceFlowUIInfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO,
                    oldEndSequenceFlowUIInfo, newEndSequenceFlowUIInfo);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setEndSequenceFlowUIInfo(SequenceFlowUIInfo newEndSequenceFlowUIInfo) {
        if (newEndSequenceFlowUIInfo != endSequenceFlowUIInfo) {
            NotificationChain msgs = null;
            if (endSequenceFlowUIInfo != null) {
                msgs = ((InternalEObject) endSequenceFlowUIInfo).eInverseRemove(
                        this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO,
                        null, msgs);
            }
            if (newEndSequenceFlowUIInfo != null) {
                msgs = ((InternalEObject) newEndSequenceFlowUIInfo).eInverseAdd(
                        this,
                        EOPPOSITE_FEATURE_BASE - UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO,
                        null, msgs);
            }
            msgs = basicSetEndSequenceFlowUIInfo(newEndSequenceFlowUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO, newEndSequenceFlowUIInfo,
                    newEndSequenceFlowUIInfo));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO:
                return basicSetStartActivityUIInfo(null, msgs);
            case UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO:
                return basicSetEndActivityUIInfo(null, msgs);
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP:
                return ((InternalEList<?>) ((EMap.InternalMapView<?, ?>) getStartActivityLinkUIMap()).eMap())
                        .basicRemove(otherEnd, msgs);
            case UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO:
                return basicSetEndSequenceFlowUIInfo(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO:
                return getStartActivityUIInfo();
            case UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO:
                return getEndActivityUIInfo();
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP:
                if (coreType)
                    return ((EMap.InternalMapView<?, ?>) getStartActivityLinkUIMap()).eMap();
                else
                    return getStartActivityLinkUIMap();
            case UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO:
                return getEndSequenceFlowUIInfo();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO:
                setStartActivityUIInfo((ActivityUIInfo) newValue);
                return;
            case UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO:
                setEndActivityUIInfo((ActivityUIInfo) newValue);
                return;
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP:
                ((EStructuralFeature.Setting) ((EMap.InternalMapView<?, ?>) getStartActivityLinkUIMap()).eMap())
                        .set(newValue);
                return;
            case UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO:
                setEndSequenceFlowUIInfo((SequenceFlowUIInfo) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO:
                setStartActivityUIInfo((ActivityUIInfo) null);
                return;
            case UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO:
                setEndActivityUIInfo((ActivityUIInfo) null);
                return;
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP:
                getStartActivityLinkUIMap().clear();
                return;
            case UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO:
                setEndSequenceFlowUIInfo((SequenceFlowUIInfo) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_UI_INFO:
                return startActivityUIInfo != null;
            case UiPackage.PROCESS_UI_INFO__END_ACTIVITY_UI_INFO:
                return endActivityUIInfo != null;
            case UiPackage.PROCESS_UI_INFO__START_ACTIVITY_LINK_UI_MAP:
                return startActivityLinkUIMap != null && !startActivityLinkUIMap.isEmpty();
            case UiPackage.PROCESS_UI_INFO__END_SEQUENCE_FLOW_UI_INFO:
                return endSequenceFlowUIInfo != null;
        }
        return super.eIsSet(featureID);
    }

} //ProcessUIInfoImpl
