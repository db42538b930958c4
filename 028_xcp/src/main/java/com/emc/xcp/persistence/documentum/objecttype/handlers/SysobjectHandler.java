/*
 * Keeps repository relations in step with a saved entity bean's relationship fields, while the
 * pre-save and refresh hooks do nothing; the document and folder handlers inherit all of this.
 * postSave hands the bean to createUpdateDeleteObjectRelation, which walks each relationship field
 * configured for the bean's class. For each field it reads the relations the repository holds now
 * through DFCUtils.getRelativeIds, then adds, removes or updates relations to match the bean.
 * Targets that already exist go through updateRelatedObject, which rebuilds a relation whose
 * parent or child changed. Persistent objects are looked up by casting the EntityManager to
 * EntityManagerImpl.
 */
package com.emc.xcp.persistence.documentum.objecttype.handlers;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.persistence.documentum.EntityManagerImpl;
import com.emc.xcp.persistence.documentum.EntityRelationshipType;
import com.emc.xcp.persistence.documentum.proxy.EntityState;
import com.emc.xcp.persistence.documentum.proxy.utils.ProxyUtils;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysobjectHandler implements ObjectTypeHandler {
    private static final Log logger = LogFactory.getLog(SysobjectHandler.class);

    /**
     * This is the only hook with behaviour here; it runs after the store, and subclasses that do
     * not override it get the same relation syncing.
     */
    public void postSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
            throws DfException {
        createUpdateDeleteObjectRelation(session, persistentObj, bean, em);
    }

    public void preSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
            throws DfException {
        //NO OP
    }

    public void refreshObject(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
            throws DfException {
        //NO OP
    }

    protected void createUpdateDeleteObjectRelation(IDfSession session, IDfPersistentObject persistentObj, Object bean,
                                                    EntityManager em) throws DfException {

        // A null state means changes are not tracked for this bean, so every relationship field is
        // processed below. With a state, a field whose value is unchanged is skipped by the check
        // inside the loop.
        EntityState entityState = ProxyUtils.getEntityState(bean);
        EntityClassConfig entityClassConfig = EntityClassConfigMgr.getInstance()
                .getEntityClassConfig(EntityUtils.getObjectClass(bean));

        logger.debug("com.xcp.persistence.documentum.EntityManagerImpl : createUpdateDeleteObjectRelation()");

        Map<String, EntityClassRelationshipConfig> relationshipFieldNameToConfigObjectMap = entityClassConfig
                .getRelationshipFieldNameToConfigObjectMap();

        for (String relationshipFieldName : relationshipFieldNameToConfigObjectMap.keySet()) {
            EntityClassRelationshipConfig entityClassRelationConfig = relationshipFieldNameToConfigObjectMap
                    .get(relationshipFieldName);

            if (null != entityState
                    && !entityState.isRelationshipModified(relationshipFieldName, BeanUtils.getFieldValue(
                    entityClassRelationConfig.getFieldName(), bean))) {
                continue;
            }

            EntityClassConfigMgr entityClassConfigMgr = EntityClassConfigMgr.getInstance();
            EntityClassConfig relatedClassConfig = entityClassConfigMgr
                    .getEntityClassConfig(entityClassRelationConfig.getClazz());

            // The map holds the relations the repository has now for this field. Each value is
            // either a single IDfId or a Collection of them, which is why both shapes are handled
            // below.
            Map<IDfId, Object> relatedObjIdMap = DFCUtils.getRelativeIds(persistentObj, entityClassRelationConfig);
            Set<IDfId> relatedIdList = relatedObjIdMap.keySet();
            EntityRelationshipType type = entityClassRelationConfig.getEntityRelationshipType();

            switch (type) {
                case ONE_TO_ONE:
                case MANY_TO_ONE: {
                    Object relatedObject = BeanUtils
                            .getFieldValue(entityClassRelationConfig.getFieldName(), bean );
                    // relatedBOId is the id of the bean the field points to now, and it is
                    // compared with the ids that the repository relations hold.
                    IDfId relatedBOId = DFCUtils.getRelatedId(relatedObject);

                    if (logger.isDebugEnabled()) {
                        logger.debug("relation bean = "
                                + (null == relatedObject ? null : relatedObject.getClass().getName()) + ", ID= "
                                + relatedBOId);
                    }

                    // The single related value is wrapped in a one-element list so the same loop
                    // serves it; the element may be null when the field is empty.
                    List<Object> relativeObjects = new ArrayList<Object>();
                    relativeObjects.add(relatedObject);
                    for (Object relativeObj : relativeObjects) {
                        IDfId relativeId = DFCUtils.getRelatedId(relativeObj);
                        // A value with a real object id already exists in the repository, so its
                        // relation is kept, replaced or updated. Otherwise every current relation
                        // for the field is removed and a relation to the new bean is added.
                        if (relativeId != null && relativeId.isObjectId()) {
                            // No relation exists yet in the repository for this field, so only the
                            // related object is updated, through its id.
                            if (relatedIdList.size() == 0) {
                                updateRelatedObject(relatedBOId.toString(), relatedObject,
                                        entityClassRelationConfig, relatedClassConfig, em);
                            }
                            else {
                                for (IDfId relatedId : relatedIdList) {
                                    Object value = relatedObjIdMap.get(relatedId);
                                    Collection<IDfId> ids = value instanceof Collection ? (Collection)value
                                            : Arrays.asList((IDfId)value);
                                    for (IDfId relationID : ids) {
                                        // Here the repository relation points at a different
                                        // object than the bean: for example, the repository holds
                                        // X while the bean now holds Y. The old relation to X is
                                        // dropped, then the new target is either added or updated.
                                        if (!relationID.equals(relatedBOId)) {
                                            if (relatedObject == null) {
                                                DFCUtils.removeRelation(persistentObj, relatedId,
                                                        entityClassRelationConfig);
                                                // The return leaves the whole method, so
                                                // relationship fields later in the map are not
                                                // processed in this call.
                                                return;
                                            }
                                            else if (DFCUtils.isNull(relatedBOId) && relatedObject != null) {
                                                DFCUtils.removeRelation(persistentObj, relatedId,
                                                        entityClassRelationConfig);
                                                DFCUtils.addRelatedObject(persistentObj, entityClassRelationConfig,
                                                        relatedClassConfig, relatedObject, bean);

                                            }
                                            else {
                                                DFCUtils.removeRelation(persistentObj, relatedId,
                                                        entityClassRelationConfig);
                                                updateRelatedObject(relatedBOId.toString(), relatedObject,
                                                        entityClassRelationConfig, relatedClassConfig, em);
                                            }
                                        }
                                        else {
                                            // The target is the same as in the repository, so only
                                            // its attributes and ends are updated.
                                            updateRelatedObject(relatedBOId.toString(), relatedObject,
                                                    entityClassRelationConfig, relatedClassConfig, em);
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            for (IDfId relatedRelationId : relatedIdList) {
                                DFCUtils.removeRelation(persistentObj, relatedRelationId, entityClassRelationConfig);
                            }
                            relativeId = DFCUtils.addRelatedObject(persistentObj, entityClassRelationConfig,
                                    relatedClassConfig, relativeObj, bean);

                        }
                    }

                    // quick check to validate the relationships
                    relatedIdList = DFCUtils.getRelativeIds(persistentObj, entityClassRelationConfig).keySet();
                    // The repository is read again after the changes. More than one relation left
                    // for a single-valued field aborts the save with PersistenceException, for
                    // instance two MANY_TO_ONE links from one bean.
                    if (relatedIdList.size() > 1
                            && (type.equals(EntityRelationshipType.ONE_TO_ONE) || type
                            .equals(EntityRelationshipType.MANY_TO_ONE))) {
                        String msg = "Entity has marked to have " + type.toString() + " Relationship "
                                + "but found more one relation";
                        logger.error(msg);
                        throw new PersistenceException(msg);
                    }

                    break;
                }
                case ONE_TO_MANY:
                case MANY_TO_MANY: {
                    Object object = BeanUtils.getFieldValue(entityClassRelationConfig.getFieldName(), bean);
                    // A null list is treated as empty, so the cleanup loop below then removes
                    // every existing relation for the field.
                    List<?> relationObjs = object != null ? (List<?>)object : new ArrayList<Object>();
                    List<IDfId> relatedIds = new ArrayList<IDfId>();
                    for (Object relationObj : relationObjs) {
                        IDfId relatedId = DFCUtils.getRelatedId(relationObj);
                        // A bean without a repository object id is new and gets a relation
                        // created. One with an id is updated in place, and updateRelatedObject
                        // returns the id at the other end of the relation.
                        if (!relatedId.isObjectId()) {
                            relatedId = DFCUtils.addRelatedObject(persistentObj, entityClassRelationConfig,
                                    relatedClassConfig, relationObj, bean);
                        }
                        else {
                            relatedId = updateRelatedObject(relatedId.getId(), relationObj,
                                    entityClassRelationConfig, relatedClassConfig, em);
                        }

                        relatedIds.add(relatedId);
                    }
                    // Each relation the repository held before the save is deleted unless some
                    // bean in the list still carries its id, so removing an item from the list
                    // removes its relation.
                    for (Object relation : relatedObjIdMap.values()) {
                        if (relation instanceof Collection<?>) {
                            for (IDfId relationId : (Collection<IDfId>)relation) {
                                removeRelationIfNotFound(relationId, relationObjs, session);
                            }
                        }
                        else {
                            IDfId relationId = (IDfId)relation;
                            removeRelationIfNotFound(relationId, relationObjs, session);
                        }
                    }

                    break;
                }

            }

        }
    }

    /**
     * Compares the relation id as a string with each bean's entity id. The first match keeps the
     * relation; with no match, including an empty list, the relation is removed through the
     * session. The scan is linear in the list size for each id checked.
     */
    private void removeRelationIfNotFound(IDfId id, List<?> relationObjs, IDfSession session) throws DfException {
        for (Object relationObj : relationObjs) {
            if (id.toString().equals(EntityUtils.getEntityId(relationObj))) {
                return;
            }
        }
        DFCUtils.removeRelation(id, session);
    }

    /**
     * Update relation bean if it is modified. If the parent or child of the relation bean has changed,
     * the old relation is removed and a new relation is added.
     *
     * @param relationObjID
     * @param relationObject
     * @param relationConfig
     * @param relatedClassConfig
     * @param em
     * @return
     * @throws DfException
     */
    private IDfId updateRelatedObject(String relationObjID, Object relationObject,
                                      EntityClassRelationshipConfig relationConfig, EntityClassConfig relatedClassConfig, EntityManager em)
            throws DfException {

        // These are filled in by the loop over the relation bean's fields. One field is the parent
        // end and the other the child end, and their configs and ids are needed to rebuild the
        // relation.
        EntityClassRelationshipConfig parentRelationConfig = null;
        EntityClassRelationshipConfig childRelationConfig = null;

        String newParentObjID = null;
        String newChildObjID = null;
        boolean isOwner = relationConfig.isOwner();

        boolean isDetachedEntity = false;
        boolean isRelationModified = false;

        IDfPersistentObject relationPerObject;
        // An entity the manager does not hold is loaded from the repository using the related
        // class config and treated as detached. A managed entity is read through the manager by
        // id.
        if (!em.contains(relationObject)) {
            isDetachedEntity = true;
            logger.debug("In updateRelatedObject() :: Fetching object : " + relationObjID);
            // if relationObject is not managed by the entity manager, then retrieve persistent object from dctm
            relationPerObject = getPersistentObject(relatedClassConfig, relationObjID, em);
        }
        else {
            logger.debug("In updateRelatedObject() :: Got object from cache : " + relationObjID);
            relationPerObject = getPersistentObject(relationObjID, em);
        }

        // relation object already deleted, nothing to update
        if (relationPerObject.isDeleted()) {
            // The null id tells callers there is nothing to link; the ONE_TO_MANY path still adds
            // this null id to its list.
            return DfId.DF_NULLID;
        }

        EntityState entityState = ProxyUtils.getEntityState(relationObject);
        // These are the ends currently stored on the relation object in the repository, later
        // compared with the ids read from the bean.
        String parentId = relationPerObject.getString("parent_id");
        String childId = relationPerObject.getString("child_id");

        for (String relatedFieldName : relatedClassConfig.getRelationshipFieldNameToConfigObjectMap().keySet()) {

            EntityClassRelationshipConfig fieldRelationConfig = relatedClassConfig
                    .getRelationshipFieldNameToConfigObjectMap().get(relatedFieldName);

            EntityClassConfig relatedFieldClassConfig = EntityClassConfigMgr.getInstance().getEntityClassConfig(
                    fieldRelationConfig.getClazz());
            Object relatedObject = BeanUtils.getFieldValue(relatedFieldName, relationObject);

            // Both ends of a relation bean must be set; an empty end throws NullPointerException
            // naming the field.
            if (relatedObject == null) {
                throw new NullPointerException("The object can not be null for property '" + relatedFieldName
                        + "' in relation bean.");
            }

            // EntityUtils.isParentProperty decides which end a field is, and any field that is not
            // the parent end is taken as the child end.
            if (EntityUtils.isParentProperty(relationConfig.getClazz(), relatedFieldName)) {
                newParentObjID = (String)BeanUtils.getFieldValue(relatedFieldClassConfig.getIdFieldName(),
                        relatedObject);
                parentRelationConfig = fieldRelationConfig;
            }
            else {
                // child property name
                newChildObjID = (String)BeanUtils.getFieldValue(relatedFieldClassConfig.getIdFieldName(),
                        relatedObject);
                childRelationConfig = fieldRelationConfig;
            }

            // One modified end is enough to mark the whole relation as modified.
            if (entityState != null && entityState.isRelationshipModified(relatedFieldName, relatedObject)) {
                isRelationModified = true;
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("parent id from repo = '" + parentId + "' , from bean = '" + newParentObjID
                    + "'child id from repo = '" + childId + ", from bean = '" + newChildObjID + "', Detached = "
                    + isDetachedEntity + ",is Relation Modified " + isRelationModified + " Owner = " + isOwner);

        }

        // A detached entity has no tracked state, so it is always checked for changed parent/child ids.
        if (isDetachedEntity || isRelationModified) {
            boolean isRelationObjChanged = false;
            // On the owner side with a changed end, the relation is removed from the child object
            // and re-added towards the new parent. For example, repository parent P1 and child C
            // with bean parent P2 gives: remove C to P1, then add C to P2. relationPerObject is
            // left as the new relation object.
            if (isOwner && (!parentId.equals(newParentObjID) || !childId.equals(newChildObjID))) {
                // updating parent relation bean. First remove old relation and add new relation
                em.find(parentRelationConfig.getClazz(), parentId);
                IDfPersistentObject persistentObj = getPersistentObject(childId, em);
                DFCUtils.removeRelation(persistentObj, new DfId(parentId), parentRelationConfig);
                // Need to fetch object again, related child persistent objects are changed because of removeRelation() call.
                em.find(parentRelationConfig.getClazz(), newParentObjID);
                persistentObj = getPersistentObject(childId, em);
                relationPerObject = DFCUtils.addRelation(persistentObj, new DfId(newParentObjID), parentRelationConfig);
                isRelationObjChanged = true;
            }
            else if (!parentId.equals(newParentObjID) || !childId.equals(newChildObjID)) {
                // updating child relation bean. First remove old relation and add new relation
                em.find(childRelationConfig.getClazz(), childId);
                // On the non-owner side, the old relation is removed through the old child. The
                // new relation is then added from the new child towards the new parent, using the
                // child end's config.
                IDfPersistentObject persistentObj = getPersistentObject(childId, em);
                DFCUtils.removeRelation(persistentObj, new DfId(parentId), childRelationConfig);
                // Need to fetch object again, related child persistent objects are changed because of removeRelation() call.
                em.find(childRelationConfig.getClazz(), newChildObjID);
                persistentObj = getPersistentObject(newChildObjID, em);
                relationPerObject = DFCUtils.addRelation(persistentObj, new DfId(newParentObjID), childRelationConfig);
                isRelationObjChanged = true;
            }

            // A replaced relation gets a new object, so the bean's id field is set to that
            // object's id; otherwise the bean would still name the removed relation.
            if (isRelationObjChanged) {
                // point the bean at the id of the newly created relation object
                BeanUtils.setFieldValue(relationObject, relatedClassConfig.getIdFieldName(),
                        relationPerObject.getObjectId().getId());
            }
        }
        // Save the relationship bean attributes for custom relation types
        if (relationConfig.isCustomRelationType() && (null == entityState || entityState.isDirty())) {
            // Custom relation types carry their own attributes. These are copied from the bean and
            // saved when the state is unknown or dirty, even if neither end changed.
            DFCUtils.copyBeanValuetoPersistentObjectAttributes(relationPerObject, relationObject, relatedClassConfig);
            relationPerObject.save();
        }

        // The returned id is the far end seen from this side: the child id when this side owns the
        // relation, else the parent id.
        if (isOwner) {
            return new DfId(newChildObjID);
        }

        return new DfId(newParentObjID);

    }

    private IDfPersistentObject getPersistentObject(EntityClassConfig relatedClassConfig, String relationObjID,
                                                    EntityManager em) throws DfException {
        // Loads by class config and id through EntityManagerImpl; the cast throws
        // ClassCastException for any other EntityManager.
        return ((EntityManagerImpl)em).getPersistentObject(relatedClassConfig, relationObjID);
    }

    private IDfPersistentObject getPersistentObject(String objectId, EntityManager em) {
        // Reads by id alone through EntityManagerImpl, the path used for objects the manager
        // already holds.
        return ((EntityManagerImpl)em).getPersistentObject(objectId);
    }
}
