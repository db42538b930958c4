/*
 * Holds a single marker filter instance, PROCESS_TASK_INSTRUCTION. The private constructor stops
 * other instances from being created outside this class.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class TaskParameterInstructionFilter implements ContextNodeFilter {

    public static final ContextNodeFilter PROCESS_TASK_INSTRUCTION = new TaskParameterInstructionFilter("PROCESS_TASK_INSTRUCTION");
    private String paramType;
    
    private TaskParameterInstructionFilter(String paramType){
    	this.paramType = paramType;
    }
    
}
