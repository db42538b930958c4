/*
 * Creates, saves and deletes repository relations whose relation type has an xCP relation runtime.
 * Before creating a relation it checks that the parent and child types match the runtime's
 * participants and that the cardinality rules allow it. Saves and destroys run inside a
 * transaction opened only if none is active, and they record relate, update or unrelate operations
 * in the change tracker. Queries are built with MessageFormat, with the relation name
 * quote-escaped before substitution.
 */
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

public class RelationAspectUtils {
    /**
     * Shared empty argument array passed to each DfException thrown here.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY =  new Object[0];

    private static final String RELATION_ALREADY_EXIST = "RELATION_ALREADY_EXIST";

    private static final String INVALID_PARENT_CHILD_TYPE = "INVALID_PARENT_CHILD_TYPE";

    /**
     * In MessageFormat the doubled single quotes produce literal quotes around the values. {1} is
     * a column name inserted unquoted, which callers pass as "child_id" or "parent_id".
     */
    private static final MessageFormat relationFindQuery = new MessageFormat("select r_object_id from dm_relation where relation_name=''{0}'' and {1} =''{2}''");

    private static final MessageFormat selectRelationQuery = new MessageFormat(
            "select r_object_id from dm_relation where relation_name=''{0}'' and parent_id=''{1}'' and child_id=''{2}''");

    /**
     * {0} is the column to read, inserted unquoted, and {1} is the relation name.
     */
    private static final MessageFormat selectTypeQuery = new MessageFormat("select {0} from dm_relation_type where relation_name=''{1}''");

    private static final MessageFormat relationExistMessage = new MessageFormat("[RELATION_ALREADY_EXIST] "
            + "Cannot create a new relation on {0} for parent_id {1} with child_id {2} when another relation with this {3} id exist");

    /**
     * {0} appears twice, so the field name ("parent_id" or "child_id") is named both as the
     * subject and in the type expectation.
     */
    private static final MessageFormat relationInvalidError = new MessageFormat("[INVALID_PARENT_CHILD_TYPE] Cannot create a new relation for {0} "
            + "{1} with type {2} as the relation name {3} " + "expects {0} to be of type {4}");

    /**
     * Any Throwable from the runtime lookup, as well as a null runtime, yields false.
     */
    public static boolean isXCPRelation(IDfSession session, String relationTypeName) {
        try {
            RelationRuntime relationRuntime = RelationUtil.getRelationRuntime(session, relationTypeName);
            return (null != relationRuntime);
        } catch (Throwable ignore) {
            // no xCP runtime for this relation type
            return false;
        }
    }

    /**
     * Checks the parent and child types against the runtime's participant types, checks
     * cardinality, then creates and saves the relation. With fromCardinality 1, a child already
     * present in any relation of this name blocks a new one. For example, if P1 is already related
     * to C, creating P2 to C throws. With toCardinality 1 the same rule applies to the parent.
     */
    public static IDfRelation createXCPRelation(IDfSession session, String relationTypeName, IdTypeEntry parentInfo, IdTypeEntry childInfo) throws DfException {
        RelationRuntime relationRuntime = RelationUtil.getRelationRuntime(session, relationTypeName);
        String fromRelationName = relationRuntime.getParentParticipant().getDataTypeRuntime().getDocbaseTypeName();
        int fromCardinality = relationRuntime.getRelationEMFModel().getFromCardinality();
        String toRelationName = relationRuntime.getChildParticipant().getDataTypeRuntime().getDocbaseTypeName();
        int toCardinality = relationRuntime.getRelationEMFModel().getToCardinality();
        // A null type name skips the type check for that side.
        if (((parentInfo.getTypeName() != null) && (!validRelationType(session, parentInfo.getTypeName(), fromRelationName)))) {
            throw new DfException(relationInvalidError
                    .format(new Object[] { "parent_id", parentInfo.getObjectId(), parentInfo.getTypeName(), relationTypeName, fromRelationName }), EMPTY_OBJECT_ARRAY);
        }

        if (((childInfo.getTypeName() != null) && (!validRelationType(session, childInfo.getTypeName(), toRelationName)))) {
            throw new DfException(relationInvalidError
                    .format(new Object[] { "child_id", childInfo.getObjectId(), childInfo.getTypeName(), relationTypeName, toRelationName }), EMPTY_OBJECT_ARRAY);
        }
        if (fromCardinality == 1) {
            boolean relationAlreadyExist = relationExists(session, relationTypeName, childInfo.getObjectId(), "child_id");
            if (relationAlreadyExist) {
                throw new DfException(relationExistMessage.format(new Object[] { relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId(), "child_id" }), EMPTY_OBJECT_ARRAY);
            }
        }
        if (toCardinality == 1) {
            boolean relationAlreadyExist = relationExists(session, relationTypeName, parentInfo.getObjectId(), "parent_id");
            if (relationAlreadyExist) {
                throw new DfException(relationExistMessage.format(new Object[] { relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId(), "parent_id" }), EMPTY_OBJECT_ARRAY);
            }
        }
        return createRelation(session, relationRuntime, relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId());
    }

    /**
     * Matches either the exact type or any subtype, using session.getType. It is used for both the
     * parent and the child participant.
     */
    private static boolean validRelationType(IDfSession session, String typeName, String fromRelationName) throws DfException {
        if (typeName.equals(fromRelationName)) {
            return true;
        }
        return session.getType(typeName).isSubTypeOf(fromRelationName);
    }

    /**
     * True when at least one relation of this name already uses objectId in the given field.
     */
    private static boolean relationExists(IDfSession session, String relationTypeName, IDfId objectId, String parentChildFieldName) throws DfException {
        IDfCollection coll = null;
        try {
            coll = DocbaseUtils.executeQuery(session, relationFindQuery.format(new Object[] { escapeQuotes(relationTypeName), parentChildFieldName, objectId.getId() }), 0);
            return coll.next();
        } finally {
            if (coll != null)
                coll.close();
        }
    }

    /**
     * Finds the relation by name, parent and child, taking the first row returned, then loads and
     * destroys it.
     */
    public static void deleteXCPRelation(IDfSession session, String relationTypeName, IDfId parentId, IDfId childId) throws DfException {
        IDfId relationId = getRelationId(session, relationTypeName, parentId.getId(), childId.getId());
        IDfRelation relationObj = (IDfRelation) session.getObject(relationId);
        relationObj.destroy();
    }

    /**
     * A new relation gets a RelateOperation and an existing one gets a RelationUpdatedOperation
     * built from the tracker's old-value map. Either is recorded before doDefaultSave. Failures
     * roll back only a transaction this call opened and are rethrown wrapped in a new DfException.
     */
    public static void xcpSave(IDfSession session, RelationAspect relationAspect, AttributeChangeTracker attributeChangeTracker, boolean isNew, boolean keepLock, String versionLabels,
            Object[] extendedArgs) throws DfException {
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {

            XcpTransactionListener.register(session);
            if (isNew) {
                ObjectOperation newRelationOperation = new RelateOperation(relationAspect, relationAspect.getRelationName(), relationAspect.getParentId(), relationAspect.getChildId());
                ObjectChangeTracker.getChangeTracker().add(newRelationOperation);
            } else {
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                ObjectOperation relationUpdatedOperation = new RelationUpdatedOperation(relationAspect, relationAspect.getRelationName(), relationAspect.getParentId(), relationAspect.getChildId(),
                        oldAttributeValueMap);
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
            // Only the attribute tracker is reset, on success and on failure.
            attributeChangeTracker.reset();
        }
    }

    /**
     * Destroys first, then records an UnRelateOperation built from the parent, child, name and
     * relation object supplied by the caller, not read from relationAspect. A failed destroy
     * therefore records nothing.
     */
    public static void xcpDestroy(IDfSession session, RelationAspect relationAspect, boolean force, Object[] extendedArgs,
            IDfId parentId, IDfId childId, String relationName, IDfRelation relationObject) throws DfException {
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try {
            XcpTransactionListener.register(session);
            relationAspect.doDefaultDestroy(force, extendedArgs);

            ObjectOperation relationRemovedOperation = new UnRelateOperation(relationObject, relationName, parentId, childId);
            ObjectChangeTracker.getChangeTracker().add(relationRemovedOperation);
            if (transactionStarted) {
                session.commitTrans();
            }
        } catch (Exception e) {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            throw new DfException("Error occurred while destroying relation", e);
        }
    }

    /**
     * Instantiates the concrete repository relation type resolved by RelationUtil, sets the name,
     * ends and an empty child label, then saves it at once.
     */
    private static IDfRelation createRelation(IDfSession session, RelationRuntime relationRuntime, String relationTypeName, IDfId parentId, IDfId childId) throws DfException {
        String documentumRelationType = RelationUtil.getRelationTypeName(relationRuntime);
        IDfRelation relationObject = (IDfRelation) session.newObject(documentumRelationType);
        relationObject.setRelationName(relationTypeName);
        relationObject.setParentId(parentId);
        relationObject.setChildId(childId);
        relationObject.setChildLabel("");
        relationObject.save();
        return relationObject;
    }

    /**
     * Returns the id of the first matching relation, or DF_NULLID when there is none.
     */
    private static IDfId getRelationId(IDfSession session, String relationTypeName, String parentId, String childId) throws DfException {
        IDfQuery query = new DfQuery(selectRelationQuery.format(new Object[] { escapeQuotes(relationTypeName), parentId, childId }));
        IDfCollection coll = null;
        try {
            coll = query.execute(session, 0);
            if (coll.next()) {
                return coll.getId("r_object_id");
            }
        } finally {
            if (coll != null)
                coll.close();
        }
        return DfId.DF_NULLID;
    }

    /**
     * Reads one column, named by attribute, from the relation type row. Returns null when no row
     * matches. The attribute is inserted unescaped because it is a column name, not a literal.
     */
    public static String getTypeName(IDfSession session, String attribute, String relationTypeName) throws DfException {
        IDfQuery query = new DfQuery(selectTypeQuery.format(new Object[] { attribute, escapeQuotes(relationTypeName) }));
        IDfCollection coll = null;
        try {
            coll = query.execute(session, 0);
            if (coll.next()) {
                return coll.getString(attribute);
            }
            return null;
        } finally {
            if (coll != null)
                coll.close();
        }
    }

    // doubles single quotes so the value stays a DQL string literal
    private static String escapeQuotes(String value) {
        // For example, "O'Neil" becomes "O''Neil". Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
