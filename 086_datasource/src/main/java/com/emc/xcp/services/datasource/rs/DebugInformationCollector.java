/*
 * Gathers debug information for a search. The constructor immediately stores JAMon performance
 * statistics in the given DebugOutput, and the getters return either that output or a text summary
 * of its query, execution and results parts. Monitors are filtered by the data service's executor:
 * labels containing "Dfc" when the executor name contains "Dfc", and labels containing "Realtime"
 * otherwise.
 */
package com.emc.xcp.services.datasource.rs;

import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.domain.debugger.PerformanceOutput;
import com.jamonapi.Monitor;
import com.jamonapi.MonitorComposite;
import com.jamonapi.MonitorFactory;

public class DebugInformationCollector {

    private DataService dataService;
    private DebugOutput debugOutput;

    public DebugInformationCollector(DataService dataService, DebugOutput debugOutput) {
        this.dataService = dataService;
        this.debugOutput = debugOutput;
        // The DebugOutput passed in is modified, and each new collector overwrites its statistics.
        this.debugOutput.setStatistics(addPerformanceInformation());
    }

    public String getDebugInformationAsString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("query:");
        buffer.append(debugOutput.getQuery());
        buffer.append("\n");
        buffer.append("execution:");
        buffer.append(debugOutput.getExecution());
        buffer.append("\n");
        buffer.append("results:");
        buffer.append(debugOutput.getResults());

        return buffer.toString();
    }

    public DebugOutput getDebugInformation() {
        return this.debugOutput;
    }

    private PerformanceOutput addPerformanceInformation() {
        MonitorComposite rootMonitor = MonitorFactory.getFactory().getRootMonitor();
        PerformanceOutput perfOutput = new PerformanceOutput();
        // When the root monitor is missing or JAMon is disabled, an empty PerformanceOutput is
        // still stored.
        if (null != rootMonitor && rootMonitor.isEnabled()) {

            addMonitorInformation(rootMonitor, perfOutput);
        }
        return perfOutput;
    }

    private void addMonitorInformation(MonitorComposite rootMonitor, PerformanceOutput perfOutput) {
        Monitor[] monitors = rootMonitor.getMonitors();
        if (null != monitors) {
            for (Monitor monitor : monitors) {
                if (includePerformanceInformation(monitor.getLabel())) {
                    perfOutput.addInfo(monitor.getLabel(), monitor.toString());
                }
            }
        }
    }

    private boolean includePerformanceInformation(String monitorLabel) {
        // The data service must have a query executor set; its name is read once per monitor.
        if (dataService.getQueryExecutor().getName().contains("Dfc")) {
            return monitorLabel.contains("Dfc");
        } else {
            return monitorLabel.contains("Realtime");
        }
    }
}
