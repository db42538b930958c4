package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Data Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getAttributes <em>Attributes</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getEventConfigs <em>Event Configs</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getAccessControlPolicy <em>Access Control Policy</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#isCommentable <em>Commentable</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDefaultFolderPath <em>Default Folder Path</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDataActionContracts <em>Data Action Contracts</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDataSourceContracts <em>Data Source Contracts</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getSuperType <em>Super Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class DataTypeImpl extends DataModelImpl implements DataType {
    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAttributes()
     * @generated
     * @ordered
     */
    protected EList<Attribute> attributes;

    /**
     * The cached value of the '{@link #getEventConfigs() <em>Event Configs</em>}' containment
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getEventConfigs()
     * @generated
     * @ordered
     */
    protected EList<EventConfiguration> eventConfigs;

    /**
     * The cached value of the '{@link #getAccessControlPolicy() <em>Access Control Policy</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAccessControlPolicy()
     * @generated
     * @ordered
     */
    protected AccessControlPolicy accessControlPolicy;

    /**
     * The default value of the '{@link #isCommentable() <em>Commentable</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isCommentable()
     * @generated
     * @ordered
     */
    protected static final boolean COMMENTABLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCommentable() <em>Commentable</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isCommentable()
     * @generated
     * @ordered
     */
    protected boolean commentable = COMMENTABLE_EDEFAULT;

    /**
     * The cached value of the '{@link #getDefaultFolderPath() <em>Default Folder Path</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDefaultFolderPath()
     * @generated
     * @ordered
     */
    protected Expression defaultFolderPath;

    /**
     * The cached value of the '{@link #getDataActionContracts() <em>Data Action Contracts</em>}'
     * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDataActionContracts()
     * @generated
     * @ordered
     */
    protected EList<DataActionContract> dataActionContracts;

    /**
     * The cached value of the '{@link #getDataSourceContracts() <em>Data Source Contracts</em>}'
     * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDataSourceContracts()
     * @generated
     * @ordered
     */
    protected EList<DataSourceContract> dataSourceContracts;

    /**
     * The cached value of the '{@link #getSuperType() <em>Super Type</em>}' reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getSuperType()
     * @generated
     * @ordered
     */
    protected DataType superType;

    protected DataTypeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.DATA_TYPE;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDescription, description));
    }

    @Override
    public List<Attribute> getAttributes() {
        if (attributes == null) {
            attributes = new EObjectContainmentEList<Attribute>(Attribute.class, this, 6);
        }
        return attributes;
    }

    @Override
    public List<EventConfiguration> getEventConfigs() {
        if (eventConfigs == null) {
            eventConfigs = new EObjectContainmentEList<EventConfiguration>(EventConfiguration.class, this, 7);
        }
        return eventConfigs;
    }

    @Override
    public AccessControlPolicy getAccessControlPolicy() {
        return accessControlPolicy;
    }

    public NotificationChain basicSetAccessControlPolicy(AccessControlPolicy newAccessControlPolicy, NotificationChain msgs) {
        AccessControlPolicy oldAccessControlPolicy = accessControlPolicy;
        accessControlPolicy = newAccessControlPolicy;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldAccessControlPolicy,
                    newAccessControlPolicy);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setAccessControlPolicy(AccessControlPolicy newAccessControlPolicy) {
        if (newAccessControlPolicy != accessControlPolicy) {
            NotificationChain msgs = null;
            if (accessControlPolicy != null)
                msgs = ((InternalEObject) accessControlPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            if (newAccessControlPolicy != null)
                msgs = ((InternalEObject) newAccessControlPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            msgs = basicSetAccessControlPolicy(newAccessControlPolicy, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, newAccessControlPolicy, newAccessControlPolicy));
    }

    @Override
    public boolean isCommentable() {
        return commentable;
    }

    @Override
    public void setCommentable(boolean newCommentable) {
        boolean oldCommentable = commentable;
        commentable = newCommentable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCommentable, commentable));
    }

    @Override
    public Expression getDefaultFolderPath() {
        return defaultFolderPath;
    }

    public NotificationChain basicSetDefaultFolderPath(Expression newDefaultFolderPath, NotificationChain msgs) {
        Expression oldDefaultFolderPath = defaultFolderPath;
        defaultFolderPath = newDefaultFolderPath;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDefaultFolderPath, newDefaultFolderPath);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setDefaultFolderPath(Expression newDefaultFolderPath) {
        if (newDefaultFolderPath != defaultFolderPath) {
            NotificationChain msgs = null;
            if (defaultFolderPath != null)
                msgs = ((InternalEObject) defaultFolderPath).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            if (newDefaultFolderPath != null)
                msgs = ((InternalEObject) newDefaultFolderPath).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            msgs = basicSetDefaultFolderPath(newDefaultFolderPath, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, newDefaultFolderPath, newDefaultFolderPath));
    }

    @Override
    public List<DataActionContract> getDataActionContracts() {
        if (dataActionContracts == null) {
            dataActionContracts = new EObjectContainmentEList<DataActionContract>(DataActionContract.class, this, 11);
        }
        return dataActionContracts;
    }

    @Override
    public List<DataSourceContract> getDataSourceContracts() {
        if (dataSourceContracts == null) {
            dataSourceContracts = new EObjectContainmentEList<DataSourceContract>(DataSourceContract.class, this, 12);
        }
        return dataSourceContracts;
    }

    @Override
    public DataType getSuperType() {
        if (superType != null && superType.eIsProxy()) {
            InternalEObject oldSuperType = (InternalEObject) superType;
            superType = (DataType) eResolveProxy(oldSuperType);
            if (superType != oldSuperType) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldSuperType, superType));
            }
        }
        return superType;
    }

    public DataType basicGetSuperType() {
        return superType;
    }

    @Override
    public void setSuperType(DataType newSuperType) {
        DataType oldSuperType = superType;
        superType = newSuperType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSuperType, superType));
    }

    /**
     * {@inheritDoc}
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.emc.xcp.model.datatypes.DataType#getAttribute(String)
     * @generated not
     */
    @Override
    public Attribute getAttribute(String attributeName) {
        for (Attribute attribute : getAttributes())
            if (attribute.getName().equals(attributeName))
                return attribute;

        return null;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 6:
            return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd, msgs);
        case 7:
            return ((InternalEList<?>) getEventConfigs()).basicRemove(otherEnd, msgs);
        case 8:
            return basicSetAccessControlPolicy(null, msgs);
        case 10:
            return basicSetDefaultFolderPath(null, msgs);
        case 11:
            return ((InternalEList<?>) getDataActionContracts()).basicRemove(otherEnd, msgs);
        case 12:
            return ((InternalEList<?>) getDataSourceContracts()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 5:
            return getDescription();
        case 6:
            return getAttributes();
        case 7:
            return getEventConfigs();
        case 8:
            return getAccessControlPolicy();
        case 9:
            return isCommentable();
        case 10:
            return getDefaultFolderPath();
        case 11:
            return getDataActionContracts();
        case 12:
            return getDataSourceContracts();
        case 13:
            if (resolve)
                return getSuperType();
            return basicGetSuperType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 5:
            setDescription((String) newValue);
            return;
        case 6:
            getAttributes().clear();
            getAttributes().addAll((Collection<? extends Attribute>) newValue);
            return;
        case 7:
            getEventConfigs().clear();
            getEventConfigs().addAll((Collection<? extends EventConfiguration>) newValue);
            return;
        case 8:
            setAccessControlPolicy((AccessControlPolicy) newValue);
            return;
        case 9:
            setCommentable((Boolean) newValue);
            return;
        case 10:
            setDefaultFolderPath((Expression) newValue);
            return;
        case 11:
            getDataActionContracts().clear();
            getDataActionContracts().addAll((Collection<? extends DataActionContract>) newValue);
            return;
        case 12:
            getDataSourceContracts().clear();
            getDataSourceContracts().addAll((Collection<? extends DataSourceContract>) newValue);
            return;
        case 13:
            setSuperType((DataType) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 5:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case 6:
            getAttributes().clear();
            return;
        case 7:
            getEventConfigs().clear();
            return;
        case 8:
            setAccessControlPolicy((AccessControlPolicy) null);
            return;
        case 9:
            setCommentable(COMMENTABLE_EDEFAULT);
            return;
        case 10:
            setDefaultFolderPath((Expression) null);
            return;
        case 11:
            getDataActionContracts().clear();
            return;
        case 12:
            getDataSourceContracts().clear();
            return;
        case 13:
            setSuperType((DataType) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 5:
            return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
        case 6:
            return attributes != null && !attributes.isEmpty();
        case 7:
            return eventConfigs != null && !eventConfigs.isEmpty();
        case 8:
            return accessControlPolicy != null;
        case 9:
            return commentable != COMMENTABLE_EDEFAULT;
        case 10:
            return defaultFolderPath != null;
        case 11:
            return dataActionContracts != null && !dataActionContracts.isEmpty();
        case 12:
            return dataSourceContracts != null && !dataSourceContracts.isEmpty();
        case 13:
            return superType != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (description: ");
        result.append(description);
        result.append(", commentable: ");
        result.append(commentable);
        result.append(')');
        return result.toString();
    }

} // DataTypeImpl
