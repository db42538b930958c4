package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.AssignmentPolicy;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerList;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Performer List</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerListImpl#getPerformers <em>Performers</em>}</li>
 * <li>{@link com.emc.xcp.model.processmodel.activity.impl.PerformerListImpl#getAssignmentPolicy <em>Assignment
 * Policy</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PerformerListImpl extends EObjectImpl implements PerformerList {
    /**
     * The cached value of the '{@link #getPerformers() <em>Performers</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getPerformers()
     * @generated
     * @ordered
     */
    protected EList<Performer> performers;

    /**
     * The default value of the '{@link #getAssignmentPolicy() <em>Assignment Policy</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getAssignmentPolicy()
     * @generated
     * @ordered
     */
    protected static final AssignmentPolicy ASSIGNMENT_POLICY_EDEFAULT = AssignmentPolicy.PARALLEL;

    /**
     * The cached value of the '{@link #getAssignmentPolicy() <em>Assignment Policy</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see #getAssignmentPolicy()
     * @generated
     * @ordered
     */
    protected AssignmentPolicy assignmentPolicy = ASSIGNMENT_POLICY_EDEFAULT;

    protected PerformerListImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ActivityPackage.Literals.PERFORMER_LIST;
    }

    @Override
    public List<Performer> getPerformers() {
        if (performers == null) {
            performers = new EObjectContainmentEList<Performer>(Performer.class, this,
                    ActivityPackage.PERFORMER_LIST__PERFORMERS);
        }
        return performers;
    }

    @Override
    public AssignmentPolicy getAssignmentPolicy() {
        return assignmentPolicy;
    }

    @Override
    public void setAssignmentPolicy(AssignmentPolicy newAssignmentPolicy) {
        AssignmentPolicy oldAssignmentPolicy = assignmentPolicy;
        assignmentPolicy = newAssignmentPolicy == null
                ? ASSIGNMENT_POLICY_EDEFAULT
                : newAssignmentPolicy;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this, Notification.SET, ActivityPackage.PERFORMER_LIST__ASSIGNMENT_POLICY, oldAssignmentPolicy,
                    assignmentPolicy));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ActivityPackage.PERFORMER_LIST__PERFORMERS:
                return ((InternalEList<?>) getPerformers()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ActivityPackage.PERFORMER_LIST__PERFORMERS:
                return getPerformers();
            case ActivityPackage.PERFORMER_LIST__ASSIGNMENT_POLICY:
                return getAssignmentPolicy();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ActivityPackage.PERFORMER_LIST__PERFORMERS:
                getPerformers().clear();
                getPerformers().addAll((Collection<? extends Performer>) newValue);
                return;
            case ActivityPackage.PERFORMER_LIST__ASSIGNMENT_POLICY:
                setAssignmentPolicy((AssignmentPolicy) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ActivityPackage.PERFORMER_LIST__PERFORMERS:
                getPerformers().clear();
                return;
            case ActivityPackage.PERFORMER_LIST__ASSIGNMENT_POLICY:
                setAssignmentPolicy(ASSIGNMENT_POLICY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ActivityPackage.PERFORMER_LIST__PERFORMERS:
                return performers != null && !performers.isEmpty();
            case ActivityPackage.PERFORMER_LIST__ASSIGNMENT_POLICY:
                return assignmentPolicy != ASSIGNMENT_POLICY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (assignmentPolicy: "); //$NON-NLS-1$
        result.append(assignmentPolicy);
        result.append(')');
        return result.toString();
    }

} // PerformerListImpl
