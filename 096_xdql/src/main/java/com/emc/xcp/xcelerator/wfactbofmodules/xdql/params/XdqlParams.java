package com.emc.xcp.xcelerator.wfactbofmodules.xdql.params;

/**
 * Raw parameters of an IBofWfActXdql call: the query to run as XDQL.
 */
public class XdqlParams {
    /**
     * The query text is held as given, with no checking here.
     */
    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
