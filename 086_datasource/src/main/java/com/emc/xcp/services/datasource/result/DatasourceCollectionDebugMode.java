/*
 * Wraps a paged result together with the DebugOutput gathered during a search. Total and items are
 * copied through the parent constructor, and facets are carried over only when the source is
 * already a DatasourceCollection; otherwise they stay null.
 */
package com.emc.xcp.services.datasource.result;

import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.framework.domain.PagedCollection;

public class DatasourceCollectionDebugMode<T> extends DatasourceCollection<T> {

    private DebugOutput debug;

    public DatasourceCollectionDebugMode(PagedCollection<T> results, DebugOutput debugInformation) {
        super(results);
        this.debug = debugInformation;
        if (results instanceof DatasourceCollection) {
            super.setFacets(((DatasourceCollection) results).getFacets());
        }
    }

    public DebugOutput getDebug() {
        return this.debug;
    }

    public void setDebug(DebugOutput debug) {
        this.debug = debug;
    }

}
