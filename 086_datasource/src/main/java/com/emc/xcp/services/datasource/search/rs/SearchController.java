/*
 * Serves a GET request by passing the request parameters and locale, together with a result type
 * and a query that the subclass supplies, to an injected data service, and returns the service's
 * paged result. Subclasses provide the query through getQuery and the element type through the
 * constructor.
 */
package com.emc.xcp.services.datasource.search.rs;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class SearchController<T> extends AbstractController {

    private Class<T> type;

    @Inject private DataService searchService;

    public SearchController(Class<T> type) {
        this.type = type;
    }

    @RequestMapping(method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<T> search(@RequestParam Map<String,String> params, Locale locale) {
        // getQuery is called on every request, so a subclass decides whether each search gets a
        // fresh query or a shared one. The service receives the raw parameter map as it came in.
        PagedCollection<T> collection = searchService.search(getType(),getQuery(),params,locale);
        return collection;
    }

    public abstract Query getQuery();

    public Class<T> getType() {
        return type;
    }
    
    public DataService getSearchService() {
        return searchService;
    }
    
    public void setSearchService(DataService searchService) {
        this.searchService = searchService;
    }
}
