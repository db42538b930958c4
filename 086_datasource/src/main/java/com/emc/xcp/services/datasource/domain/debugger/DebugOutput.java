/*
 * Carries the debug report for one query run as four pieces: the query text, the execution text,
 * the results text and a nested PerformanceOutput of timing details. The JsonPropertyOrder
 * annotation fixes the Jackson output order to query, execution, results, statistics, whatever the
 * order of the fields or getters.
 */
package com.emc.xcp.services.datasource.domain.debugger;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * DebugOutput
 *
 * This class is used to serialize some important information of Query/StringQuery execution.
 *
 * It contains:
 *  - the query;
 *  - the execution;
 *  - the results and
 *  - the performance statistics.
 */
@JsonPropertyOrder({"query", "execution", "results", "statistics"})
public class DebugOutput {
    private String query;
    private String execution;
    private String results;
    private PerformanceOutput statistics;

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
        // Each field is followed by a newline so multi-line query and result text stays readable
        // in logs; an unset field prints as "null", and statistics prints through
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
