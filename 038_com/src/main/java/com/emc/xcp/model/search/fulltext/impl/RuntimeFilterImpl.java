package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.search.fulltext.FilterGroupBy;
import com.emc.xcp.model.search.fulltext.FilterOrder;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Runtime Filter</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link RuntimeFilterImpl#getName <em>Name</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getContextSelection <em>Context Selection</em>}</li>
 *   <li>{@link RuntimeFilterImpl#isDistinctValues <em>Distinct Values</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getOrderBy <em>Order By</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getGroupBy <em>Group By</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getMax <em>Max</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link RuntimeFilterImpl#getSubFilter <em>Sub Filter</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class RuntimeFilterImpl extends EObjectImpl implements RuntimeFilter {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected static final String LABEL_EDEFAULT = null;

    /**
     * The default value of the '{@link #isDistinctValues() <em>Distinct Values</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDistinctValues()
     * @generated
     * @ordered
     */
    protected static final boolean DISTINCT_VALUES_EDEFAULT = true;

    /**
     * The default value of the '{@link #getOrderBy() <em>Order By</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOrderBy()
     * @generated
     * @ordered
     */
    protected static final FilterOrder ORDER_BY_EDEFAULT = FilterOrder.NONE;

    /**
     * The default value of the '{@link #getMax() <em>Max</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMax()
     * @generated
     * @ordered
     */
    protected static final int MAX_EDEFAULT = 0;

    /**
     * The flag representing the value of the '{@link #isDistinctValues() <em>Distinct Values</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDistinctValues()
     * @generated
     * @ordered
     */
    protected static final int DISTINCT_VALUES_EFLAG = 1 << 0;

    /**
     * The flags representing the values of boolean attributes.
     * @generated
     * @ordered
     */
    protected int flags = 0;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLabel()
     * @generated
     * @ordered
     */
    protected String label = LABEL_EDEFAULT;

    /**
     * The cached value of the '{@link #getContextSelection() <em>Context Selection</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getContextSelection()
     * @generated
     * @ordered
     */
    protected ContextSelection contextSelection;

    /**
     * The cached value of the '{@link #getOrderBy() <em>Order By</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOrderBy()
     * @generated
     * @ordered
     */
    protected FilterOrder orderBy = ORDER_BY_EDEFAULT;

    /**
     * The cached value of the '{@link #getGroupBy() <em>Group By</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getGroupBy()
     * @generated
     * @ordered
     */
    protected FilterGroupBy groupBy;

    /**
     * The cached value of the '{@link #getMax() <em>Max</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMax()
     * @generated
     * @ordered
     */
    protected int max = MAX_EDEFAULT;

    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProperties()
     * @generated
     * @ordered
     */
    protected Map<?, ?> properties;

    /**
     * The cached value of the '{@link #getSubFilter() <em>Sub Filter</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubFilter()
     * @generated
     * @ordered
     */
    protected RuntimeFilter subFilter;

    protected RuntimeFilterImpl() {
        super();
        this.flags |= DISTINCT_VALUES_EFLAG;
    }

    @Override
    protected EClass eStaticClass() {
        return FulltextPackage.Literals.RUNTIME_FILTER;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String newName) {
        String oldName = this.name;
        this.name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__NAME, oldName, this.name));
        }
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void setLabel(String newLabel) {
        String oldLabel = this.label;
        this.label = newLabel;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__LABEL, oldLabel, this.label));
        }
    }

    @Override
    public ContextSelection getContextSelection() {
        return this.contextSelection;
    }

    public NotificationChain basicSetContextSelection(ContextSelection newContextSelection, NotificationChain msgs) {
        ContextSelection oldContextSelection = this.contextSelection;
        this.contextSelection = newContextSelection;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION, oldContextSelection, newContextSelection);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setContextSelection(ContextSelection newContextSelection) {
        if (newContextSelection != this.contextSelection) {
            NotificationChain msgs = null;
            if (this.contextSelection != null) msgs = ((InternalEObject)this.contextSelection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION, null, msgs);
            if (newContextSelection != null) msgs = ((InternalEObject)newContextSelection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION, null, msgs);
            msgs = basicSetContextSelection(newContextSelection, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION, newContextSelection, newContextSelection));
    }

    @Override
    public boolean isDistinctValues() {
        return (this.flags & DISTINCT_VALUES_EFLAG) != 0;
    }

    @Override
    public void setDistinctValues(boolean newDistinctValues) {
        boolean oldDistinctValues = (this.flags & DISTINCT_VALUES_EFLAG) != 0;
        if (newDistinctValues) this.flags |= DISTINCT_VALUES_EFLAG; else this.flags &= ~DISTINCT_VALUES_EFLAG;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__DISTINCT_VALUES, oldDistinctValues, newDistinctValues));
        }
    }

    @Override
    public FilterOrder getOrderBy() {
        return this.orderBy;
    }

    @Override
    public void setOrderBy(FilterOrder newOrderBy) {
        FilterOrder oldOrderBy = this.orderBy;
        this.orderBy = newOrderBy == null ? ORDER_BY_EDEFAULT : newOrderBy;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__ORDER_BY, oldOrderBy, this.orderBy));
        }
    }

    @Override
    public FilterGroupBy getGroupBy() {
        return this.groupBy;
    }

    public NotificationChain basicSetGroupBy(FilterGroupBy newGroupBy, NotificationChain msgs) {
        FilterGroupBy oldGroupBy = this.groupBy;
        this.groupBy = newGroupBy;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__GROUP_BY, oldGroupBy, newGroupBy);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setGroupBy(FilterGroupBy newGroupBy) {
        if (newGroupBy != this.groupBy) {
            NotificationChain msgs = null;
            if (this.groupBy != null) msgs = ((InternalEObject)this.groupBy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FulltextPackage.RUNTIME_FILTER__GROUP_BY, null, msgs);
            if (newGroupBy != null) msgs = ((InternalEObject)newGroupBy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FulltextPackage.RUNTIME_FILTER__GROUP_BY, null, msgs);
            msgs = basicSetGroupBy(newGroupBy, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__GROUP_BY, newGroupBy, newGroupBy));
    }

    @Override
    public int getMax() {
        return this.max;
    }

    @Override
    public void setMax(int newMax) {
        int oldMax = this.max;
        this.max = newMax;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__MAX, oldMax, this.max));
        }
    }

    @Override
    public Map<?, ?> getProperties() {
        return this.properties;
    }

    @Override
    public void setProperties(Map<?, ?> newProperties) {
        Map<?, ?> oldProperties = this.properties;
        this.properties = newProperties;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__PROPERTIES, oldProperties, this.properties));
        }
    }

    @Override
    public RuntimeFilter getSubFilter() {
        if (this.subFilter != null && ((EObject) this.subFilter).eIsProxy()) {
            InternalEObject oldSubFilter = (InternalEObject) this.subFilter;
            this.subFilter = (RuntimeFilter) eResolveProxy(oldSubFilter);
            if (subFilter != oldSubFilter) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, FulltextPackage.RUNTIME_FILTER__SUB_FILTER, oldSubFilter, this.subFilter));
            }
        }
        return this.subFilter;
    }

    public RuntimeFilter basicGetSubFilter() {
        return this.subFilter;
    }

    @Override
    public void setSubFilter(RuntimeFilter newSubFilter) {
        RuntimeFilter oldSubFilter = this.subFilter;
        this.subFilter = newSubFilter;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.RUNTIME_FILTER__SUB_FILTER, oldSubFilter, this.subFilter));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION:
                return basicSetContextSelection(null, msgs);
            case FulltextPackage.RUNTIME_FILTER__GROUP_BY:
                return basicSetGroupBy(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FulltextPackage.RUNTIME_FILTER__NAME:
                return getName();
            case FulltextPackage.RUNTIME_FILTER__LABEL:
                return getLabel();
            case FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION:
                return getContextSelection();
            case FulltextPackage.RUNTIME_FILTER__DISTINCT_VALUES:
                return isDistinctValues();
            case FulltextPackage.RUNTIME_FILTER__ORDER_BY:
                return getOrderBy();
            case FulltextPackage.RUNTIME_FILTER__GROUP_BY:
                return getGroupBy();
            case FulltextPackage.RUNTIME_FILTER__MAX:
                return getMax();
            case FulltextPackage.RUNTIME_FILTER__PROPERTIES:
                return getProperties();
            case FulltextPackage.RUNTIME_FILTER__SUB_FILTER:
                if (resolve) return getSubFilter();
                return basicGetSubFilter();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FulltextPackage.RUNTIME_FILTER__NAME:
                setName((String)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__LABEL:
                setLabel((String)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION:
                setContextSelection((ContextSelection)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__DISTINCT_VALUES:
                setDistinctValues((Boolean)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__ORDER_BY:
                setOrderBy((FilterOrder)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__GROUP_BY:
                setGroupBy((FilterGroupBy)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__MAX:
                setMax((Integer)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__PROPERTIES:
                setProperties((Map<?, ?>)newValue);
                return;
            case FulltextPackage.RUNTIME_FILTER__SUB_FILTER:
                setSubFilter((RuntimeFilter)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FulltextPackage.RUNTIME_FILTER__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FulltextPackage.RUNTIME_FILTER__LABEL:
                setLabel(LABEL_EDEFAULT);
                return;
            case FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION:
                setContextSelection((ContextSelection)null);
                return;
            case FulltextPackage.RUNTIME_FILTER__DISTINCT_VALUES:
                setDistinctValues(DISTINCT_VALUES_EDEFAULT);
                return;
            case FulltextPackage.RUNTIME_FILTER__ORDER_BY:
                setOrderBy(ORDER_BY_EDEFAULT);
                return;
            case FulltextPackage.RUNTIME_FILTER__GROUP_BY:
                setGroupBy((FilterGroupBy)null);
                return;
            case FulltextPackage.RUNTIME_FILTER__MAX:
                setMax(MAX_EDEFAULT);
                return;
            case FulltextPackage.RUNTIME_FILTER__PROPERTIES:
                setProperties((Map<?, ?>)null);
                return;
            case FulltextPackage.RUNTIME_FILTER__SUB_FILTER:
                setSubFilter((RuntimeFilter)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FulltextPackage.RUNTIME_FILTER__NAME:
                return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
            case FulltextPackage.RUNTIME_FILTER__LABEL:
                return LABEL_EDEFAULT == null ? this.label != null : !LABEL_EDEFAULT.equals(this.label);
            case FulltextPackage.RUNTIME_FILTER__CONTEXT_SELECTION:
                return this.contextSelection != null;
            case FulltextPackage.RUNTIME_FILTER__DISTINCT_VALUES:
                return ((this.flags & DISTINCT_VALUES_EFLAG) != 0) != DISTINCT_VALUES_EDEFAULT;
            case FulltextPackage.RUNTIME_FILTER__ORDER_BY:
                return this.orderBy != ORDER_BY_EDEFAULT;
            case FulltextPackage.RUNTIME_FILTER__GROUP_BY:
                return this.groupBy != null;
            case FulltextPackage.RUNTIME_FILTER__MAX:
                return this.max != MAX_EDEFAULT;
            case FulltextPackage.RUNTIME_FILTER__PROPERTIES:
                return this.properties != null;
            case FulltextPackage.RUNTIME_FILTER__SUB_FILTER:
                return this.subFilter != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(this.name);
        result.append(", label: ");
        result.append(this.label);
        result.append(", distinctValues: ");
        result.append((this.flags & DISTINCT_VALUES_EFLAG) != 0);
        result.append(", orderBy: ");
        result.append(this.orderBy);
        result.append(", max: ");
        result.append(this.max);
        result.append(", properties: ");
        result.append(this.properties);
        result.append(')');
        return result.toString();
    }

} //RuntimeFilterImpl
