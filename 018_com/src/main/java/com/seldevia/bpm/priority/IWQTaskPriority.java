package com.seldevia.bpm.priority;

/**
 * Implemented by a repository module that calculates the priority of work queue tasks; modules
 * are found by this interface's name in their a_interfaces.
 */
public interface IWQTaskPriority
{
}
