package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.XcpTransactionListener;
import com.emc.xcp.runtime.engine.tracker.impl.RelateOperation;
import com.emc.xcp.runtime.engine.tracker.impl.RelationUpdatedOperation;
import com.emc.xcp.runtime.engine.tracker.impl.UnRelateOperation;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;
import com.emc.xcp.runtime.util.RelationUtil;

import java.text.MessageFormat;
import java.util.Map;

/**
 * This RelationAspectUtils class contains all the utility methods used by Relation Aspect.
 */
public class RelationAspectUtils {

    private static final Object[]      EMPTY_OBJECT_ARRAY            = new Object[0];
    private static final String        RELATION_ALREADY_EXIST        = "RELATION_ALREADY_EXIST";
    private static final String        INVALID_PARENT_CHILD_TYPE     = "INVALID_PARENT_CHILD_TYPE";
    /**
     * The pattern quotes its first and third arguments with doubled single quotes, which MessageFormat turns
     * into one literal quote. The field name goes in unquoted.
     */
    private static final MessageFormat relationFindQuery             = new MessageFormat(
            "select r_object_id from dm_relation where relation_name=''{0}'' and {1} =''{2}''");
    /**
     * Values are substituted as given. Callers escape the relation name, while the ids come
     * straight from IDfId.getId().
     */
    private static final MessageFormat selectRelationQuery           = new MessageFormat(
            "select r_object_id from dm_relation where relation_name=''{0}'' and parent_id=''{1}'' and child_id=''{2}''");
    private static final MessageFormat selectTypeQuery               = new MessageFormat(
            "select {0} from dm_relation_type where relation_name=''{1}''");
    /**
     * RELATION_ALREADY_EXIST is put in brackets at the front of the message so callers can tell
     * this failure apart by its text.
     */
    private static final MessageFormat relationExistMessage          = new MessageFormat(
            "[" + RELATION_ALREADY_EXIST + "] Cannot create a new relation on {0} for parent_id {1} " +
                    "with child_id {2} when another relation with this {3} id exist");
    private static final MessageFormat relationInvalidError          = new MessageFormat(
            "[" + INVALID_PARENT_CHILD_TYPE + "] Cannot create a new relation for {0} {1} with type {2} as the relation name {3} " +
                    "expects {0} to be of type {4}");

    /**
     * Returns true if the relationType passed is a xcp relation.
     *
     * @param session
     * @param relationTypeName the relation type name
     * @return boolean  true if the relation type is a XCP Relation
     */
    public static boolean isXCPRelation(IDfSession session, String relationTypeName) {
        // Any Throwable, not just DfException, means the relation is handled as a normal relation
        // rather than an xCP one.
        try {
            RelationRuntime relationRuntime = RelationUtil.getRelationRuntime(session, relationTypeName);
            return (relationRuntime != null);
        } catch (Throwable ignore) {
            //ignore throwable as this method is used to decide whether to handle Relation as xCP or normal
            return false;
        }
    }

    /**
     * Creates a relation object based on the relation name and parent & child id. This method validates the parent & child type
     * and any duplicates entries based on the cardinality.
     *
     * @param session
     * @param relationTypeName
     * @param parentInfo
     * @param childInfo
     * @return the relation object created
     * @throws DfException
     */
    public static IDfRelation createXCPRelation(IDfSession session, String relationTypeName, IdTypeEntry parentInfo, IdTypeEntry childInfo)
            throws DfException {
        // Unlike isXCPRelation, a failure here propagates, and a null runtime fails on the next
        // line.
        RelationRuntime relationRuntime = RelationUtil.getRelationRuntime(session, relationTypeName);
        String fromRelationName = relationRuntime.getParentParticipant().getDataTypeRuntime().getDocbaseTypeName();
        int fromCardinality = relationRuntime.getRelationEMFModel().getFromCardinality();
        String toRelationName = relationRuntime.getChildParticipant().getDataTypeRuntime().getDocbaseTypeName();
        int toCardinality = relationRuntime.getRelationEMFModel().getToCardinality();

        // A null type name on either side skips the type check, so the caller may opt out of
        // validation. The cardinality checks below still run.
        if (parentInfo.getTypeName() != null &&
                !validRelationType(session, parentInfo.getTypeName(), fromRelationName)) {
            throw new DfException(relationInvalidError.format(new Object[]{"parent_id",
                    parentInfo.getObjectId(), parentInfo.getTypeName(), relationTypeName, fromRelationName}), EMPTY_OBJECT_ARRAY);
        }
        if (childInfo.getTypeName() != null &&
                !validRelationType(session, childInfo.getTypeName(), toRelationName)) {
            throw new DfException(relationInvalidError.format(new Object[]{"child_id",
                    childInfo.getObjectId(), childInfo.getTypeName(), relationTypeName, toRelationName}), EMPTY_OBJECT_ARRAY);
        }
        // A from-cardinality of 1 means a child may have only one parent under this relation name.
        // Any existing row with this child_id blocks creation, whoever the parent is.
        if (fromCardinality == 1) {
            boolean relationAlreadyExist = relationExists(session, relationTypeName, childInfo.getObjectId(), "child_id");
            if (relationAlreadyExist) {
                throw new DfException(relationExistMessage.format(new Object[]{relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId(), "child_id"}),
                        EMPTY_OBJECT_ARRAY);
            }
        }
        // A to-cardinality of 1 means a parent may have only one child, so any existing row with
        // this parent_id blocks creation.
        if (toCardinality == 1) {
            boolean relationAlreadyExist = relationExists(session, relationTypeName, parentInfo.getObjectId(), "parent_id");
            if (relationAlreadyExist) {
                throw new DfException(relationExistMessage.format(new Object[]{relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId(), "parent_id"}),
                        EMPTY_OBJECT_ARRAY);
            }
        }
        return createRelation(session, relationRuntime, relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId());
    }

    /**
     * Validates the provided typeName against the expected RelationName
     *
     * @param session
     * @param typeName
     * @param expectedTypeName
     * @return boolean representing if the provided typeName is valid
     * @throws DfException
     */
    private static boolean validRelationType(IDfSession session, String typeName, String expectedTypeName) throws DfException {
        // Exact equality avoids two type lookups in the common case.
        if (typeName.equals(expectedTypeName)) {
            return true;
        }
        // The type is fetched twice. An unknown type name comes back as whatever getType yields,
        // so the check may fail before either test runs.
        return session.getType(typeName).isSubTypeOf(expectedTypeName) || session.getType(typeName).isTypeOf(expectedTypeName);
    }

    /**
     * Check if relation exists with the passed relation type with child_id or parent_id based on the fieldName
     *
     * @param session
     * @param relationTypeName
     * @param objectId
     * @param parentChildFieldName
     * @return boolean representing if the relation exist
     * @throws DfException
     */
    private static boolean relationExists(IDfSession session, String relationTypeName, IDfId objectId, String parentChildFieldName) throws DfException {
        IDfCollection coll = null;
        try {
            // The query runs against dm_relation filtered by the relation name.
            coll = DocbaseUtils.executeQuery(session,
                    relationFindQuery.format(new Object[]{escapeDqlLiteral(relationTypeName), parentChildFieldName, objectId.getId()}), 0);
            // Only the first row matters. One match is enough to report that the relation exists.
            return coll.next();
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
    }

    /**
     * routes the delete relation call to the xcp Relation object
     * @param session
     * @param relationTypeName
     * @param parentId
     * @param childId
     * @throws DfException
     */
    public static void deleteXCPRelation(IDfSession session, String relationTypeName, IDfId parentId, IDfId childId) throws DfException {
        // If no row matches, getRelationId returns DF_NULLID, and that id is passed to getObject
        // as-is.
        IDfId relationId = getRelationId(session, relationTypeName, parentId.getId(), childId.getId());
        IDfRelation relationObj = (IDfRelation) session.getObject(relationId);
        relationObj.destroy();
    }

    /**
     * Save method for RelationAspect.
     * @param session
     * @param relationAspect
     * @param attributeChangeTracker
     * @param isNew
     * @param keepLock
     * @param versionLabels
     * @param extendedArgs
     * @throws DfException
     */
    public static void xcpSave(IDfSession session, RelationAspect relationAspect, AttributeChangeTracker attributeChangeTracker, boolean isNew, boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException {
        // Only a transaction opened here is committed or rolled back here. An outer transaction
        // stays owned by the caller.
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {

            // The listener is registered before the operation is queued, so the tracked change is
            // tied to this session's transaction.
            XcpTransactionListener.register(session);
            if (isNew) {
                ObjectOperation newRelationOperation = new RelateOperation(relationAspect, relationAspect.getRelationName(), relationAspect.getParentId(), relationAspect.getChildId());
                ObjectChangeTracker.getChangeTracker().add(newRelationOperation);
            } else {
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                // The old attribute values are captured before doDefaultSave, while the tracker
                // still holds the pre-save state.
                ObjectOperation relationUpdatedOperation = new RelationUpdatedOperation(relationAspect, relationAspect.getRelationName(), relationAspect.getParentId(), relationAspect.getChildId(), oldAttributeValueMap);
                ObjectChangeTracker.getChangeTracker().add(relationUpdatedOperation);
            }

            relationAspect.doDefaultSave(keepLock, versionLabels, extendedArgs);
            if (transactionStarted) {
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            throw new DfException("Error occurred while saving relation", e);
        } finally {
            // Reset runs on success and on failure alike, so a failed save does not leak old
            // values into the next save.
            attributeChangeTracker.reset();
        }
    }

    /**
     * Destroy method for relation aspect.
     * @param session
     * @param relationAspect
     * @param force
     * @param extendedArgs
     * @param parentId
     * @param childId
     * @param relationName
     * @param relationObject
     * @throws DfException
     */
    public static void xcpDestroy(IDfSession session, RelationAspect relationAspect, boolean force, Object[] extendedArgs, IDfId parentId, IDfId childId, String relationName, IDfRelation relationObject) throws DfException {
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            XcpTransactionListener.register(session);
            // Destroy runs first. The unrelate operation and the deleted-id entry are recorded
            // only if it succeeds.
            relationAspect.doDefaultDestroy(force, extendedArgs);

            ObjectOperation relationRemovedOperation = new UnRelateOperation(relationObject, relationName, parentId, childId);
            ObjectChangeTracker.getChangeTracker().add(relationRemovedOperation);

            // The id comes from relationObject after destroy, so the caller must pass the same
            // object that was destroyed.
            ObjectChangeTracker.getChangeTracker().addObjectIdToDeletedObjectList(relationObject.getObjectId());
            if (transactionStarted) {
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            throw new DfException("Error occurred while destroying relation", e);
        }
    }

    /**
     * Creats the relation object with the changes parent and child id
     * @param session
     * @param relationRuntime object to get the relation type name
     * @param relationTypeName to set as relation name in the created object
     * @param parentId
     * @param childId
     * @return the newly created relation object
     * @throws DfException
     */
    private static IDfRelation createRelation(IDfSession session, RelationRuntime relationRuntime, String relationTypeName, IDfId parentId, IDfId childId) throws DfException {
        String documentumRelationType = RelationUtil.getRelationTypeName(relationRuntime);
        // The repository type comes from the runtime model and may differ from relationTypeName,
        // which is stored as relation_name.
        IDfRelation relationObject = (IDfRelation) session.newObject(documentumRelationType);
        relationObject.setRelationName(relationTypeName);
        relationObject.setParentId(parentId);
        relationObject.setChildId(childId);
        // The child label is set explicitly to an empty string instead of being left at its
        // default.
        relationObject.setChildLabel("");
        relationObject.save();
        return relationObject;
    }

    /**
     * Gets the relation id based on the relation type, parent id and child id.
     * @param session
     * @param relationTypeName
     * @param parentId
     * @param childId
     * @return returns the relation Id
     * @throws DfException
     */
    private static IDfId getRelationId(IDfSession session, String relationTypeName, String parentId, String childId) throws DfException {
        IDfQuery query = new DfQuery(selectRelationQuery.format(new Object[]{escapeDqlLiteral(relationTypeName), parentId, childId}));
        IDfCollection coll = null;
        try {
            // Only the first matching row is used. If duplicates exist for the same name, parent
            // and child, any one of them may come back.
            coll = query.execute(session, IDfQuery.DF_READ_QUERY);
            if (coll.next()) {
                return coll.getId("r_object_id");
            }
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
        return DfId.DF_NULLID;
    }

    /**
     * To get the docbase type attribute name
     * @param session
     * @param attribute the docbase type attribute name
     * @param relationTypeName relation name
     * @return returns the docbase type attribute name
     * @throws DfException
     */
    public static String getTypeName(IDfSession session, String attribute, String relationTypeName) throws DfException {
        // The attribute is substituted unquoted as a column name, and only the relation name is
        // escaped.
        IDfQuery query = new DfQuery(selectTypeQuery.format(new Object[]{attribute, escapeDqlLiteral(relationTypeName)}));
        IDfCollection coll = null;
        try {
            coll = query.execute(session, IDfQuery.DF_READ_QUERY);
            if (coll.next()) {
                return coll.getString(attribute);
            }
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
        return null;
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted DQL literal.
     */
    private static String escapeDqlLiteral(String value) {
        // Example: O'Brien becomes O''Brien. A null input stays null.
        return value == null ? null : value.replace("'", "''");
    }

}
