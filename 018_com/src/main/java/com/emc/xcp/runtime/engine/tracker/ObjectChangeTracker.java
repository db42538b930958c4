package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tracker per thread collects pending operations and cached objects; reset must be called
 * between units of work or state leaks into the next task on the same thread.
 */
public class ObjectChangeTracker
{

    private static final ThreadLocal<ObjectChangeTracker> changeTrackerTL = new ThreadLocal<>();

    private Map<IDfId, List<ObjectOperation>> objIdToOperationsMap;

    private Map<IDfId, IDfPersistentObject> objIdToPersistentObjectTLMap;

    private List<IDfId> deletedObjectIds; //No duplicate check is required

    private ObjectChangeTracker()
    {
        this.objIdToOperationsMap = new HashMap<>();
        this.objIdToPersistentObjectTLMap = new HashMap<>();
        this.deletedObjectIds = new ArrayList<>();
    }

    public static ObjectChangeTracker getChangeTracker()
    {
        ObjectChangeTracker changeTracker = changeTrackerTL.get();

        if (changeTracker == null)
        {
            changeTracker = new ObjectChangeTracker();
            // Created lazily, so the first call on a thread starts with empty state.
            changeTrackerTL.set(changeTracker);
        }

        return changeTracker;
    }

    public IDfPersistentObject getObjectFromThreadLocal(IDfSession session, IDfId id) throws DfException
    {
        // containsKey is used rather than a null check so a stored null entry is not fetched
        // again.
        if (!objIdToPersistentObjectTLMap.containsKey(id))
        {
            objIdToPersistentObjectTLMap.put(id, session.getObject(id));
        }

        return objIdToPersistentObjectTLMap.get(id);
    }

    public boolean isInThreadLocal(IDfId objId)
    {
        return objIdToPersistentObjectTLMap.containsKey(objId);
    }

    public boolean isInDeletedObjectList(IDfId objId)
    {
        return deletedObjectIds.contains(objId);
    }

    /**
     * Always have a non-null corresponding dfObject when adding to the Thread local map
     */
    private void addObjectToThreadLocal(IDfId objectId, IDfPersistentObject dfObject)
    {
        objIdToPersistentObjectTLMap.put(objectId, dfObject);
    }

    //Internal use only
    public void addObjectIdToDeletedObjectList(IDfId objectId)
    {
        deletedObjectIds.add(objectId);
    }

    public List<ObjectOperation> getOperations()
    {
        List<ObjectOperation> result = new ArrayList<>();

        // Operations are grouped by object id, and the order across objects follows HashMap
        // iteration, not insertion.
        for (List<ObjectOperation> operationList : objIdToOperationsMap.values())
        {
            result.addAll(operationList);
        }

        return result;
    }

    //Internal use only
    public void clearOperations()
    {
        // Cached objects and deleted ids survive this call; reset clears everything.
        objIdToOperationsMap.clear();
    }

    public void reset()
    {
        objIdToOperationsMap.clear();
        objIdToPersistentObjectTLMap.clear();
        deletedObjectIds.clear();
    }

    /**
     * Finds out if the new operation has to be added to the Map or not, and in case it should be added, then finds out if any existing operations on this object id should
     * be removed or weather we rather want to ignore */
    public void add(ObjectOperation objectOperation)
    {
        DfLogger.debug(this, "adding new object operation for: {0}", new String[] { objectOperation.toString() }, null);

        IDfId objectId = objectOperation.getObjectId();

        boolean addNewOperation = true;

        // Operations built from an id alone carry no object and leave the cache untouched.
        if (objectOperation.getObject() != null)
        {
            addObjectToThreadLocal(objectOperation.getObjectId(), objectOperation.getObject());
        }

        List<ObjectOperation> existingOperations = objIdToOperationsMap.get(objectId);

        if (existingOperations != null && !existingOperations.isEmpty())
        {
            // Iterates over a copy because the loop removes entries from the live list.
            List<ObjectOperation> existingOperationsTemp = new ArrayList<>(existingOperations);

            for (ObjectOperation existingOperation : existingOperationsTemp)
            {
                OperationCompatibility compatibility = existingOperation.findCompatibility(objectOperation);

                switch (compatibility)
                {
                    case IGNORE:
                        addNewOperation = false;
                        break;
                    // Keep scanning; a later existing operation may still veto or absorb the new
                    // one.
                    case NO_RELATION:
                        addNewOperation = true;
                        break;
                    case FULLY_NEGATES_ALL_OPERATIONS_ON_OBJECT:
                        // Drops the whole entry; the new operation is not recorded, and the now
                        // absent list is recreated only if a later add needs it.
                        objIdToOperationsMap.remove(objectId);
                        addNewOperation = false;
                        break;
                    case NOT_PERMITTED:
                        // Incompatible pairs abort the whole add as an unchecked exception.
                        throw new RuntimeException("Operation not permitted");
                    case OVERRIDE:
                        // Replacing the existing operation still lets later existing operations be
                        // checked against the new one.
                        existingOperations.remove(existingOperation);
                        addNewOperation = true;
                        break;
                    case MERGE:
                        OperationCompatibility mergeResult = existingOperation.merge(objectOperation);
                        switch (mergeResult)
                        {
                            case IGNORE:
                                addNewOperation = false;
                                break;
                            case NO_RELATION:
                                addNewOperation = true;
                                // Here continue moves to the next existing operation and skips the
                                // break check below.
                                continue;
                            case FULLY_NEGATES:
                                existingOperations.remove(existingOperation);
                                addNewOperation = false;
                                break;
                            default: // If the return type is anything other than IGNORE, FULLY_NEGATES, NO_RELATION, then ignore it, just continue
                                continue;
                        }
                        break;
                    case FULLY_NEGATES:
                        // For example, if there is an existing Create operation on an object, and then an attempt is made to delete that object via another type of object operation (either deleteRepeatingOperation, or deleteScalarOperation, etc),
                        // then there is no need for either operation, we can either remove the delete operation, or neglect to create it in the first place.
                        existingOperations.remove(existingOperation);
                        addNewOperation = false;
                        break;
                    default:
                        break;
                }

                if (!addNewOperation)
                {
                    break;
                }
            }
        }

        if (addNewOperation)
        { //If the operation is to be appended
            // A null list means either the first operation on this id or a list that was removed
            // above.
            if (existingOperations == null)
            {
                existingOperations = new ArrayList<>();
                objIdToOperationsMap.put(objectId, existingOperations);
            }

            existingOperations.add(objectOperation);
        }
    }
}
