package com.emc.xcp.model.dataservicecontract;

import org.eclipse.emf.common.util.EList;

/**
 * The DataSourceContract defines how a collection of data in XCP is obtained. It resembles an oData service definition
 * and has an implementation, it's implementation is packaged with the contract definition. The data source contract is
 * *not* generated from a data model. But, an application can use the data contract for each generation data models and
 * other artifacts.
 */
public interface DataSourceContract extends DataServiceContract {
    /**
     * Represents optional capabilities supported by the data source.
     */
    public EList<Facet> getFacets();

    /** The kind of data source (e.g. a local one); null when not given. */
    public ActionType getActionType();
}
