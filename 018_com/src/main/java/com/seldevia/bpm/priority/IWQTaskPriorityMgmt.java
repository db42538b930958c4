package com.seldevia.bpm.priority;

/**
 * The WQTaskPriorityMgmt repository module.
 */
public interface IWQTaskPriorityMgmt
{
}
