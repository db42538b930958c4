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
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, this.name));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLabel, this.label));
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
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldContextSelection, newContextSelection);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setContextSelection(ContextSelection newContextSelection) {
        if (newContextSelection != this.contextSelection) {
            NotificationChain msgs = null;
            if (this.contextSelection != null) msgs = ((InternalEObject)this.contextSelection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            if (newContextSelection != null) msgs = ((InternalEObject)newContextSelection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            msgs = basicSetContextSelection(newContextSelection, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, newContextSelection, newContextSelection));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDistinctValues, newDistinctValues));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOrderBy, this.orderBy));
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
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldGroupBy, newGroupBy);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setGroupBy(FilterGroupBy newGroupBy) {
        if (newGroupBy != this.groupBy) {
            NotificationChain msgs = null;
            if (this.groupBy != null) msgs = ((InternalEObject)this.groupBy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            if (newGroupBy != null) msgs = ((InternalEObject)newGroupBy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            msgs = basicSetGroupBy(newGroupBy, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, newGroupBy, newGroupBy));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldMax, this.max));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldProperties, this.properties));
        }
    }

    @Override
    public RuntimeFilter getSubFilter() {
        if (this.subFilter != null && ((EObject) this.subFilter).eIsProxy()) {
            InternalEObject oldSubFilter = (InternalEObject) this.subFilter;
            this.subFilter = (RuntimeFilter) eResolveProxy(oldSubFilter);
            if (subFilter != oldSubFilter) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldSubFilter, this.subFilter));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSubFilter, this.subFilter));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                return basicSetContextSelection(null, msgs);
            case 5:
                return basicSetGroupBy(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getName();
            case 1:
                return getLabel();
            case 2:
                return getContextSelection();
            case 3:
                return isDistinctValues();
            case 4:
                return getOrderBy();
            case 5:
                return getGroupBy();
            case 6:
                return getMax();
            case 7:
                return getProperties();
            case 8:
                if (resolve) return getSubFilter();
                return basicGetSubFilter();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setName((String)newValue);
                return;
            case 1:
                setLabel((String)newValue);
                return;
            case 2:
                setContextSelection((ContextSelection)newValue);
                return;
            case 3:
                setDistinctValues((Boolean)newValue);
                return;
            case 4:
                setOrderBy((FilterOrder)newValue);
                return;
            case 5:
                setGroupBy((FilterGroupBy)newValue);
                return;
            case 6:
                setMax((Integer)newValue);
                return;
            case 7:
                setProperties((Map<?, ?>)newValue);
                return;
            case 8:
                setSubFilter((RuntimeFilter)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setName(NAME_EDEFAULT);
                return;
            case 1:
                setLabel(LABEL_EDEFAULT);
                return;
            case 2:
                setContextSelection((ContextSelection)null);
                return;
            case 3:
                setDistinctValues(DISTINCT_VALUES_EDEFAULT);
                return;
            case 4:
                setOrderBy(ORDER_BY_EDEFAULT);
                return;
            case 5:
                setGroupBy((FilterGroupBy)null);
                return;
            case 6:
                setMax(MAX_EDEFAULT);
                return;
            case 7:
                setProperties((Map<?, ?>)null);
                return;
            case 8:
                setSubFilter((RuntimeFilter)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
            case 1:
                return LABEL_EDEFAULT == null ? this.label != null : !LABEL_EDEFAULT.equals(this.label);
            case 2:
                return this.contextSelection != null;
            case 3:
                return ((this.flags & DISTINCT_VALUES_EFLAG) != 0) != DISTINCT_VALUES_EDEFAULT;
            case 4:
                return this.orderBy != ORDER_BY_EDEFAULT;
            case 5:
                return this.groupBy != null;
            case 6:
                return this.max != MAX_EDEFAULT;
            case 7:
                return this.properties != null;
            case 8:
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
