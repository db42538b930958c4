package com.emc.xcp.model.dataservicecontract;

/**
 * A DataServiceDefinition is an action contract that identifies an async data service. The data service can have a
 * rendering (i.e. in JavaScript) and is expected be invoked by the workflow engine. Top-level workflow library services
 * would typically use this kind of action. The data service has an implementation via a workflow engine Service task
 * (JavaScript).
 */
public interface DataServiceContract extends ActionContract {
    /**
     * Specifies the implementations category id. The implementation is intended to be packaged as a workflow library and
     * artifacts.
     */
    public String getImplCategoryId();

    /**
     * Specifies the implementations category id. The implementation is intended to be packaged as a workflow library and
     * artifacts.
     */
    public void setImplCategoryId(String value);
}
