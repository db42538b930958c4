package com.emc.xcp.runtime.engine.tracker;

public enum OperationCompatibility
{
    /**
     * The tracker drops every pending operation on the object and does not record the new one.
     */
    FULLY_NEGATES_ALL_OPERATIONS_ON_OBJECT, //This remove all operations on an object, such as deleting an object, we don't fire the delete just remove the required items
    FULLY_NEGATES, //This fully negates an operation adding and removing a user to a group, the final operation should be ignore
    NOT_PERMITTED,
    IGNORE,
    MERGE,// Attempt to merge the two operations with a custom merge process, merges may not only remove operations, but manipulate etc
    OVERRIDE,
    NO_RELATION,
    /**
     * The tracker has no case for this value, so it leaves the add decision unchanged.
     */
    REVERSE_OVERRIDE
}
