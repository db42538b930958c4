/*
 * Collects timing text for the four stages of a query run: attribute mapping, query adaptation,
 * execution and results adaptation, one string per stage. Callers feed labelled entries through
 * addInfo, which routes each one to the matching field. Jackson then writes the fields in the
 * order fixed by JsonPropertyOrder.
 */
package com.emc.xcp.services.datasource.domain.debugger;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * This class is used to serialize detail of performance metrics of Query/StringQuery execution.
 */
@JsonPropertyOrder({"attributeMapper", "queryAdapter", "executor", "resultsAdapter"})
public class PerformanceOutput {

    private String attributeMapper;
    private String queryAdapter;
    private String executor;
    private String resultsAdapter;

    // Routes by substring of the label, tested in the order shown, so the first match wins and a
    // label that matches none of the four is dropped without notice. A later entry for the same
    // stage overwrites the earlier one. Example: a label ending in "ResultAdapter.adapt" with "12
    // ms" sets resultsAdapter to "12 ms". The label must not be null, since contains is called on
    // it.
    public void addInfo(String label, String performanceInfo) {

        if(label.contains("ResultAdapter.adapt")) {
            setResultsAdapter(performanceInfo);
        } else if(label.contains("Executor.execute")) {
            setExecutor(performanceInfo);
        } else if(label.contains("QueryAdapter.adapt")) {
            setQueryAdapter(performanceInfo);
        } else if(label.contains("AttributeMapperFactory.createMapper")) {
            setAttributeMapper(performanceInfo);
        }
    }

    public String getAttributeMapper() {
        return attributeMapper;
    }

    public void setAttributeMapper(String attributeMapper) {
        this.attributeMapper = attributeMapper;
    }

    public String getQueryAdapter() {
        return queryAdapter;
    }

    public void setQueryAdapter(String queryAdapter) {
        this.queryAdapter = queryAdapter;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getResultsAdapter() {
        return resultsAdapter;
    }

    public void setResultsAdapter(String resultsAdapter) {
        this.resultsAdapter = resultsAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PerformanceOutput");
        sb.append("{attributeMapper='").append(attributeMapper).append('\'');
        sb.append(", queryAdapter='").append(queryAdapter).append('\'');
        sb.append(", executor='").append(executor).append('\'');
        sb.append(", resultsAdapter='").append(resultsAdapter).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
