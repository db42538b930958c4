package com.emc.xcp.services.task.action;

/**
 * The purpose of this exception class is to indicate that an action is not applicable on the work item.
 * The concrete task actions must throw this exception if it finds something that makes it not applicable.
 */

public class TaskActionPreConditionException extends Exception
{
    public TaskActionPreConditionException(String message) {
        super(message);
    }

    public TaskActionPreConditionException(String message, Throwable cause) {
        super(message, cause);
    }

}
