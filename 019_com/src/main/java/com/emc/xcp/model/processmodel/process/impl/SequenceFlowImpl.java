/*
 * Represents a directed connection between two activities in the process model as an EMF object.
 * It holds a name, a flow type, port names at each end, and a UI info object that it contains.
 * `from` and `to` are two-way links. Setting `from` adds or removes this flow in the activity's
 * `ACTIVITY__DEST_FLOWS` list, and setting `to` does the same in `ACTIVITY__SOURCE_FLOWS`.
 * `eInverseAdd` and `eInverseRemove` let the activity side change the link without calling back.
 * Every setter raises an EMF notification when adapters are listening. The reflective `eGet`,
 * `eSet`, `eUnset` and `eIsSet` dispatch on feature ID to the typed accessors, so both access
 * paths keep the same rules.
 */
package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Sequence Flow</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.SequenceFlowImpl#getName <em>Name</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.SequenceFlowImpl#getFrom <em>From</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.SequenceFlowImpl#getTo <em>To</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.SequenceFlowImpl#getFlowType <em>Flow Type</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.process.impl.SequenceFlowImpl#getUiinfo <em>Uiinfo</em>}</li>
 * </ul>
 * </p>
 * <p>
 * Feature IDs: 0 name, 1 from, 2 to, 3 flowType, 4 uiinfo, 5 fromActOutputPort, 6 toActInputPort.
 * </p>
 */
public class SequenceFlowImpl extends EObjectImpl implements SequenceFlow {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getFrom() <em>From</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @see #getFrom()
     */
    protected Activity from;

    /**
     * The cached value of the '{@link #getTo() <em>To</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getTo()
     */
    protected Activity to;

    /**
     * The default value of the '{@link #getFlowType() <em>Flow Type</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFlowType()
     */
    protected static final FlowType FLOW_TYPE_EDEFAULT = FlowType.NORMAL;

    /**
     * The cached value of the '{@link #getFlowType() <em>Flow Type</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFlowType()
     */
    protected FlowType flowType = FLOW_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getUiinfo() <em>Uiinfo</em>}' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUiinfo()
     */
    protected SequenceFlowUIInfo uiinfo;

    /**
     * The default value of the '{@link #getFromActOutputPort() <em>From Act Output Port</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getFromActOutputPort()
     */
    protected static final String FROM_ACT_OUTPUT_PORT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFromActOutputPort() <em>From Act Output Port</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getFromActOutputPort()
     */
    protected String fromActOutputPort = FROM_ACT_OUTPUT_PORT_EDEFAULT;

    /**
     * The default value of the '{@link #getToActInputPort() <em>To Act Input Port</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getToActInputPort()
     */
    protected static final String TO_ACT_INPUT_PORT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getToActInputPort() <em>To Act Input Port</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getToActInputPort()
     */
    protected String toActInputPort = TO_ACT_INPUT_PORT_EDEFAULT;

    /**
     * Protected, so code outside the package gets instances through
     * `ProcessFactoryImpl.createSequenceFlow` rather than `new`.
     */
    protected SequenceFlowImpl() {
        super();
    }

    /**
     * Binds this object to the `SEQUENCE_FLOW` metaclass, which is what the feature IDs used by
     * the reflective methods refer to.
     */
    protected EClass eStaticClass() {
        return ProcessPackage.Literals.SEQUENCE_FLOW;
    }

    public String getName() {
        return name;
    }

    /**
     * There is no equality check, so setting the current name again still sends a `SET`
     * notification with equal old and new values.
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__NAME, oldName, name));
    }

    /**
     * Resolves lazily. If `from` is still a proxy, `eResolveProxy` tries to load the target. When
     * that yields a different object, the field is replaced and a `RESOLVE` notification is sent.
     * If resolution fails, the proxy itself stays in the field and is returned.
     */
    public Activity getFrom() {
        if (from != null && ((EObject) from).eIsProxy()) {
            InternalEObject oldFrom = (InternalEObject) from;
            from = (Activity) eResolveProxy(oldFrom);
            if (from != oldFrom) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.SEQUENCE_FLOW__FROM,
                            oldFrom, from));
                }
            }
        }
        return from;
    }

    /**
     * Returns the field as stored, even an unresolved proxy. `eGet` uses it when `resolve` is
     * false.
     */
    public Activity basicGetFrom() {
        return from;
    }

    /**
     * Changes only this end of the link. Keeping the activity side in step is the caller's job.
     */
    public NotificationChain basicSetFrom(Activity newFrom, NotificationChain msgs) {
        Object o = msgs;
        Activity oldFrom = from;
        from = newFrom;
        // A notification is needed only when adapters are attached. Otherwise `msgs` passes
        // through unchanged, and stays null if it was null.
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.SEQUENCE_FLOW__FROM, oldFrom, newFrom);
            // With no chain yet, the new notification starts one, since an `ENotificationImpl` is
            // itself a `NotificationChain`. That is why the cast on return is valid.
            if (o == null) {
                o = notification;
            }
            else {
                ((NotificationChain) o).add(notification);
            }
        }
        return (NotificationChain) o;
    }

    /**
     * The old activity is unlinked first, then the new one is linked, then the field is set. All
     * notifications go into one chain that is dispatched at the end, so listeners run only after
     * both sides agree. For example, moving a flow from activity A to activity B removes it from
     * A's dest flows, adds it to B's, and then sets `from` to B.
     */
    public void setFrom(Activity newFrom) {
        if (newFrom != from) {
            NotificationChain msgs = null;
            if (from != null)
                msgs = ((InternalEObject) from).eInverseRemove(this, ActivityPackage.ACTIVITY__DEST_FLOWS, Activity.class,
                                                               msgs);
            if (newFrom != null)
                msgs = ((InternalEObject) newFrom).eInverseAdd(this, ActivityPackage.ACTIVITY__DEST_FLOWS,
                                                               Activity.class, msgs);
            msgs = basicSetFrom(newFrom, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__FROM, newFrom, newFrom));
    }

    /**
     * Same lazy proxy resolution as `getFrom`, applied to the target activity.
     */
    public Activity getTo() {
        if (to != null && ((EObject) to).eIsProxy()) {
            InternalEObject oldTo = (InternalEObject) to;
            to = (Activity) eResolveProxy(oldTo);
            if (to != oldTo) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProcessPackage.SEQUENCE_FLOW__TO, oldTo,
                            to));
                }
            }
        }
        return to;
    }

    public Activity basicGetTo() {
        return to;
    }

    /**
     * Same chaining rule as `basicSetFrom`. The activity's source flows list is not touched here.
     */
    public NotificationChain basicSetTo(Activity newTo, NotificationChain msgs) {
        Object o = msgs;
        Activity oldTo = to;
        to = newTo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.SEQUENCE_FLOW__TO, oldTo, newTo);
            if (o == null) {
                o = notification;
            }
            else {
                ((NotificationChain) o).add(notification);
            }
        }
        return (NotificationChain) o;
    }

    /**
     * Same ordering as `setFrom`, but the opposite list on the activity is
     * `ACTIVITY__SOURCE_FLOWS`.
     */
    public void setTo(Activity newTo) {
        if (newTo != to) {
            NotificationChain msgs = null;
            if (to != null)
                msgs = ((InternalEObject) to).eInverseRemove(this, ActivityPackage.ACTIVITY__SOURCE_FLOWS, Activity.class,
                                                             msgs);
            if (newTo != null)
                msgs = ((InternalEObject) newTo).eInverseAdd(this, ActivityPackage.ACTIVITY__SOURCE_FLOWS, Activity.class,
                                                             msgs);
            msgs = basicSetTo(newTo, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__TO, newTo, newTo));
    }

    public FlowType getFlowType() {
        return flowType;
    }

    /**
     * A null argument is turned into `NORMAL`, so `flowType` is never null. For example,
     * `setFlowType(null)` after `DEFAULT` stores `NORMAL` and notifies with `DEFAULT` as the old
     * value and `NORMAL` as the new one.
     */
    public void setFlowType(FlowType newFlowType) {
        FlowType oldFlowType = flowType;
        flowType = newFlowType == null ? FLOW_TYPE_EDEFAULT : newFlowType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__FLOW_TYPE, oldFlowType,
                    flowType));
    }

    /**
     * The UI info is a containment child, so the object returned here has this flow as its
     * container.
     */
    public SequenceFlowUIInfo getUiinfo() {
        return uiinfo;
    }

    public NotificationChain basicSetUiinfo(SequenceFlowUIInfo newUiinfo, NotificationChain msgs) {
        Object o = msgs;
        SequenceFlowUIInfo oldUiinfo = uiinfo;
        uiinfo = newUiinfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.SEQUENCE_FLOW__UIINFO, oldUiinfo, newUiinfo);
            if (o == null) {
                o = notification;
            }
            else {
                ((NotificationChain) o).add(notification);
            }
        }
        return (NotificationChain) o;
    }

    /**
     * A containment with no declared opposite passes `EOPPOSITE_FEATURE_BASE` minus the feature
     * ID. This tells the child which container feature holds it. The old child is detached and the
     * new child is attached before the field changes, and their notifications share one chain.
     */
    public void setUiinfo(SequenceFlowUIInfo newUiinfo) {
        if (newUiinfo != uiinfo) {
            NotificationChain msgs = null;
            if (uiinfo != null)
                msgs = ((InternalEObject) uiinfo).eInverseRemove(this, InternalEObject.EOPPOSITE_FEATURE_BASE
                                                                       - ProcessPackage.SEQUENCE_FLOW__UIINFO, null,
                                                                 msgs);
            if (newUiinfo != null)
                msgs = ((InternalEObject) newUiinfo).eInverseAdd(this, InternalEObject.EOPPOSITE_FEATURE_BASE
                                                                       - ProcessPackage.SEQUENCE_FLOW__UIINFO, null,
                                                                 msgs);
            msgs = basicSetUiinfo(newUiinfo, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__UIINFO, newUiinfo,
                    newUiinfo));
    }

    public String getFromActOutputPort() {
        return fromActOutputPort;
    }

    /**
     * Free-form port name with no check against the activity's actual ports. The same holds for
     * `toActInputPort`.
     */
    public void setFromActOutputPort(String newFromActOutputPort) {
        String oldFromActOutputPort = fromActOutputPort;
        fromActOutputPort = newFromActOutputPort;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT,
                    oldFromActOutputPort, fromActOutputPort));
    }

    public String getToActInputPort() {
        return toActInputPort;
    }

    public void setToActInputPort(String newToActInputPort) {
        String oldToActInputPort = toActInputPort;
        toActInputPort = newToActInputPort;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SEQUENCE_FLOW__TO_ACT_INPUT_PORT,
                    oldToActInputPort, toActInputPort));
    }

    /**
     * Called from the activity end when the link is changed from that side. The current activity
     * is unlinked first, so a flow is listed by at most one source and one target. For example, if
     * activity A takes a flow whose `from` is C, C's dest flows lose it and `from` becomes A.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ProcessPackage.SEQUENCE_FLOW__FROM:
                if (from != null)
                    msgs = ((InternalEObject) from).eInverseRemove(this, ActivityPackage.ACTIVITY__DEST_FLOWS,
                                                                   Activity.class, msgs);
                return basicSetFrom((Activity) otherEnd, msgs);
            case ProcessPackage.SEQUENCE_FLOW__TO:
                if (to != null)
                    msgs = ((InternalEObject) to).eInverseRemove(this, ActivityPackage.ACTIVITY__SOURCE_FLOWS,
                                                                 Activity.class, msgs);
                return basicSetTo((Activity) otherEnd, msgs);
        }
        // `UIINFO` has no case here, so attaching a UI info child from its own side goes through
        // the superclass handling.
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * The other end has already removed its side, so only this field is cleared, without calling
     * back. For `UIINFO` this runs when the child is detached from this flow.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ProcessPackage.SEQUENCE_FLOW__FROM:
                return basicSetFrom(null, msgs);
            case ProcessPackage.SEQUENCE_FLOW__TO:
                return basicSetTo(null, msgs);
            case ProcessPackage.SEQUENCE_FLOW__UIINFO:
                return basicSetUiinfo(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * For `from` and `to`, `resolve` decides whether proxies get loaded. `coreType` affects none
     * of these features.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ProcessPackage.SEQUENCE_FLOW__NAME:
                return getName();
            case ProcessPackage.SEQUENCE_FLOW__FROM:
                if (resolve) return getFrom();
                return basicGetFrom();
            case ProcessPackage.SEQUENCE_FLOW__TO:
                if (resolve) return getTo();
                return basicGetTo();
            case ProcessPackage.SEQUENCE_FLOW__FLOW_TYPE:
                return getFlowType();
            case ProcessPackage.SEQUENCE_FLOW__UIINFO:
                return getUiinfo();
            case ProcessPackage.SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT:
                return getFromActOutputPort();
            case ProcessPackage.SEQUENCE_FLOW__TO_ACT_INPUT_PORT:
                return getToActInputPort();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Values are routed through the typed setters, so reflective writes keep the two-way links and
     * notifications. A value of the wrong type fails with `ClassCastException` at the cast.
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ProcessPackage.SEQUENCE_FLOW__NAME:
                setName((String) newValue);
                return;
            case ProcessPackage.SEQUENCE_FLOW__FROM:
                setFrom((Activity) newValue);
                return;
            case ProcessPackage.SEQUENCE_FLOW__TO:
                setTo((Activity) newValue);
                return;
            case ProcessPackage.SEQUENCE_FLOW__FLOW_TYPE:
                setFlowType((FlowType) newValue);
                return;
            case ProcessPackage.SEQUENCE_FLOW__UIINFO:
                setUiinfo((SequenceFlowUIInfo) newValue);
                return;
            case ProcessPackage.SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT:
                setFromActOutputPort((String) newValue);
                return;
            case ProcessPackage.SEQUENCE_FLOW__TO_ACT_INPUT_PORT:
                setToActInputPort((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature to its default through the setters. Unsetting `from` or `to` therefore
     * also removes this flow from the activity's list.
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case ProcessPackage.SEQUENCE_FLOW__NAME:
                setName(NAME_EDEFAULT);
                return;
            case ProcessPackage.SEQUENCE_FLOW__FROM:
                setFrom((Activity) null);
                return;
            case ProcessPackage.SEQUENCE_FLOW__TO:
                setTo((Activity) null);
                return;
            case ProcessPackage.SEQUENCE_FLOW__FLOW_TYPE:
                setFlowType(FLOW_TYPE_EDEFAULT);
                return;
            case ProcessPackage.SEQUENCE_FLOW__UIINFO:
                setUiinfo((SequenceFlowUIInfo) null);
                return;
            case ProcessPackage.SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT:
                setFromActOutputPort(FROM_ACT_OUTPUT_PORT_EDEFAULT);
                return;
            case ProcessPackage.SEQUENCE_FLOW__TO_ACT_INPUT_PORT:
                setToActInputPort(TO_ACT_INPUT_PORT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when it differs from its default. Because the check is an identity
     * test against `NORMAL`, explicitly setting `NORMAL` still reads as unset. For `from` and
     * `to`, the raw field is tested, so an unresolved proxy counts as set.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ProcessPackage.SEQUENCE_FLOW__NAME:
                // `NAME_EDEFAULT` is null, so this reduces to `name != null`. The same reduction
                // applies to the two port checks below.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ProcessPackage.SEQUENCE_FLOW__FROM:
                return from != null;
            case ProcessPackage.SEQUENCE_FLOW__TO:
                return to != null;
            case ProcessPackage.SEQUENCE_FLOW__FLOW_TYPE:
                return flowType != FLOW_TYPE_EDEFAULT;
            case ProcessPackage.SEQUENCE_FLOW__UIINFO:
                return uiinfo != null;
            case ProcessPackage.SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT:
                return FROM_ACT_OUTPUT_PORT_EDEFAULT == null ? fromActOutputPort != null : !FROM_ACT_OUTPUT_PORT_EDEFAULT.equals(fromActOutputPort);
            case ProcessPackage.SEQUENCE_FLOW__TO_ACT_INPUT_PORT:
                return TO_ACT_INPUT_PORT_EDEFAULT == null ? toActInputPort != null : !TO_ACT_INPUT_PORT_EDEFAULT.equals(toActInputPort);
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the base description, since its attributes have not been loaded.
     * Otherwise the four attributes are appended, and `from`, `to` and `uiinfo` are left out.
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", flowType: ");
        result.append(flowType);
        result.append(", fromActOutputPort: ");
        result.append(fromActOutputPort);
        result.append(", toActInputPort: ");
        result.append(toActInputPort);
        result.append(')');
        return result.toString();
    }

} // SequenceFlowImpl
