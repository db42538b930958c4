/*
 * Holds one relation between two datasource entities as an EMF model object: a Relation reference
 * (sourceRel), a relationType enum that defaults to HAS_ONE, and a source and a target
 * DatasourceEntity reference. The reference getters resolve proxies lazily and store the resolved
 * object back in the field, sending a RESOLVE notification when it changes. The setters send SET
 * notifications. Name, label and description are not stored here but read through sourceRel. The
 * reflective eGet, eSet, eUnset and eIsSet methods route by feature ID to these accessors and pass
 * any other ID to DatasourceObjectImpl.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.model.datatypes.Relation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Datasource Relation Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.DatasourceRelationEntityImpl#getSourceRel
 * <em>Source Rel</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.DatasourceRelationEntityImpl#getRelationType
 * <em>Relation Type</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.DatasourceRelationEntityImpl#getSourceEntity
 * <em>Source Entity</em>}</li>
 * <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.DatasourceRelationEntityImpl#getTargetEntity
 * <em>Target Entity</em>}</li>
 * </ul>
 */
public class DatasourceRelationEntityImpl extends DatasourceObjectImpl
        implements DatasourceRelationEntity {
    /**
     * The cached value of the '{@link #getSourceRel() <em>Source Rel</em>}' reference.
     * 
     * @see #getSourceRel()
     */
    protected Relation sourceRel;

    /**
     * The default value of the '{@link #getRelationType() <em>Relation Type</em>}' attribute.
     * 
     * @see #getRelationType()
     */
    protected static final DatasourceRelationTypeEnum RELATION_TYPE_EDEFAULT = DatasourceRelationTypeEnum.HAS_ONE;

    /**
     * The cached value of the '{@link #getRelationType() <em>Relation Type</em>}' attribute.
     * 
     * @see #getRelationType()
     */
    protected DatasourceRelationTypeEnum relationType = RELATION_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getSourceEntity() <em>Source Entity</em>}' reference.
     * 
     * @see #getSourceEntity()
     */
    protected DatasourceEntity sourceEntity;

    /**
     * The cached value of the '{@link #getTargetEntity() <em>Target Entity</em>}' reference.
     * 
     * @see #getTargetEntity()
     */
    protected DatasourceEntity targetEntity;

    /**
     * Protected, so code outside the package and subclasses cannot call it;
     * DatasourcehistoricalFactoryImpl.createDatasourceRelationEntity calls it, and a new instance
     * starts with HAS_ONE and all three references null.
     */
    protected DatasourceRelationEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the metaclass that EMF uses to look up this object's features for reflective
        // access.
        return DatasourcehistoricalPackage.Literals.DATASOURCE_RELATION_ENTITY;
    }

    @Override
    public Relation getSourceRel() {
        // A proxy is resolved only on first access through this getter; eResolveProxy's result
        // overwrites the field, so later calls return it directly without resolving again.
        if (sourceRel != null && sourceRel.eIsProxy()) {
            InternalEObject oldSourceRel = (InternalEObject) sourceRel;
            sourceRel = (Relation) eResolveProxy(oldSourceRel);
            // A notification goes out only when resolution produced a different object; if the
            // proxy comes back unchanged, listeners hear nothing.
            if (sourceRel != oldSourceRel) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            4,
                            oldSourceRel, sourceRel));
                }
            }
        }
        return sourceRel;
    }

    /**
     * Returns the stored value without resolving, so it may be an unresolved proxy; eGet uses this
     * when its resolve flag is false.
     */
    public Relation basicGetSourceRel() {
        return sourceRel;
    }

    @Override
    public void setSourceRel(Relation newSourceRel) {
        // The previous value is kept so the SET notification can carry both the old and the new
        // reference; a null newSourceRel is stored as given.
        Relation oldSourceRel = sourceRel;
        sourceRel = newSourceRel;
        // The notification object is built only when EMF reports that notifications are wanted,
        // which avoids the allocation when nothing is listening.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldSourceRel,
                    sourceRel));
        }
    }

    @Override
    public DatasourceRelationTypeEnum getRelationType() {
        return relationType;
    }

    @Override
    public void setRelationType(DatasourceRelationTypeEnum newRelationType) {
        DatasourceRelationTypeEnum oldRelationType = relationType;
        // A null argument is replaced by HAS_ONE, so the field is never null; for example,
        // setRelationType(null) stores HAS_ONE and notifies with HAS_ONE as the new value.
        relationType = newRelationType == null ? RELATION_TYPE_EDEFAULT : newRelationType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5,
                    oldRelationType, relationType));
        }
    }

    @Override
    public DatasourceEntity getSourceEntity() {
        // Same lazy proxy resolution as getSourceRel, applied to the source entity and notified
        // under feature ID 6.
        if (sourceEntity != null && sourceEntity.eIsProxy()) {
            InternalEObject oldSourceEntity = (InternalEObject) sourceEntity;
            sourceEntity = (DatasourceEntity) eResolveProxy(oldSourceEntity);
            if (sourceEntity != oldSourceEntity) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            6,
                            oldSourceEntity, sourceEntity));
                }
            }
        }
        return sourceEntity;
    }

    /**
     * Non-resolving access to the source entity, used by eGet when resolve is false.
     */
    public DatasourceEntity basicGetSourceEntity() {
        return sourceEntity;
    }

    @Override
    public void setSourceEntity(DatasourceEntity newSourceEntity) {
        DatasourceEntity oldSourceEntity = sourceEntity;
        sourceEntity = newSourceEntity;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6,
                    oldSourceEntity, sourceEntity));
        }
    }

    @Override
    public DatasourceEntity getTargetEntity() {
        // Same lazy proxy resolution as getSourceRel, applied to the target entity and notified
        // under feature ID 7.
        if (targetEntity != null && targetEntity.eIsProxy()) {
            InternalEObject oldTargetEntity = (InternalEObject) targetEntity;
            targetEntity = (DatasourceEntity) eResolveProxy(oldTargetEntity);
            if (targetEntity != oldTargetEntity) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            7,
                            oldTargetEntity, targetEntity));
                }
            }
        }
        return targetEntity;
    }

    public DatasourceEntity basicGetTargetEntity() {
        return targetEntity;
    }

    @Override
    public void setTargetEntity(DatasourceEntity newTargetEntity) {
        DatasourceEntity oldTargetEntity = targetEntity;
        targetEntity = newTargetEntity;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    7,
                    oldTargetEntity, targetEntity));
        }
    }

    @Override
    public String getName() {
        // Delegates to the resolving getter, which is called twice, and yields null when no
        // relation is set; label and description below follow the same pattern.
        return getSourceRel() == null ? null : getSourceRel().getName();
    }

    @Override
    public String getLabel() {
        return getSourceRel() == null ? null : getSourceRel().getLabel();
    }

    @Override
    public String getDescription() {
        return getSourceRel() == null ? null : getSourceRel().getDescription();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        // The resolve flag chooses between the proxy-resolving getter and the raw field for each
        // reference feature.
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_REL: // sourceRel
            if (resolve)
                return getSourceRel();
            return basicGetSourceRel();
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__RELATION_TYPE: // relationType
            // The relation type is a plain enum attribute, so there is no proxy to resolve and the
            // resolve flag is ignored.
            return getRelationType();
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY: // sourceEntity
            if (resolve)
                return getSourceEntity();
            return basicGetSourceEntity();
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__TARGET_ENTITY: // targetEntity
            if (resolve)
                return getTargetEntity();
            return basicGetTargetEntity();
        }
        // Feature IDs that are not declared here are inherited from DatasourceObjectImpl and are
        // handled there.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_REL: // sourceRel
            // The cast fails with ClassCastException if the value is not a Relation; a null value
            // is passed through and clears the reference.
            setSourceRel((Relation) newValue);
            return;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__RELATION_TYPE: // relationType
            setRelationType((DatasourceRelationTypeEnum) newValue);
            return;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY: // sourceEntity
            setSourceEntity((DatasourceEntity) newValue);
            return;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__TARGET_ENTITY: // targetEntity
            setTargetEntity((DatasourceEntity) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_REL: // sourceRel
            // Unsetting a reference stores null through its setter, so listeners still receive a
            // SET notification.
            setSourceRel((Relation) null);
            return;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__RELATION_TYPE: // relationType
            // Unsetting the type restores HAS_ONE, after which eIsSet reports it as not set.
            setRelationType(RELATION_TYPE_EDEFAULT);
            return;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY: // sourceEntity
            setSourceEntity((DatasourceEntity) null);
            return;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__TARGET_ENTITY: // targetEntity
            setTargetEntity((DatasourceEntity) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_REL: // sourceRel
            // Reads the field directly without resolving, so an unresolved proxy still counts as
            // set.
            return sourceRel != null;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__RELATION_TYPE: // relationType
            // An explicitly assigned HAS_ONE is indistinguishable from the default and reports as
            // not set; identity comparison is enough because enum constants are singletons.
            return relationType != RELATION_TYPE_EDEFAULT;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY: // sourceEntity
            return sourceEntity != null;
        case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY__TARGET_ENTITY: // targetEntity
            return targetEntity != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only its base form, without feature values.
        if (eIsProxy())
            return super.toString();

        // Only relationType is appended; the three references are left out of the text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (relationType: ");
        result.append(relationType);
        result.append(')');
        return result.toString();
    }

} // DatasourceRelationEntityImpl
