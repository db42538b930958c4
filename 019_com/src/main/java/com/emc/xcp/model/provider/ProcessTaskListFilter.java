/*
 * Context node filter that carries the processes given at construction; getProcesses returns the
 * same array reference, and a call with no arguments gives an empty array.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.processmodel.process.Process;

/**
 * Context node filter carrying a set of processes.
 */
public class ProcessTaskListFilter implements ContextNodeFilter {

    private Process[] processes = null;

    public ProcessTaskListFilter(Process... processes) {
        this.processes = processes;
    }

    public Process[] getProcesses() {
        return processes;
    }
}
