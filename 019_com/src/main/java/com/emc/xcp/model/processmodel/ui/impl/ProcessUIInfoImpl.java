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
                    Notification.SET, 0,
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
                        EOPPOSITE_FEATURE_BASE - 0,
                        null, msgs);
            }
            if (newStartActivityUIInfo != null) {
                msgs = ((InternalEObject) newStartActivityUIInfo).eInverseAdd(
                        this,
                        EOPPOSITE_FEATURE_BASE - 0,
                        null, msgs);
            }
            msgs = basicSetStartActivityUIInfo(newStartActivityUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    0, newStartActivityUIInfo,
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
                    Notification.SET, 1,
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
                        EOPPOSITE_FEATURE_BASE - 1,
                        null, msgs);
            }
            if (newEndActivityUIInfo != null) {
                msgs = ((InternalEObject) newEndActivityUIInfo).eInverseAdd(
                        this,
                        EOPPOSITE_FEATURE_BASE - 1,
                        null, msgs);
            }
            msgs = basicSetEndActivityUIInfo(newEndActivityUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    1, newEndActivityUIInfo,
                    newEndActivityUIInfo));
        }
    }

    @Override
    public Map<Activity, SequenceFlowUIInfo> getStartActivityLinkUIMap() {
        if (startActivityLinkUIMap == null) {
            startActivityLinkUIMap = new EcoreEMap<Activity, SequenceFlowUIInfo>(
                    UiPackage.Literals.START_ACTIVITY_LINK_UI_MAP_ENTRY,
                    StartActivityLinkUIMapEntryImpl.class, this,
                    2);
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
                    3,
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
                        EOPPOSITE_FEATURE_BASE - 3,
                        null, msgs);
            }
            if (newEndSequenceFlowUIInfo != null) {
                msgs = ((InternalEObject) newEndSequenceFlowUIInfo).eInverseAdd(
                        this,
                        EOPPOSITE_FEATURE_BASE - 3,
                        null, msgs);
            }
            msgs = basicSetEndSequenceFlowUIInfo(newEndSequenceFlowUIInfo, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, newEndSequenceFlowUIInfo,
                    newEndSequenceFlowUIInfo));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return basicSetStartActivityUIInfo(null, msgs);
            case 1:
                return basicSetEndActivityUIInfo(null, msgs);
            case 2:
                return ((InternalEList<?>) ((EMap.InternalMapView<?, ?>) getStartActivityLinkUIMap()).eMap())
                        .basicRemove(otherEnd, msgs);
            case 3:
                return basicSetEndSequenceFlowUIInfo(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getStartActivityUIInfo();
            case 1:
                return getEndActivityUIInfo();
            case 2:
                if (coreType)
                    return ((EMap.InternalMapView<?, ?>) getStartActivityLinkUIMap()).eMap();
                else
                    return getStartActivityLinkUIMap();
            case 3:
                return getEndSequenceFlowUIInfo();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setStartActivityUIInfo((ActivityUIInfo) newValue);
                return;
            case 1:
                setEndActivityUIInfo((ActivityUIInfo) newValue);
                return;
            case 2:
                ((EStructuralFeature.Setting) ((EMap.InternalMapView<?, ?>) getStartActivityLinkUIMap()).eMap())
                        .set(newValue);
                return;
            case 3:
                setEndSequenceFlowUIInfo((SequenceFlowUIInfo) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setStartActivityUIInfo((ActivityUIInfo) null);
                return;
            case 1:
                setEndActivityUIInfo((ActivityUIInfo) null);
                return;
            case 2:
                getStartActivityLinkUIMap().clear();
                return;
            case 3:
                setEndSequenceFlowUIInfo((SequenceFlowUIInfo) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return startActivityUIInfo != null;
            case 1:
                return endActivityUIInfo != null;
            case 2:
                return startActivityLinkUIMap != null && !startActivityLinkUIMap.isEmpty();
            case 3:
                return endSequenceFlowUIInfo != null;
        }
        return super.eIsSet(featureID);
    }

} //ProcessUIInfoImpl
