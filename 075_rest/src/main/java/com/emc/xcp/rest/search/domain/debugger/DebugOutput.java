/*
 * Carries a query string, an execution string, a results string and a PerformanceOutput as a plain
 * bean, which Jackson serializes with its properties in the fixed order below.
 */
package com.emc.xcp.rest.search.domain.debugger;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Jackson orders output by this list, so a renamed property must be renamed here too to keep its
 * place.
 */
@JsonPropertyOrder({"query", "execution", "results", "statistics"})
public class DebugOutput {

    private String query;
    private String execution;
    private String results;

    private PerformanceOutput statistics;

    public DebugOutput() {
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getExecution() {
        return execution;
    }

    public void setExecution(String execution) {
        this.execution = execution;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setStatistics(PerformanceOutput statistics) {
        this.statistics = statistics;
    }

    public PerformanceOutput getStatistics() {
        return statistics;
    }

    @Override
    public String toString() {
        // Each value is followed by a newline, so every field after the first starts its own line
        // with a leading comma; null fields print as "null" and statistics uses
        // PerformanceOutput.toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("DebugOutput");
        sb.append("{query=").append(query).append('\n');
        sb.append(", execution=").append(execution).append('\n');
        sb.append(", results=").append(results).append('\n');
        sb.append(", statistics=").append(statistics).append('\n');
        sb.append('}');
        return sb.toString();
    }
}
