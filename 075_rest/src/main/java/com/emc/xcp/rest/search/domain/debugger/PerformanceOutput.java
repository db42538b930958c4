/*
 * Gathers up to four timing strings, one per processing stage, which addInfo sorts into fields by
 * matching the caller's label. Callers may call addInfo repeatedly and in any order; a later call
 * for the same stage overwrites the earlier value. Jackson writes the four properties in the fixed
 * order shown in the annotation.
 */
package com.emc.xcp.rest.search.domain.debugger;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

@JsonPropertyOrder({"attributeMapper", "queryAdapter", "executor", "resultsAdapter"})
public class PerformanceOutput {

    private String attributeMapper;
    private String queryAdapter;
    private String executor;
    private String resultsAdapter;

    public PerformanceOutput() {    }

    // Labels are matched by substring, tested in the order shown, and the first match wins; for
    // example "x.ResultAdapter.adapt" sets resultsAdapter. A label matching none of the four is
    // ignored, and a null label throws NullPointerException from contains.
    public void addInfo(String label, String performanceInfo){
        if (label.contains("ResultAdapter.adapt")){
            setResultsAdapter(performanceInfo);
        } else if (label.contains("Executor.execute")){
            setExecutor(performanceInfo);
        } else if (label.contains("QueryAdapter.adapt")){
            setQueryAdapter(performanceInfo);
        } else if (label.contains("AttributeMapperFactory.createMapper")) {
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
        // Each value is wrapped in single quotes, so a missing stage prints as 'null'.
        sb.append("{attributeMapper='").append(attributeMapper).append('\'');
        sb.append(", queryAdapter='").append(queryAdapter).append('\'');
        sb.append(", executor='").append(executor).append('\'');
        sb.append(", resultsAdapter='").append(resultsAdapter).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
