/*
 * Creates, deletes, saves and destroys repository relation objects whose relation type has a model
 * runtime. createXCPRelation reads the runtime's from and to ends, checks each side's type name
 * and the one-side cardinality limits with existence queries, and only then builds and saves the
 * relation. xcpSave and xcpDestroy wrap the default save or destroy in a transaction that is begun
 * only when none is active, register the transaction listener, and add a relate, update or
 * unrelate operation to the change tracker. Failures roll back only a transaction the method
 * itself began and are rethrown as DfException.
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

public class RelationAspectUtils
{
    /**
     * Passed as the argument array to each DfException that is built from an already formatted
     * message.
     */
    private static final Object[]        EMPTY_OBJECT_ARRAY       = new Object[0];

    private static final String          RELATION_ALREADY_EXIST    = "RELATION_ALREADY_EXIST";
    private static final String          INVALID_PARENT_CHILD_TYPE = "INVALID_PARENT_CHILD_TYPE";

    /**
     * Arguments are the relation type, the id column name and the id; each doubled quote becomes
     * one quote in the output, so the id lands inside a quoted literal.
     */
    private static final MessageFormat   relationFindQuery         = new MessageFormat("select r_object_id from {0} where {1} =''{2}''");
    /**
     * Finds the relation row that matches a relation name, parent id and child id; getRelationId
     * uses it for deletion.
     */
    private static final MessageFormat   selectRelationQuery       = new MessageFormat("select r_object_id from dm_relation where relation_name=''{0}'' and parent_id=''{1}'' and child_id=''{2}''");
    private static final MessageFormat   relationExistMessage      = new MessageFormat(
            "[" + RELATION_ALREADY_EXIST + "] Cannot create a new relation on {0} for parent_id {1} with child_id {2} when another relation with this {3} id exist");
    private static final MessageFormat   relationInvalidError      = new MessageFormat(
            "[" + INVALID_PARENT_CHILD_TYPE + "] Cannot create a new relation for {0} {1} with type {2} as the relation name {3} expects {0} to be of type {4}");

    /**
     * Any Throwable from the lookup, not only DfException, makes this return false instead of
     * propagating.
     */
    public static boolean isXCPRelation(IDfSession session, String relationTypeName)
    {
        try
        {
            RelationRuntime relationRuntime = RelationUtil.getRelationRuntime(session, relationTypeName);
            return relationRuntime != null;
        }
        catch (Throwable ignore)
        {
            // any failure to resolve the runtime means this is not an xCP relation
            return false;
        }
    }


    /**
     * Checks run in a fixed order: parent type, child type, child uniqueness, then parent
     * uniqueness. The first failure throws before any object is created. A null type name on
     * either side skips that side's type check.
     */
    public static IDfRelation createXCPRelation(IDfSession session, String relationTypeName, IdTypeEntry parentInfo, IdTypeEntry childInfo) throws DfException
    {
        RelationRuntime relationRuntime = RelationUtil.getRelationRuntime(session, relationTypeName);
        // The "from" name is read from getFrom() and the "to" name from getTo(), so each side's
        // repository type name must end in its own end's model name.
        String fromRelationName = relationRuntime.getRelationEMFModel().getFrom().getName();
        int fromCardinality = relationRuntime.getRelationEMFModel().getFromCardinality();
        String toRelationName = relationRuntime.getRelationEMFModel().getTo().getName();
        int toCardinality = relationRuntime.getRelationEMFModel().getToCardinality();

        // This is a suffix match: with a from end named invoice, a parent type x_invoice passes
        // while x_order throws with the invalid-type message.
        if (parentInfo.getTypeName()!=null && !parentInfo.getTypeName().endsWith(fromRelationName))
        {
            throw new DfException(relationInvalidError.format(new Object[]{"parent_id", parentInfo.getObjectId(), parentInfo.getTypeName(), relationTypeName, fromRelationName}), EMPTY_OBJECT_ARRAY);
        }

        if (childInfo.getTypeName()!=null && !childInfo.getTypeName().endsWith(toRelationName))
        {
            throw new DfException(relationInvalidError.format(new Object[] {"child_id", childInfo.getObjectId(), childInfo.getTypeName(), relationTypeName, toRelationName}), EMPTY_OBJECT_ARRAY);
        }

        // A from cardinality of 1 lets each child have only one parent, so any existing relation
        // of this type that already holds the child id blocks creation: if C is related to P1,
        // relating P2 to C throws.
        if (fromCardinality == 1)  // relation has cardinality 1:N or 1:1
        {
            boolean relationAlreadyExist = relationExists(session, relationTypeName, childInfo.getObjectId(), "child_id");
            if (relationAlreadyExist)
            {
                throw new DfException(relationExistMessage.format(new Object[] {relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId(), "child_id"}), EMPTY_OBJECT_ARRAY);
            }
        }

        // The symmetric case: a to cardinality of 1 lets each parent have only one child, so an
        // existing row with this parent id blocks creation.
        if (toCardinality == 1)  // relation has cardinality N:1 or 1:1
        {
            boolean relationAlreadyExist = relationExists(session, relationTypeName, parentInfo.getObjectId(), "parent_id");
            if (relationAlreadyExist)
            {
                throw new DfException(relationExistMessage.format(new Object[] {relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId(), "parent_id"}), EMPTY_OBJECT_ARRAY);
            }
        }

        return createRelation(session, relationRuntime, relationTypeName, parentInfo.getObjectId(), childInfo.getObjectId());
    }

    /**
     * Returns true when the query yields at least one row; the collection is closed in finally
     * even if next() throws.
     */
    private static boolean relationExists(IDfSession session, String relationTypeName, IDfId objectId, String parentChildFieldName) throws DfException
    {
        IDfCollection coll = null;
        try
        {
            coll = DocbaseUtils.executeQuery(session, relationFindQuery.format(new Object[]{relationTypeName, parentChildFieldName, objectId.getId()}), 0);
            return coll.next();
        }
        finally
        {
            if (coll != null)
            {
                coll.close();
            }
        }
    }


    /**
     * Resolves the relation id from the name, parent and child, loads that object and destroys it
     * directly.
     */
    public static void deleteXCPRelation(IDfSession session, String relationTypeName, IDfId parentId, IDfId childId) throws DfException
    {
        IDfId relationId = getRelationId(session, relationTypeName, parentId.getId(), childId.getId());
        IDfRelation relationObj = (IDfRelation)session.getObject(relationId);
        relationObj.destroy();
    }

    /**
     * Registers the listener and queues the tracker operation before calling the default save,
     * then commits only a transaction begun here. Any exception is wrapped in a DfException after
     * the conditional rollback.
     */
    public static void xcpSave(IDfSession session, RelationAspect relationAspect, AttributeChangeTracker attributeChangeTracker, boolean isNew, boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException
    {
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try
        {
            XcpTransactionListener.register(session);

            if (isNew)
            {
                ObjectOperation newRelationOperation = new RelateOperation(relationAspect, relationAspect.getRelationName(), relationAspect.getParentId(), relationAspect.getChildId());
                ObjectChangeTracker.getChangeTracker().add(newRelationOperation);
            }
            else
            {
                // The tracker's old-value map is captured here, before doDefaultSave, and handed
                // to the update operation.
                Map<String, Object> oldAttributeValueMap = attributeChangeTracker.getOldAttributeValueMap();
                ObjectOperation relationUpdatedOperation = new RelationUpdatedOperation(relationAspect, relationAspect.getRelationName(), relationAspect.getParentId(), relationAspect.getChildId(), oldAttributeValueMap);
                ObjectChangeTracker.getChangeTracker().add(relationUpdatedOperation);
            }

            relationAspect.doDefaultSave(keepLock, versionLabels, extendedArgs);

            if (transactionStarted)
            {
               session.commitTrans();
            }
        }
        catch(Exception e)
        {
            Utils.handleRollbackIfReqd(session, transactionStarted);
            throw new DfException("Error occurred while saving relation", e);
        }
        finally
        {
            // Runs on success and on failure alike, including after a rollback.
            attributeChangeTracker.reset();
        }
    }

    /**
     * Unlike xcpSave, this adds the unrelate operation only after the default destroy returns, and
     * builds it from the ids, name and object the caller passed in.
     */
    public static void xcpDestroy(IDfSession session, RelationAspect relationAspect, boolean force, Object[] extendedArgs, IDfId parentId, IDfId childId, String relationName, IDfRelation relationObject) throws DfException
    {
        boolean transactionStarted = Utils.createTransactionIfNotActive(session);
        try
        {
            XcpTransactionListener.register(session);

            //Need to get the parentId, childId and relation name before destroying the object
            relationAspect.doDefaultDestroy(force, extendedArgs);

            ObjectOperation relationRemovedOperation = new UnRelateOperation(relationObject, relationName, parentId, childId);
            ObjectChangeTracker.getChangeTracker().add(relationRemovedOperation);

            if (transactionStarted)
            {
               session.commitTrans();
            }
        }
        catch (Exception e)
        {
            // A transaction that was already active before this call is neither committed nor
            // aborted here; only the wrapping exception propagates.
            Utils.handleRollbackIfReqd(session, transactionStarted);
            throw new DfException("Error occurred while destroying relation", e);
        }
    }

    /**
     * The object's type comes from the runtime's repository type name, while the relation name
     * stored on it is the model relation name. The object is saved before it is returned.
     */
    private static IDfRelation createRelation(IDfSession session, RelationRuntime relationRuntime, String relationTypeName, IDfId parentId, IDfId childId) throws DfException
    {
        String documentumRelationType = RelationUtil.getRelationTypeName(relationRuntime);
        IDfRelation relationObject = (IDfRelation) session.newObject(documentumRelationType);
        relationObject.setRelationName(relationTypeName);
        relationObject.setParentId(parentId);
        relationObject.setChildId(childId);
        //XCP doesn't have ChildLabel, set ""
        relationObject.setChildLabel("");

        relationObject.save();

        return relationObject;
    }

    private static IDfId getRelationId(IDfSession session, String relationTypeName, String parentId, String childId) throws DfException
    {
        // quotes in the relation name are doubled so it stays inside the DQL string literal
        String escapedRelationName = relationTypeName == null ? null : relationTypeName.replace("'", "''");
        IDfQuery query = new DfQuery(selectRelationQuery.format(new Object[]{escapedRelationName, parentId, childId}));
        IDfCollection coll = null;

        try
        {
            coll = query.execute(session, IDfQuery.DF_READ_QUERY);
            // Only the first matching row is used; with no match the method falls through to
            // return DF_NULLID.
            if (coll.next())
            {
                return coll.getId("r_object_id");
            }
        }
        finally
        {
            if (coll != null)
            {
                coll.close();
            }
        }

        return DfId.DF_NULLID;
    }
}
